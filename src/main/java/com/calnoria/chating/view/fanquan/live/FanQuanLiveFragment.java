/*
 * Shows a pull-to-refresh, paged list that ChatGroupManageAdapter2 fills from
 * Utils.getChatLogPage. searchRoomData sets isLoading and sends the request for the current page.
 * dataCallBack parses the JSON through MyAsyncTask, passes the total count to the scroll listener,
 * and then either replaces the adapter data (page 1) or appends to it. addDataOver then clears
 * isLoading and stops the spinner. The page field is shared state: refreshData resets it to 1 and
 * onLoadMore sets it from the scroll listener. Three seconds after initView, a header entry is
 * placed in the list and the first fetch starts. A stop followed by a resume triggers a refresh, a
 * tap opens a room and a long press offers deletion.
 */
package com.calnoria.chating.view.fanquan.live;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.partner.ChatGroupLog;
import com.calnoria.chating.model.partner.MsgManageNew;
import com.calnoria.chating.model.partner.SysNotify;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.eatgroup.GroupRtcRoomCheckActivity;
import com.calnoria.chating.view.adapter.main.ChatGroupManageAdapter2;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.chat.model.IMQTTModel;
import com.calnoria.network.api.chat.model.MQTTModel;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.api.live.LiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class FanQuanLiveFragment extends BaseFragment implements ChatGroupManageAdapter2.OnItemClickListener, MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    ChatGroupManageAdapter2 mAdapter;

    /**
     * Set by onStop and consumed by onResume, so the list reloads only when the fragment returns
     * after being stopped, not on its first resume.
     */
    boolean isNeedFresh;
    MyRecyScollListener myRecyScollListener;
    private final String TAG = "testChatManage";
    /**
     * Sent as the request type and used to choose the click and long-press behaviour; in this code
     * it is assigned only here.
     */
    String targetType = "1";
    private int page = 1;  //当前页码
    /**
     * True from searchRoomData until addDataOver; while set, refreshData ignores new refresh
     * requests.
     */
    boolean isLoading;
    private IMQTTModel imqttModel = new MQTTModel();
    private ILiveModel iLiveModel = new LiveModel();
    boolean isResume;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_fanquan_live;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView() {
        mAdapter = new ChatGroupManageAdapter2();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // The 3000 ms delay can outlast the view, and unbinding nulls recyclerView, so the null
        // check stops the callback from touching a released view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView == null) {
                    return;
                }
                // The single header item uses the user's nickname and invite code when user info
                // exists, and the fixed fallback title otherwise.
                List<SysNotify> list = new ArrayList<>();
                UserInfoNew mUserInfo = UserManager.getInstance().getUserInfoNew();
                SysNotify snfy = new SysNotify();
                if (mUserInfo != null) {
                    snfy.title = mUserInfo.nickName;
                    snfy.inviteCode = mUserInfo.inviteCode;
                } else {
                    snfy.title = "我的饭团号";
                }
                snfy.setMsg("");
                snfy.setMsg_type("-8");
                list.add(snfy);
                // The first argument is null and only the one-item header list is passed; the page
                // fetch runs right after.
                setOrderData(null, list);
                searchRoomData();
            }
        }, 3000);
    }

    private void refreshData() {
        if (recyclerView == null) {
            MyLog.i(TAG, "recyclerView null");
            return;
        }
        // The scroll listener is reset even when a load is in progress and the refresh is then
        // skipped.
        if (myRecyScollListener != null)
            myRecyScollListener.reSetData();
        if (isLoading) {
            MyLog.i(TAG, "isLoading");
            return;
        }
        hindEmptyView();
        // page is set to 1 just before the fetch, so onPostExecute treats the response as a
        // replacement of the list rather than an extra page.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                searchRoomData();
            }
        }, 1000);
    }

    @Override
    protected void initListener() {
        // The listener reports paging through onLoadMore and learns the total from setTotalNum and
        // of each finished load from addDataCompare.
        myRecyScollListener = new MyRecyScollListener(FanQuanLiveFragment.this);
        myRecyScollListener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                // addFoodView is called three times, and only when the adapter has data and more
                // than 3 items.
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getItemCount() > 3) {
                    mAdapter.addFoodView();
                    mAdapter.addFoodView();
                    mAdapter.addFoodView();
                }
            }
        });
        recyclerView.addOnScrollListener(myRecyScollListener);  //上拉加载更多监听
    }

    @Override
    protected void unBindListener() {
        if (mAdapter != null) {
            mAdapter.clearData();
        }
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null until initView runs, so this also avoids refreshing before the view
        // exists.
        if (mAdapter != null && isNeedFresh) {
            refreshData();
            isNeedFresh = false;
        }
        isResume = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
        isNeedFresh = true;
    }

    /**
     * This can be called before the view is created, hence the null checks. Becoming visible with
     * an empty adapter shows the spinner, scrolls to the top and reloads page 1. Becoming hidden
     * stops the spinner.
     */
    @Override
    public void setUserVisibleHint(boolean visibleHint) {
        super.setUserVisibleHint(visibleHint);

        // 没有条目时才进行请求
        if (visibleHint) {
            if (mAdapter != null && mAdapter.getItemCount() == 0) {
                swipeRefreshLayout.setRefreshing(true);
                recyclerView.scrollToPosition(0);
                refreshData();
            }
        } else {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void clearData() {
        if (myRecyScollListener != null)
            myRecyScollListener.reSetData();
        if (mAdapter != null) {
            mAdapter.clearData();
        }
    }

    @Override
    public void onUserIconClicked(ImageView iconView, String userId, String userName, String userIcon, UserDetailInfo2 data) {
        new Navigator().navigateToUserMenuPage(getContext(),data,null);
    }

    /**
     * The chat-corner reset uses the id of the adapter item at position, not the sessionId
     * argument.
     */
    @Override
    public void onItemClicked(TextView clickButton, String userId, String userName, String sessionId, boolean iconClick, String candyResult, int position) {
        MyLog.i("跳转他的聊天室", "userId:" + userId + " userName:" + userName + " logId:" + candyResult);
        resetChatCorner(mAdapter.getData().get(position).id);
        if (targetType.equals("0")) {
            ChatActivity.jumpChatActivity(getContext(), userId, userName);
        } else if (targetType.equals("1")) {
            // The static list is filled with a placeholder entry holding the current user's id
            // first, then every adapter item, so adapter position n is index n+1 in groupliveList.
            GroupRtcRoomCheckActivity.groupliveList.clear();
            MsgManageNew self = new MsgManageNew();
            self.userVo = new UserVo();
            self.userVo.userId = SPManager.getCurrentUserId(getContext());
            GroupRtcRoomCheckActivity.groupliveList.add(self);
            GroupRtcRoomCheckActivity.groupliveList.addAll(mAdapter.getData());
            Intent intent = GroupRtcRoomCheckActivity.getCallingIntent(getContext(), userId, "", true);
            // FLAG_ACTIVITY_NEW_TASK is added because the intent is started through getContext()
            // rather than through this fragment.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    private void resetChatCorner(String sessionId) {
        // The outcome is not used: all three callbacks are empty.
        imqttModel.resetChatCorner(getContext(), sessionId, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
            }

            @Override
            public void parsingError(String error) {
            }

            @Override
            public void failure() {
            }
        });
    }

    @Override
    public void onItemLongClick(String groupId) {
        // Only for targetType "1" does a long press open a confirmation dialog; deletion runs only
        // from its positive button.
        if (targetType.equals("1")) {
            new CustomDialog.Builder(getContext())
                    .setMessage("删除饭圈").setTitle("")
                    .setNegativeButton("再想想",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deleteBlog(getContext(), groupId);
                                }
                            }).create().show();
        }
    }

    public void deleteBlog(Context context, String sessionId) {
        iLiveModel.deleteChatLog(context, sessionId, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
                // A successful deletion shows a toast and reloads from page 1, subject to the
                // isLoading check in refreshData. A parsing error shows its message, and a failure
                // does nothing.
                if (result != null && result.isSuccess()) {
                    showToastMessage("删除成功");
                    refreshData();
                }
            }

            @Override
            public void parsingError(String error) {
                showToastMessage(error);
            }

            @Override
            public void failure() {
            }
        });
    }

    private ResultCallback<String> dataCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // A network error leaves the adapter unchanged and only ends the loading state.
            addDataOver();
        }

        @Override
        public void onResponse(final String response) {
            MyLog.i("getLivePage", "response:" + response);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<MsgManageNew>>() {
                @Override
                public List<MsgManageNew> doInBackground(IPublishProgress<Void> publish, String... params) {
                    // Integer.parseInt throws NumberFormatException if the "code" value is not a
                    // number.
                    int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                    if (code == 0) {
                        String info = JSONUtil.getJSONString("data", params[0]);
                        // The total is read from a "data" key nested inside the outer "data"
                        // object, and the records come from "records" in that same object. For
                        // example, {"code":0,"data":{"data":"25","records":[…]}} gives a total of
                        // 25 and the parsed records list.
                        String totalNum = JSONUtil.getJSONString("data", info);
                        int total = Utils.getIntStr(totalNum);
                        if (myRecyScollListener != null)
                            myRecyScollListener.setTotalNum(total);
                        return JSONUtil.getList("records", info, MsgManageNew.class);
                    } else {
                        // A non-zero code yields null. On page 1 this reaches setData(null) and
                        // the empty check. On later pages it is treated like an empty page.
                        return null;
                    }
                }
            }).setPostExecute(new IPostExecute<List<MsgManageNew>>() {
                @Override
                public void onPostExecute(List<MsgManageNew> result) {
                    MyLog.i(TAG, "onPostExecute");
                    // Even without an adapter, the loading state is ended so that later refreshes
                    // are not blocked.
                    if (mAdapter == null) {
                        isLoading = false;
                        addDataOver();
                        return;
                    }
                    hindEmptyView();
                    // The page value is read when the result arrives, so it reflects whichever
                    // request last changed page.
                    if (page == 1) {
                        mAdapter.setData(result);
                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            showEmptyView();
                        } else {
                            hindEmptyView();
                        }
                    } else {
                        // An empty later page leaves the list as it is; only non-empty results are
                        // appended.
                        if (result == null || result.size() == 0) {
                            MyLog.i("testfood", "isMore allMore");
                        } else {
                            mAdapter.addData(result);
                        }
                    }
                    addDataOver();
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            }).start(response);
        }
    };

    /**
     * This is the shared end point for success, network error and the missing-adapter case. It
     * re-allows refreshes, tells the scroll listener the load finished, and stops the spinner only
     * while the view is still bound.
     */
    private void addDataOver() {
        isLoading = false;
        if (myRecyScollListener != null)
            myRecyScollListener.addDataCompare();
        if (swipeRefreshLayout == null)
            return;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGoSecretRoom(boolean isSecretGroup, ChatGroupLog data, UserDetailInfo2 result, int position) {

    }

    @Override
    public void onLoadMore(final int loadMorePage) {
        // Unlike refreshData, this does not check isLoading before fetching.
        page = loadMorePage;
        searchRoomData();
    }

    @Override
    public void onScrolledState(final int state) {
    }

    @OnClick({})
    void itemClickDelay(View view) {
        if (TimeUtils.isFastClick())
            return;
        switch (view.getId()) {
        }
    }

    private void searchRoomData() {
        // isLoading is set before the request is sent; the page goes out as a decimal string and
        // the third argument is empty.
        isLoading = true;
        Utils.getChatLogPage(targetType, page + "", "", dataCallBack);
    }

    private void setOrderData(final List<SysNotify> data, final List<SysNotify> sysList) {
        // RecyclerView throws if its adapter changes while it is computing layout, so the update
        // is retried once after 200 ms without checking again.
        if (recyclerView.isComputingLayout()) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setOrderData(data, sysList);
                }
            }, 200);
        } else
            mAdapter.setOrderData(data, sysList);
    }
}
