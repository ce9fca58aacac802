/*
 * Pages a LinearLayoutManager list upward. As the user scrolls near the top, it bumps pageNumber
 * and asks for that page through onLoadMore. Only addDataCompare clears the first and loading
 * flags, so nothing is requested until the caller calls it after the first page, and again after
 * each later one. Once pageNumber passes totalNum, it marks the list fully loaded and posts an end
 * toast.
 */
package com.calnoria.chating.utils.RecyclerViewUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyScollReceverListener extends RecyclerView.OnScrollListener {
    LinearLayoutManager manager;

    private MyScollStateListener listener;
    private boolean isMore;
    private int pageNumber;
    /**
     * Page count from setTotalNum; it is compared with pageNumber to find the last page.
     */
    private int totalNum;

    private int totalRow;
    private boolean isLoadingData = false;//是否正在加载数据
    private boolean isAllMore = false;
    /**
     * While true, no page is requested; only addDataCompare clears it.
     */
    boolean isFrist = true;
    private ToastListener toastListener;

    public MyRecyScollReceverListener(MyScollStateListener listener) {
        this.listener = listener;

        pageNumber = 1;
        totalNum = 1;
        isMore = false;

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
     * Restores page 1 of 1 and the construction-time flags, so paging restarts after a refresh.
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
     * Clears the loading and first flags after a page lands. When pageNumber has reached totalNum
     * (e.g. both 2), it marks the end and fires the toast immediately.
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

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        if (!isLoadingData && !isAllMore && !isFrist) {//正在加载数据，或者已经加载到最后一页，不执行加载。
            // Cached on first use; the cast requires a LinearLayoutManager.
            if (manager == null) manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = manager.findFirstVisibleItemPosition();
            // A first visible position of 3 is below 5, so the next page is requested; a position
            // of 5 or more does nothing.
            if (firstVisibleItem < 5) {//滚动时如果还剩下四条就开始顶部加载更多
                pageNumber++;

                // With totalNum 2 and pageNumber raised to 3, paging ends here without calling
                // onLoadMore.
                if (!isAllMore && pageNumber > totalNum) {
                    isAllMore = true;
                    // Posted so the toast runs after this scroll callback; the listener is checked
                    // again because it may be unbound by then.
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
                // Holds off further requests until addDataCompare runs.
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
