/*
 * Tells a RecyclerView ItemTouchHelper which drag and swipe directions each item gets, and passes
 * finished moves and swipes to a listener as adapter positions. The allowed directions depend on
 * the layout manager, and a flag decides whether items of different view types may swap. The
 * listener also turns long-press drag and swipe on or off.
 */
package com.calnoria.chating.view.activity.partner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemTouch extends ItemTouchHelper.Callback{
    private boolean enableDiffMove=false;

    private onMoveAndSwipedListener listener;

    public ItemTouch(onMoveAndSwipedListener listener) {
        this.listener = listener;
    }

    public void setEnableDiffMove(boolean enableDiffMove){
        this.enableDiffMove=enableDiffMove;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid layouts allow dragging in all four directions and no swipe. A horizontal list drags
        // left or right and swipes up or down. Any other list drags up or down and swipes toward
        // start or end.
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager
                || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager){
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }else if(recyclerView.getLayoutManager().canScrollHorizontally()){
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        }else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A drop onto a different view type is refused unless enableDiffMove is set. The boolean
        // returned by onItemMove is not used.
        if(viewHolder.getItemViewType()!=target.getItemViewType() && !enableDiffMove){
            return false;
        }
        listener.onItemMove(viewHolder.getAdapterPosition(),target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Without a listener, long-press drag and swipe both stay enabled; with one,
        // canSwipedEnable controls both.
        return this.listener != null ? this.listener.canSwipedEnable() : true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return this.listener != null ? this.listener.canSwipedEnable() : true;
    }

    public interface onMoveAndSwipedListener{
        boolean onItemMove(int fromPosition, int toPosition);
        void onItemDismiss(int position);
        boolean canSwipedEnable();
    }
}
