/*
 * A NumberPicker that adds only two constructors: one for building in code, one for inflating from
 * XML attributes.
 */
package com.calnoria.chating.view.selfview.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 省市选择滚轮
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
