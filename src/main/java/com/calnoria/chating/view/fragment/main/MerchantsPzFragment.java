/*
 * Shows a paged list of PzOrderBean orders from Utils.getMyOrderCardInfo, with swipe refresh,
 * scroll-driven loading, tag search and a filter. Every reload path (refresh, setFilterData,
 * searchTag, onResume, joinPz) resets the scroll listener and then calls searchPZData(1), while
 * onLoadMore passes on the listener's page number. searchPZData is guarded by isLoadingPZ. It
 * parses the response in a MyAsyncTask background step and hands the list to onPostExecute on the
 * UI side, where scrollListener.isFirst() decides between replacing and appending rows. Adapter
 * callbacks open food lists, a rating screen, a location dialog or a user page, or toggle a
 * follow.
 */
package com.calnoria.chating.view.fragment.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodList;
import com.calnoria.chating.view.activity.issue.ShowAllFoodListForWatch;
import com.calnoria.chating.view.activity.rate.AddressRateActivity;
import com.calnoria.chating.view.adapter.menu.PzOrderAdapter;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.List;

public class MerchantsPzFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener, PzOrderAdapter.ItemClickListener {
    @BindView(R.id.rv_pz)
    RecyclerView recyclerView;
    @BindView(R.id.srl_pz)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_pz_empty)
    View emptyView;

    private PzOrderAdapter mAdapter;

    /**
     * Sent as the search type in every request; setFilterData writes it and it starts at 0.
     */
    private int searchType = 0;
    private int sortType = 3;
    /**
     * Tag text sent with every request; it stays empty until searchTag sets it.
     */
    private String searchValue = "";

    /**
     * Load guard: set true before a request and cleared in onError and onPostExecute. While it is
     * true, any call to searchPZData, load-more included, is dropped rather than queued.
     */
    private boolean isLoadingPZ;
    /**
     * Written by the background parse when the code is non-zero, then read and cleared in
     * onPostExecute, so each failure message is shown once.
     */
    private String failureValue = "";
    MyRecyScollListener scrollListener;
    private String userId;
    private boolean isHideTop;
    private boolean isMerchants;
    private String shopId;

    /**
     * Leaves shopId null, so requests made from this instance send a null shop id.
     */
    public MerchantsPzFragment(String userId, boolean isHideTop, boolean isMerchants) {
        this.userId = userId;
        this.isHideTop = isHideTop;
        this.isMerchants = isMerchants;
    }

    public MerchantsPzFragment(String userId, boolean isHideTop, boolean isMerchants, String shopId) {
        this.userId = userId;
        this.isHideTop = isHideTop;
        this.isMerchants = isMerchants;
        this.shopId = shopId;
    }

    /**
     * Leaves userId and shopId null and both flags false, so onResume reloads on every resume.
     */
    public MerchantsPzFragment() {
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_merchants_pz;
    }


    @Override
    protected void initView() {
        // Pull-to-refresh resets the scroll listener before asking for page 1, so the result
        // replaces the current rows.
        refreshLayout.setOnRefreshListener(() -> {
            if (scrollListener != null) {
                scrollListener.reSetData();
            }
            searchPZData(1);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PzOrderAdapter();
        mAdapter.setItemClickListener(this);
        mAdapter.setMerchants(true);
        recyclerView.setAdapter(mAdapter);
        scrollListener = new MyRecyScollListener(this);
        // The extra food view is appended only when the adapter already has more than one item.
        scrollListener.setToastListener(() -> {
            if (mAdapter != null && mAdapter.getItemCount() > 1) {
                mAdapter.addFoodView();
            }
        });
        recyclerView.addOnScrollListener(scrollListener);
    }


    @Override
    protected void initListener() {

    }

    /**
     * The argument is stored in searchType, not sortType. The list is then reset and reloaded from
     * page 1 with the new value.
     */
    public void setFilterData(int sortType) {
        this.searchType = sortType;
        if (scrollListener != null) {
            scrollListener.reSetData();
        }
        searchPZData(1);
    }

    @Override
    protected void getData() {

    }

    /**
     * Builds one request per call: page size "100", the page as a string and a fixed "1". For
     * example, searchPZData(2) sends "100", "2", userId, "1", searchType, shopId, isMerchants and
     * searchValue. If a load is already running, the call returns silently.
     */
    private void searchPZData(int pageNum) {
        if (isLoadingPZ) return;
        isLoadingPZ = true;
        Utils.getMyOrderCardInfo(String.valueOf(100), pageNum + "", userId, 1 + "", searchType, shopId,
                isMerchants, searchValue, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The guard is cleared first so the next refresh or scroll can load again.
                        isLoadingPZ = false;
                        MyLog.i("test", "searchPZData錯誤:" + e.toString());
                        showToastMessage(e.toString());
                        refreshLayout.setRefreshing(false);
                        // The empty view appears only on a first-page failure or when nothing is
                        // shown, so rows already shown survive a failed load-more.
                        if (scrollListener.isFirst() || mAdapter == null
                                || mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test", "searchPZData:" + response);
                        MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> publish, String... params) {

                                // Runs in the background step. When the code is 0 it reads "data",
                                // passes its "pages" count to the listener (for example 3 means
                                // three pages in all) and returns the "records" list. Any other
                                // code stores "message" for the UI step and returns null.
                                int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                                if (code == 0) {
                                    String dataStr = JSONUtil.getJSONString("data", params[0]);
                                    if (scrollListener != null) {
                                        int lastPageNum = Utils.getIntStr(JSONUtil.getJSONString("pages", dataStr));
                                        scrollListener.setTotalNum(lastPageNum);
                                    }
                                    return JSONUtil.getList("records", dataStr, PzOrderBean.class);
                                }
                                failureValue = JSONUtil.getJSONString("message", params[0]);
                                return null;

                            }
                        })
                                .setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                                    @Override
                                    public void onPostExecute(List<PzOrderBean> list) {
                                        // Back on the UI side: the guard is cleared and any stored
                                        // failure message is toasted and reset before the rows are
                                        // updated.
                                        isLoadingPZ = false;
                                        if (!TextUtils.isEmpty(failureValue)) {
                                            showToastMessage(failureValue);
                                        }
                                        failureValue = "";
                                        // A first page replaces the adapter data and sets the
                                        // empty state from the list size. A later page is appended
                                        // without touching the empty view.
                                        if (scrollListener.isFirst()) {
                                            if (list == null || list.size() == 0) {
                                                showEmptyView();
                                            } else {
                                                hindEmptyView();
                                            }
                                            mAdapter.setData(list);
                                        } else {
                                            mAdapter.addAll(list);
                                        }
                                        // The spinner is stopped after the adapter update in both
                                        // branches.
                                        refreshLayout.setRefreshing(false);
                                    }
                                })
                                .setViewActive(() -> thisViewActive())
                                .start(response);
                    }
                });
    }

    //標簽
    public void searchTag(String value) {
        // The listener is reset first, so isFirst() is true and the tag result replaces the rows.
        searchValue = value;
        if (scrollListener != null) {
            scrollListener.reSetData();
        }
        searchPZData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume unless the top is hidden. The listener is reset
        // first.
        if (!isHideTop) {
            if (scrollListener != null) {
                scrollListener.reSetData();
            }
            searchPZData(1);
        }
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void hindEmptyView() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the listener's page number; if a load is still running, this page request is
     * dropped by the guard.
     */
    @Override
    public void onLoadMore(int page) {
        searchPZData(page);
    }

    @Override
    public void onScrolledState(int state) {

    }

    @Override
    public void showLocation(String latitude, String longitude, String shopName, String shopUrl) {
        // Parses the latitude and longitude strings with Utils.getDoubleStr and shows the route
        // dialog tagged "road" in the child fragment manager. shopName and shopUrl are not used.
        goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(latitude), Utils.getDoubleStr(longitude)).show(getChildFragmentManager(), "road");
    }

    @Override
    public void showRate(String userId, String title, PzOrderBean bean) {
    }

    @Override
    public void onWatchAllFood(PzOrderBean bean, int positon) {
        // Opens the full food list by order id with the flags false and true. It adds
        // FLAG_ACTIVITY_NEW_TASK and passes an explode transition bundle.
        Intent intent = ShowAllFoodList.getCallingIntent(getContext(), bean.getId(), false, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MerchantsPzFragment.this.startActivity(intent, ActivityUtils.getTransitionExplodeBundle(getActivity()));
    }

    @Override
    public void onRateUser(String userId, String headImgUrl, int positon) {
        // The head image URL is carried in MyAddress.title and an empty string fills the second
        // argument.
        MyAddress myAddress = new MyAddress();
        myAddress.title = headImgUrl;
        startActivity(AddressRateActivity.getCallingIntent(getContext(), myAddress, "", userId));
    }

    @Override
    public void onFavUser(boolean isCollect, String userId, int positon) {
        // Toggles the follow state through Utils.switchCollect with the fixed type "2"; request
        // errors are ignored.
        Utils.switchCollect(userId, "2", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String statusStr) {
                // The result is applied only while the view is active. isCollect is the state
                // before the call, so true toasts the unfollow text and the adapter row at positon
                // is flipped to !isCollect.
                if (thisViewActive()) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(statusStr);
                    if (restObjectModel.isOk()) {
                        if (isCollect) {
                            showToastMessage("已取消关注");
                        } else {
                            showToastMessage("已关注");
                        }
                        mAdapter.setCollectUser(positon, !isCollect);
                    } else {
                        showToastMessage(restObjectModel.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onImageHeadClick(String userId, int positon) {
        // Opens the user's menu page with the last two arguments null.
        new Navigator().navigateToUserMenuPage(getContext(), userId, null, null);
    }

    @Override
    public void onWatchSelectFood(PzOrderBean bean, int positon) {
        // Shared orders open the watch list by clock id with the value 1. Other orders open the
        // full food list by order id, with the share flag, false in that branch, and the same
        // NEW_TASK flag and transition as onWatchAllFood.
        if (bean.isSharePzOrder()) {
            startActivity(ShowAllFoodListForWatch.getCallingIntent(getContext(), bean.getClockId(), 1, true), ActivityUtils.getTransitionExplodeBundle(getActivity()));
        } else {
            Intent intent = ShowAllFoodList.getCallingIntent(getContext(), bean.getId(), bean.isSharePzOrder(), true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MerchantsPzFragment.this.startActivity(intent, ActivityUtils.getTransitionExplodeBundle(getActivity()));
        }
    }

    @Override
    public void showTags(String title, PzOrderBean bean) {
        // Only shows a toast; title and bean are not used.
        showToastMessage("查看印象");
    }

    @Override
    public void joinPz(String orderId, int position, PzOrderBean data) {
        // After joining an order, the list is reset and page 1 is reloaded; the arguments are not
        // used.
        if (scrollListener != null) {
            scrollListener.reSetData();
        }
        searchPZData(1);
    }

    /**
     * Tells the listener to run addDataCompare and stops the spinner. Both are null-checked so a
     * call before the views are bound does nothing.
     */
    private void addDataOver() {
        if (scrollListener != null) {
            scrollListener.addDataCompare();
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
