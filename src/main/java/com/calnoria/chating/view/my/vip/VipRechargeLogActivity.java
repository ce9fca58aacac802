/*
 * Paged list of the user's recharge records. initListener sets up the RecyclerView, its adapter
 * and a MyRecyScollListener that calls onLoadMore with the next page number, and pull-to-refresh
 * resets that listener and reloads page 1. getData turns on the spinner and loads page 1.
 * searchData requests 20 rows filtered by the remark extra and the current user id, and callBack
 * either replaces the list while refreshing or appends to it. addDataComple ends every request by
 * telling the scroll listener the load is done and hiding the spinner.
 */
package com.calnoria.chating.view.my.vip;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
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
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.dataNew.VipRechargeLog;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 充值记录
 */

public class VipRechargeLogActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener{
    MyRecyScollListener listener;
    VipRechargeLogAdapter adapter;
    @BindView(R.id.ll_empty_fans)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.top_title)
    TextView topTitle;
    /**
     * Filter sent with every query. It comes from the remark extra set by jumpActivity, for
     * example PAY_VIP from the recharge screen.
     */
    private String remark;
    OnSelectListener numListener;
    public static Intent getCallingIntent(Context context, int showType, String userId) {
        Intent intent = new Intent(context, VipRechargeLogActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("userId", userId);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar(); //透明化状态栏
        setStatusBarLightMode(true);
        return R.layout.activity_vip_recharge_log;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        // Null when the screen is started without a remark extra, as with getCallingIntent;
        // searchData then puts a null remark into the request.
        remark = getIntent().getStringExtra("remark");
        topTitle.setText("充值记录");
    }

    @Override
    protected void initListener() {
        //设置RecyclerView的显示类型
        adapter = new VipRechargeLogAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置Adapter
        recyclerView.setAdapter(adapter);
        //设置上拉加载的监听器
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        //设置下拉刷新的监听器
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Calls reSetData on the scroll listener and then reloads page 1. The reply
                // replaces the list because the spinner is showing during a pull.
                if(listener!=null){
                    listener.reSetData();
                    searchData(1);
                }
            }
        });
    }

    @Override
    protected void unBindListener() {
        // Undoes initListener: removes the scroll listener, releases it and clears the refresh
        // callback.
        if (null!=recyclerView){
            recyclerView.removeOnScrollListener(listener);
        }

        if(adapter!=null){
            adapter.setOnItemClickListener(null);
        }
        numListener=null;
        if(listener!=null){
            listener.unBindListener();
            listener=null;
        }
        swipeRefreshLayout.setOnRefreshListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getData() {
        // The spinner must be on before the first request, so callBack treats the reply as a fresh
        // list (setData) and not as an appended page.
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @OnClick({R.id.top_plane})
    void itemClick(View view){
        switch (view.getId()){
            case R.id.top_plane:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onLoadMore(int pageNum) {
        searchData(pageNum);
    }

    @Override
    public void onScrolledState(int state) {

    }

    /**
     * Reply handler for every page. "pages" from the data object is passed to the scroll listener
     * through setTotalNum, and "records" is parsed into rows. Example: the page 1 reply during a
     * refresh replaces the list, and a later page 2 load appends its records.
     */
    ResultCallback<String> callBack=new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // Even on error, addDataComple runs so the spinner stops and the scroll listener is
            // told the load has ended.
            if (!thisViewActive())
                return;
            addDataComple();
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test","response:"+response);
            if (!thisViewActive())
                return;
            String result = JSONUtil.getJSONString("data",response);
            // A reply with no data object ends the load without changing the list.
            if (StringUtils.isEmpty(result)){
                addDataComple();
                return;
            }
            int totalCount = Utils.getIntStr(JSONUtil.getJSONString("pages",result));
            if(listener!=null){
                listener.setTotalNum(totalCount);
            }
            if (numListener!=null){
                int customer = Utils.getIntStr(JSONUtil.getJSONString("total",result));
                numListener.onSelect(customer,"");
            }
            List<VipRechargeLog> xcSignList = JSONUtil.getList("records", result, VipRechargeLog.class);
            // The spinner state tells a first page (replace the list and toggle the empty view)
            // from a load-more page (append).
            if(swipeRefreshLayout.isRefreshing()){
                if(xcSignList == null|| xcSignList.size() == 0){
                    showEmptyView();
                }else{
                    hindEmptyView();
                }
                adapter.setData(xcSignList);
            }else{
                adapter.addData(xcSignList);
            }
            addDataComple();
        }
    };

    /**
     * 查询充值记录数据
     */
    private void searchData(int pageNum) {
        // Pages are 1-based here, since refresh and getData both ask for page 1.
        Map requestParam = new ArrayMap<>();

        // Page size 20 and isIncome 0; every value is sent as a string.
        requestParam.put("pageSize", "20");
        requestParam.put("pageNum", pageNum + "");
        requestParam.put("isIncome", "0");
        requestParam.put("remark", remark);
        requestParam.put("userId", SPManager.getCurrentUserId(this));
        Utils.getAccountLog(requestParam,callBack);
    }

    /**
     * Shared completion step for successful, failed and empty replies.
     */
    public void addDataComple() {
        if(listener!=null){
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Opens the log filtered by remark; VipRechargeActivity passes PAY_VIP.
     */
    public static void jumpActivity(Context context, String remark) {
        Intent intent = new Intent(context, VipRechargeLogActivity.class);
        intent.putExtra("remark", remark);
        context.startActivity(intent);
    }
}
