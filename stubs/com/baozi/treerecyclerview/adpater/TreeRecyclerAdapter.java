// Stand-in for TreeRecyclerView's TreeRecyclerAdapter (com.baozi.treerecyclerview, not served): a
// RecyclerView adapter that shows a tree of TreeItems as one list. The app creates one, sets its
// click listener and turns the open animation off; it never hands it items, so no member for
// adding items is kept.
package com.baozi.treerecyclerview.adpater;

import com.baozi.treerecyclerview.base.BaseRecyclerAdapter;
import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;

public class TreeRecyclerAdapter extends BaseRecyclerAdapter<TreeItem> {
    private final TreeRecyclerType type;
    private final ItemManager itemManager = new ItemManager();

    public TreeRecyclerAdapter(TreeRecyclerType type) {
        this.type = type;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    @Override
    protected int getLayoutId(int position) {
        return mDatas.get(position).getLayoutId();
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TreeItem item, int position) {
        item.onBindViewHolder(holder);
    }

    /** How shown items change. */
    public static class ItemManager {
        private boolean openAnim = true;

        /** Whether opening and closing a node animates its rows. */
        public void setOpenAnim(boolean openAnim) {
            this.openAnim = openAnim;
        }
    }
}
