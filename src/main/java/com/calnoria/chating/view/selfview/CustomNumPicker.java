/*
 * A NumberPicker that blocks focus to its children, so its text field never takes focus and the
 * value changes only by scrolling.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 数字滚轮；禁止弹出输入法，只能滚动选择
 */
public class CustomNumPicker extends NumberPicker {

    public CustomNumPicker(Context context) {
        super(context);
        // Set in both constructors so that code-built and XML-built pickers behave the same.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public CustomNumPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
