/*
 * Shows one of several paged user lists, chosen by the "type" argument: followed users (0),
 * followers (1) or a live room blacklist (4). Types 2 and 3 only get an empty-state text and send
 * no request. Creating the view binds the views, builds the adapter and scroll listener, registers
 * on EventBus and requests page "1". Responses are parsed inside MyAsyncTask and applied through
 * the scroll listener's isFirst flag, which decides between replacing and appending. Row actions
 * call Utils network helpers, then post SomethingChangEvent or ChatMqttSendMsg on EventBus so
 * other screens, and this one, refresh.
 */
package com.calnoria.chating.view.fragment.publish;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.ArrayMap;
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

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserEntityInfo;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.user.UserFriendActivity;
import com.calnoria.chating.view.adapter.fav.MyFriendAdapter;
import com.calnoria.chating.view.fragment.BaseV4Fragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注  我的粉丝  屏蔽粉丝  黑名单 等几种不同列表
 */
public class MyFriendFragment extends BaseV4Fragment implements SwipeRefreshLayout.OnRefreshListener, MyFriendAdapter.OnItemClickListener, MyRecyScollListener.MyScollStateListener {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_view)
    RecyclerView aahRecycler;
    @BindView(R.id.tv_empty_center)
    TextView emptyText;
    @BindView(R.id.ll_empty_fans)
    LinearLayout emptyLayout;
    /**
     * Created in initView; stays null until onCreateView has run, which is why the event handlers
     * check it.
     */
    protected MyFriendAdapter mAdapter;
    /**
     * Read from the "type" argument; selects the empty text, the request sent by loadingData and
     * the adapter's display mode. It is 0 when the argument is absent.
     */
    private int currentType;
    /**
     * Paging state: it calls onLoadMore, and its isFirst flag tells the callbacks whether to
     * replace or append. It is set to null in onDestroy, so late callbacks check it before use.
     */
    private MyRecyScollListener listener;
    private final String TAG = "testBaseIssue";
    /**
     * Receives the server's "total" record count from each successful response; it is called from
     * inside doInBackground, not from onPostExecute.
     */
    OnSelectListener numListener;
    /**
     * Supplies the current room id for unmuting, the group MQTT message and the watch-live check.
     */
    OnGetDataListener getDataListener;
    /**
     * False when the fragment was made by a factory that does not pass isLive, since getBoolean
     * defaults to false.
     */
    private boolean isLive;
    /**
     * Null when the type-only factory is used; it is passed unchecked to the live blacklist
     * request.
     */
    private String roomId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pub_default_recy, null);
        ButterKnife.bind(this, view);
        // Arguments must have been set by one of the getInstance factories; otherwise
        // getArguments() is null and this line throws.
        currentType = this.getArguments().getInt("type");
        roomId = this.getArguments().getString("roomId");
        isLive = getArguments().getBoolean("isLive");
        // Must run after the three argument fields are read, because initView builds the adapter
        // from currentType and isLive.
        initCreate();
        return view;
    }

    /**
     * Cleared in onDestroy, so count updates stop after the fragment is destroyed.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        numListener = listener;
    }

    public void setOnGetDataListener(OnGetDataListener listener) {
        getDataListener = listener;
    }

    /**
     * Lets the host report which room this list belongs to; getRoomId is read each time it is
     * needed, not cached.
     */
    public interface OnGetDataListener{
        public String getRoomId();
    }

    /**
     * initView must run before loadingData because both response callbacks use mAdapter and
     * listener. The spinner turned on here is turned off by addDataComple.
     */
    private void initCreate() {
        initView();
        swipeRefreshLayout.setRefreshing(true);
        loadingData("1");
    }

    /**
     * Leaves isLive unset, so it reads as false.
     */
    public static MyFriendFragment getInstance(int type,String roomId) {
        MyFriendFragment fragment = new MyFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MyFriendFragment getInstance(int type,String roomId,boolean isLive){
        MyFriendFragment fragment = new MyFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("roomId",roomId);
        bundle.putBoolean("isLive",isLive);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves roomId unset, so a type 4 list created this way requests the blacklist with a null
     * room id.
     */
    public static MyFriendFragment getInstance(int type) {
        MyFriendFragment fragment = new MyFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the list once per view. The empty text is set first because it depends only on
     * currentType.
     */
    protected void initView() {
        initEmptyView();
        listener = new MyRecyScollListener(this);
        // When the scroll listener reports the end of the list, a footer is added only if more
        // than four rows are shown; with three rows, no footer appears.
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                if (mAdapter.getItemCount() > 4) {
                    mAdapter.addFoodView();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new MyFriendAdapter(currentType, isLive);
        aahRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        aahRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        aahRecycler.addOnScrollListener(listener);
        // The guard keeps a recreated view from registering twice, which greenrobot EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Codes 116 to 120 are mute and blacklist changes, including the 116 and 119 posted by this
     * class. All of them lead to reloadingData, which acts only for type 4. Both subscribers take
     * SomethingChangEvent, so each such event reaches both methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SomthingChange(SomethingChangEvent event) {
        switch (event.changeType) {
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
                //说明 禁言的人有增减 则对应刷新相关数据
                reloadingData();
                break;

        }
    }
    /**
     * Applies follow changes, including the ones this fragment posts through sendFavEvet. Code 40
     * marks the user by changeValue with the relation id in extra, and code 41 removes the mark by
     * user id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void favChangeEvent(SomethingChangEvent event) {
        if (event.changeType == 40) {
            //增加关注成功
            if (mAdapter != null) {
                mAdapter.addFav(event.changeValue, event.extra);
            }
        } else if (event.changeType == 41) {
            //取消关注成功
            if (mAdapter != null) {
                mAdapter.delFav(event.changeValue);
            }
        }
    }

    /**
     * Reloads only the type 4 list. Paging is reset first so that isFirst is true again and page 1
     * replaces the rows instead of being appended.
     */
    private void reloadingData() {
        if (mAdapter != null && 4 == currentType) {
            //拉黑了直播黑名单的人
            if (null != listener) {
                listener.reSetData();
            }
            loadingData("1");
        }
    }

    /**
     * Unregisters from EventBus and detaches the scroll and item listeners before the fragment
     * goes. listener is set to null so that callbacks still in flight skip the paging updates.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (aahRecycler != null) {
            aahRecycler.removeOnScrollListener(listener);
        }
        if(listener!=null){
            listener.unBindListener();
            listener = null;
        }
        numListener = null;
        if(mAdapter!=null)
            mAdapter.setOnItemClickListener(null);
        super.onDestroy();

    }

    /**
     * Types 3 and 4 share one text; any other type keeps the layout's default text.
     */
    private void initEmptyView() {
        switch (currentType) {
            case 0:
                emptyText.setText("等待一波有趣的新朋友~");
                break;
            case 1:
                emptyText.setText("流量大神秘籍：\n玩命发笔记、拼桌，百万粉丝不是事～");
                break;
            case 2:
                emptyText.setText("暂无屏蔽粉丝");
                break;
            case 3:
            case 4:
                emptyText.setText("我的人生无黑名单～");
                break;
        }
    }

    /**
     * pageNum is a 1-based page number as a string, and the page size is always "20". Types 0 and
     * 1 share dataCallBack and differ only in endpoint. Type 4 goes through the live blacklist
     * helper with roomId and blackCallBack.
     */
    protected void loadingData(String pageNum) {
        switch (currentType) {
            case 0://我关注的人
                Map<String, String> map = new ArrayMap<>();
                map.put("pageNum", pageNum);
                map.put("pageSize", "20");
                map.put("userId", SPManager.getCurrentUserId(getContext()));
                Utils.GetDefaultMapJsonRequest(map, "/member/user/collect/page4user", dataCallBack);
                break;
            case 1:
                Map<String, String> myFansMap = new ArrayMap<>();
                myFansMap.put("pageNum", pageNum);
                myFansMap.put("pageSize", "20");
                myFansMap.put("userId", SPManager.getCurrentUserId(getContext()));
                Utils.GetDefaultMapJsonRequest(myFansMap, "/member/user/collect/page2user", dataCallBack);
                break;
            case 4:
                Utils.getLiveBlackList("20", pageNum, roomId, blackCallBack);
                break;
        }
    }

    /**
     * Runs at the end of every applied response and on errors, so the listener learns the load is
     * over and the pull-to-refresh spinner stops.
     */
    protected void addDataComple() {
        if (null != listener) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void hindEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Resets paging and clears the rows before asking for page 1, so the response is treated as a
     * first page.
     */
    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.reSetData();
        }
        mAdapter.removedAll();
        loadingData("1");
    }

    /**
     * Public entry for hosts to force the same reload as a pull-to-refresh.
     */
    public void notifyData() {
        onRefresh();
    }

    @Override
    public void onActionClick(String action, int position) {

    }

    /**
     * The toast is shown before the request returns, and onError does nothing, so a failed call
     * still shows it. On success, a code 41 event is posted. Inside UserFriendActivity, type 0
     * tells the activity to refresh and reloads page 1 only when the adapter is empty; type 1
     * unmarks the row and refreshes the activity's own data. In any other host, type 0 resets
     * paging and reloads.
     */
    @Override
    public void onCancelFav(final String userId, final String id, final int position) {
        showToastMessage("已取消关注");
        //点击取消关注==> 取消关注数据 更新 刷新ui==发送关注改变event对应界面中需要它的界面
        Utils.collectUser(id, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response + " type:" + currentType);
                sendFavEvet(userId, id, false);
                if (getActivity() instanceof UserFriendActivity) {
                    switch (currentType) {
                        case 0:
                            ((UserFriendActivity) getActivity()).notifyMyFavData();
                            if (mAdapter.getList().size() == 0) {
                                loadingData("1");
                            }
                            break;
                        case 1:
                            //操作粉丝去除关注
                            mAdapter.delFav(position);
                            //同时更新我的关注
                            ((UserFriendActivity) getActivity()).notifyMySelfData();
                            break;
                    }
                } else {
                    if (currentType == 0) {
                        //更新数据
                        if (listener != null) {
                            listener.reSetData();
                        }
                        loadingData("1");
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });

    }

    /**
     * The response is parsed into a RestObjectModel, and state 0 means success. On success, the
     * row at position is marked followed with an empty relation id, and a code 40 event is posted
     * with an empty id. Otherwise the server's message is shown.
     */
    @Override
    public void onAddFav(final String userId, String id, final int position) {
        //点击添加关注==>增加关注数据 刷新ui=》发送增加关注event
        Utils.collectUser(id, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    mAdapter.addFav("", position);
                    // getResources needs an attached fragment, so the success toast is skipped
                    // when the fragment is detached.
                    if (isAdded())
                        showToastMessage(getResources().getString(R.string.fav_success));
                    //event
                    sendFavEvet(userId, "", true);
                    // Only a UserFriendActivity host is told to refresh; types other than 0 and 1
                    // change nothing there.
                    if (getActivity() instanceof UserFriendActivity) {
                        switch (currentType) {
                            case 0:
                                ((UserFriendActivity) getActivity()).notifyMyFavData();
                                break;
                            case 1:
                                ((UserFriendActivity) getActivity()).notifyMySelfData();
                                break;
                        }
                    }
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }

            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * 发送关注改变的event，让相关UI进行相应的刷新
     */

    private void sendFavEvet(String userId, String id, boolean isSucc) {
        // Success posts code 40 with the user id and relation id; otherwise code 41 is posted with
        // the user id alone, which favChangeEvent uses for delFav.
        SomethingChangEvent event = new SomethingChangEvent();
        if (isSucc) {
            event.changeType = 40;
            event.changeValue = userId;
            event.extra = id;
        } else {
            event.changeType = 41;
            event.changeValue = userId;
        }
        EventBus.getDefault().post(event);
    }

    /**
     * The removal is sent with no callback, so the toast appears whatever the result and the list
     * is not updated here.
     */
    @Override
    public void onCancelPass(String userId, int position) {
        Utils.removeBlack(userId, null);
        showToastMessage("已取消屏蔽");
    }

    /**
     * Same request as onCancelPass, with no result handling and no list update.
     */
    @Override
    public void onCancelBlack(String userId, String id, int position) {
        Utils.removeBlack(userId, null);
        showToastMessage("已取消拉黑");
    }

    /**
     * Opens the user's main page, passing the row's extra value.
     */
    @Override
    public void onHeadClick(String userId, String id, String extra) {
        getNavigator().navigateToUserMainPage(getContext(), userId, extra, null);
    }

    /**
     * Opens a one-to-one chat with the tapped user, titled with their name.
     */
    @Override
    public void onAtSomeOne(String userId, String id, String name) {
        ChatActivity.jumpChatActivity(getContext(), userId, name);
    }

    @Override
    public void onScrolledState(int state) {

    }

    /**
     * StringUtils.isEmpty rejects both null and "", so no request is sent for a blank id.
     */
    @Override
    public void onDelBlack(final String userId, final int position) {
        if(StringUtils.isEmpty(userId)){
            MyLog.i("test","userId isNull");
            return;
        }
        Utils.removeBlack(userId, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                // Acts only while the view is active and the response's "state" is 0. It then
                // tells the user with MQTT message type "10" and posts code 119, which makes type
                // 4 lists reload.
                if (thisViewActive() && Integer.parseInt(JSONUtil.getJSONString("state", response)) == 0) {
                    showToastMessage("已解除拉黑");
                    Map<String, String> map = new ArrayMap<>();
                    map.put("type", "10");
                    sendChatMqtt(map, userId);
                    EventBus.getDefault().post(new SomethingChangEvent(119, userId));
                }

            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Adds the current user id and chat_type "0" to the caller's map, serialises it with fastjson
     * and posts it as a message addressed to userId.
     */
    private void sendChatMqtt(Map map, String userId) {
        map.put("user_id", SPManager.getCurrentUserId(getContext()));
        map.put("chat_type", "0");
        String sendJson = JSON.toJSONString(map);
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.sendMsgJson = sendJson;
        chatMqttSendMsg.userId = userId;
        EventBus.getDefault().post(chatMqttSendMsg);
    }

    /**
     * Asks for confirmation first; the negative button only dismisses the dialog.
     */
    @Override
    public void onDelMute(final String userId, int position) {
        new CustomDialog.Builder(getContext())
                .setMessage("开启TA发言")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("开 启", new DialogInterface.OnClickListener() {

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        // The unmute request sends target, room id and banSend "0" with no
                        // callback. The group MQTT message, the code 116 event and the toast all
                        // follow without waiting for its result.
                        Map<String, String> map = new ArrayMap<>();
                        map.put("target", userId);
                        map.put("id", getDataListener.getRoomId());
                        map.put("banSend", "0");
                        Utils.GetDefaultMapJsonRequest(map, "/chat/updateChatGroupLog", null);
                        Map<String, String> muteMap = new ArrayMap<>();
                        muteMap.put("type", "6");
                        sendLinkMqtt(muteMap, userId);
                        EventBus.getDefault().post(new SomethingChangEvent(116, userId));
                        showToastMessage("互动已开启");
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * StringUtils.equals is null-safe. A tap on the current room's streamer closes the screen; any
     * other user opens their room.
     */
    @Override
    public void onWatchLive(String userId) {
        if (getDataListener!=null&&StringUtils.equals(userId, getDataListener.getRoomId())) {
            //观看本房间直播 finish
            getActivity().finish();
        } else {
            //去其他房间观看
            if (getDataListener!=null)
            EventBus.getDefault().post(new SomethingChangEvent(123, getDataListener.getRoomId()));
            Navigator mNavigator = new Navigator();
            mNavigator.navigateToGroupRtcRoomPage(getContext(), userId, null);
        }
    }



    /**
     * Sends nothing when no room id provider is set. The message goes to the group as chat_type
     * "3", with user_id set to the target user.
     */
    private void sendLinkMqtt(Map map, String userId) {
        if (getDataListener == null) return;
        map.put("group_id", getDataListener.getRoomId());
        map.put("user_id", userId);
        map.put("chat_type", "3");
        String sendJson = JSON.toJSONString(map);
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.sendMsgJson = sendJson;
        chatMqttSendMsg.groupId = getDataListener.getRoomId();
        EventBus.getDefault().post(chatMqttSendMsg);
    }

    /**
     * The scroll listener supplies the next page number, which is sent as a string.
     */
    @Override
    public void onLoadMore(int page) {
        loadingData(String.valueOf(page));
    }

    /**
     * Handles type 4 responses. A "code" of 0 means success. The "pages" count goes to the scroll
     * listener and "total" to numListener. Each record is reduced to a new UserEntityInfo holding
     * only the user id and collect flag; two records give two entries. Any other code returns
     * null, which the post step treats as an empty page.
     */
    ResultCallback<String> blackCallBack = new ResultCallback<String>() {
        @Override
        public void onResponse(String response) {
            MyLog.i("testCallBack",currentType+"getdata:"+response);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserEntityInfo>>() {
                @Override
                public List<UserEntityInfo> doInBackground(IPublishProgress<Void> publishProgress, String... args) {
                    int code = Utils.getIntStr(JSONUtil.getJSONString("code", args[0]));
                    if (code == 0) {
                        String dataStr = JSONUtil.getJSONString("data", args[0]);
                        int totalNum;
                        // Page and total counts are skipped once onDestroy has cleared listener,
                        // while the records are still mapped.
                        if(listener!=null){
                            int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", dataStr));
                            listener.setTotalNum(pages);
                            if(numListener!=null){
                              totalNum = Utils.getIntStr(JSONUtil.getJSONString("total",dataStr));
                              numListener.onSelect(totalNum,"");
                            }
                        }
                        List<UserFriendInfo> list = JSONUtil.getList("records", dataStr, UserFriendInfo.class);
                        List<UserEntityInfo> uList = new ArrayList<>();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                UserEntityInfo userEntityInfo = new UserEntityInfo();
                                userEntityInfo.userVo = new UserVo();
                                userEntityInfo.userVo.userId = list.get(i).userVo.getUserId();
                                userEntityInfo.userVo.isCollect = list.get(i).collect;
                                uList.add(userEntityInfo);
                            }
                        }
                        return uList;
                    }
                    return null;
                }
            }).setPostExecute(new IPostExecute<List<UserEntityInfo>>() {
                @Override
                public void onPostExecute(List<UserEntityInfo> data) {
                    // On a first page, an empty result shows the empty view and the adapter is
                    // replaced. On later pages, an empty result changes nothing and rows are
                    // appended otherwise. addDataComple runs in every case, including when
                    // listener is null.
                    if (listener != null) {
                        if (listener.isFirst()) {
                            if (data == null || data.size() == 0) {
                                showEmptyView();
                            } else {
                                hindEmptyView();
                            }
                            mAdapter.setData(data);
                        } else {
                            if (data == null || data.size() == 0) {
                            } else {
                                mAdapter.addData(data);
                            }
                        }
                    }
                    addDataComple();
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    // Ties the task to this fragment's view through thisViewActive.
                    return thisViewActive();
                }
            }).start(response);
        }

        // An error stops the spinner only while the view is still active.
        @Override
        public void onError(Request request, Exception e) {
            /**
             * 错误返回
             */
            if (thisViewActive())
                addDataComple();
        }
    };

    /**
     * Handles type 0 and type 1 responses. Records are parsed straight into UserEntityInfo, and
     * page and total counts are handled the same way as in blackCallBack.
     */
    ResultCallback<String> dataCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            MyLog.i("testdataCallBack", "Exception:" + e.toString());
            // The empty view is hidden on a first page, and the load ends so the spinner stops.
            if (!thisViewActive()) return;
            if (listener.isFirst()) hindEmptyView();
            addDataComple();
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("testdataCallBack",currentType+"getdata:"+response);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserEntityInfo>>() {
                @Override
                public List<UserEntityInfo> doInBackground(IPublishProgress<Void> publishProgress, String... args) {
                    int code = Utils.getIntStr(JSONUtil.getJSONString("code", args[0]));
                    if (code == 0) {
                        String dataStr = JSONUtil.getJSONString("data", args[0]);
                        int totalNum;
                        if(listener!=null){
                            int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", dataStr));
                            listener.setTotalNum(pages);
                            if(numListener!=null){
                                totalNum = Utils.getIntStr(JSONUtil.getJSONString("total",dataStr));
                                numListener.onSelect(totalNum,"");
                            }
                        }
                        return JSONUtil.getList("records", dataStr, UserEntityInfo.class);
                    }
                    return null;
                }
            }).setPostExecute(new IPostExecute<List<UserEntityInfo>>() {
                @Override
                public void onPostExecute(List<UserEntityInfo> data) {
                    // Unlike blackCallBack, an empty later page also shows the empty view, and a
                    // non-empty later page hides it before appending.
                    if (listener.isFirst()) {
                        if (data == null || data.size() == 0) {
                            showEmptyView();

                        } else {
                            hindEmptyView();
                        }
                        mAdapter.setData(data);
                    } else {
                        if (data == null || data.size() == 0) {
                            //没有更多数据了
                            showEmptyView();
                        } else {
                            hindEmptyView();
                            mAdapter.addData(data);
                        }
                    }
                    addDataComple();
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            }).start(response);
        }
    };
}
