/*
 * Linear layout manager that catches index-out-of-bounds failures during child layout and logs
 * them instead of letting them crash the app.
 */
package com.calnoria.chating.chat;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据刷新时 RecyclerView 偶发的 IndexOutOfBoundsException 在此捕获，避免崩溃
 */
public class IndexOutTryCatchLineraLayoutManager extends LinearLayoutManager {

    public IndexOutTryCatchLineraLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("LayoutManager", "onLayoutChildren: " + e.getMessage());
        }
    }
}
