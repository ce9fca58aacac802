/*
 * Shows a paged list of users linked to one user: the people that user follows (showType 0) or the
 * people following that user (showType 1), as chosen by the arguments set in getInstance. initView
 * reads the arguments and picks the empty-list text, initListener wires the adapter, scroll
 * listener, pull-to-refresh and EventBus, and getData loads page 1. Every page request goes
 * through searchData and ends in the shared callBack, which replaces the list while the refresh
 * spinner shows and appends otherwise. Follow and unfollow taps call the server, update the row
 * and post a SomethingChangEvent that every registered favChangeEvent, this one included,
 * receives.
 */
package com.calnoria.chating.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.user.OtherFriendAdapter;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
关注粉丝footer列表
 */
public class OtherFriendFragment extends com.calnoria.chating.Base.BaseFragment implements MyRecyScollListener.MyScollStateListener, OtherFriendAdapter.OnItemClickListener {
    /**
     * Created in initListener from showType and isLive, so it is null until then; favChangeEvent
     * checks for that.
     */
    OtherFriendAdapter adapter;
    //访问关联用户，0是查看关注的人，1是查看关注自己的人
    private int showType;
    /**
     * User whose relations are listed and passed to each page request; the userId parameters of
     * onCancelFav and onAddFav shadow it.
     */
    private String userId;
    /**
     * These two values are the switch labels in initView and searchData; any other showType leaves
     * emptyString empty and makes searchData send nothing.
     */
    private final int showType_Collect = 0;
    private final int showType_Fans = 1;
    /**
     * Paging scroll listener that calls onLoadMore; it gets the page count and a completion call
     * from callBack, and is nulled in unBindListener, hence the null checks.
     */
    MyRecyScollListener listener;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    /**
     * Receives the server's total count through onSelect(total, "") after each page that carries
     * data.
     */
    OnSelectListener numListener;
    public void setOnSelectListener(OnSelectListener listener) {
        this.numListener = listener;
    }

    @BindView(R.id.ll_empty_fans)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    String emptyString = "";

    /**
     * False when the two-argument getInstance was used, because Bundle.getBoolean defaults to
     * false for a missing key.
     */
    private boolean isLive;

    /**
     * Arguments survive fragment recreation; initView reads them back under the same keys.
     */
    public static OtherFriendFragment getInstance(int type, String userId) {
        OtherFriendFragment fragment = new OtherFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", type);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static OtherFriendFragment getInstance(int type, String userId, boolean isLive) {
        OtherFriendFragment fragment = new OtherFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", type);
        bundle.putString("userId", userId);
        bundle.putBoolean("isLive", isLive);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.pub_default_recy;
    }

    /**
     * Supplies the room id the hosting screen has open; onWatchLive compares against it.
     */
    OnGetDataListener getDataListener;
    public void setOnGetDataListener(OnGetDataListener listener) {
        this.getDataListener = listener;
    }

    @Override
    protected void initView() {
        // Needs the arguments Bundle from getInstance, since getArguments is used without a null
        // check; a missing showType reads as 0, the following list.
        showType = getArguments().getInt("showType");
        userId = getArguments().getString("userId");
        isLive = getArguments().getBoolean("isLive");
        switch (showType) {
            case showType_Collect:
               emptyString = "等待一波有趣的新朋友~";
                break;
            case showType_Fans:
                emptyString = "流量大神秘籍：\n玩命发笔记、拼桌，百万粉丝不是事～";
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        // Uses showType and isLive, so initView must have run before this.
        adapter = new OtherFriendAdapter(showType, isLive);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        //滑动监听
        listener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(listener);
        // A user pull shows the spinner itself, so after reSetData the page-1 response takes the
        // replace path in callBack.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.reSetData();
                    searchData(1);
                }
            }
        });
        // EventBus rejects registering the same subscriber twice, so a repeated initListener is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Delivered on the main thread so the adapter can be touched directly; type 40 adds a follow
     * with its extra, 41 removes it by user id, other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void favChangeEvent(SomethingChangEvent event) {
        if (event.changeType == 40) {
            if (adapter != null) {
                adapter.addFav(event.changeValue, event.extra);
            }
        } else if (event.changeType == 41) {
            if (adapter != null) {
                adapter.delFav(event.changeValue);
            }
        }
    }

    /**
     * Detaches the scroll listener from the list before releasing it, clears adapter callbacks,
     * and unregisters from EventBus so no event reaches a torn-down view.
     */
    @Override
    protected void unBindListener() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(listener);
        }
        if (adapter != null) {
            adapter.setOnItemClickListener(null);
        }
        numListener = null;
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
        swipeRefreshLayout.setOnRefreshListener(null);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Turning the spinner on before the request is what makes callBack replace rather than append
     * page 1.
     */
    @Override
    protected void getData() {
        swipeRefreshLayout.setRefreshing(true);
        searchData(1);
    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setText(emptyString);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Shared by all page loads; every exit after the view check calls addDataComple so paging and
     * the spinner are released.
     */
    ResultCallback<String> callBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            if (thisViewActive())
                addDataComple();
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "response:" + response);
            if (!thisViewActive()) {
                return;
            }
            String data = JSONUtil.getJSONString("data", response);
            if (StringUtils.isEmpty(data)) {
                addDataComple();
                return;
            }
            // Example: data holding pages "3" and total "45" gives setTotalNum(3) and onSelect(45,
            // "").
            int num = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
            if (listener != null) {
                listener.setTotalNum(num);
            }
            if (numListener != null) {
                int total = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                numListener.onSelect(total, "");
            }
            List<UserDetailInfo2> users = JSONUtil.getList("records", data, UserDetailInfo2.class);
            // Page 1 from getData or a pull runs with the spinner on and replaces the list,
            // choosing between empty view and list; load-more pages append without touching the
            // empty view.
            if (swipeRefreshLayout.isRefreshing()) {
                if(users == null || users.size() == 0){
                    showEmptyView();
                }else{
                    hindEmptyView();
                }
                adapter.setData(users);
            } else{
                adapter.addData(users);
            }

            addDataComple();
        }
    };

    /**
     * The page number comes from the scroll listener.
     */
    @Override
    public void onLoadMore(int page) {
        searchData(page);
    }

    /**
     * Requests 20 users per page, with page and size sent as strings; with an unknown showType
     * nothing is sent and the spinner stays on.
     */
    private void searchData(int page) {
        switch (showType) {
            case showType_Collect:
                Utils.getCollectUser("20", "" + page, 2, userId, callBack);
                break;
            case showType_Fans:
                Utils.getOtherFans("20", "" + page, userId, callBack);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrolledState(int adapterNum) {

    }

    //取消关注
    @Override
    public void onCancelFav(String userId, String extra, int position) {
        // On state 0 the row at position is updated, a toast shows only while attached, and a
        // type-41 event is posted; other states and errors change nothing.
        Utils.switchCollect(userId, String.valueOf(2), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                RestObjectModel rectObj = Utils.getRestObjectFromString(response);
                if (rectObj.getState() == 0) {
                    Map rectBody = (Map) rectObj.getData();
                    if (isAdded())
                        ToastUtils.showToast(getContext(), getResources().getString(R.string.cancel_fav_success));
                    adapter.delFav(position);
                    sendFavEvet(userId, "", false);
                }
            }
        });
    }
    //加关注
    @Override
    public void onAddFav(String userId, int position) {
        // Following oneself is refused locally by comparing with the stored current user id.
        if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.not_collect_my));
            return;
        }
        Utils.collectUser(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // Success updates the row and posts a type-40 event with an empty extra; a failure
                // shows the server message while attached.
                if (restObjectModel.getState() == 0) {
                    if (isAdded())
                        ToastUtils.showToast(getContext(), getResources().getString(R.string.fav_success));
                    adapter.addFav("", position);
                    sendFavEvet(userId, "", true);
                } else if (isAdded()) {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * Callers always pass an empty extra; the remove event carries only the user id.
     */
    private void sendFavEvet(String userId, String extra, boolean isAdd) {
        SomethingChangEvent event = new SomethingChangEvent();
        if (isAdd) {
            event.changeType = 40;
            event.changeValue = userId;
            event.extra = extra;
        } else {
            event.changeType = 41;
            event.changeValue = userId;
        }
        EventBus.getDefault().post(event);
    }

    //头像
    @Override
    public void onHeadClick(String userId, String nickName, String url) {
        new Navigator().navigateToUserMainPage(getContext(), userId, url, null);
    }

    //@某人
    @Override
    public void onAtSomeOne(String userId, String nickName, String url) {
        ChatActivity.jumpChatActivity(getContext(), userId, nickName);
    }

    /**
     * Choosing the room already open closes this activity to return to it; otherwise an event of
     * type 123 with the current room id is posted before opening the new room, and without
     * getDataListener it only navigates.
     */
    @Override
    public void onWatchLive(String roomId) {
        if (getDataListener != null && StringUtils.equals(roomId, getDataListener.getRoomId())) {
            getActivity().finish();
        } else {
            if (getDataListener != null) {
                EventBus.getDefault().post(new SomethingChangEvent(123, getDataListener.getRoomId()));
            }
            new Navigator().navigateToGroupRtcRoomPage(getContext(), roomId, null);
        }
    }

    /**
     * Called on every finishing path of callBack: marks the load done on the scroll listener and
     * stops the spinner.
     */
    public void addDataComple() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Implemented by the host to report its open room id.
     */
    public interface OnGetDataListener {
        String getRoomId();
    }
}
