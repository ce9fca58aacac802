/*
 * Shows a paged list of sale orders for one shop, split into two tabs, above a header with a total
 * and a count. setTab stores the request type (tab 0 gives 1, tab 1 gives 0) and reloads page "1".
 * loadingData sends the request, parses the response through MyAsyncTask, and fills the list that
 * LiveOrderDetailAdapter was built with. getLiveAnchorSumOrder runs once from initView and fills
 * the header.
 */
package com.calnoria.chating.view.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.live.data.LiveAnchorOrderSumVo;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主播销售订单详情
 */
public class LiveAnchorSaleOrderDetailActivity extends BaseV4Activity {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_behind)
    TextView tvBehind;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_select_pre)
    TextView tvSelectPre;
    @BindView(R.id.tv_select_ok)
    TextView tvSelectOk;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Handed to LiveOrderDetailAdapter in initView. loadingData changes this list in place and
     * then calls notifyDataSetChanged.
     */
    private List<PzOrderBean> list = new ArrayList<>();
    LiveOrderDetailAdapter mAdapter;
    String shopId;
    /**
     * Sent as the "type" request parameter and also used to recognise late responses. It starts at
     * 1, matching tab 0.
     */
    int type = 1;

    /**
     * The shopId extra is read back in onCreate and forwarded unchanged as the shopId parameter.
     */
    public static void jumpActivity(Context context, String shopId) {
        Intent intent = new Intent(context, LiveAnchorSaleOrderDetailActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setStatusBarLightMode(true);

        setContentView(R.layout.activity_live_anchor_sale_order_detail);
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shopId");
        initView();
    }

    private void initView() {
        topTitle.setText("销售佣金明细");
        tvBehind.setText("已结算");
        tvOk.setText("待结算");
        // The adapter has to exist before setTab, because setTab starts a load whose result calls
        // mAdapter.notifyDataSetChanged.
        mAdapter = new LiveOrderDetailAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // This call both styles the first tab and starts the first load, with type 1.
        setTab(0);
        getLiveAnchorSumOrder();

    }

    /**
     * pageNum is a string, and "1" is treated as the first page. The page size is fixed at 20.
     */
    protected void loadingData(String pageNum) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", "20");
        params.put("type", type);
        // This copy of type is taken at send time. For example, if a request is sent on tab 0
        // (type 1) and the user then taps tab 1 (type now 0), the comparison 1 != 0 discards the
        // older result.
        final int requestType = type;
        params.put("shopId", shopId);

        // onError only logs, so the list and the empty view stay as they were.
        Utils.GetDefaultMapJsonRequest
                (params, "/product/order/anchor/page/order", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        MyLog.i("testdataCallBack", "Exception:" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("testdataCallBack", "" + response);
                        // Parsing happens in the doInBackground step, and the list and views are
                        // touched only in the onPostExecute step.
                        MyAsyncTask.<String, Void, List<PzOrderBean>>
                                        newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {
                                // A code of 0 means the records inside data are parsed. Any other
                                // code returns null, which the next step treats like an empty
                                // page.
                                if (Utils.getIntStr(JSONUtil.getJSONString("code", strings[0])) == 0) {
                                    return JSONUtil.getList("records", JSONUtil.getJSONString("data", strings[0]), PzOrderBean.class);
                                }
                                return null;
                            }
                        }).setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                            @Override
                            public void onPostExecute(List<PzOrderBean> events) {
                                // A response for a tab that is no longer selected is dropped.
                                if (requestType != type) {
                                    return;
                                }

                                // Page "1" replaces the contents. It shows the empty view when the
                                // result is null or empty, and clears the list even then. Later
                                // pages only append.
                                if (pageNum.equals("1")) {
                                    if (events == null || events.size() == 0) {
                                        ll_empty.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        ll_empty.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                    list.clear();
                                }
                                // A null result on a later page leaves the list unchanged,
                                // although notifyDataSetChanged still runs.
                                if (events != null) {
                                    list.addAll(events);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }).setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        }).start(response);
                    }
                });
    }

    /**
     * Uses the same reset-then-highlight styling as the tab bar in LiveAnchorSaleOrderActivity.
     * Every call, including a tap on the tab that is already selected, sends a new page "1"
     * request.
     */
    private void setTab(int position) {
        tvBehind.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        tvOk.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        tvBehind.setTypeface(Typeface.DEFAULT);
        tvOk.setTypeface(Typeface.DEFAULT);

        tvOk.setTextSize(16);
        tvBehind.setTextSize(16);
        tvSelectPre.setVisibility(View.INVISIBLE);
        tvSelectOk.setVisibility(View.INVISIBLE);
        // A position other than 0 or 1 leaves type unchanged, so the reload repeats the previous
        // filter.
        switch (position) {
            case 0:
                type = 1;
                tvBehind.setTextColor(getResources().getColor(R.color.color_161A2A));
                tvBehind.setTextSize(18);
                tvSelectPre.setVisibility(View.VISIBLE);
                tvBehind.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                break;
            case 1:
                type = 0;
                tvSelectOk.setVisibility(View.VISIBLE);
                tvOk.setTextColor(getResources().getColor(R.color.color_161A2A));
                tvOk.setTextSize(18);
                tvOk.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                break;
        }
        loadingData("1");
    }


    /**
     * There is no pager on this screen, so tabs change only through these taps.
     */
    @OnClick({R.id.top_plane, R.id.tv_ok, R.id.tv_behind})
    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_ok:
                setTab(1);
                break;
            case R.id.tv_behind:
                setTab(0);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The request passes only a callback and no shopId. Errors are ignored and the header keeps
     * its current text.
     */
    public void getLiveAnchorSumOrder() {
        Utils.getLiveAnchorSumOrder(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getLiveAnchorSumOrder", "" + response);
                // A state of 0 counts as success, and only then is the data object read.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    LiveAnchorOrderSumVo vo = JSONUtil.getData("data", response, LiveAnchorOrderSumVo.class);
                    // sum is shown with a ¥ prefix and no formatting, and num is shown as plain
                    // text.
                    tv_sum.setText("¥" + vo.sum);
                    tv_num.setText("" + vo.num);
                }
            }
        });
    }
}
