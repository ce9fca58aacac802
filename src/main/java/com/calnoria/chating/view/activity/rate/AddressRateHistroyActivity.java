/*
 * Shows a paged, three-column grid of rating history records from the
 * "/member/grade/shopGrade/page" endpoint, under an overall star score passed in by the caller.
 * searchData requests page 1 on start and on pull-to-refresh, and later pages when the scroll
 * listener calls onLoadMore. Each JSON response is parsed in MyAsyncTask's background step. The
 * post-execute step then either replaces or appends the adapter data, depending on
 * listener.isFirst(), and calls addDataCompany to stop the spinner. The listener field also acts
 * as a liveness flag: unBindListener nulls it, and both network callbacks skip their UI work once
 * it is null.
 */
package com.calnoria.chating.view.activity.rate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.rate.RateScoreHistroy;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.rate.AddressRateHistroyAdapter;
import com.calnoria.chating.view.pj.PjShowActivity;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.ShowRateExplainDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Implements MyScollStateListener so that the MyRecyScollListener built in initListener can call
 * back into onLoadMore.
 */
public class AddressRateHistroyActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.top_title) TextView topTitle;
    @BindView(R.id.tv_save) TextView tvSave;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view) RecyclerView recyclerView;
    @BindView(R.id.ll_empty_history_rate) View tvEmptyCenter;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.all_rating_bar) MyRatingBar ratingBar;

    AddressRateHistroyAdapter mAdapter;
    MyRecyScollListener listener ;

    private String currentUserId;
    /**
     * Overall score read from the intent; it defaults to 0 when the extra is absent and is shown
     * on ratingBar in initView.
     */
    float score = 0;
    /**
     * Total record count as text, overwritten from data.total on each successful response;
     * onPostExecute resets it to "0" when it comes back empty so the count line never shows a
     * blank number.
     */
    String total = "0";

    /**
     * The extra keys "userId" and "score" must match the ones read in initIntent.
     */
    public static Intent getCallingIntent(Context context,String userId,float score){
        Intent intent = new Intent(context,AddressRateHistroyActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("score",score);
        return intent;
    }

    @Override
    protected void initIntent() {
        // A missing userId leaves currentUserId null, and searchData then returns without sending
        // any request.
        currentUserId = getIntent().getStringExtra("userId");
        score = getIntent().getFloatExtra("score",0.0f);
    }

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_rate_histroy;
    }

    @Override
    protected void initView() {
        topTitle.setText("餐厅评级记录");

        mAdapter = new AddressRateHistroyAdapter();
        recyclerView.setAdapter(mAdapter);
        // Three records per row.
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(manager);
        tvSave.setVisibility(View.VISIBLE);
        ratingBar.setStar(score,false);
    }

    @Override
    protected void initListener() {
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                mAdapter.addFoodView();
            }
        });
        recyclerView.addOnScrollListener(listener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
        mAdapter.setItemClickListener(new BaseAdapter.BaseItemClickListener() {
            @Override
            public void itemClickListener(String s, int type) {
                PjShowActivity.jumpActivity(AddressRateHistroyActivity.this,mAdapter.getData().get(type).orderId,mAdapter.getData().get(type).userVo.userId);
            }
        });
    }

    /**
     * Resets the scroll listener's paging state before asking for page 1 again, because
     * onPostExecute chooses between replacing and appending from listener.isFirst().
     */
    private void reloadData(){
        if(listener != null){
            listener.reSetData();
        }
        searchData("1");
    }

    /**
     * Detaches and releases the scroll listener; nulling the field is what makes pending network
     * and parse callbacks skip their UI updates.
     */
    @Override
    protected void unBindListener() {
        if(listener != null){
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
    }

    @Override
    protected void getData() {
        // The initial load always starts at page 1.
        searchData("1");
    }


    private void initErrorData() {
        List<RateScoreHistroy> list = new ArrayList<>();
        list.add(new RateScoreHistroy());
        list.add(new RateScoreHistroy());
        list.add(new RateScoreHistroy());
        mAdapter.setData(list);
    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    @OnClick(R.id.top_plane)
    void itemClick(){
        onBackPressed();
    }

    @OnClick(R.id.tv_save)
    void itemClickDelay(){
        // A tap that TimeUtils.isFastClick flags as a rapid repeat is dropped, so the explanation
        // dialog is not opened twice.
        if(TimeUtils.isFastClick()){
            return;
        }
        showAboutRate();
    }

    @OnClick(R.id.tv_suggest)
    void suggestClick(){
        startActivity(AddressRateEditActivity.getCallingIntent(this,currentUserId,"",null));
    }

    /**
     * 关于评级系统的说明
     */
    private void showAboutRate(){
        new ShowRateExplainDialog().show(getSupportFragmentManager(),"");
    }

    /**
     * 搜索
     * @param pageNum
     */
    private void searchData(String pageNum){
        // Without a user id no request is made.
        if(StringUtils.isEmpty(currentUserId)){
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        // Page numbers are passed as strings, with ten records requested per page.
        params.put("pageNum",pageNum);
        params.put("pageSize","10");
        Utils.GetDefaultMapJsonRequest(params, "/member/grade/shopGrade/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request still completes the page cycle through addDataCompany, so the
                // spinner stops; this step is skipped once the listener has been released.
                if(listener != null){
                    addDataCompany();
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("shopGrade", "response:" + response);
                // The raw response is handed over through start(response) and arrives as
                // params[0]; thisViewActive() is supplied as the liveness check through
                // setViewActive.
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<RateScoreHistroy>>() {
                    @Override
                    public List<RateScoreHistroy> doInBackground(IPublishProgress<Void> progress, String... params) {
                        String result = JSONUtil.getJSONString("code",params[0]);
                        int status = Utils.getIntStr(result);
                        // A "code" of 0 means success: data.total is stored and data.records is
                        // mapped to RateScoreHistroy objects, and any other code yields null. For
                        // example, {"code":0,"data":{"total":"12","records":[...]}} sets total to
                        // "12".
                        if(status == 0){
                            String data = JSONUtil.getJSONString("data",params[0]);
                            total = JSONUtil.getJSONString("total",data);
                            return JSONUtil.getList("records",data,RateScoreHistroy.class);
                        }else{
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<RateScoreHistroy>>() {
                    @Override
                    public void onPostExecute(List<RateScoreHistroy> rateScoreHistroies) {
                        if(listener != null){
                            if(TextUtils.isEmpty(total)){
                                total = "0";
                            }
                            tvNum.setText(total + "位美食家评");
                            // On the first page the list is replaced, and the empty view is shown
                            // when nothing came back (null counts as none). Later pages are
                            // appended and leave the empty view as it was.
                            if (listener.isFirst()){
                                mAdapter.setData(rateScoreHistroies);
                                if(rateScoreHistroies == null || rateScoreHistroies.size() == 0){
                                    showEmptyView();
                                }else{
                                    hindEmptyView();
                                }
                            }else{
                                mAdapter.addAll(rateScoreHistroies);
                            }
                            addDataCompany();
                        }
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
     * Reports a finished page to the scroll listener and stops the refresh spinner; listener must
     * be non-null here, which both callers check first.
     */
    private void addDataCompany(){
        listener.addDataCompare();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Scroll state changes need no handling on this screen.
     */
    @Override
    public void onScrolledState(int newState) {

    }

    @Override
    public void onLoadMore(int page) {
        // The page number from the scroll listener is sent as the pageNum string.
        searchData(String.valueOf(page));
    }


}
