// Stand-in for TreeRecyclerView's TreeItem (com.baozi.treerecyclerview, not served): one node of
// the tree, with its row layout and how it binds its row.
package com.baozi.treerecyclerview.item;

import com.baozi.treerecyclerview.base.ViewHolder;

public abstract class TreeItem<D> {
    protected D data;

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(ViewHolder holder);
}
