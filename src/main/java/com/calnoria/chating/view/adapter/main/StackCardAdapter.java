/*
 * Keeps an ordered list of card items for a stack-card view and calls one data-changed listener
 * after each append, valid removal or clear, so the view can rebuild. The attention listener set
 * through setListener is passed to the items already held and to each item appended afterward
 * while it is non-null.
 */
package com.calnoria.chating.view.adapter.main;

import java.util.ArrayList;
import java.util.List;

/**
 * StackCardsView 的卡片数据；数据变化时通知卡片视图重建
 */
public class StackCardAdapter {

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    private final List<BaseCardItem> mItems = new ArrayList<>();
    private BaseCardItem.AttentionListener listener;
    private OnDataChangedListener onDataChangedListener;

    public StackCardAdapter() {
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    /**
     * Passes the listener, even null, to every item already in the list.
     */
    public void setListener(BaseCardItem.AttentionListener listener) {
        this.listener = listener;
        for (BaseCardItem item : mItems) {
            item.setListener(listener);
        }
    }

    public void appendItems(List<BaseCardItem> items) {
        if (items == null) {
            return;
        }
        for (BaseCardItem item : items) {
            if (listener != null) {
                item.setListener(listener);
            }
            mItems.add(item);
        }
        notifyDataChanged();
    }

    /**
     * An out-of-range position is ignored and sends no notification.
     */
    public void remove(int position) {
        if (position >= 0 && position < mItems.size()) {
            mItems.remove(position);
            notifyDataChanged();
        }
    }

    public void removeAll() {
        mItems.clear();
        notifyDataChanged();
    }

    public int getCount() {
        return mItems.size();
    }

    /**
     * There is no bounds check here, so an out-of-range position makes the list's get throw.
     */
    public BaseCardItem getItem(int position) {
        return mItems.get(position);
    }

    private void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onDataChanged();
        }
    }
}
