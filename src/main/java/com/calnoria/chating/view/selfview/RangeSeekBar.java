/*
 * Two-thumb range bar. setRules sets the value range, a minimum gap between the thumbs and an
 * optional number of snapping steps. setValue and touch keep both values inside the range, with
 * left not above right. valueToX and xToValue map between values and pixels on a track inset by
 * the thumb radius, and both drawing and touch go through them. A gesture picks one thumb on DOWN,
 * or on the first MOVE when the thumbs coincide. It moves that thumb and reports on each MOVE,
 * then reports once more on release.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间选择条：拖动左右滑块选出 [min, max] 内的区间，
 * 拖动中回调 onRangeChanged，松手回调 onRangeChangedOver
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue);

        void onRangeChangedOver(RangeSeekBar view, float leftValue, float rightValue);
    }

    private float mMin = 0;
    private float mMax = 100;
    /**
     * Minimum distance kept between the two values while dragging; never negative.
     */
    private float mReserve = 0;
    /**
     * Number of equal steps the range is split into for snapping; 0 or less means no snapping.
     */
    private int mCells = 0;
    private float mLeftValue = 0;
    private float mRightValue = 100;
    /**
     * 0 means no thumb is chosen yet.
     */
    private int mTouching = 0; // 1 左滑块, 2 右滑块
    private OnRangeChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setRules(float min, float max) {
        setRules(min, max, 0, 0);
    }

    /** reserve：两滑块最小间隔；cells：大于 0 时按格取值 */
    public void setRules(float min, float max, float reserve, int cells) {
        // An empty or inverted range is widened to one unit above min, so mMax - mMin is never
        // zero.
        if (max <= min) {
            max = min + 1;
        }
        mMin = min;
        mMax = max;
        mReserve = Math.max(0, reserve);
        mCells = cells;
        // Reapplies the current values so they are clamped into the new range; they are not
        // snapped to steps here.
        setValue(mLeftValue, mRightValue);
    }

    public void setValue(float leftValue, float rightValue) {
        // Arguments in either order are sorted first, so (80, 20) stores 20 and 80.
        mLeftValue = clamp(Math.min(leftValue, rightValue));
        mRightValue = clamp(Math.max(leftValue, rightValue));
        invalidate();
    }

    private float clamp(float v) {
        return Math.max(mMin, Math.min(mMax, v));
    }

    private float thumbRadius() {
        // 12 dp, but no more than half the height and no less than 4 px.
        return Math.max(4, Math.min(getHeight() / 2f, 12 * getResources().getDisplayMetrics().density));
    }

    private float valueToX(float value) {
        float r = thumbRadius();
        float w = getWidth() - 2 * r;
        // For range 0..100, width 224 and radius 12, the track is 200 px, so value 50 sits at x
        // 112.
        return r + (value - mMin) / (mMax - mMin) * w;
    }

    private float xToValue(float x) {
        float r = thumbRadius();
        float w = Math.max(1, getWidth() - 2 * r);
        float v = mMin + (x - r) / w * (mMax - mMin);
        if (mCells > 0) {
            float step = (mMax - mMin) / mCells;
            // With 4 cells over 0..100 the step is 25, so 37 snaps to 25 and 40 snaps to 50.
            v = mMin + Math.round((v - mMin) / step) * step;
        }
        return clamp(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = resolveSize((int) (30 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float lx = valueToX(mLeftValue);
        float rx = valueToX(mRightValue);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(valueToX(mMin), cy, valueToX(mMax), cy, mPaint);
        mPaint.setColor(0xFFFF6A3C);
        canvas.drawLine(lx, cy, rx, cy, mPaint);
        float r = thumbRadius();
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(lx, cy, r, mPaint);
        canvas.drawCircle(rx, cy, r, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFFFF6A3C);
        canvas.drawCircle(lx, cy, r, mPaint);
        canvas.drawCircle(rx, cy, r, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            // The nearer thumb is chosen, and a tie goes to the left one.
            case MotionEvent.ACTION_DOWN:
                // 两滑块重合时按首次拖动方向决定滑块
                mTouching = mLeftValue == mRightValue ? 0
                        : Math.abs(x - valueToX(mLeftValue)) <= Math.abs(x - valueToX(mRightValue)) ? 1 : 2;
                // Keeps a scrolling parent from taking the horizontal drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Consuming DOWN is what makes the rest of the gesture arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float v = xToValue(x);
                // When the thumbs coincide and none is chosen, moving right takes the right thumb
                // and moving left takes the left one. A MOVE that lands on the same value leaves
                // the choice open.
                if (mTouching == 0 && mLeftValue == mRightValue && v != mLeftValue) {
                    mTouching = v > mLeftValue ? 2 : 1;
                }
                if (mTouching == 1) {
                    // The left value stays at least mReserve below the right one, and is then
                    // clamped into the range.
                    mLeftValue = Math.min(v, mRightValue - mReserve);
                    mLeftValue = clamp(mLeftValue);
                } else if (mTouching == 2) {
                    mRightValue = Math.max(v, mLeftValue + mReserve);
                    mRightValue = clamp(mRightValue);
                }
                invalidate();
                if (mListener != null) {
                    // Reported on every MOVE, whether or not a value changed.
                    mListener.onRangeChanged(this, mLeftValue, mRightValue);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = 0;
                if (mListener != null) {
                    mListener.onRangeChangedOver(this, mLeftValue, mRightValue);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
