/*
 * Radio group that builds one round swatch per palette colour in code, stores each colour as its
 * button's tag and starts with the first swatch checked. getCheckColor turns the checked button
 * back into a colour through that tag.
 */
package com.calnoria.chating.tools.ImgEditTools.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 画笔颜色选择：一排圆形色块，选中的色块带粗边框
 */
public class IMGColorGroup extends RadioGroup {

    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.BLUE, Color.MAGENTA};

    public IMGColorGroup(Context context) {
        this(context, null);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Swatches are 28dp; at density 3.0 that is 84 px, with a 21 px margin and a 10 px border
        // when checked.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        int margin = size / 4;
        for (int color : COLORS) {
            RadioButton button = new RadioButton(context);
            // Each swatch needs its own id for check() and getCheckedRadioButtonId to work.
            button.setId(generateViewId());
            // With no button drawable the radio circle is hidden, so only the coloured background
            // shows.
            button.setButtonDrawable(null);
            button.setTag(color);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_checked}, circle(color, margin / 2));
            // The empty state set matches any state, so it must be added after the checked state
            // or it would always win.
            bg.addState(new int[]{}, circle(color, 0));
            button.setBackground(bg);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            addView(button, lp);
        }
        // Checks the first swatch, white, so a colour is selected from the start.
        check(getChildAt(0).getId());
    }

    private GradientDrawable circle(int color, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        // A stroke of 0 is shown as a thin 1 px grey ring instead of no border.
        d.setStroke(stroke > 0 ? stroke : 1, stroke > 0 ? Color.LTGRAY : Color.GRAY);
        return d;
    }

    /**
     * 当前选中的颜色，没有选中时为白色
     */
    public int getCheckColor() {
        RadioButton button = findViewById(getCheckedRadioButtonId());
        // With nothing checked the lookup finds no button and the first palette colour is
        // returned.
        return button == null ? COLORS[0] : (Integer) button.getTag();
    }
}
