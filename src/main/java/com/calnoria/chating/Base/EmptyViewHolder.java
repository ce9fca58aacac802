/*
 * Row holder for a list's empty-data item; it only wraps the given view and binds nothing itself.
 */
package com.calnoria.chating.Base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 空数据时的条目
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
