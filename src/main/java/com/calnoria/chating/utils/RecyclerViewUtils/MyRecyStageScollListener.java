/*
 * Pages a StaggeredGridLayoutManager list downward, asking for the next page through onLoadMore as
 * the first span's last visible item nears the end. Scroll checks run only after addDataCompare
 * has cleared the first and loading flags. Each check first ends paging if pageNumber already
 * exceeds totalNum, firing the end toast directly, then tests the position and may bump
 * pageNumber. addDataCompare here only clears flags, so the last page is detected on a later
 * scroll.
 */
package com.calnoria.chating.utils.RecyclerViewUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StageRecyclerView的OnScrollListener监听，主要作用：
 * 记录上拉接近底部的状态，以便加载更多数据
 */
public class MyRecyStageScollListener extends RecyclerView.OnScrollListener {

    /**
     * Sized to the span count when the manager is first cached.
     */
    int[] lastVisibleItems; //last visible items' positions

    StaggeredGridLayoutManager manager;

    private MyScollStateListener listener;
    private boolean isMore;
    private int pageNumber;
    private int totalNum;

    private boolean isLoadingData = false;
    private boolean isAllMore = false;
    boolean isFrist = true;
    private ToastListener toastListener;

    public MyRecyStageScollListener(MyScollStateListener listener) {
        this.listener = listener;
        pageNumber = 1;
        totalNum = 1;
        isMore = false;

    }

    public void setToastListener(ToastListener listener) {
        this.toastListener = listener;
    }

    public boolean isLoading() {
        return isLoadingData;
    }

    public boolean isFirst() {
        return isFrist;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isAllEnd() {
        return isAllMore;
    }

    /**
     * Restores page 1 of 1 with the construction-time flags, so a refreshed list pages from the
     * start.
     */
    public void reSetData() {
        pageNumber = 1;
        totalNum = 1;
        isFrist = true;
        isMore = false;
        isAllMore = false;
        isLoadingData = false;
    }

    public void unBindListener() {
        toastListener = null;
        listener = null;
        manager = null;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Only clears the loading and first flags so the next scroll may request; detecting the end is
     * left to onScrolled.
     */
    public void addDataCompare() {
        isLoadingData = false;
        isFrist = false;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (listener != null) {
            listener.onScrolledState(newState);
        }

    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {

        if (!isLoadingData && !isAllMore && !isFrist) {//正在加载数据，或者已经加载到最后一页，不执行加载。

            // Catches a pageNumber already beyond totalNum, e.g. after setTotalNum lowers the
            // total; the toast fires synchronously here rather than being posted.
            if (pageNumber > totalNum) {
                isAllMore = true;
                if (toastListener != null) {
                    toastListener.onEndToast();
                }

                return;
            }

            // Runs on first use or after unBindListener; the cast requires a
            // StaggeredGridLayoutManager, and the array gets one slot per span.
            if (manager == null) {
                manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItems = new int[manager.getSpanCount()];

            }

            manager.findLastVisibleItemPositions(lastVisibleItems);
            // Only the first span's last visible position is tested.
            int lastVisibleItem = lastVisibleItems[0];
            int totalItemCount = manager.getItemCount();

            // With 30 items and a first-span last position of 26, 26 + 5 = 31 > 30, which triggers
            // a request.
            if (lastVisibleItem + 5 > totalItemCount) {//滚动时如果还剩下四条就加载更多数据
                pageNumber++;
                // The bumped page passes totalNum (e.g. 3 over 2), so it marks the end, posts the
                // toast and skips onLoadMore.
                if (pageNumber > totalNum) {
                    isAllMore = true;

                    if (toastListener != null) {
                        // Posted to run after the current scroll callback; the listener is checked
                        // again in case it was unbound meanwhile.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (toastListener != null) {
                                    toastListener.onEndToast();
                                }
                            }
                        });
                    }

                    return;
                }
                isMore = true;
                // Blocks further requests until addDataCompare clears it.
                isLoadingData = true;
                if (listener != null) {
                    listener.onLoadMore(pageNumber);
                }
            }
        }
    }

    public interface ToastListener {
        public void onEndToast();
    }

    public interface MyScollStateListener {
        /**
         * RecycleView加载更多数据
         *
         * @param pageNumber
         */
        void onLoadMore(int pageNumber);

        /**
         * recyleView滚动的状态 {@link RecyclerView#SCROLL_STATE_IDLE}
         * idle or Drag or setting 的全部状态
         *
         * @param state
         */
        void onScrolledState(int state);
    }
}
