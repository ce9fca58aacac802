/*
 * Shows a paged list of system notifications and, when a row is tapped, opens a screen chosen by
 * that notification's type string. getData asks for page "1" through searchData. The shared
 * systemCallBack parses each response on a background task, passes the page count from the
 * response to the scroll listener, and then fills the adapter. On the first load it replaces the
 * rows and toggles the empty view; on later loads it appends. The scroll listener calls onLoadMore
 * with a page number, and that request goes back through the same callback.
 */
package com.calnoria.chating.view.activity.partner;

import android.graphics.Rect;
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

public class NotifyMainActivity extends BaseActivity implements MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    /**
     * Created in initView and used in initListener, so initView must run before initListener.
     */
    SysManageDetailAdapter mAdapter;
    /**
     * Carries the paging state. It gets the total page count from each response, answers isFirst
     * when results are applied, and is told through addDataCompare once a page is shown.
     */
    MyRecyScollListener listener;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_default_recy;
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initView() {
        topTitle.setText("番外食");
        mAdapter = new SysManageDetailAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Pads each row by 10px left, 20px top, 10px right and 10px bottom, in raw pixels
                // rather than dp.
                outRect.set(10,20,10,10);
            }
        });
        Utils.resetEntitySubs("7",null);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSystemClickListener(new SysManageDetailAdapter.OnSysItemClickListener() {
            @Override
            public void onSysDelItem(String streamOrFavoId, int position) {

            }

            @Override
            public void onSysItemClick(int position, SysNotify data) {
                // A tap goes to navigatorActivity, which picks the destination from the
                // notification's type.
                navigatorActivity(data);
            }

            @Override
            public void onMoreArrowsClicked(int position, boolean isDelete) {

            }
        });
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only hides the spinner here; it sends no request.
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void unBindListener() {
        if (listener != null) {
            // Null before initListener has run, hence the check.
            listener.unBindListener();
        }
    }

    @Override
    protected void getData() {
        // Page numbers are sent as strings, and the first load always asks for "1".
        searchData("1");
    }

    // 系统通告请求监听器
    ResultCallback<String> systemCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "获取System数据" + response);
            JSONUtil.getJSONString("state", response);

            // JSON parsing runs in the background task; the raw response given to start() arrives
            // as params[0].
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<SysNotify>>() {
                        @Override
                        public List<SysNotify> doInBackground(IPublishProgress<Void> publisher, String... params) {
                            String state_r = JSONUtil.getJSONString("state", params[0]);
                            // Rows are built only when "state" parses to 0. Any other state
                            // returns null, and on a first load null counts as empty and shows the
                            // empty view.
                            if (Utils.getIntStr(state_r) == 0) {
                                String dataStr = JSONUtil.getJSONString("data", params[0]);
                                if (listener != null){
                                    // The "pages" field inside "data" becomes the listener's
                                    // total. For example, "pages":"3" sets it to 3.
                                    int totalNum = Utils.getIntStr(JSONUtil.getJSONString("pages", dataStr));
                                    listener.setTotalNum(totalNum);
                                }
                                // Rows come from the "records" array inside the "data" object.
                                return JSONUtil.getList("records", dataStr, SysNotify.class);
                            }
                            return null;
                        }
                    })
                    .setPostExecute(new IPostExecute<List<SysNotify>>() {
                        @Override
                        public void onPostExecute(List<SysNotify> result) {
                            // A first load replaces the list and decides whether the empty view
                            // shows. Later pages are appended and leave the empty view as it was.
                            if (listener.isFirst()) {
                                if (result == null || result.size() == 0) {
                                    showEmptyView();
                                } else {
                                    hindEmptyView();
                                }
                                mAdapter.setData(result);
                            } else {
                                mAdapter.addAll(result);
                            }
                            // Runs after both branches, telling the listener the page landed and
                            // stopping the refresh spinner.
                            addDataCompat();
                        }
                    }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    // Gives the task the activity's own liveness check.
                    return thisViewActive();
                }
            })
                    .start(response);

        }
    };

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setText("暂无通知");
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    // 搜索数据
    public void searchData(String pageNum) {
        // Page size is fixed at "20", and pageNum is passed through unchanged.
        Utils.getSystemMsg("20", pageNum, systemCallBack);
    }

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        // top_plane is the only id bound to this handler, and it acts as the back button.
        if (view.getId() == R.id.top_plane) {
            onBackPressed();
        }
    }

    @Override
    public void onLoadMore(int pageNum) {
        // Turns the listener's int page into the string form the request uses, for example 2
        // becomes "2".
        searchData(String.valueOf(pageNum));
    }

    @Override
    public void onScrolledState(int state) {

    }

    private void addDataCompat() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeLayout.setRefreshing(false);
    }

    //去群聊页面
    private void toChatRoom(String roomId){
        // Used for ROOM_APPLY notifications, with the sender id as the room id.
        Navigator myNavigator = new Navigator();
        myNavigator.navigateToGroupRtcRoomPage(this,roomId,null);
    }

    // 去打开钟意的详情
    private void goClockDetail(String typeClockId){
        // Opens the clock detail list for the given id, with the fixed arguments 1 and true.
        startActivity(ShowAllFoodListForWatch.getCallingIntent(this,typeClockId,1,true));
    }

    private void navigatorActivity(SysNotify sysNotify) {
        // notifyType must be non-null, because a switch on a null String throws
        // NullPointerException.
        String notifyType = sysNotify.getNotifyType();
        MyLog.i(getLogTag(),"type:"+notifyType+" notifyInfo:"+sysNotify.notifyInfo);
        Navigator myNavigator = new Navigator();
        switch (notifyType) {
            case "CLOCK_APPLY":
            case "CLOCK_PASS":
                goClockDetail(sysNotify.getNotifyClockId());
                break;
            case "4":
                String userId = sysNotify.getUserId();
                String messages = sysNotify.getMsg();
                // Keeps the text before the first occurrence of the marker phrase. For example,
                // "A发来了红包" gives "A", and a message without the phrase is kept whole.
                String splitMsg = messages.split("发来了红包")[0];
                myNavigator.navigateToChatRecordPage(this,userId,splitMsg, ActivityUtils.getScanXYAnimationBundle(recyclerView));
                break;
            case "5":
            case "6":
                // The entity type must be "4" or "5" to reach the break. An empty or different
                // value returns early, and neither path opens a screen.
                String clockId = sysNotify.getEntityType();
                sysNotify.getEntityId();
                if (StringUtils.isEmpty(clockId)) {
                    return;
                }
                switch (clockId) {
                    case "4":
                    case "5":
                        break;
                    default:
                        return;
                }
                break;
            case "ROOM_APPLY":
                toChatRoom(sysNotify.getSenderId());
                break;
            // 打开我的账戶
            case "14":
            case "20":
            case "21":
                myNavigator.navigateToAccountDetailsPage(this,0,null);
                break;
            case "SPONSOR":
                // Sponsor notifications open the account details screen with the extra argument
                // "3".
                startActivity(AccountDetailsActivity.getCallingIntent(this,0,"3"));
                break;
            case "IDENTITY_REFUSE":   //验证实名
            case "IDENTITY_PASS":
                // Both identity results, refused or passed, open profile editing.
                myNavigator.navigateToEditProfilePage(this,false,null,null);
                break;
            case "8":
            case "9":
            case "10":
            case "12":
            case "25":
            case "18_0":
            case "19_0":
                // These numeric types and the "_0" variants all lead to the same issue page.
                myNavigator.navigateToMyBookIssuePage(this);
                break;
            default:
                // Types with no case above are ignored.
                break;
        }
    }
}
