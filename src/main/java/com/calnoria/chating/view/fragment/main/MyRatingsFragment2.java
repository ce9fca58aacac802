/*
 * Shows the current user's rated orders in a two-column grid, loaded from Utils.getEvaluateOrder
 * 14 per page into a list shared with the adapter. initView creates the adapter, initListener
 * attaches the scroll listener, pull-to-refresh and item clicks, and getData loads the current
 * page. Refresh resets pageNum to 1, and onLoadMore stores the listener's page before the request
 * reads it. Tapping a row opens MyOrderDetailsActivity with that row's id as "orderId".
 */
package com.calnoria.chating.view.fragment.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.my.MyRatingsBean;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.my.activity.MyOrderDetailsActivity;
import com.calnoria.chating.view.adapter.my.MyRatingsAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyRatingsFragment2 extends BaseFragment implements MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.rv_ratings)
    RecyclerView recyclerView;
    @BindView(R.id.srl_ratings) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_ratings)
    LinearLayout emptyLayout;
    MyRecyScollListener listener;
    private MyRatingsAdapter adapter;
    /**
     * Shared with the adapter, so it is only cleared and appended, never replaced;
     * notifyDataSetChanged then redraws the grid.
     */
    private List<MyRatingsBean> list = new ArrayList<>();
    private String userId;
    private int pageNum = 1;
    private int pageSize = 14;
    /**
     * When type is 3 the request's first argument is "1"; for any other type it is null.
     */
    private int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_my_ratings;
    }

    @Override
    protected void initView() {
        userId = SPManager.getCurrentUserId(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MyRatingsAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // The click listener is set on the adapter made in initView, so initView must already have
        // run.
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);

        refreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner is hidden immediately instead of waiting for the response.
            refreshLayout.setRefreshing(false);
            pageNum = 1;
            getRatingsData();
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), MyOrderDetailsActivity.class);
                // position indexes the same list the adapter draws, so the id belongs to the
                // tapped row.
                intent.putExtra("orderId",list.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void getData() {
        getRatingsData();
    }

    public void getRatingsData() {
        // The page is fixed at send time. For example, with pageSize 14 and pageNum 3 the request
        // sends "14" and "3", and the reply is appended even if pageNum changes before it returns.
        final int requestPage = pageNum;
        Utils.getEvaluateOrder(type == 3 ? "1" : null, pageSize + "", requestPage + "", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d("test", "请求失败：" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getRatingsData1", "onResponse:" + response);
                if (Utils.getIntStr(JSONUtil.getJSONString("code", response)) == 0) {
                    String dataStr = JSONUtil.getJSONString("data", response);
                    List<MyRatingsBean> jsonlist = JSONUtil.getList("records", dataStr, MyRatingsBean.class);
                    // The page number captured when the request was sent is used. Page 1 clears the
                    // list and sets the empty state; later pages always hide the empty view, even
                    // when they bring no rows. A non-zero code changes nothing, and errors are only
                    // logged.
                    if (requestPage == 1) {
                        list.clear();
                        if (jsonlist == null || jsonlist.size() == 0) {
                            showEmptyView();
                        } else {
                            hindEmptyView();
                        }
                    } else {
                        hindEmptyView();
                    }
                    if (jsonlist != null) {
                        list.addAll(jsonlist);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {
        // Exactly one of emptyLayout and recyclerView is visible after either of these methods.
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void hindEmptyView() {
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrolledState(int state) {

    }

    @Override
    public void onLoadMore(int page) {
        // The listener's page number is stored before the request, which keeps it to
        // choose between clearing and appending.
        pageNum = page;
        getRatingsData();
    }

}
