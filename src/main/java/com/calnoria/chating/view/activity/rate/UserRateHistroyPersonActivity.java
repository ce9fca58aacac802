/*
 * Shows a paged list of impression rates for the user whose id arrives in the launching intent, in
 * a pull-to-refresh RecyclerView. getData and reloadData fetch page 1 through searchData, and the
 * scroll listener's onLoadMore fetches later pages. Each JSON reply is parsed off the main thread
 * by MyAsyncTask. The parsed page then replaces the adapter's data or is appended to it, depending
 * on the scroll listener's isFirst. The scroll listener holds the paging state: reloadData resets
 * it, addDataCompany reports each finished load to it, and unBindListener detaches and nulls it so
 * that late replies change nothing.
 */
package com.calnoria.chating.view.activity.rate;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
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
import com.calnoria.chating.view.adapter.rate.UserRateHistroyPersonAdapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class UserRateHistroyPersonActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    UserRateHistroyPersonAdapter mAdapter;
    MyRecyScollListener listener;
    private String currentUserId;

    /**
     * Builds the launch intent under the "userId" key that initIntent reads back; a null or empty
     * id makes searchData skip every request.
     */
    public static Intent getCallingIntent(Context context, String userId) {
        Intent intent = new Intent(context, UserRateHistroyPersonActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_default_recy;
    }

    @Override
    protected void initIntent() {
        currentUserId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initView() {
        topTitle.setText("他们都贴了");
        mAdapter = new UserRateHistroyPersonAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvEmptyCenter.setText("暂无印象");
    }

    @Override
    protected void initListener() {
        // The activity itself is the MyScollStateListener, so onLoadMore and onScrolledState below
        // receive this listener's callbacks.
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
        mAdapter.setOnClickListener(new UserRateHistroyPersonAdapter.OnClickListener() {
            @Override
            public void onRateUserClick(String userId) {
                new Navigator().navigateToIssueRate(UserRateHistroyPersonActivity.this,"",userId
                ,false,null);
            }

            @Override
            public void onCollectUserClick(final boolean isCollect, String userId, final int position) {
                // Sends the row's user id with the fixed type value "2"; the row is only changed
                // once the server reports success.
                Utils.switchCollect(userId, String.valueOf(2), new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (thisViewActive()) {
                            showToastMessage("操作失败，请检查网络");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (thisViewActive()){
                            RestObjectModel info = Utils.getRestObjectFromString(response);
                            if (info.isOk()) {
                                // Flips the row's collect flag at the same position. For example,
                                // isCollect true becomes false and the cancel toast follows; a
                                // failed result keeps the row as it is and shows the server's
                                // message.
                                mAdapter.setCollectValue(!isCollect, position);
                                if (isCollect) {
                                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.fav_cancel));
                                } else {
                                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.fav_success));
                                }
                            } else {
                                showToastMessage(info.getMessage());
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Resets the scroll listener's paging before asking for page 1, so the reply counts as a first
     * page and replaces the list instead of being appended.
     */
    private void reloadData() {
        if (listener != null) {
            listener.reSetData();
        }
        searchData("1");
    }

    @Override
    protected void unBindListener() {
        // After this the listener is null, and the callbacks in searchData check for that and skip
        // all UI updates.
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
    }

    @Override
    protected void getData() {
        searchData("1");
    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }


    /**
     * Requests one page of ten records for currentUserId; pageNum is a 1-based page number as a
     * string, so onLoadMore(3) sends "3". With a null or empty id it returns without making a
     * request.
     */
    private void searchData(String pageNum) {
        if (StringUtils.isEmpty(currentUserId)) {
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", "10");
        params.put("targetId", currentUserId);

        Utils.GetDefaultMapJsonRequest(params, "/user/pageUserImpressionRateForUser", new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                // Errors are handled only while the view is active and the listener still exists;
                // addDataCompany still runs, so the listener learns that the load ended and the
                // spinner stops.
                if (thisViewActive() && listener != null) {
                    addDataCompany();
                    showToastMessage("加载失败，请检查网络");
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<UserRateHistroy>>() {
                            @Override
                            public List<UserRateHistroy> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                // Runs off the main thread: a top-level "state" of 0 means success
                                // and the list is read from data.records; any other state yields
                                // null.
                                int state = Utils.getIntStr(JSONUtil.getJSONString("state", params[0]));
                                if (state == 0) {
                                    return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), UserRateHistroy.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<UserRateHistroy>>() {
                            @Override
                            public void onPostExecute(List<UserRateHistroy> result) {
                                if (listener != null) {
                                    // A first page replaces the adapter data and shows the empty
                                    // view when the list is null or has no items. Later pages are
                                    // appended without touching the empty view.
                                    if (listener.isFirst()) {
                                        mAdapter.setData(result);
                                        if (result == null || result.size() == 0) {
                                            showEmptyView();
                                        } else {
                                            hindEmptyView();
                                        }
                                    } else {
                                        mAdapter.addAll(result);
                                    }
                                    addDataCompany();
                                }


                            }
                        }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        // Hands the task this activity's thisViewActive check.
                        return thisViewActive();
                    }
                })
                        .start(response);

            }
        });
    }

    /**
     * Ends each load, successful or not, by calling addDataCompare on the scroll listener and
     * stopping the pull-to-refresh spinner. It dereferences listener, so callers check that it is
     * non-null first.
     */
    private void addDataCompany() {
        listener.addDataCompare();
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onScrolledState(int newState) {

    }

    @Override
    public void onLoadMore(int currentPage) {
        searchData(String.valueOf(currentPage));
    }

    @OnClick({R.id.top_plane})
    void itemClick() {
        onBackPressed();
    }

    private void initErrorData() {
    }

}
