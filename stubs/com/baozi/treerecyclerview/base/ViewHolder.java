// Stand-in for TreeRecyclerView's ViewHolder (com.baozi.treerecyclerview, not served): the holder
// of one tree row.
package com.baozi.treerecyclerview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
