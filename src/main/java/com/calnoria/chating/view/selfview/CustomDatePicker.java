/*
 * Extends DatePicker with setters that restyle its NumberPicker wheels in spinner mode. The static
 * helpers walk the view tree and collect every nested NumberPicker, then change the divider
 * drawable, text size or horizontal margins of each. CustomTimePicker reuses these helpers. Each
 * setter acts on the pickers present when it is called.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 可设置分割线颜色、字号和列间距的日期选择器（滚轮模式下生效）
 */
public class CustomDatePicker extends DatePicker {

    public CustomDatePicker(Context context) {
        super(context);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 分割线颜色，参数为颜色资源 id */
    public void setDividerColor(int colorRes) {
        setDividerColor(this, colorRes);
    }

    public void setNumberPickerTextSize(int sizeSp) {
        setNumberPickerTextSize(this, sizeSp);
    }

    /** 各列左右间距（dp） */
    public void setPickerMargin(int marginDp) {
        setPickerMargin(this, marginDp);
    }

    /**
     * Depth-first search that does not descend into a NumberPicker's own children; it returns an
     * empty list when the tree contains no wheels, and the setters then do nothing.
     */
    static List<NumberPicker> findNumberPickers(ViewGroup group) {
        List<NumberPicker> pickers = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                pickers.add((NumberPicker) child);
            } else if (child instanceof ViewGroup) {
                pickers.addAll(findNumberPickers((ViewGroup) child));
            }
        }
        return pickers;
    }

    static void setDividerColor(ViewGroup group, int colorRes) {
        int color = ContextCompat.getColor(group.getContext(), colorRes);
        for (NumberPicker picker : findNumberPickers(group)) {
            try {
                // The divider is a private platform field reached by reflection; if the lookup
                // fails, the failure is logged and the loop moves on to the next picker.
                Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
                field.setAccessible(true);
                field.set(picker, new ColorDrawable(color));
                picker.invalidate();
            } catch (Exception e) {
                Log.w("CustomPicker", e);
            }
        }
    }

    static void setNumberPickerTextSize(ViewGroup group, int sizeSp) {
        // Converts sp to pixels with the font scale, because setTextSize on NumberPicker is given
        // pixels here; for example, 16 sp at scaledDensity 2 gives 32.
        float px = sizeSp * group.getResources().getDisplayMetrics().scaledDensity;
        for (NumberPicker picker : findNumberPickers(group)) {
            picker.setTextSize(px);
        }
    }

    static void setPickerMargin(ViewGroup group, int marginDp) {
        int px = (int) (marginDp * group.getResources().getDisplayMetrics().density);
        for (NumberPicker picker : findNumberPickers(group)) {
            ViewGroup.LayoutParams lp = picker.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                // Both the absolute and the start/end margins are set, so the spacing holds in
                // either layout direction.
                mlp.setMargins(px, mlp.topMargin, px, mlp.bottomMargin);
                mlp.setMarginStart(px);
                mlp.setMarginEnd(px);
                // Assigning the params back requests a new layout, so the changed margins take
                // effect.
                picker.setLayoutParams(mlp);
            }
        }
    }
}
