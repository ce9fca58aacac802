/*
 * Image view with pinch zoom between 1x and 4x and one-finger panning while zoomed, done by
 * switching to the MATRIX scale type and editing a copy of the image matrix. baseScaleType
 * remembers the scale type to restore when zoom returns to 1. Every event goes to the scale
 * detector first. A gesture that zoomed or panned sends a cancel to ImageView instead of the
 * event, so it does not count as a click.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、放大后可拖动的图片；缩回原大小时恢复原来的 ScaleType，单击仍按普通点击处理
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix matrix = new Matrix();
    private ScaleType baseScaleType;
    private float scale = 1f;
    private float lastX, lastY;
    private boolean dragged;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Limits the factor so scale stays in 1..4; at scale 3, a raw factor of 1.5
                // becomes 4/3.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                if (scale == 1f && factor > 1f) {
                    baseScaleType = getScaleType();
                    // Starts from the matrix the current scale type produced, so zoom begins from
                    // the image as shown. super.setScaleType bypasses the override, which would
                    // reset scale and baseScaleType.
                    matrix.set(getImageMatrix());
                    TouchImageView.super.setScaleType(ScaleType.MATRIX);
                }
                scale *= factor;
                // Near 1x the zoom snaps back to the saved scale type.
                if (scale <= 1.01f) {
                    resetZoom();
                } else {
                    matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    setImageMatrix(matrix);
                }
                dragged = true;
                return true;
            }
        });
    }

    private void resetZoom() {
        scale = 1f;
        if (baseScaleType != null) {
            super.setScaleType(baseScaleType);
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        scale = 1f;
        baseScaleType = scaleType;
        super.setScaleType(scaleType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only when zoomed, with one finger, and not during a pinch.
                if (scale > 1f && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                    dragged = true;
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to the other of the first two pointers so
                // the next pan step does not jump.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
        }
        if (scale > 1f && getParent() != null) {
            // While zoomed, a parent such as a pager may not take the touches.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (dragged) {
            // Clears ImageView's press state so no click fires after a zoom or pan.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }
}
