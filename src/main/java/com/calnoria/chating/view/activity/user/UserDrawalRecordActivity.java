/*
 * Lists the current user's withdrawal records, 20 per page. getData and pull-to-refresh request
 * page 1, and the scroll listener asks for later pages through onLoadMore. Whether a reply
 * replaces or appends the list is decided by swipeRefreshLayout.isRefreshing(), so the spinner
 * doubles as the "first page" flag. addDataCompany clears it after every reply, whether the
 * request succeeded or failed.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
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
import com.calnoria.chating.model.user.UserDrawalModelPartner;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.user.UserDrawalRecordAdapter;
import com.calnoria.chating.view.selfview.recyView.SimpleDividerItemDecoration;

import java.util.List;

public class UserDrawalRecordActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {

    @BindView(R.id.top_title)
    TextView topTitle;
    /**
     * Despite its name this is a LinearLayout; showEmptyView and hindEmptyView toggle it against
     * the list.
     */
    @BindView(R.id.ll_empty)
    LinearLayout tvEmptyCenter;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    UserDrawalRecordAdapter mAdapter;
    MyRecyScollListener listener;

    @Override
    protected void initIntent() {

    }

    @Override
    protected int getContentViewID() {
        // The status bar is made transparent with dark icons before the layout id is handed back.
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_drawal_record;
    }

    @Override
    protected void initView() {
        topTitle.setText("提现记录");
        mAdapter = new UserDrawalRecordAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.reSetData();
                }
                searchData(1);
            }
        });
    }

    @Override
    protected void unBindListener() {
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
    }

    @Override
    public void onScrolledState(int status) {

    }

    @Override
    protected void getData() {
        // Turning the spinner on before the request makes the first reply take the replace branch
        // in onResponse.
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    @Override
    protected void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        tvEmptyCenter.setVisibility(View.GONE);

    }

    private void searchData(int page) {

        // Arguments are the page size "20", the page number as a string and the stored current
        // user id.
        Utils.searchDrawalRecord("20", page + "", SPManager.getCurrentUserId(this), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A reply can arrive after the activity is destroyed; returning early keeps it
                // from touching released views.
                if (isDestroyed())
                    return;
                addDataCompany();

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                if (isDestroyed())
                    return;
                // A "code" other than 0 leaves the list unchanged but still falls through to
                // addDataCompany, so the spinner stops.
                if (Utils.getIntStr(JSONUtil.getJSONString("code", response)) == 0) {
                    String data = JSONUtil.getJSONString("data", response);
                    int total = Integer.parseInt(JSONUtil.getJSONString("pages", data));
                    if (listener != null)
                        listener.setTotalNum(total);
                    List<UserDrawalModelPartner> categorys = JSONUtil.getList("records", data, UserDrawalModelPartner.class);

                    // Only a refreshing round decides the empty view and replaces the data. With
                    // the spinner off, as during load-more, the page is appended and an empty page
                    // shows nothing new.
                    if (swipeRefreshLayout.isRefreshing()) {
                        if (categorys == null || categorys.size() == 0) {
                            showEmptyView();

                        } else
                            hindEmptyView();
                        mAdapter.setData(categorys);

                    } else
                        mAdapter.addAll(categorys);
                }


                addDataCompany();
            }
        });
    }

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * This must run after the isRefreshing check in onResponse; stopping the spinner earlier would
     * make a refresh append instead of replace. It also tells the listener the page has arrived.
     */
    private void addDataCompany() {
        if (listener != null)
            listener.addDataCompare();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore(int currentNum) {
        // currentNum is the next page number picked by the scroll listener.
        searchData(currentNum);
    }
}
