/*
 * A ViewHolder base that holds an adapter reference, given after construction through
 * setRecyclerBaseAdapter. The field has package access, so subclasses in this package can read it
 * directly.
 */
package com.calnoria.chating.view.pz.vp.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向拼桌列表的条目基类，记住所属的 adapter。
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    RecyclerView.Adapter recyclerBaseAdapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}
