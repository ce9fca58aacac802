/*
 * Shows a centered row of round dots whose colors mark the current page. initView rebuilds count
 * dots of 8dp each and highlights the first. setCurrent recolors every dot with a fresh oval
 * drawable, using focusColor for the given index and normalColor for the rest, so an out-of-range
 * index leaves every dot normal.
 */
package com.calnoria.chating.view.selfview.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 翻页指示：一排圆点，当前页用 focusColor，其余用 normalColor
 */
public class ColorPointHintView extends LinearLayout {

    private final int focusColor;
    private final int normalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setGravity(Gravity.CENTER);
    }

    public void initView(int count) {
        removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // Half-size side margins leave 8dp between neighbours (4dp each), and full-size top
            // and bottom margins pad the row by 8dp.
            lp.setMargins(size / 2, size, size / 2, size);
            addView(dot, lp);
        }
        setCurrent(0);
    }

    public void setCurrent(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? focusColor : normalColor);
            getChildAt(i).setBackground(dot);
        }
    }
}
