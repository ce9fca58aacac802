/*
 * Replaces the RadioButton toggle so a tap on an already checked button unchecks it and clears the
 * whole group's selection. The button must sit directly inside a RadioGroup, because its parent is
 * cast to one.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class RadioButtonC extends RadioButton {
    public RadioButtonC(Context context) {
        super(context);
    }

    public RadioButtonC(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RadioButtonC(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void toggle() {

        setChecked(!isChecked());

        // Clearing through the group keeps its checked id in step; only setChecked(false) would
        // leave the group still recording this button.
        if (!isChecked()) {
            ((RadioGroup) getParent()).clearCheck();
        }

    }
}
