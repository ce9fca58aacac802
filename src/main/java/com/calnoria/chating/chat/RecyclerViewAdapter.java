/*
 * Base adapter that holds a context and a data list and reports the list size as the item count.
 * Subclasses still supply view holder creation and binding.
 */
package com.calnoria.chating.chat;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的父类：持有上下文和数据，子类只写视图的创建与绑定
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<T> data;

    public RecyclerViewAdapter(Context context, List<T> data) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount always has a list to read.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
