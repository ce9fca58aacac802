/*
 * Tracks paging for a vertical list with a LinearLayoutManager and asks for the next page as the
 * user nears the bottom. On each scroll it checks the guard flags. When fewer than five items
 * remain past the last visible one, it bumps pageNumber and calls onLoadMore, unless the page
 * passes totalNum, in which case it marks the list fully loaded and posts an end toast instead.
 * The caller reports the page count with setTotalNum and calls addDataCompare after each page
 * arrives to clear the loading flag and check for the last page.
 */
package com.calnoria.chating.utils.RecyclerViewUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.utils.MyLog;

/**
 * RecyclerView的OnScrollListener监听，主要作用：
 * 记录上拉接近底部的状态，以便加载更多数据
 */
public class MyRecyScollListener extends RecyclerView.OnScrollListener {
    /**
     * Cached on the first load check and cleared by unBindListener; the cast in onScrolled
     * requires a LinearLayoutManager.
     */
    LinearLayoutManager manager;

    private MyScollStateListener listener;
    private boolean isMore;
    private int pageNumber;
    /**
     * Page count supplied by the caller; paging ends once pageNumber reaches or passes it.
     */
    private int totalNum;

    /**
     * Stored and returned only; the paging logic never reads it.
     */
    private int totalRow;
    /**
     * Set when onLoadMore is requested, so later scrolls make no new request until it is cleared.
     */
    private boolean isLoadingData = false;
    private boolean isAllMore = false;
    /**
     * While true, onScrolled requests no page; addDataCompare or the scroll reset clears it.
     */
    boolean isFrist = true;
    private OnScollEndListener endListener;
    private ToastListener toastListener;

    public MyRecyScollListener(MyScollStateListener listener) {
        this.listener = listener;

        pageNumber = 1;
        totalNum = 1;
        isMore = false;

    }

    public void setOnScollEndListener(OnScollEndListener listener) {
        this.endListener = listener;
    }

    public void setToastListener(ToastListener listener) {
        this.toastListener = listener;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isLoading() {
        return isLoadingData;
    }

    public boolean isFirst() {
        return isFrist;
    }

    public boolean isAllEnd() {
        return isAllMore;
    }

    /**
     * Returns paging to page 1 of 1 with the flags as at construction, so a refreshed list pages
     * from the start.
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
     * Call after a requested page is added. It clears the loading and first flags, and once
     * pageNumber has reached totalNum it marks the end and fires the end toast at once. For
     * example, pageNumber 3 with totalNum 3 ends paging, while pageNumber 2 leaves it open.
     */
    public void addDataCompare() {
        isLoadingData = false;
        isFrist = false;
        if (!isAllMore) {
            if (pageNumber > totalNum || pageNumber == totalNum) {
                isAllMore = true;
                if (toastListener != null) {
                    toastListener.onEndToast();
                }

            }
        }

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (listener != null) {
            listener.onScrolledState(newState);
        }

    }

    /**
     * True when the visible extent plus the scroll offset reaches the full range, e.g. 400 plus
     * 600 against 1000; a null view counts as not at the bottom.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        MyLog.i("testToast", "dx:" + dx);
        MyLog.i("testLoading:", "isFirst:" + isFrist + " isLoadingData:" + isLoadingData + " isAllMore:" + isAllMore + " totalNum:" + totalNum + " pageNum:" + pageNumber);

        // The end-scroll callback fires only when all pages are loaded, the list sits at its
        // bottom and this scroll had a positive dx.
        if (endListener != null) {
            if (isAllMore && isSlideToBottom(recyclerView)) {
                if (dx > 0) {
                    endListener.onScollEnd();
                }

            }
        }

        // Whenever pageNumber hasn't passed totalNum, every scroll clears the loading, end and
        // first flags, so the load check below can run on this scroll.
        if (totalNum >= pageNumber) {
            isLoadingData = false;
            isAllMore = false;
            isFrist = false;
        }

        if (!isLoadingData && !isAllMore && !isFrist) {//正在加载数据，或者已经加载到最后一页，不执行加载。
            if (manager == null) manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItem = manager.findLastVisibleItemPosition();
            int totalItemCount = manager.getItemCount();
            // With 20 items and last visible position 16, 16 + 5 = 21 > 20, so the next page is
            // asked for; at position 14 it is not.
            if (lastVisibleItem + 5 > totalItemCount) {//滚动时如果还剩下四条就加载更多
                pageNumber++;
                // The bumped page is past the last one, e.g. 4 with totalNum 3, so it marks the
                // end instead of loading.
                if (!isAllMore && pageNumber > totalNum) {
                    isAllMore = true;
                    // The toast is posted to run after the current scroll callback, and it checks
                    // the listener again because it may be unbound by then.
                    if (toastListener != null)
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (toastListener != null) {
                                    toastListener.onEndToast();
                                }

                            }
                        });
                    return;
                }
                isMore = true;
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

    /**
     * 已全部加载且滑到底部时回调
     */
    public interface OnScollEndListener {
        void onScollEnd();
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
