/*
 * Shows the bill details for the free-eat balance. The amount received arrives with the launching
 * Intent, while the paid orders and the total spent are fetched page by page from the order
 * endpoint. Pull-to-refresh, the initial load and the scroll listener's load-more all go through
 * searchData. searchData parses the JSON in MyAsyncTask's background step and merges the result
 * into the shared list in the post-execute step. MyRecyScollListener holds the page count and
 * whether a load is the first page, and addDateComper tells it that each load has finished,
 * whether it succeeded or failed.
 */
package com.calnoria.chating.view.moneyBag;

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
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.moneyBag.data.FreeEatOrderBean;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FreeEatAccountDetailsActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {

    @BindView(R.id.top_title)
    TextView topTitle;
    /**
     * The adapter wraps the same list instance as the list field, so changing the list and then
     * calling notifyDataSetChanged updates the screen.
     */
    FreeEatAccountDetailsAdapter mAdapter;

    MyRecyScollListener listener;
    @BindView(R.id.ll_empty)
    LinearLayout tvEmpty;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_money_get)
    TextView tv_money_get;
    @BindView(R.id.tv_money_pay)
    TextView tv_money_pay;
    /**
     * The adapter's backing list: it is cleared when a first-page result arrives and appended to
     * for later pages.
     */
    List<FreeEatOrderBean> list = new ArrayList<>();
    /**
     * Falls back to 0.00 when the Intent carries no moneyGet extra; a refresh never changes this
     * value, only the spent total.
     */
    private double moneyGet = 0.00;
    @Override
    protected int getContentViewID() {
        // requestWindowFeature only works before any content is added to the window, so it must
        // stay ahead of the layout being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_free_eat_account_details;
    }

    @Override
    protected void initIntent() {
        moneyGet = getIntent().getDoubleExtra("moneyGet", 0.00);
        topTitle.setText("白吃白喝账单明细");
        tv_money_get.setText("已获得¥" + PriceUtils.formatPrice(moneyGet));

    }

    @Override
    protected void initView() {
        // Registration is paired with the unregister call in onDestroy; if either is removed,
        // EventBus keeps a reference to a destroyed activity or throws on a duplicate register.
        EventBus.getDefault().register(this);
        mAdapter = new FreeEatAccountDetailsAdapter(this, list);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        // reSetData runs before page 1 is requested so the listener treats the coming response as
        // the first page, which makes onPostExecute replace the list instead of appending to it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.reSetData();
            }
            searchData(1);
        });
    }

    @Override
    protected void unBindListener() {
        // The listener is nulled after it is detached; the network and async callbacks return
        // early when it is null, so results that arrive after teardown are ignored.
        if (recyclerView != null) recyclerView.removeOnScrollListener(listener);
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
    }

    public static void jumpActivity(Context context, double moneyGet) {
        Intent it = new Intent(context, FreeEatAccountDetailsActivity.class);
        it.putExtra("moneyGet", moneyGet);
        context.startActivity(it);
    }
    @Override
    protected void getData() {
        // The spinner is started by hand for the first load; addDateComper stops it on both
        // success and error.
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.layout_invite)
    public void inviteShare() {
        ShareModel shareModel = new ShareModel();
        shareModel.entityType = String.valueOf(41);
        Navigator navigator = new Navigator();
        navigator.navigateToSharePage(this, shareModel, null);
    }
    @OnClick(R.id.top_plane)
    void backToLast() {
        onBackPressed();
    }

    @Override
    public void onScrolledState(int i) {

    }

    @Override
    protected void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * 重新进行搜索
     */
    private void reSearchData() {
        if (listener != null) {
            listener.reSetData();
        }
        list.clear();
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    @Override
    public void onLoadMore(int num) {
        searchData(num);
    }

    /**
     * Requests page p with 100 records per page, sending every filter as a string in the map.
     */
    public void searchData(final int p) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", "" + p);
        map.put("pageSize", "100");
        map.put("orderType", "0");
        map.put("payType", "4");
        Utils.GetDefaultMapJsonRequest(map, "/product/order/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On error, only the loading state is ended; the list and the totals stay as they
                // were.
                if (listener == null) return;
                addDateComper();
            }

            @Override
            public void onResponse(final String response) {
                MyLog.i("白吃白喝账单明细：", "response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<FreeEatOrderBean>>() {

                    @Override
                    public List<FreeEatOrderBean> doInBackground(IPublishProgress<Void> progress, String... params) {
                        // A code other than 0 returns null, which onPostExecute treats like an
                        // empty page. On success, the data's pages value goes to the scroll
                        // listener as the total page count before the records are parsed.
                        int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                        if (code == 0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            int pages = Integer.parseInt(JSONUtil.getJSONString("pages", data));
                            if (listener != null) listener.setTotalNum(pages);
                            return JSONUtil.getList("records", data, FreeEatOrderBean.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<FreeEatOrderBean>>() {
                    @Override
                    public void onPostExecute(List<FreeEatOrderBean> response) {
                        if (listener == null) return;
                        // Only the first page clears the list and decides between the empty view
                        // and the list; later pages just append, so an empty later page leaves the
                        // existing rows visible.
                        if (listener.isFirst()) {
                            list.clear();
                            if (response == null||response.size() == 0) {
                                showEmptyView();
                            } else {
                                hindEmptyView();
                            }
                        }
                        if (response != null) {
                            list.addAll(response);
                        }
                        mAdapter.notifyDataSetChanged();
                        addDateComper();
                        // The spent total is summed over the whole accumulated list, not only the
                        // new page. For example, a first page with paidMoney 10 and 5.5 followed
                        // by a page with 4 shows 19.5 after the second load.
                        double price=0.00;
                        for (FreeEatOrderBean bean:list){
                            price+=bean.paidMoney;
                        }
                        tv_money_pay.setText("已使用¥"+ PriceUtils.formatPrice(price));
                    }
                }).start(response);
            }
        });

    }

    /**
     * Called on both the success and error paths: it marks the load as complete on the scroll
     * listener, then hides the refresh spinner.
     */
    public void addDateComper() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }
}
