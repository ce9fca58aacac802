/*
 * A RadioGroup that lays out its buttons in a grid of COLUMNS equal-width cells instead of a
 * single line. onMeasure and onLayout walk the children the same way: gone children are skipped,
 * the column count wraps every COLUMNS visible children, and each row is as tall as its tallest
 * child plus margins. The two passes must stay in step, because onLayout places each child at the
 * size onMeasure gave it.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 按网格（每行 COLUMNS 个，等宽）排列单选按钮的 RadioGroup，单选逻辑不变
 */
public class GridRadioGroup extends RadioGroup {

    private static final int COLUMNS = 3;

    public GridRadioGroup(Context context) {
        super(context);
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used as the width whatever the mode, so the view always takes all the
        // width it is offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        // Example: a 300 px width with 15 px padding on each side gives 270/3 = 90 px cells.
        int cellWidth = contentWidth / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // RadioGroup's layout params extend MarginLayoutParams, which makes this cast work for
            // children added to this group.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // The cell width minus horizontal margins is forced as an exact width; it is clamped
            // at 0 so that large margins cannot make it negative.
            int childWidth = Math.max(0, cellWidth - lp.leftMargin - lp.rightMargin);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            column++;
            if (column == COLUMNS) {
                height += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
        // Adds the last row when it has fewer than COLUMNS children; it adds 0 when the last row
        // was already full.
        height += rowHeight;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputed from the laid-out width, which matches the width set in onMeasure.
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Margins only shift the child inside its cell; its width was already set during
            // measuring.
            int left = getPaddingLeft() + column * cellWidth + lp.leftMargin;
            child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(),
                    top + lp.topMargin + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            column++;
            if (column == COLUMNS) {
                top += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
    }
}
