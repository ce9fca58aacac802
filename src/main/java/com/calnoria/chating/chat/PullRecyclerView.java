/*
 * Specialises the pull container for a RecyclerView. The content is a new RecyclerView with
 * overscroll effects turned off. It counts as at its top or bottom when it cannot scroll any
 * further up or down.
 */
package com.calnoria.chating.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持下拉加载历史消息的 RecyclerView
 */
public class PullRecyclerView extends PullBaseView<RecyclerView> {

    public PullRecyclerView(Context context) {
        super(context);
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createContentView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        // canScrollVertically(-1) is false at the top of the list, which is what enables pulling
        // down.
        return !mContentView.canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullUp() {
        return !mContentView.canScrollVertically(1);
    }

    public RecyclerView getRecyclerView() {
        return mContentView;
    }

    /**
     * Passes through to the wrapped RecyclerView. That view is created in the base constructor, so
     * it is usable right after construction.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mContentView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mContentView.setLayoutManager(layoutManager);
    }
}
