/*
 * Glide bitmap transformation that keeps the whole source at its own size and redraws it as a
 * rounded rectangle, with the corner radius turned from dp into pixels once, when the transform is
 * built.
 */
package com.calnoria.chating.tools.GlideTools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角变换，圆角半径单位 dp（默认 4dp）
 */
public class GlideCornersTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels, already scaled by screen density.
     */
    private final float radius;

    public GlideCornersTransform(Context context) {
        this(context, 4);
    }

    public GlideCornersTransform(Context context, float radiusDp) {
        super(context);
        // Example: at density 3.0 the default 4dp gives 12 px.
        this.radius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        // The output matches the source size; if the pool has no fitting bitmap it returns null
        // and a new one is made.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The rectangle covers the full bitmap, so only the corners are cut off; the clamped
        // shader fills it with the source pixels.
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The rounded radius goes into the cache key, so transforms with different radii do not
        // share cached results; 12 px gives the class name followed by "12".
        return getClass().getName() + Math.round(radius);
    }
}
