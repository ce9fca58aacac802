/*
 * Layout that lets a rightward swipe dismiss it. onInterceptTouchEvent takes a gesture over only
 * for a clearly horizontal rightward move that starts inside touchView, or anywhere when none is
 * set. onTouchEvent then moves the contents with the finger through scrollX. On release it resets
 * them and calls the listener if the swipe went past a third of the width. downX, downY and
 * sliding carry the gesture between the two methods.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 向右横滑关闭的布局：在本布局或 setTouchView 给的子视图上向右滑过三分之一宽度时通知 onSildingFinish
 */
public class SildingFinishLayoutLanscape extends RelativeLayout {

    private final int touchSlop;
    private View touchView;
    private OnSildingFinishListener listener;
    private float downX, downY;
    private boolean sliding;

    public SildingFinishLayoutLanscape(Context context) {
        this(context, null);
    }

    public SildingFinishLayoutLanscape(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTouchView(View touchView) {
        this.touchView = touchView;
    }

    public void setOnSildingFinishListener(OnSildingFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, dx 40 with dy 15 is taken once 40 exceeds the touch slop, while dy
                // 25 leaves the gesture to the children.
                float dx = ev.getX() - downX;
                // 只拦截横向向右的滑动，竖向滚动仍交给子视图
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY) * 2 && isInTouchView(downX, downY)) {
                    sliding = true;
                    return true;
                }
                break;
        }
        return false;
    }

    private boolean isInTouchView(float x, float y) {
        // Bounds are touchView's left, top, right and bottom in its parent's coordinates, which
        // match this layout's when touchView is a direct child.
        if (touchView == null) return true;
        return x >= touchView.getLeft() && x < touchView.getRight() && y >= touchView.getTop() && y < touchView.getBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // A DOWN reaching here was not consumed by any child, so the slide starts at once.
                sliding = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (sliding) {
                    // A negative scrollX moves the content right; leftward drags are held at 0.
                    setScrollX((int) -Math.max(0, event.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With width 900, releasing 350 px right of the down point finishes, while 250 px
                // springs back.
                boolean finish = sliding && event.getX() - downX > getWidth() / 3f;
                sliding = false;
                setScrollX(0);
                if (finish && listener != null) {
                    listener.onSildingFinish();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnSildingFinishListener {
        void onSildingFinish();
    }
}
