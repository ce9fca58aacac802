/*
 * ScrollView whose touch scrolling can be turned off with setCanTouch, and which lets its first
 * child follow the finger at a third of the drag distance when dragged past the top or bottom
 * edge. The overscroll moves the child through translationY, not the scroll position. pulling
 * keeps that mode for the rest of the drag even after the edge test stops holding. On release or
 * cancel the child animates back to 0 over 200 ms.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可关闭触摸滚动的 ScrollView；滚到边缘继续拖动时内容带阻尼跟随，松手回弹
 */
public class JellyScrollView extends ScrollView {

    private boolean canTouch = true;
    /**
     * Y of the previous event. It is also set in onInterceptTouchEvent because a gesture taken
     * over midway reaches onTouchEvent with MOVE events but no DOWN.
     */
    private float lastY;
    private boolean pulling = false;

    public JellyScrollView(Context context) {
        super(context);
    }

    public JellyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        // With touch off, returning false leaves every event to the children.
        return canTouch && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canTouch) {
            return false;
        }
        if (getChildCount() > 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    boolean atTop = !canScrollVertically(-1) && dy > 0;
                    boolean atBottom = !canScrollVertically(1) && dy < 0;
                    if (atTop || atBottom || pulling) {
                        pulling = true;
                        float oldT = getChildAt(0).getTranslationY();
                        // Damping: a 30 px finger move shifts the child 10 px.
                        float newT = oldT + dy / 3;
                        // If a step would carry the child across its rest position, it stops at 0
                        // and pulling ends so normal scrolling resumes. For example, oldT 10 and
                        // dy -45 would give -5, so 0 is used instead.
                        if (oldT != 0 && oldT * newT <= 0) {
                            newT = 0;
                        }
                        getChildAt(0).setTranslationY(newT);
                        if (newT == 0) {
                            pulling = false;
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pulling) {
                        pulling = false;
                        getChildAt(0).animate().translationY(0).setDuration(200).start();
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
