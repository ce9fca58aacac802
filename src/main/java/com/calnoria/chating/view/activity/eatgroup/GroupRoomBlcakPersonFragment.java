/*
 * Shows a paged, pull-to-refresh list of users blacklisted in a room, and lets each row be
 * followed, unfollowed, taken off the blacklist, unmuted or opened in chat. getInstance packs the
 * master id, room id and master flag into arguments, and initView reads them back to build the
 * adapter. initListener then wires up refresh, scroll paging and the row actions. Every load goes
 * through searchData into blackCallBack, which parses the reply off the main thread and then
 * either replaces or appends adapter rows. Row actions call the server and then post EventBus
 * events or MQTT send requests, so other screens learn of the change.
 */
package com.calnoria.chating.view.activity.eatgroup;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserEntityInfo;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.GroupRoomBlackPersonAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupRoomBlcakPersonFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener{

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    @BindView(R.id.ll_empty_search)  //为空
            LinearLayout ll_empty_search;

    /**
     * Drives paging and is set to null in unBindListener, which is why refresh, reload and parsing
     * check it for null first.
     */
    private MyRecyScollListener listener;
    GroupRoomBlackPersonAdapter adapter1;
    /**
     * Told the total record count of each successful load through onSelect(total, "").
     */
    OnSelectListener numListener;
    /**
     * masterUserId, roomId and isMaster are read from arguments in initView. masterUserId and
     * isMaster go to the adapter, and roomId scopes the blacklist query and the mute and MQTT
     * messages.
     */
    String masterUserId;
    String roomId;
    boolean isMaster ;
    public void setOnSelectListener(OnSelectListener numListener)
    {
        this.numListener=numListener;
    }

    /**
     * Stores the arguments under the keys userId, roomId, isMaster and liveModel. initView reads
     * the first three back by the same keys, so the names must match.
     */
    public static GroupRoomBlcakPersonFragment getInstance(String masterId,String roomId,boolean isMaster,int liveModel){
        GroupRoomBlcakPersonFragment lzlMLiveUserFragment = new GroupRoomBlcakPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", masterId);
        bundle.putString("roomId", roomId);
        bundle.putBoolean("isMaster",isMaster);
        bundle.putInt("liveModel",liveModel);
        lzlMLiveUserFragment.setArguments(bundle);
        return lzlMLiveUserFragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.pub_default_recy_new;
    }

    /**
     * Must run before initListener, which registers callbacks on adapter1 and would fail on a null
     * adapter.
     */
    @Override
    protected void initView() {
        isMaster = getArguments().getBoolean("isMaster");
        masterUserId = getArguments().getString("userId");
        roomId = getArguments().getString("roomId");
        adapter1 = new GroupRoomBlackPersonAdapter(isMaster,masterUserId);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 10 pixels on the left and right of each row and nothing above or below.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(10, 0, 10, 0);
            }
        });
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // reSetData is called on the scroll listener before page 1 is requested.
                // onPostExecute later asks the same listener isFirst() to choose between replacing
                // and appending rows.
                if (listener!=null)
                    listener.reSetData();
                searchData("1");

            }
        });
        // This fragment is passed in as the listener's MyScollStateListener.
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                // The footer is added only once the list holds more than 4 items: 5 rows get a
                // footer, 4 do not.
                if (adapter1.getItemCount()>4)
                    adapter1.addFoodView();
            }
        });
        recyclerView.addOnScrollListener(listener);
        adapter1.setOnItemClickListener(new GroupRoomBlackPersonAdapter.OnItemClickListener() {
            @Override
            public void onCancelFav(final String userId,String memberId,final int position) {
                // This toast shows once the server accepts the unfollow. Unfollow and follow both
                // go through Utils.collectUser.
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }
                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test", "response:" + response);
                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                        // State 0 means success, and only then is the row updated and the change
                        // broadcast. Any other state shows the server's message instead.
                        if (restObjectModel.getState() == 0) {
                            showToastMessage("已取消关注");
                            adapter1.cancelFav(position);
                            // The roomId passed is empty, so the event carries only the user id,
                            // with changeType 41.
                            sendFavEvet(userId,"",false);
                        } else
                            showToastMessage(restObjectModel.getMessage());
                    }
                });
            }
            @Override
            public void onAddFav(final String userId, final int position) {
                Utils.collectUser(userId, new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                            }
                            @Override
                            public void onResponse(String response) {
                                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                                if (restObjectModel.getState() == 0) {
                                    // Marks the row as followed, passing an empty first argument,
                                    // then posts changeType 40 with the user id.
                                    adapter1.addFav("",position);
                                    showToastMessage("已关注");
                                    sendFavEvet(userId,"",true);
                                } else
                                    showToastMessage(restObjectModel.getMessage());
                            }
                        });
            }
            @Override
            public void onAtSomeBody(String anchorId, String roomId, final int position) {
                // Opens the chat screen with the row's anchorId and roomId; position is not used.
                ChatActivity.jumpChatActivity(getContext(), anchorId, roomId);
            }
            @Override
            public void onDelBlack(String userId, int position){
                Utils.removeBlack(userId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }
                    @Override
                    public void onResponse(String response) {
                        // If the view is no longer active, everything is skipped, including the
                        // reload, because the steps below touch views and the list.
                        if (thisViewActive())
                        {
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                            if (restObjectModel.getState()== 0)
                            {
                                showToastMessage("已解除拉黑");
                                // Type "10" goes through sendChatMqtt, which adds the current
                                // user's id and chat_type 0 and addresses the message to the user
                                // just unblocked.
                                Map<String,String> map=new ArrayMap<String, String>();
                                map.put("type","10");//解除拉黑
                                sendChatMqtt(map,userId);
                                // After 200 ms the list is reloaded from page 1 and a
                                // SomethingChangEvent of type 100 is posted.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener!=null)
                                            listener.reSetData();
                                        searchData("1");
                                        EventBus.getDefault().post(new SomethingChangEvent(100, ""));
                                    }
                                },200);
                            }
                        }
                    }
                });
            }

            @Override
            public void onDelMute(final String userId, int position) {
                // Nothing is sent unless the positive button is pressed; the negative button only
                // closes the dialog.
                new CustomDialog.Builder(getContext())
                        .setMessage("开启TA发言")
                        .setNegativeButton("再想想～",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton( "开 启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> paramsMap = new ArrayMap<>();
                        paramsMap.put("user_id",userId);
                        paramsMap.put("group_id",roomId);
                        paramsMap.put("ban_send","0");
                        // ban_send 0 is sent to /chat/muteUserForGroupLog with a null callback, so
                        // the MQTT message and toast below do not wait for the server's reply.
                        Utils.GetDefaultMapRequest(paramsMap,"/chat/muteUserForGroupLog",null);
                        Map<String,String> map=new ArrayMap<String, String>();
                        map.put("type","6");
                        // Type "6" is sent as a group message: sendLinkMqtt adds group_id, the
                        // target user's id and chat_type 3.
                        sendLinkMqtt(map,userId);
                        showToastMessage("互动已开启");
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });

    }
    /**
     * For a follow, posts type 40 with the user id in changeValue and roomId in extra. For an
     * unfollow, posts type 41 with only the user id.
     */
    private void sendFavEvet(String userId,String roomId,boolean isFav)
    {
        SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
        if (isFav)
        {
            somethingChangEvent.changeType=40;//关注
            somethingChangEvent.changeValue=userId;
            somethingChangEvent.extra=roomId;
        }
        else{
            somethingChangEvent.changeType=41;//取消关注
            somethingChangEvent.changeValue=userId;
        }
        EventBus.getDefault().post(somethingChangEvent);
    }

    public void showPeronDialog(final UserFriendInfo userFriendInfo, int type) {

    }
    /**
     * Adds the current user's id and chat_type 0 to the map passed in, serialises it to JSON, and
     * posts it on EventBus addressed to userId.
     */
    private void sendChatMqtt(Map<String,String> map,String userId)
    {
        map.put("user_id", SPManager.getCurrentUserId(getContext()));
        map.put("chat_type","0");
        String sendMsg = JSON.toJSONString(map);
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.sendMsgJson = sendMsg;
        chatMqttSendMsg.userId=userId;
        EventBus.getDefault().post(chatMqttSendMsg);
    }
    /**
     * Unlike sendChatMqtt, user_id here is the target user, chat_type is 3, and the message is
     * addressed by groupId instead of userId.
     */
    private void sendLinkMqtt(Map<String,String> map,String userId)
    {
        map.put("group_id",roomId);
        map.put("user_id",userId);
        map.put("chat_type","3");
        String sendMsg = JSON.toJSONString(map);
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.sendMsgJson = sendMsg;
        chatMqttSendMsg.groupId=roomId;
        EventBus.getDefault().post(chatMqttSendMsg);
    }

    @Override
    protected void unBindListener() {
        if (listener!=null)
        {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener=null;
        }
        numListener=null;
    }

    @Override
    public void onScrolledState(int state) {
    }

    @Override
    protected void getData() {
        searchData("1");
    }

    /**
     * Asks for one page of 20 entries for roomId; the reply always arrives in blackCallBack.
     */
    private void searchData(String currentPage)
    {

        Utils.getLiveBlackList("20",currentPage,roomId,blackCallBack);
    }

    /**
     * One callback serves first pages and later pages alike. Since it never sees the page number,
     * listener.isFirst() decides whether rows replace or append.
     */
    ResultCallback<String> blackCallBack= new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // On failure only the loading state is cleared, and only while the view is active; the
            // list keeps its rows.
            if (thisViewActive())
                addDataComple();
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("blackCallBack",response+"");
            // Parsing and mapping run in doInBackground. The raw response is the only argument,
            // and onPostExecute and the view-active check are handed to MyAsyncTask.
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserEntityInfo>>() {
                @Override
                public List<UserEntityInfo> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                    // Any code other than 0 returns null, which onPostExecute handles like an
                    // empty page.
                    if (Utils.getIntStr(JSONUtil.getJSONString("code",strings[0]))==0)
                    {
                        String data = JSONUtil.getJSONString("data",strings[0]);
                        if (listener!=null)
                        {
                            // pages becomes the listener's total and total is reported to
                            // numListener. Both are skipped once unBindListener has set the
                            // listener to null, since the numListener call is nested inside that
                            // check.
                            int page = Utils.getIntStr(JSONUtil.getJSONString("pages",data));
                            listener.setTotalNum(page);
                            if (numListener!=null)
                            {
                                int totalNum = Utils.getIntStr(JSONUtil.getJSONString("total",data));
                                numListener.onSelect(totalNum,"");
                            }
                        }
                        // Each record is copied into a new UserEntityInfo holding only userId,
                        // isCollect, isBlack, nickName and icon. A missing or empty records list
                        // gives an empty list, not null.
                        List<UserFriendInfo> userFriendInfoList = JSONUtil.getList("records",data,UserFriendInfo.class);
                        List<UserEntityInfo> userEntityInfoList = new ArrayList<>();
                        if (userFriendInfoList!=null&&userFriendInfoList.size()>0)
                            for (int i=0;i<userFriendInfoList.size();i++)
                            {
                                UserEntityInfo userEntityInfo=new UserEntityInfo();
                                userEntityInfo.userVo=new UserVo();
                                userEntityInfo.userVo.userId=userFriendInfoList.get(i).userVo.getUserId();
                                userEntityInfo.userVo.isCollect = userFriendInfoList.get(i).userVo.isCollect;
                                userEntityInfo.userVo.isBlack = userFriendInfoList.get(i).userVo.isBlack;
                                userEntityInfo.userVo.nickName = userFriendInfoList.get(i).userVo.nickName;
                                userEntityInfo.userVo.icon = userFriendInfoList.get(i).userVo.icon;
                                userEntityInfoList.add(userEntityInfo);
                            }
                        return userEntityInfoList;
                    }
                    return null;
                }
            }).setPostExecute(new IPostExecute<List<UserEntityInfo>>() {
                @Override
                public void onPostExecute(List<UserEntityInfo> userEntityInfoList) {
                    // On the first page, rows are replaced, possibly with null, and the empty view
                    // is toggled. On later pages only non-empty results are appended, so an empty
                    // later page leaves the list unchanged.
                    if (listener.isFirst()) {
                        if (userEntityInfoList == null || userEntityInfoList.size() == 0)
                            showEmptyView();
                        else
                            hindEmptyView();
                        adapter1.setData(userEntityInfoList);
                    } else if (userEntityInfoList != null && userEntityInfoList.size() != 0) {
                        adapter1.addData(userEntityInfoList);
                    }
                    // Runs in every case, so the scroll listener can load again and the refresh
                    // spinner stops.
                    addDataComple();
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            }).start(new String[]{response});
        }
    };

    @Override
    protected void showEmptyView() {
        // Fills the shared empty container with the blacklist picture and text; hindEmptyView
        // hides the same container.
        iv_empty_icon.setImageResource(R.mipmap.pic_momi_blacklist);
        tvEmptyCenter.setText("我的人生无黑名单～");
        ll_empty_search.setVisibility(View.VISIBLE);
    }
    @Override
    protected void hindEmptyView() {
        ll_empty_search.setVisibility(View.GONE);
    }

    protected void addDataComple()
    {
        if (listener!=null)
            listener.addDataCompare();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Passes the number supplied by the scroll listener straight through as the currentPage
     * string.
     */
    @Override
    public void onLoadMore(int lastVisiblePosition) {
        searchData(String.valueOf(lastVisiblePosition));
    }


}
