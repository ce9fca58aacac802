/*
 * Shows a paged list of chat sessions and system notices in a RecyclerView with pull-to-refresh. A
 * refresh resets the paging state and schedules a delayed fetch. A network response is parsed on a
 * background thread through MyAsyncTask, which stores the server's page count and returns a list.
 * On the main thread that list either replaces the adapter's rows or is appended to them. The
 * flags isLoading, isFresh, isMore and isAllMore are shared by the scroll listener, refreshData
 * and the response callback, and addDataOver clears them at the end of each request. EventBus
 * events delivered on the main thread patch adapter rows, and the host page is told about
 * scrolling and new messages through the answer callback.
 */
package com.calnoria.chating.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.model.partner.ChatRedBag;
import com.calnoria.chating.model.partner.MsgManage;
import com.calnoria.chating.model.partner.SysNotify;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.FeedbackChatActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.SellerOrderCardActivity;
import com.calnoria.chating.view.activity.partner.NotifyMainActivity;
import com.calnoria.chating.view.adapter.partner.ChatManageAdapter;
import com.calnoria.chating.view.fragment.BaseV4Fragment;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the adapter's row and system-row click listener, and as a main-page fragment whose
 * host passes in a callback and receives login and logout hooks.
 */
public class ChatListManageFragment extends BaseV4Fragment implements ChatManageAdapter.OnSysItemClickListener, ChatManageAdapter.OnItemClickListener, IMainFragmentListener {
    private final String TAG = "testChatManage";

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_msg_empty)
    View tvMsgEmpty;
    @BindView(R.id.view_statusbar)
    View viewStatusBar;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Host callback, null until setMainAnswerListener runs and nulled in onDestroy, so every use
     * checks for null.
     */
    IMainFramgnetAnswer answer;
    ChatManageAdapter mAdapter;
    /**
     * Set by change events 16 and 9 and consumed once in onResume; while it is set, incoming chat
     * events are ignored because a full reload will follow.
     */
    private boolean isNeedFresh;
    private boolean isFresh;
    private boolean isMore;
    private boolean isLoading = false; // 是否正在请求
    private boolean isAllMore = false;// 是否获取完更多数据
    /**
     * One-based number of the next page, checked against totalNum, the server's "total_page"; both
     * are reset to 1 so that the first page passes the check (1 > 1 is false).
     */
    private int pageNum;
    private int totalNum;
    private final int RequestCode_More = 203;
    private static final int USER_CALLBACK = 405;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_chat, null);
        ButterKnife.bind(this, view);
        pageNum = 1;
        totalNum = 1;
        initView();
        // EventBus throws if the same subscriber registers twice, and this method can run again on
        // the same fragment instance when its view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A spinner is shown and a load started only when the list is empty, so a recreated view
        // that still has rows keeps them.
        if (mAdapter.getItemCount() == 0) {
            swipeRefreshLayout.setRefreshing(true);
            refreshData();
        }
    }

    private void initView() {
        // Posted so that it runs after the view is attached; the cast assumes the status bar
        // view's parent is a LinearLayout.
        viewStatusBar.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = getStatusBarHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = statusBarHeight;
                viewStatusBar.setLayoutParams(layoutParams);
            }
        });
        mAdapter = new ChatManageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnSystemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The host's bottom bar shows when scrolling stops and hides while dragging or
                // settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (answer != null) {
                        answer.showBottom();
                    }
                } else {
                    if (answer != null) {
                        answer.hindBottom();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // No paging check is made while a request is in flight, after everything is
                // loaded, or during a refresh.
                if (isLoading || isAllMore || isFresh) return;
                if (pageNum > totalNum) {
                    isAllMore = true;
                    addFoodView();
                    return;
                }
                // 判断是否滑到最底部了
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPos = layoutManager.findLastVisibleItemPosition();
                // Prefetch threshold. With 20 rows, a last visible position of 15 gives 15+5=20,
                // which is not greater than 20. At position 16, 21 > 20 advances pageNum. If that
                // passes totalNum, the list is marked complete and the footer is added.
                if (lastPos + 5 > layoutManager.getItemCount()) {
                    pageNum++;
                    if (pageNum > totalNum) {
                        isAllMore = true;
                        addFoodView();
                        return;
                    }
                    // isMore tells the post-execute step to append rows instead of replacing them,
                    // and isLoading blocks further page advances.
                    isMore = true;
                    isLoading = true;
                }
            }
        });
    }

    private void addFoodView() {
        // The footer is added only to lists of more than 3 rows, so a 3-row list gets none.
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getItemCount() > 3) {
            mAdapter.addFoodView();
        }
    }

    /**
     * If a load is already running and it was a page advance, pageNum is rolled back so that page
     * is not skipped. A page past totalNum marks the list complete. Otherwise the load is claimed
     * by setting isLoading.
     */
    private void getData() {
        if (isLoading) {
            if (isMore) {
                pageNum--;
                isMore = false;
            }
            return;
        } else if (totalNum < pageNum) {
            isAllMore = true;
            MyLog.i("testfood", "totalNum < pageNum");
            return;
        } else {
            isLoading = true;
        }
    }

    /**
     * Called on logout. Unlike refreshData it does not check isLoading, schedules no fetch and
     * leaves isFresh set.
     */
    public void clearData() {
        isFresh = true;
        isAllMore = false;
        pageNum = 1;
        totalNum = 1;
        if (mAdapter != null) {
            mAdapter.clearData();
        }
    }

    private void setOrderData(final List<SysNotify> sysNotifies, final List<SysNotify> notify) {
        // RecyclerView rejects adapter changes while it computes layout, so in that case the
        // update is retried once after 200 ms without checking again.
        if (recyclerView.isComputingLayout()) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setOrderData(sysNotifies, notify);
                }
            }, 200);
        } else {
            mAdapter.setOrderData(sysNotifies, notify);
        }
    }

    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer answer) {
        this.answer = answer;
    }

    @Override
    public IMainFragmentOffer getMainStateChange() {
        // A new offer object is made on each call: login reloads the list and logout clears it.
        return new IMainFragmentOffer() {
            @Override
            public void loginSuccess() {
                refreshData();
            }

            @Override
            public void loginOut() {
                clearData();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();;
        // The deferred reload requested by change events runs once, on the next resume.
        if (isNeedFresh) {
            isNeedFresh = false;
            if (mAdapter != null) {
                refreshData();
            }
        }
    }

    private void refreshData() {
        // A refresh requested while any request runs is dropped.
        if (isLoading) return;
        isFresh = true;
        isAllMore = false;
        pageNum = 1;
        totalNum = 1;
        // Paging flags are reset even when the view is already gone.
        if (recyclerView == null) return;
        hindEmptyView();
        // The fetch starts 1000 ms after the request.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSystemMsg();
            }
        }, 1000);
    }

    private void getSystemMsg() {
    }

    /**
     * On error the flags are cleared and a network tip is shown only while the fragment is visible
     * to the user.
     */
    private ResultCallback<String> dataCallBack = new ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            addDataOver();
            if (getUserVisibleHint())
                showTipsDialog(getResources().getString(R.string.network_busy_tips));
        }

        @Override
        public void onResponse(String response) {
            MyLog.i(TAG, "all response:" + response);
            MyAsyncTask
                    .newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<MsgManage>>() {
                        @Override
                        public List<MsgManage> doInBackground(IPublishProgress<Void> progress, String... strings) {
                            // A state of 0 means success. Any other state returns null, which the
                            // post-execute step treats as an empty result. totalNum is written
                            // here on the background thread.
                            int state = Integer.parseInt(JSONUtil.getJSONString("state", strings[0]));
                            if (state == 0) {
                                String dataJson = JSONUtil.getJSONString("data", strings[0]);
                                MyLog.i("test", JSONUtil.getJSONString("total_page", dataJson) + "");
                                totalNum = Utils.getIntStr(JSONUtil.getJSONString("total_page", dataJson));
                                return JSONUtil.getList("info", dataJson, MsgManage.class);
                            }
                            return null;
                        }
                    })
                    .setPostExecute(new IPostExecute<List<MsgManage>>() {
                        @Override
                        public void onPostExecute(List<MsgManage> manages) {
                            MyLog.i(TAG, "onPostExecute");
                            if (mAdapter == null) {
                                isLoading = false;
                                addDataOver();
                                return;
                            }
                            hindEmptyView();
                            // Refresh with no rows shows the empty view, and refresh with rows
                            // replaces the list. A page load with no rows marks the list complete,
                            // and one with rows appends them.
                            if (isFresh) {
                                if (manages == null || manages.size() == 0) {
                                    showEmptyView();
                                } else {
                                    mAdapter.setData(manages);
                                }
                            } else if (isMore) {
                                if (manages == null || manages.size() == 0) {
                                    isAllMore = true;
                                    MyLog.i("testfood", "isMore allMore");
                                } else {
                                    mAdapter.addData(manages);
                                }
                            }
                            // Every path through this step ends by clearing the request flags.
                            addDataOver();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible loads only an empty list. The adapter check also guards the view
            // fields, because the adapter is created only after binding.
            if (mAdapter != null && mAdapter.getItemCount() == 0) {
                swipeRefreshLayout.setRefreshing(true);
                recyclerView.scrollToPosition(0);
                refreshData();
            }
        } else {
            // This hint can arrive before the view exists, so the layout may still be null.
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Common end of every request path. It resets the flags and stops the spinner if the view
     * still exists.
     */
    private void addDataOver() {
        isFresh = false;
        isMore = false;
        isLoading = false;
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onMoreArrowsClicked(final int position, boolean isNewMsg) {
        // The whole list is redrawn. A new message scrolls to position 1.
        mAdapter.notifyDataSetChanged();
        if (isNewMsg) {
            recyclerView.scrollToPosition(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registChatMsg(ChatRedBag chatRedBag) {
        MyLog.i("testChatList", "getChatRedBag");
        if (isNeedFresh) return;
        if (mAdapter != null) {
            // Rows are patched only when the list has entries, but the host is told about the new
            // message either way.
            if (mAdapter.getItemCount() > 0)
                mAdapter.notifyNewMsg(chatRedBag);
            if (answer != null) {
                answer.getChatPoint();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registGroupChatMsg(MsgManage msgManage) {
        MyLog.i("testChatList", "getMsgManage");
        if (isNeedFresh) return;
        if (mAdapter != null) {
            if (mAdapter.getItemCount() > 0)
                mAdapter.notifyGroupMsg(msgManage);
            if (answer != null) {
                answer.getChatPoint();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchClick(SomethingChangEvent today) {
        // The cases work as follows. Changes 16 and 9 defer a reload to the next resume. Changes
        // 49 and 50 remove entries keyed by changeValue. Change 13 reloads only an empty, idle
        // list. Changes 51 and 52 share one call whose flag is true only for 51. Change 23 clears
        // counts for changeValue. Any other type is ignored.
        switch (today.changeType) {
            case 16:
            case 9:
                isNeedFresh = true;
                break;
            case 49:
                if (mAdapter != null) {
                    mAdapter.delMsg(today.changeValue);
                }
                break;
            case 50:
                if (mAdapter != null) {
                    mAdapter.delItem(today.changeValue);
                }
                break;
            case 13:
                if (mAdapter != null
                        && mAdapter.getItemCount() == 0
                        && !isLoading) {
                    refreshData();
                }
                break;
            case 51:
            case 52:
                if (mAdapter != null) {
                    mAdapter.upTopChange(51 == today.changeType, today.changeValue);
                }
                break;
            case 23:
                if (mAdapter != null) {
                    mAdapter.clearSubForLog(today.changeValue);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistration happens in onDestroy rather than when the view is destroyed, which is why
        // registration in onCreateView is guarded.
        EventBus.getDefault().unregister(this);
        if (answer != null) answer = null;
        super.onDestroy();
    }

    @Override
    public void onSysItemClick(int position, SysNotify sysNotify) {
        if(isNoNetWork())return;
        navigatorActivity(sysNotify);
    }

    private void navigatorActivity(SysNotify sysNotify) {
        // Routing depends on msg_type. "-7" opens the seller order card screen. Any other
        // non-empty type resets the system count and opens the notice screen with an explode
        // transition. An empty type does the same without the transition.
        if(!StringUtils.isEmpty(sysNotify.getMsg_type())){
            if(StringUtils.equals(sysNotify.getMsg_type(),"-5")){ //反馈
                startActivity(new Intent(getContext(), FeedbackChatActivity.class));
            }else if(StringUtils.equals(sysNotify.getMsg_type(),"-7")){
                startActivity(new Intent(getContext(), SellerOrderCardActivity.class));
            }else{
                mAdapter.setSysSubs(0);
                startActivity(new Intent(getContext(), NotifyMainActivity.class), ActivityUtils.getTransitionExplodeBundle(getActivity()));
            }
            return;
        }
        mAdapter.setSysSubs(0);
        startActivity(new Intent(getContext(), NotifyMainActivity.class));
    }

    @Override
    public void onItemClicked(TextView textView, String shopName, String delId, String logId, boolean isGroup, String clickId) {
        if(isNoNetWork())return;
        MyLog.i("test","isGroup:" + isGroup + " logId:" + clickId);
        if (isGroup) {
            Navigator navigator = new Navigator();
            navigator.navigateToChatGroupPage(getContext(),"", clickId, 0,ActivityUtils.getTransitionExplodeBundle(getActivity()));
        }
    }

    @Override
    public void onItemLongClick(View popView, final String marketName, final String delId, final int type, final String time) {
        MyLog.i("test","logId:" + delId);
    }

    private void showEmptyView() {
        // The empty view appears only when the adapter holds no rows, so a failed refresh over
        // existing rows leaves them showing.
        if(mAdapter.getItemCount() == 0){
            tvMsgEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void hindEmptyView() {
        tvMsgEmpty.setVisibility(View.GONE);
    }

    @OnClick({R.id.fl_top, com.zaaach.citypicker.R.id.img_search})
    void itemClick(View view){
        int id = view.getId();
        // A search tap only runs the network check.
        if (id == com.zaaach.citypicker.R.id.img_search) {
            if(isNoNetWork())return;
        } else if (id == R.id.fl_top) {
            if(isNoNetWork())return;
            // Tapping the top bar scrolls back to the start only when the list has more than 6
            // rows.
            if(mAdapter != null && mAdapter.getItemCount() > 6) recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
