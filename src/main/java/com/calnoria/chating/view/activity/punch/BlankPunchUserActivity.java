/*
 * Shows a paged list of users tied to the clock id passed in the launching intent, fetched from
 * the network and parsed off the main thread. Both getData and pull-to-refresh ask for page 1. The
 * scroll listener asks for later pages through onLoadMore, and its isFirst flag decides whether a
 * result replaces the adapter's rows or is appended. Each finished or slow-ended load calls
 * addDataCompat, which updates the listener and stops the refresh spinner. Unblocking a user
 * stores that id, and the back control returns it to the caller as a result.
 */
package com.calnoria.chating.view.activity.punch;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.fernandocejas.android10.sample.data.net.okhttp.request.OkHttpRequest;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.user.BlackUserAdapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.BlackReasonDialog;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class BlankPunchUserActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener,
        BlackUserAdapter.OnItemClickListener {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    /**
     * The request in flight. Refresh and unBindListener keep it so they can cancel it, and every
     * searchData call replaces it.
     */
    OkHttpRequest okRequest;
    /**
     * Paging state shared with searchData. It receives the total page count, reports whether the
     * current load is the first page, and calls onLoadMore for later pages. It is null after
     * unBindListener, which is why callers check it.
     */
    MyRecyScollListener listener;
    /**
     * Id of the most recently unblocked user. An empty string means none, so the back control then
     * finishes without setting a result. Only the last id is kept: unblocking two users returns
     * just the second.
     */
    String blankUserId = "";

    /**
     * The clockId extra is read again on every searchData call, so a missing extra sends a null id
     * on each request.
     */
    public static Intent getCallingIntent(Context context, String clockId) {
        Intent intent = new Intent(context, BlankPunchUserActivity.class);
        intent.putExtra("clockId", clockId);
        return intent;
    }

    BlackUserAdapter mAdapter;

    @Override
    protected void initView() {
        topTitle.setText("拼桌粉丝");
        // initListener registers click and scroll callbacks on this adapter, so it relies on
        // initView having created it.
        mAdapter = new BlackUserAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(this);
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                // The footer is added only when more than four items are shown. For example, with
                // 3 rows the end callback adds nothing.
                if (mAdapter.getItemCount() > 4) {
                    mAdapter.addFoodView();
                }
            }
        });
        recyclerView.addOnScrollListener(listener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pending request is dropped and the paging is reset before page 1 is
                // requested again, so the reply is handled as a first page.
                if (okRequest != null) {
                    okRequest.cancel();
                }
                if (listener != null) {
                    listener.reSetData();
                }
                searchData(1 + "");
            }
        });
    }

    @Override
    protected void unBindListener() {
        // Detaches and clears the scroll listener. Later background and post-execute steps check
        // it for null.
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
        if (okRequest != null) {
            okRequest.cancel();
        }
    }

    @Override
    protected void getData() {
        searchData("1");
    }

    @Override
    protected void showEmptyView() {
        // Clears the adapter so old rows don't stay visible under the empty text.
        mAdapter.removedAll();
        tvEmptyCenter.setText("暂无拉黑");
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_default_recy;
    }

    @OnClick(R.id.top_plane)
    void itemClick(View v) {
        if (v.getId() == R.id.top_plane) {
            // A result is set only after an unblock. Otherwise the back control just leaves with
            // whatever result the caller gets by default.
            if (!StringUtils.isEmpty(blankUserId)) {
                Intent intent = new Intent();
                intent.putExtra("delUser", blankUserId);
                setResult(RESULT_OK, intent);
            }
            onBackPressed();
        }
    }

    @Override
    public void onLoadMore(int value) {
        searchData(String.valueOf(value));
    }

    private void searchData(String pageIndex) {
        // The page size is fixed at 10. The page index is sent as text along with the intent's
        // clock id, and the new request replaces okRequest.
        okRequest = Utils.getPunchPerson(String.valueOf(10), pageIndex, getIntent().getStringExtra("clockId"), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (thisViewActive()) {
                    showToastMessage("网络缓慢 连接中");
                }
            }

            @Override
            public void onSlowEnd() {
                if (thisViewActive()) {
                    showToastMessage("网络连接失败");
                    // Ends the load the same way a response does, so the listener and the spinner
                    // are released.
                    addDataCompat();
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                // The raw response is parsed in the background. The result goes to the
                // post-execute step, and the screen's active check is handed to the task.
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserFriendInfo>>() {
                    @Override
                    public List<UserFriendInfo> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {
                        // A state of 0 counts as success: total_page is taken from the data object
                        // for the listener, and the invitee_info array becomes the list. Any other
                        // state yields null.
                        if (Utils.getIntStr(JSONUtil.getJSONString("state", strings[0])) == 0) {
                            String result = JSONUtil.getJSONString("data", strings[0]);
                            if (listener != null) {
                                int total_page = Utils.getIntStr(JSONUtil.getJSONString("total_page", result));
                                listener.setTotalNum(total_page);
                            }
                            return JSONUtil.getList("invitee_info", result, UserFriendInfo.class);
                        } else {
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<UserFriendInfo>>() {
                    @Override
                    public void onPostExecute(List<UserFriendInfo> mnList) {
                        // On the first page, a null or empty list shows the empty view and
                        // anything else replaces the rows. Later pages are appended, including a
                        // null list from a failed state.
                        if (listener.isFirst()) {
                            if (mnList == null || mnList.size() == 0) {
                                showEmptyView();
                            } else {
                                hindEmptyView();
                                mAdapter.setData(mnList);
                            }
                        } else {
                            mAdapter.addData(mnList);
                        }
                        // Runs after every parsed response, whatever its content, so paging can
                        // continue and the spinner stops.
                        addDataCompat();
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

    private void addDataCompat() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onHeadClick(String userId, String name, String head) {

    }

    @Override
    public void onBlackUser(String userId, final int position) {
        // If the block succeeds, the row at the captured position is marked as blocked. Cancelling
        // changes nothing.
        BlackReasonDialog blackReasonDialog = BlackReasonDialog.getInstance(userId);
        blackReasonDialog.setCancelable(true);
        blackReasonDialog.setBlackListener(new BlackReasonDialog.BlackListener() {
            @Override
            public void blackSuccess() {
                mAdapter.setBlackUser(position);
            }

            @Override
            public void cancelBlack() {

            }
        });
        blackReasonDialog.show(getSupportFragmentManager(), "black");
    }

    @Override
    public void onCancelBlack(String userId, String userName, int position) {
        // The request is sent with a null callback, so the toast and the stored id do not wait for
        // the server's answer.
        Utils.removeBlack(userId, null);
        blankUserId = userId;
        showToastMessage("已取消拉黑");
    }

    @Override
    public void onScrolledState(int newState) {

    }
}
