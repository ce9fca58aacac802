/*
 * Ring progress indicator. setMax and setProgress clamp and store their values under the object's
 * lock and request a redraw with postInvalidate. onDraw paints a faint full ring with an orange
 * arc on top for progress out of max.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上按 progress / max 画出进度弧（从 12 点方向顺时针）
 */
public class RoundProgressBar extends View {

    private int max = 100;
    private int progress = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            max = 0;
        }
        this.max = max;
        // Lowering max also pulls progress down to it, keeping 0 <= progress <= max.
        if (progress > max) {
            progress = max;
        }
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight());
        // Fits a square of the smaller side in the centre, inset by half the stroke so the ring is
        // not cut at the edges. Width 100, height 60 and stroke 8 give an oval from (24, 4) to
        // (76, 56).
        float left = (getWidth() - size) / 2f + stroke / 2;
        float top = (getHeight() - size) / 2f + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x55FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        // Nothing is drawn for zero progress or max 0. -90 starts at 12 o'clock, and 25 of 100
        // sweeps 90 degrees clockwise.
        if (max > 0 && progress > 0) {
            paint.setColor(0xFFFF6A3C);
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }
}
