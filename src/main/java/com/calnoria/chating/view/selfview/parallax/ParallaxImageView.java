/*
 * Draws its image scaled up by PARALLAX_RATIO about its center and shifted vertically by an offset
 * fraction from -1 to 1. doTranslate recomputes that fraction from where this view's center sits
 * relative to a parent's center, and only a change in the fraction triggers a redraw.
 */
package com.calnoria.chating.view.selfview.parallax;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 视差图片：图片放大 PARALLAX_RATIO 倍绘制，随所在列表项在屏幕中的位置上下平移
 */
public class ParallaxImageView extends AppCompatImageView {

    private static final float PARALLAX_RATIO = 1.2f;
    private float mOffsetFraction = 0f; // -1 在屏幕顶, 1 在屏幕底

    public ParallaxImageView(Context context) {
        super(context);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 根据本视图中心在 parent 中的位置计算平移 */
    public void doTranslate(View parent) {
        int[] self = new int[2];
        int[] p = new int[2];
        getLocationInWindow(self);
        parent.getLocationInWindow(p);
        float parentCenter = p[1] + parent.getHeight() / 2f;
        float selfCenter = self[1] + getHeight() / 2f;
        // The floor of 1 keeps a parent of zero height from causing a division by zero.
        float half = Math.max(1, parent.getHeight() / 2f);
        float fraction = Math.max(-1f, Math.min(1f, (selfCenter - parentCenter) / half));
        if (fraction != mOffsetFraction) {
            mOffsetFraction = fraction;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // extra is the overflow on each side after scaling: for height 100, 100*0.2/2 = 10, so the
        // image shifts at most 10px up or down.
        float extra = getHeight() * (PARALLAX_RATIO - 1) / 2;
        canvas.save();
        canvas.translate(0, -mOffsetFraction * extra);
        canvas.scale(PARALLAX_RATIO, PARALLAX_RATIO, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
