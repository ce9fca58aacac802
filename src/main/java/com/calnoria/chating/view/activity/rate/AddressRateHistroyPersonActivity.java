/*
 * Lists, one per row, the rating records that "/user/pageUserRateForUser" returns for a target
 * user up to an end date, both taken from the intent. searchData requests page 1 on start and on
 * refresh, and later pages from onLoadMore. MyAsyncTask parses each response, and the post-execute
 * step replaces or appends data according to listener.isFirst() before addDataCompany stops the
 * spinner. Adapter callbacks either open the rating screen for a row's user or toggle that user's
 * collected state on the server, updating the row only when the server accepts. Nulling listener
 * in unBindListener stops later page updates.
 */
package com.calnoria.chating.view.activity.rate;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.user.UserRateHistroy;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.rate.AddressRateHistroyPersonAdapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AddressRateHistroyPersonActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.top_title) TextView topTitle;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view) RecyclerView recyclerView;

    /**
     * Its text is set once in initView.
     */
    @BindView(R.id.tv_empty_center) TextView tvEmptyCenter;

    AddressRateHistroyPersonAdapter mAdapter;
    MyRecyScollListener listener ;

    private String currentUserId;
    /**
     * Sent unchanged as the endDate request parameter; if the extra is missing, the value put in
     * the map is null.
     */
    private String endDate;

    /**
     * The extra keys "userId" and "endDate" must match the ones read in initIntent.
     */
    public static Intent getCallingIntent(Context context,String userId,String endDate){
        Intent intent = new Intent(context,AddressRateHistroyPersonActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("endDate",endDate);
        return intent;
    }

    @Override
    protected void initIntent() {
        currentUserId = getIntent().getStringExtra("userId");
        endDate = getIntent().getStringExtra("endDate");
    }

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_default_recy;
    }

    @Override
    protected void initView() {
        topTitle.setText("美食家评级");

        mAdapter = new AddressRateHistroyPersonAdapter();
        recyclerView.setAdapter(mAdapter);
        // One record per row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        tvEmptyCenter.setText("暂无评级");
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
        mAdapter.setOnClickListener(new AddressRateHistroyPersonAdapter.OnClickListener() {
            @Override
            public void onRateUserClick(String userId) {
                new Navigator().navigateToIssueRate(AddressRateHistroyPersonActivity.this,"",userId,false,null);
            }

            @Override
            public void onCollectUserClick(boolean isCollect,String userId,int position) {
                Utils.switchCollect(userId, String.valueOf(2), new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // The reply is ignored once the activity is no longer active, so a closed
                        // screen is not updated.
                        if (thisViewActive()) {
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                            if(restObjectModel.isOk()){
                                mAdapter.setCollectValue(!isCollect,position);
                                if(isCollect){
                                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.fav_cancel));
                                }else{
                                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.fav_success));
                                }

                            }else{
                                // A non-ok reply shows the server's message and leaves the row
                                // unchanged.
                                showToastMessage(restObjectModel.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Resets the listener's paging state first, so that page 1 is handled through the isFirst
     * branch in onPostExecute.
     */
    private void reloadData(){
        if(listener != null){
            listener.reSetData();
        }
        searchData("1");
    }

    @Override
    protected void unBindListener() {
        // Detaches and releases the scroll listener; the null field makes later page callbacks
        // skip their UI work.
        if(listener != null){
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
    }

    @Override
    protected void getData() {
        searchData("1");
    }


    private void initErrorData() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @OnClick(R.id.top_plane)
    void itemClick(){
        onBackPressed();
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
        params.put("pageNum",pageNum);
        params.put("pageSize","10");
        // targetId carries the user whose ratings are listed, and endDate the cutoff passed in by
        // the caller.
        params.put("targetId",currentUserId);
        params.put("endDate",endDate);
        Utils.GetDefaultMapJsonRequest(params, "/user/pageUserRateForUser", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The error path also checks thisViewActive before stopping the spinner and
                // completing the page cycle.
                if (thisViewActive() && listener != null) {
                    addDataCompany();
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserRateHistroy>>() {
                    @Override
                    public List<UserRateHistroy> doInBackground(IPublishProgress<Void> progress, String... params) {
                        // Success here is read from the "state" field: a value of 0 maps
                        // data.records to UserRateHistroy objects, and anything else yields null.
                        String result = JSONUtil.getJSONString("state",params[0]);
                        int status = Utils.getIntStr(result);
                        if(status == 0){
                            String data = JSONUtil.getJSONString("data",params[0]);
                            return JSONUtil.getList("records",data,UserRateHistroy.class);
                        }else{
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<UserRateHistroy>>() {
                    @Override
                    public void onPostExecute(List<UserRateHistroy> rateScoreHistroies) {
                        if(listener != null){
                            // The first page replaces the adapter data and toggles the empty view;
                            // later pages are appended.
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
     * Completes a page for the scroll listener and stops the refresh spinner; listener must be
     * non-null, which every caller checks.
     */
    private void addDataCompany(){
        listener.addDataCompare();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onScrolledState(int newState) {

    }

    @Override
    public void onLoadMore(int page) {
        // The scroll listener's page number is sent as the pageNum string.
        searchData(String.valueOf(page));
    }


}
