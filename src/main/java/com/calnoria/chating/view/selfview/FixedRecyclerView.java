/*
 * Vertical list view that also reports it can scroll upward when its first child's top edge sits
 * above the view's top, even if the base check says no.
 */
package com.calnoria.chating.view.selfview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FixedRecyclerView extends RecyclerView{

    public FixedRecyclerView(Context context) {
        super(context);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 向上滚动时，若第一个子项顶部已超出可见区域，也视为可以滚动
     */
    @Override
    public boolean canScrollVertically(int direction) {
        // A direction below 1 covers up (negative) and 0. For example, if the base check returns
        // false but child 0 has its top at -12 px, the result is true.
        if (direction < 1) {
            boolean original = super.canScrollVertically(direction);
            return !original && getChildAt(0) != null && getChildAt(0).getTop() < 0 || original;
        }
        return super.canScrollVertically(direction);
    }

}
