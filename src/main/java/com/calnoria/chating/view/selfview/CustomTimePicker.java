/*
 * A TimePicker whose wheel dividers can be recoloured with the same reflection helper that
 * CustomDatePicker uses.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * 可设置分割线颜色的时间选择器（滚轮模式下生效）
 */
public class CustomTimePicker extends TimePicker {

    public CustomTimePicker(Context context) {
        super(context);
    }

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 分割线颜色，参数为颜色资源 id */
    public void setDividerColor(int colorRes) {
        // The helper finds every nested NumberPicker, including the hour, minute and AM/PM wheels.
        CustomDatePicker.setDividerColor(this, colorRes);
    }
}
