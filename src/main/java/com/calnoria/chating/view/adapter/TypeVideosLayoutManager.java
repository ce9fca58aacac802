/*
 * Grid layout manager that only passes the context and column count to GridLayoutManager and adds
 * nothing else.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class TypeVideosLayoutManager extends GridLayoutManager {
    public TypeVideosLayoutManager(Context context, int columns) {
        super(context, columns);
    }
}
