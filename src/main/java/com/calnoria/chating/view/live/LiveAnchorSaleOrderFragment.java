/*
 * Lists anchor shop orders of one type in a pull-to-refresh list, fetching them 20 per page from
 * the shop endpoint. getInstance stores the type in the arguments, and onCreateView reads it back
 * before initCreate builds the views, scroll listener and adapter and requests page 1.
 * dataCallBack parses each reply on a MyAsyncTask, reports the page count to the scroll listener
 * and the order total to an optional OnSelectListener, then replaces or appends adapter rows.
 * Refresh and load-more reuse loadingData, and replies and errors both end in addDataComple.
 */
package com.calnoria.chating.view.live;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.BaseV4Fragment;
import com.calnoria.chating.view.live.data.LiveAnchorOrderVo;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.List;
import java.util.Map;

public class LiveAnchorSaleOrderFragment extends BaseV4Fragment implements SwipeRefreshLayout.OnRefreshListener, MyRecyScollListener.MyScollStateListener {
    private final String TAG = "testBaseIssue";
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recy_view)
    RecyclerView aahRecycler;
    //空布局定义
    @BindView(R.id.ll_empty_fans)
    LinearLayout emptyLayout;
    // 空布局显示
    @BindView(R.id.iv_empty_center)
    ImageView iv_empty_center;

    @BindView(R.id.tv_empty_center)
    TextView emptyText;

    /**
     * Holds the order rows. setData replaces them on a first load, and addData appends later
     * pages.
     */
    protected LiveAnchorOrderAdapter mAdapter;

    private MyRecyScollListener listener;

    /**
     * The type passed to getInstance. It is sent with every request and gates reloadingData.
     */
    private int currentType;

    /**
     * Receives the order total from each successful reply as onSelect(total, ""). It is set by the
     * host and cleared in onDestroy.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        numListener = listener;
    }

    OnSelectListener numListener;

    public void setOnGetDataListener(OnGetDataListener listener) {
        getDataListener = listener;
    }

    OnGetDataListener getDataListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pub_default_recy, null);
        ButterKnife.bind(this, view);
        // getArguments() is read without a null check, so the fragment must be created through
        // getInstance. The type must also be known before initCreate sends the first request.
        currentType = getArguments().getInt("type");
        initCreate();
        return view;
    }

    private void initCreate() {
        initView();
        // setRefreshing does not call onRefresh, so the spinner is turned on here and page 1 is
        // requested directly.
        swipeRefreshLayout.setRefreshing(true);
        loadingData("1");
    }


    public static LiveAnchorSaleOrderFragment getInstance(int type) {
        LiveAnchorSaleOrderFragment fragment = new LiveAnchorSaleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void initView() {
        initEmptyView();
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new LiveAnchorOrderAdapter();
        aahRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        aahRecycler.setAdapter(mAdapter);
        aahRecycler.addOnScrollListener(listener);
    }


    private void reloadingData() {
        // Runs only once the adapter exists and only when the type is 4. Unlike onRefresh, it
        // keeps the current rows while page 1 is requested.
        if (mAdapter != null && 4 == currentType) {
            if (listener != null) listener.reSetData();
            loadingData("1");
        }
    }

    @Override
    public void onDestroy() {
        if (aahRecycler != null) {
            aahRecycler.removeOnScrollListener(listener);
        }
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
        numListener = null;
        if (mAdapter != null) mAdapter.setOnItemClickListener(null);
        super.onDestroy();
    }

    private void initEmptyView() {
        // Sets the placeholder text ("No orders yet") and the image used by the shared list layout
        // when there are no rows.
        emptyText.setText("暂无订单");
        iv_empty_center.setImageResource(R.mipmap.icon_empty_record);
    }


    protected void loadingData(String pageNum) {

        // type is put as an int while the other values are strings. Example: getInstance(4)
        // followed by onLoadMore(2) sends pageNum "2", pageSize "20" and type 4.
        Map params = new ArrayMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", "20");
        params.put("type", currentType);
        Utils.GetDefaultMapJsonRequest(params, "/product/order/anchor/page/shop", dataCallBack);
    }

    /**
     * Called after every reply and every error, so the scroll listener learns that the load ended
     * and the spinner stops.
     */
    protected void addDataComple() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void hindEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }

    ResultCallback<String> dataCallBack = new ResultCallback<String>() {

        @Override

        public void onError(Request request, Exception e) {
            // If the first page fails, the empty layout is hidden rather than shown, and a failure
            // on a later page changes nothing on screen. In both cases addDataComple ends the
            // load.
            MyLog.i("testdataCallBack", "Exception:" + e.toString());
            if (listener != null && listener.isFirst()) {
                hindEmptyView();
            }
            addDataComple();
        }

        @Override

        public void onResponse(String response) {
            MyLog.i("testdataCallBack", "" + response);
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<LiveAnchorOrderVo>>() {
                        @Override
                        public List<LiveAnchorOrderVo> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                            // Any code other than 0 returns null, which the post step handles like
                            // an empty page. On 0, the data object supplies the page count, the
                            // total and the records.
                            int codeA = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                            if (codeA == 0) {
                                String datas = JSONUtil.getJSONString("data", params[0]);
                                // The total is reported only while the scroll listener is still
                                // set, because that check encloses it. It is called from the parse
                                // step, before the rows reach the adapter.
                                MyRecyScollListener scollListener = listener;
                                if (scollListener != null) {
                                    int pageA = Utils.getIntStr(JSONUtil.getJSONString("pages", datas));
                                    scollListener.setTotalNum(pageA);
                                    OnSelectListener selectListener = numListener;
                                    if (selectListener != null) {
                                        int total = Utils.getIntStr(JSONUtil.getJSONString("total", datas));
                                        selectListener.onSelect(total, "");
                                    }
                                }
                                return JSONUtil.getList("records", datas, LiveAnchorOrderVo.class);
                            }
                            return null;
                        }
                    })
                    .setPostExecute(new IPostExecute<List<LiveAnchorOrderVo>>() {

                        @Override
                        public void onPostExecute(List<LiveAnchorOrderVo> lists) {
                            // Cases: a first load with 0 records shows the empty layout and still
                            // passes the list to setData. A later page with 0 records shows the
                            // empty layout only if the adapter has no rows. A later page with rows
                            // hides it and appends them.
                            if (listener.isFirst()) {
                                if (lists == null || lists.size() == 0) {
                                    showEmptyView();
                                } else {
                                    hindEmptyView();
                                }
                                mAdapter.setData(lists);
                            } else {
                                if (lists == null || lists.size() == 0) {
                                    if (mAdapter.getItemCount() == 0) showEmptyView();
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

    @Override
    public void onRefresh() {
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

    /**
     * Callback a host can supply through setOnGetDataListener to provide a room id as a String.
     */
    public interface OnGetDataListener {
        String getRoomId();
    }


}
