/*
 * Draws five stars in a row, filling each in orange for its share of starMark so fractional
 * ratings show partly filled stars. setStar clamps the mark to 0..5 and picks one of two touch
 * modes. When touchable, the touch position sets a whole-star mark and the listener gets it on
 * release. When not touchable, a release only sends -1. Measuring, drawing and touch all place the
 * stars as squares of starSize from the left padding.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条，可显示小数星级（按比例填充）
 * setStar(分数, 是否可触摸修改)：可修改时触摸设置星级并回调分数；
 * 不可修改时点击回调 -1，由调用方去评分页
 */
public class MyRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float mark);
    }

    private static final int STAR_COUNT = 5;

    /**
     * Current rating, kept in 0..5 by setStar; touch sets only whole numbers 1..5.
     */
    private float starMark = 0;
    private boolean touchable = false;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float mark, boolean touchable) {
        this.touchable = touchable;
        if (mark < 0) {
            mark = 0;
        } else if (mark > STAR_COUNT) {
            mark = STAR_COUNT;
        }
        starMark = mark;
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Side of one star square: the smaller of the content height and a fifth of the content width,
     * and never negative.
     */
    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 14 dp per star, so wrap_content asks for 70 dp by 14 dp plus padding.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        int w = resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * size;
            buildStar(left, getPaddingTop(), size);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(starPath, paint);
            // Share of star i to fill. With starMark 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and
            // star 4 gets 0.
            float fill = Math.min(1f, Math.max(0f, starMark - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part lets the same path, redrawn in orange, show as partly
                // filled.
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size * 0.45f;
        float inner = outer * 0.4f;
        // Ten points, 36 degrees apart and alternating between outer and inner radius, starting
        // straight up. y is subtracted because screen y grows downward.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            if (event.getAction() == MotionEvent.ACTION_UP && onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(-1);
            }
            // The gesture is claimed only when a listener exists, so that its UP is delivered
            // here.
            return onRatingChangeListener != null;
        }
        float size = starSize();
        if (size <= 0) {
            return false;
        }
        float x = event.getX() - getPaddingLeft();
        // Rounds up to the star under the finger, so x at 2.3 star widths gives 3. The result is
        // clamped to 1..5, so a touch in the left padding still gives 1.
        float mark = (float) Math.ceil(x / size);
        mark = Math.max(1, Math.min(STAR_COUNT, mark));
        if (mark != starMark) {
            starMark = mark;
            invalidate();
        }
        if (event.getAction() == MotionEvent.ACTION_UP && onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(starMark);
        }
        return true;
    }
}
