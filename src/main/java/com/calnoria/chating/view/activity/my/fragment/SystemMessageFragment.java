/*
 * Shows the system-notification list in a swipe-refreshable RecyclerView, loads it in pages of 20
 * records, and opens a screen that depends on the notify type when an entry is tapped. getData and
 * pull-to-refresh request page "1", and MyRecyScollListener calls onLoadMore with later page
 * numbers. Each request goes through Utils.getSystemMsg to systemCallBack. MyAsyncTask parses the
 * JSON off the UI thread and hands the page count to the scroll listener. The list is then
 * replaced or appended depending on listener.isFirst(). Both the error path and onPostExecute
 * finish with addDataCompat, which ends paging and the refresh spinner.
 */
package com.calnoria.chating.view.activity.my.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.partner.SysNotify;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.AccountDetailsActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodListForWatch;
import com.calnoria.chating.view.adapter.partner.SysManageDetailAdapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SystemMessageFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {


    private SysManageDetailAdapter mAdapter;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_center)
    TextView emptyView;

    /**
     * Tracks paging state and receives scroll events. It is created in initListener, so code that
     * can run earlier checks it for null.
     */
    private MyRecyScollListener listener;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_system_message;
    }

    @Override
    protected void initView() {
        mAdapter = new SysManageDetailAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Gives every row 10 px on the left, right and bottom and 20 px on top, in raw pixels
        // rather than dp.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull androidx.recyclerview.widget.RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(10, 20, 10, 10);
            }
        });

        Utils.resetEntitySubs("7", null);
    }

    @Override
    protected void initListener() {
        // Only a tap on an entry does anything here; the arrow-expand and delete callbacks are
        // left empty, so those gestures have no effect in this screen.
        mAdapter.setOnSystemClickListener(new SysManageDetailAdapter.OnSysItemClickListener() {
            @Override
            public void onSysItemClick(int position, SysNotify entity) {
                navigatorActivity(entity);

            }

            @Override
            public void onMoreArrowsClicked(int position, boolean isExpand) {

            }

            @Override
            public void onSysDelItem(String notifyType, int position) {

            }
        });

        // The listener is given this fragment as its MyScollStateListener, so it calls back
        // onLoadMore and onScrolledState.
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page "1". Whether the adapter replaces or appends
                // is decided later by listener.isFirst(), not by this number.
                searchData("1");
            }
        });
    }

    @Override
    protected void unBindListener() {
        if (listener != null) {
            listener.unBindListener();
        }
    }

    @Override
    protected void getData() {
        searchData("1");
    }

    @Override
    protected void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }


    /**
     * Page numbers are 1-based strings: refresh and getData pass "1", and onLoadMore passes the
     * listener's number through String.valueOf. The call returns at once, and the result arrives
     * in systemCallBack.
     */
    public void searchData(String pageNum) {
        String pageSize = "20";
        Utils.getSystemMsg(pageSize, pageNum, systemCallBack);
    }

    /**
     * Failures reach onError, which leaves the list as it was but finishes paging and the refresh
     * spinner.
     */
    ResultCallback<String> systemCallBack = new ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            // Views are touched only while the fragment's view is still active, so a late failure
            // after the view is gone is ignored.
            if (thisViewActive()) {
                addDataCompat();
            }
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "获取System数据" + response);
            JSONUtil.getJSONString("state", response);
            // start(response) passes the raw body to doInBackground as strings[0].
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<SysNotify>>() {
                @Override
                public List<SysNotify> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                    // Only a "code" of 0 counts as success. Any other code makes the task return
                    // null, which then goes to onPostExecute as the entity.
                    if (Utils.getIntStr(JSONUtil.getJSONString("code", strings[0])) == 0) {
                        String data = JSONUtil.getJSONString("data", strings[0]);

                        if (listener != null) {
                            // The server's "pages" value is passed to setTotalNum so the scroll
                            // listener knows how many pages exist. For example, 45 records at 20
                            // per page would report 3.
                            int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                            listener.setTotalNum(pages);
                        }

                        // The "records" array inside "data" is deserialised into SysNotify
                        // objects.
                        return JSONUtil.getList("records", data, SysNotify.class);
                    }
                    return null;
                }
            }).setPostExecute(new IPostExecute<List<SysNotify>>() {
                @Override
                public void onPostExecute(List<SysNotify> entity) {
                    // The first page replaces the adapter's records; later pages are appended.
                    if (listener.isFirst()) {
                        mAdapter.setData(entity);
                    } else {
                        mAdapter.addAll(entity);
                    }
                    // The empty view is chosen from the adapter's whole list, not the page just
                    // loaded. An empty later page therefore keeps the earlier rows visible.
                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        hindEmptyView();
                    } else {
                        showEmptyView();
                    }
                    addDataCompat();
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            }).start(response);
        }
    };


    @Override
    public void onLoadMore(int pageNum) {
        searchData(String.valueOf(pageNum));
    }

    /**
     * 下拉刷新处理
     */
    private void addDataCompat() {
        // Tells the scroll listener the current request is done and stops the swipe spinner.
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onScrolledState(int newState) {

    }

    private void toChatRoom(String userId) {
        Navigator navigator = new Navigator();
        // The sender id goes in as the room argument, with null for the third parameter.
        navigator.navigateToGroupRtcRoomPage(getActivity(), userId, null);
    }

    private void goClockDetail(String clockId) {
        Intent deileIntent = ShowAllFoodListForWatch.getCallingIntent(getActivity(), clockId, 1, true);
        this.startActivity(deileIntent);
    }

    private void navigatorActivity(SysNotify data) {

        String type = data.getNotifyType();
        MyLog.i(getLogTag(), "type:" + type + " notifyInfo:" + data.notifyInfo);
        // Switching on a String throws NullPointerException if getNotifyType() returns null. Types
        // that match no case fall to default and open nothing.
        switch (type) {

            case "ROOM_APPLY":
                toChatRoom(data.getSenderId());
                break;
            case "IDENTITY_REFUSE":
            case "IDENTITY_PASS":
                Navigator nt = new Navigator();
                nt.navigateToEditProfilePage(getActivity(), false, null, null);
                break;
            case "CLOCK_APPLY":
            case "CLOCK_PASS":
                goClockDetail(data.getNotifyClockId());
                break;

            case "4":
                String userId = data.getUserId();
                String content = data.getMsg();
                // Keeps only the text before the first "发来了红包". For example, "X发来了红包" becomes "X".
                // If the marker is absent, split returns the whole message.
                content = content.split("发来了红包")[0];
                Navigator navigator = new Navigator();
                // The animation bundle is built from the list view, so the chat-record page
                // animates out of it.
                navigator.navigateToChatRecordPage(getContext(), userId, content, ActivityUtils.getScanXYAnimationBundle(recyclerView));
                break;

            case "SPONSOR":
                Intent createIntent = AccountDetailsActivity.getCallingIntent(getActivity(), 0, "3");
                startActivity(createIntent);
                break;

            // All of these type codes open the same book-issue page.
            case "8":
            case "9":
            case "10":
            case "12":
            case "25":
            case "18_0":
            case "19_0":
                Navigator nav = new Navigator();
                nav.navigateToMyBookIssuePage(getContext());
                break;

            // These type codes open the account-details page with no filter argument.
            case "14":
            case "20":
            case "21":
                Navigator navigaorWallet = new Navigator();
                navigaorWallet.navigateToAccountDetailsPage(getContext(), 0, null);
                break;
            case "5":
            case "6":
                String scope = data.getEntityType();
                if (StringUtils.isEmpty(scope)) {
                    return;
                }
                break;

            default:
                break;
        }
    }
}
