/*
 * Shows a paged list of sales commission details for one order, identified by the orderId extra
 * that jumpActivity puts on the intent. onCreate binds the views, reads that id and calls
 * initView, which wires up the scroll listener, refresh layout and adapter and then requests page
 * 1. dataCallBack parses each reply on a MyAsyncTask, then replaces or appends adapter rows
 * depending on whether the scroll listener reports a first load. Pull-to-refresh and load-more
 * both go through loadingData, and every reply or error ends in addDataComple, which stops the
 * spinner.
 */
package com.calnoria.chating.view.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.live.data.LiveAnchorOrderDetailItemVo;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveAnchorSaleOrderDetailItemActivity extends BaseV4Activity implements SwipeRefreshLayout.OnRefreshListener, MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recy_view)
    RecyclerView aahRecycler;
    //空布局定义
    @BindView(R.id.ll_empty_fans)
    LinearLayout emptyLayout;

    /**
     * Holds the rows shown in aahRecycler. setData replaces them on a first load, and addData
     * appends later pages.
     */
    LiveAnchorOrderDetailItemAdapter mAdapter;

    /**
     * Registered with this activity as its MyScollStateListener. It holds the paging state: the
     * page count comes from each reply, and isFirst decides whether a reply replaces or appends
     * rows.
     */
    private MyRecyScollListener listener;
    private List<PzOrderBean> list = new ArrayList<>();
    String orderId;

    /**
     * Puts the order id under the same "orderId" key that onCreate reads back, so launches that
     * need an order should go through here.
     */
    public static void jumpActivity(Context context, String orderId) {
        Intent intent = new Intent(context, LiveAnchorSaleOrderDetailItemActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setStatusBarLightMode(true);

        setContentView(R.layout.activity_live_anchor_sale_order_detail_item);
        ButterKnife.bind(this);
        // Read before initView because the first request, sent from inside initView, includes
        // orderId.
        orderId = getIntent().getStringExtra("orderId");
        initView();
    }

    private void initView() {
       topTitle.setText("销售佣金明细");
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new LiveAnchorOrderDetailItemAdapter();
        aahRecycler.setLayoutManager(new LinearLayoutManager(this));
        aahRecycler.setAdapter(mAdapter);
        aahRecycler.addOnScrollListener(listener);

        // The spinner is turned on by hand because setRefreshing does not call onRefresh, so page
        // 1 is requested directly on the next line.
        swipeRefreshLayout.setRefreshing(true);
        loadingData("1");
    }

    protected void loadingData(String pageNum) {
        // Example: loading the third page sends pageNum "3", pageSize "20" and the order id, and
        // the reply arrives on dataCallBack.
        Map params = new ArrayMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", "20");
        params.put("orderId", orderId);
        Utils.GetDefaultMapJsonRequest(params, "/product/order/anchor/page/item", dataCallBack);
    }

    private void showEmptyView(){
        emptyLayout.setVisibility(View.VISIBLE);
    }
    private void hindEmptyView(){
        emptyLayout.setVisibility(View.GONE);
    }

    ResultCallback<String> dataCallBack = new ResultCallback<String>() {

        @Override

        public void onError(Request request, Exception e) {
            MyLog.i("testdataCallBack", "Exception:" + e.toString());
            if (listener != null && listener.isFirst()) {
                hindEmptyView();
            }
            addDataComple();
        }

        @Override

        public void onResponse(String response) {
            MyLog.i("testdataCallBack", "" + response);
            // Parsing runs in the task's background step, and the adapter is touched only in the
            // post step. The task is given thisViewActive() as its check that the screen is still
            // alive.
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<LiveAnchorOrderDetailItemVo>>() {
                        @Override
                        public List<LiveAnchorOrderDetailItemVo> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                            // Any code other than 0 returns null, which the post step treats like
                            // an empty page. On 0, the page count from data.pages goes to the
                            // scroll listener before the records array is parsed into item
                            // objects.
                            int codeA = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                            if (codeA == 0) {
                                String datas = JSONUtil.getJSONString("data", params[0]);
                                // Copied to a local so the null check and the setTotalNum call use
                                // the same reference even if onDestroy clears the field meanwhile.
                                MyRecyScollListener scollListener = listener;
                                if(scollListener!=null){
                                    int pageA = Utils.getIntStr(JSONUtil.getJSONString("pages",datas));
                                    scollListener.setTotalNum(pageA);
                                }
                                return JSONUtil.getList("records", datas, LiveAnchorOrderDetailItemVo.class);
                            }
                            return null;
                        }
                    })
                    .setPostExecute(new IPostExecute<List<LiveAnchorOrderDetailItemVo>>() {

                        @Override
                        public void onPostExecute(List<LiveAnchorOrderDetailItemVo> lists) {
                            // Cases: a first load with 0 records shows the empty layout and still
                            // hands the empty or null list to setData. A later page with 0 records
                            // shows the empty layout only if the adapter has no rows. A later page
                            // with rows hides it and appends them.
                            if (listener.isFirst()) {
                                if (lists == null || lists.size() == 0) {
                                    showEmptyView();
                                } else {
                                    hindEmptyView();
                                }
                                mAdapter.setData(lists);
                            } else {
                                if (lists == null || lists.size() == 0) {
                                    if (mAdapter.getItemCount() == 0) {
                                        showEmptyView();
                                    }
                                } else {
                                    hindEmptyView();
                                    mAdapter.addData(lists);
                                }
                            }
                            addDataComple();
                        }
                    })
                    .setViewActive(new IIsViewActive() {
                        @Override
                        public boolean isViewActive() {
                            return thisViewActive();
                        }
                    })
                    .start(response);
        }
    };


    @OnClick({R.id.top_plane})
    void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
        }
    }

    /**
     * Called after every reply and every error, so the scroll listener learns that the load ended
     * and the refresh spinner stops.
     */
    protected void addDataComple() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the scroll listener from the list and unbinds it, so it stops calling back into
        // this activity after destroy.
        if (aahRecycler != null) {
            aahRecycler.removeOnScrollListener(listener);
        }
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resets the listener's paging state before clearing the rows and asking for page 1, so
        // paging starts over from the beginning.
        if (listener != null) listener.reSetData();
        mAdapter.removedAll();
        loadingData("1");
    }

    @Override
    public void onLoadMore(int pageNum) {
        loadingData(String.valueOf(pageNum));
    }

    @Override
    public void onScrolledState(int isTop) {

    }
}
