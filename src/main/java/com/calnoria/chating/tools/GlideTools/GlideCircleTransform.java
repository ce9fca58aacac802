/*
 * Glide bitmap transformation that cuts the largest centred square out of the source and paints it
 * as an anti-aliased filled circle onto an ARGB_8888 bitmap of that square's size, reusing a
 * pooled bitmap when Glide has one.
 */
package com.calnoria.chating.tools.GlideTools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆形变换：取图片中心的正方形裁成圆
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        // The square's side is the shorter side. For a 300x200 source, size is 200, x is
        // (300-200)/2 = 50 and y is 0, so the middle 200x200 is kept.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        // The pool may have no bitmap of this size and config and return null, so a new one is
        // created instead.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // A radius of half the side, centred at (r, r), makes the circle touch all four edges; the
        // shader maps the square's pixels one to one.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide uses this id as part of its cache key; the transform has no settings, so the class
        // name is enough.
        return getClass().getName();
    }
}
