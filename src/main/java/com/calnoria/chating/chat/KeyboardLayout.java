/*
 * Detects the soft keyboard by watching global layout passes. Each pass compares the root view's
 * height with the bottom of the window's visible frame and treats a large gap as an open keyboard.
 * The layout listener is registered only while the view is attached. The KeyboardLayoutListener is
 * told only when the state or height changes, not on every layout pass.
 */
package com.calnoria.chating.chat;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听软键盘弹出/收起的布局：比较可见区域与根视图的高度差
 */
public class KeyboardLayout extends FrameLayout {

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }

    private KeyboardLayoutListener listener;
    private boolean isKeyboardActive = false;
    private int keyboardHeight = 0;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);
            int screenHeight = getRootView().getHeight();
            // This is the gap between the root view's bottom and the visible frame's bottom, which
            // is the area the keyboard covers when shown.
            int heightDifference = screenHeight - r.bottom;
            // 高度差超过屏幕的 1/4 视为键盘弹出
            boolean active = screenHeight > 0 && heightDifference > screenHeight / 4;
            // The listener is notified when the keyboard opens or closes, or when its height
            // changes while open. For example, a root height of 2000 with r.bottom at 1200 gives a
            // gap of 800, which is above 500, so the listener gets (true, 800).
            if (active != isKeyboardActive || (active && heightDifference != keyboardHeight)) {
                isKeyboardActive = active;
                keyboardHeight = active ? heightDifference : 0;
                if (listener != null) {
                    listener.onKeyboardStateChanged(isKeyboardActive, keyboardHeight);
                }
            }
        }
    };

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed before calling super so it does not stay on the observer after
        // detach.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardActive() {
        return isKeyboardActive;
    }
}
