/*
 * Adds one pixel of space below every item and fills it with a light grey bar. The bar runs from
 * the left padding plus leftInset to the right padding edge, and subclasses set leftInset to
 * indent it.
 */
package com.calnoria.chating.view.selfview.recyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间 1px 的浅灰分割线（通栏）
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    protected final Paint paint = new Paint();
    protected final int dividerHeight = 1;
    protected int leftInset = 0;

    public SimpleDividerItemDecoration(Context context) {
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Drawing at the child's bottom uses the 1px strip that getItemOffsets left empty
            // below each item.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
