/*
 * Shows the member bill list and two totals for one group, identified by the stId extra that
 * jumpActivity puts into the launching Intent and initIntent reads back. getData starts the
 * spinner, requests page 1 of the list and, independently, the totals. Page responses are parsed
 * by a MyAsyncTask and merged in onPostExecute into accountDataList, the list the adapter was
 * built on. MyRecyScollListener keeps paging state: isFirst picks replace versus append, and it is
 * given the total page count from the response. Pull-to-refresh resets that state and reloads page
 * 1; the error and post-execute paths both call addDateComper.
 */
package com.calnoria.chating.chat.group;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.chat.group.adapter.ChatGroupMemberAccountAdapter;
import com.calnoria.chating.chat.group.data.GroupAccountData;
import com.calnoria.chating.chat.group.data.GroupAccountSumData;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatGroupAccountActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.top_title)
    TextView titleText;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_toSeller)
    TextView tv_toSeller;
    @BindView(R.id.tv_toApp)
    TextView tv_toApp;

    private ChatGroupMemberAccountAdapter mAdapter;
    /**
     * Shared with mAdapter from initView onward, so it is changed only in place with clear and
     * addAll followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<GroupAccountData> accountDataList = new ArrayList<>();
    MyRecyScollListener listener;

    /**
     * Sent as stId to the page request and as id to the totals request; null when the launching
     * Intent had no stId extra.
     */
    private String stId;

    @OnClick({})
    public void onClick(View v) {
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through cancel, so it is subject to the same TimeUtils.isFastClick check as
        // the top bar button.
        cancel();
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected int getContentViewID() {
        // requestWindowFeature only takes effect before the content view is set, so this relies on
        // getContentViewID being called before the layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_chat_group_account;
    }

    @Override
    protected void initIntent() {
        Intent intent = getIntent();
        stId = intent.getStringExtra("stId");
    }

    @Override
    protected void initView() {

        titleText.setText("企业活动专题账单");

        mAdapter = new ChatGroupMemberAccountAdapter(this, accountDataList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setFocusable(false);
        // 设置固定大小
        recyclerView.setHasFixedSize(true);
        // 创建默认的线性LayoutManager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        // Pull-to-refresh reloads the list only; the totals shown by getAccountSum are not
        // requested again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.reSetData();
                }

                reSearchData();
            }
        });
    }

    @Override
    protected void getData() {
        // The spinner shown here is turned off by addDateComper when the page request ends; the
        // totals request does not touch it.
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
        getAccountSum();
    }

    private void reSearchData() {
        if (listener != null) {
            listener.reSetData();
        }

        // Emptying the list and the adapter before the request makes the old rows vanish at once,
        // and with the listener reset the reply is handled as a first page.
        accountDataList.clear();
        mAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }


    public void searchData(int index) {
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNum", "" + index);
        // Pages hold 20 rows; index is 1-based, as getData and reSearchData both start at 1.
        params.put("pageSize", "20");
        params.put("stId", stId);

        Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/member/account/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("accountStLog", "error:" + e);
                // The empty view appears only for a failed first load with no rows; a failed later
                // page keeps what is shown.
                if (listener != null && listener.isFirst() && accountDataList.isEmpty()) {
                    showEmptyView();
                }
                addDateComper();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("accountStLog", "response:" + response);
                // The raw response is passed as the task's single String parameter; doInBackground
                // returns the records, or null for a non-zero code, and onPostExecute receives
                // that result.
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<GroupAccountData>>() {
                    @Override
                    public List<GroupAccountData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        // A code that is not a number makes Integer.parseInt throw here.
                        if (Integer.parseInt(JSONUtil.getJSONString("code", params[0])) == 0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            int maxpage = Integer.parseInt(JSONUtil.getJSONString("pages", data));
                            if (listener != null) {
                                // The total page count from data.pages is handed to the listener
                                // before the records are returned.
                                listener.setTotalNum(maxpage);
                            }
                            List<GroupAccountData> follows = JSONUtil.getList("records", data,
                                    GroupAccountData.class);
                            return follows;
                        } else {
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<GroupAccountData>>() {
                    @Override
                    public void onPostExecute(List<GroupAccountData> list) {

                        if (listener == null) {
                            MyLog.i("testMainNearZP", "listener isnull");
                            return;
                        }

                        // First page: a null or empty result shows the empty view, otherwise the
                        // list is replaced. Later pages append, and a null result adds nothing.
                        // Example: a first page of 20 then a second page of 20 leaves 40 rows.
                        if (listener.isFirst()) {
                            if (list == null || list.size() == 0) {
                                showEmptyView();
                            } else {
                                hindEmptyView();
                                accountDataList.clear();
                                accountDataList.addAll(list);
                            }
                        } else if (list != null) {
                            accountDataList.addAll(list);
                        }
                        // The adapter is notified in every branch past the listener check, then
                        // addDateComper marks the load done and stops the spinner.
                        mAdapter.notifyDataSetChanged();
                        addDateComper();
                    }
                }).start(new String[]{response});
            }
        });
    }

    public void getAccountSum() {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", stId);
        Utils.GetDefaultMapRequestGet(params, "/product/shareTables/member/account/sum", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getAccountSum", "response:" + response);
                // When thisViewActive() is false the reply is dropped and no view is touched.
                if (!thisViewActive()) {
                    return;
                }
                // State 0 means success; the totals are shown with a ¥ prefix through
                // PriceUtils.formatPrice, and any other state or an error leaves the labels as
                // they were.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    GroupAccountSumData groupAccountSumData = JSONUtil.getData("data", response, GroupAccountSumData.class);
                    if (groupAccountSumData != null) {
                        tv_toSeller.setText("¥" + PriceUtils.formatPrice(groupAccountSumData.toSeller));
                        tv_toApp.setText("¥" + PriceUtils.formatPrice(groupAccountSumData.toApp));
                    }
                }
            }
        });
    }

    public void addDateComper() {
        if (null != listener) {
            // Tells the scroll listener the current load is over, then hides the refresh spinner
            // whether the load succeeded or failed.
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore(int currentItem) {

    }

    @Override
    public void onScrolledState(int state) {

    }

    @Override
    protected void showEmptyView() {
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmpty.setVisibility(View.GONE);
    }

    @OnClick(R.id.top_plane)
    void cancel() {
        if (TimeUtils.isFastClick()) {
            return;
        }
        finish();
    }

    public static void jumpActivity(Context context, String stId) {
        Intent intent = new Intent(context, ChatGroupAccountActivity.class);
        // The key must match the one initIntent reads. No FLAG_ACTIVITY_NEW_TASK is added, so
        // context should be an Activity.
        intent.putExtra("stId", stId);
        context.startActivity(intent);
    }

}
