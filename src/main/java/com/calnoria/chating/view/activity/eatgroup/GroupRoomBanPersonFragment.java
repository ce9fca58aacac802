/*
 * Shows a paged list of a group room's users, fetched twenty at a time with the banSend filter
 * set, and turns row actions into server calls, dialogs and outgoing chat messages. getInstance
 * stores the user id, room id, master flag and live mode in the arguments. initView reads them,
 * registers with EventBus and builds adapter1, which initListener then wires to pull-to-refresh,
 * the scroll pager and the row click callbacks. Every page request goes through searchData into
 * dataCallBack, which parses in a MyAsyncTask background step and then either replaces or appends
 * rows. Outgoing chat traffic is posted as ChatMqttSendMsg events; incoming link, presence and
 * change events arrive through the @Subscribe methods and patch rows by user id.
 */
package com.calnoria.chating.view.activity.eatgroup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.LiveLinkInfo;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.publish.ChatRtcGet;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.MqttModelGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.BookLSOrder;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.GroupRoomBanPersonAdapter;
import com.calnoria.chating.view.pay.paydialogActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.BookApplyForCustomDialog;
import com.calnoria.chating.view.selfview.dialog.BookApplyForMastDialog;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.dialog.SelectLinkModelDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.api.live.LiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyScollStateListener so the scroll listener created in initListener can call back
 * into this fragment.
 */
public class GroupRoomBanPersonFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The three empty-state views are only changed by showEmptyView and hindEmptyView, which the
     * first-page load and banSend call after checking whether the list is empty.
     */
    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;

    /**
     * Filled from the arguments in initView. masterUserId is the id passed as "userId" to
     * getInstance; it is sent as group_id and group_user_id in link messages, and incoming
     * ChatRtcGet and LiveLinkInfo events for any other group id are ignored.
     */
    String masterUserId;
    String roomId;
    /**
     * Picks the master or custom dialog in the row callbacks, picks the status string sent by
     * applyLinkCommit, and decides whether dataCallBack drops the current user from the fetched
     * page.
     */
    boolean isMaster;
    /**
     * The pager: reset before every page-1 reload, given the page count from each response, and
     * asked isFirst() to choose between replacing and appending rows. unBindListener sets it to
     * null, so the refresh and reload paths null-check it.
     */
    private MyRecyScollListener listener;

    /**
     * A RESULT_OK for this request code finishes the pending switchLiveModel. The second code only
     * records that the feature is open and does not switch.
     */
    private final int RequestCode_OpenRoom = 0x101;

    private final int RequestCode_OpenRoom2 = 0x102;
    /**
     * After each successful fetch it receives the server's total with an empty message, called
     * from inside the background step of the load task. Cleared in unBindListener.
     */
    OnSelectListener numListener;
    /**
     * Holds whether the switch waiting on payment targeted mode 0, so onActivityResult can resume
     * it with 0 or 1.
     */
    boolean isOpenVideo;
    GroupRoomBanPersonAdapter adapter1;


    /**
     * Used only by banSend, to send the room-user update.
     */
    private ILiveModel iLiveModel = new LiveModel();

    public void setOnSelectListener(OnSelectListener numListener) {
        this.numListener = numListener;
    }
    /**
     * The keys written here are the ones initView and the callbacks read back. liveModel is not
     * copied to a field, so every use calls getArguments().getInt("liveModel") again.
     */
    public static GroupRoomBanPersonFragment getInstance(String id, String room, boolean isMaster, int liveModel) {
        GroupRoomBanPersonFragment mFragment = new GroupRoomBanPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", id);
        bundle.putString("roomId", room);
        bundle.putBoolean("isMaster", isMaster);
        bundle.putInt("liveModel", liveModel);
        mFragment.setArguments(bundle);
        return mFragment;
    }
    /**
     * Scroll-state changes need no handling here; only page loads do.
     */
    @Override
    public void onScrolledState(int state) {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.pub_default_recy_new;
    }

    @Override
    protected void initView() {
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice, so a second initView must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isMaster = getArguments().getBoolean("isMaster");
        masterUserId = getArguments().getString("userId");
        roomId = getArguments().getString("roomId");
        // adapter1 must exist before initListener runs, since that method sets its click listener
        // and reads its item count.
        adapter1 = new GroupRoomBanPersonAdapter(isMaster, masterUserId, getArguments().getInt("liveModel"));
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Gives every row 10 px of left and right offset; top and bottom stay 0.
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

        // Pull-to-refresh resets the pager's state before asking for page 1, the same pair of
        // calls used by the reload paths in SomethingChange and applyLinkShowPre.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.reSetData();
                }
                searchData("1");
            }
        });

        listener = new MyRecyScollListener(this);
        // At the end of the list addFoodView is called only when more than 4 items are shown: 5
        // items get it, 4 do not.
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                if (adapter1.getItemCount() > 4) {
                    adapter1.addFoodView();
                }
            }
        });
        // The scroll listener is attached only after its end callback is set.
        recyclerView.addOnScrollListener(listener);

        // Each row action arrives with the row's adapter position, which the handlers below pass
        // back to adapter methods.
        adapter1.setOnItemClickListener(new GroupRoomBanPersonAdapter.OnItemClickListener() {
            @Override
            public void onDelMute(String userId, int position) {
                // A confirmation comes first; the negative button only dismisses, and only the
                // positive button calls banSend.
                new CustomDialog.Builder(getContext()).setMessage("开启TA发言")
                        .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("开 启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On success, `banSend` removes the row and shows the toast.
                        banSend(getContext(), userId, position);
                        dialog.dismiss();
                    }
                }).create().show();
            }


            @Override
            public void onDelBlack(String userId, int position) {

                // Unblocks the user on the server. On state 0 it shows a toast, sends a type "10"
                // message through sendChatMqtt and removes the row with delBlack; on a non-zero
                // state or an error nothing is shown.
                Utils.removeBlack(userId, new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        // thisViewActive gates every UI change that happens after the response
                        // returns.
                        if (thisViewActive()) {
                            // Integer.parseInt throws if the state string is not a number, for
                            // example when it is empty.
                            if (Integer.parseInt(JSONUtil.getJSONString("state", response)) == 0) {
                                showToastMessage("已解除拉黑");
                                Map<String, String> map = new ArrayMap<>();
                                map.put("type", "10");
                                sendChatMqtt(map, userId);
                                adapter1.delBlack(position);
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
            }

            @Override
            public void onSwitchLiveModel(int from, int to) {
                // The first value becomes switchLiveModel's "to", the mode it checks and switches
                // to; the second is passed on as "type".
                switchLiveModel(from, to);
            }

            @Override
            public void onCancelLinking(String userId, int position) {
                // Opens the master or custom dialog for this user. Of all their callbacks, only
                // onCancelLinking changes the list, by calling cancelLinking at the clicked
                // position.
                if (isMaster) {
                    BookApplyForMastDialog mastDialog = BookApplyForMastDialog.getInstance(userId, null, roomId, "" + getArguments().getInt("liveModel"));
                    mastDialog.show(getChildFragmentManager(), "cancelDialg");
                    mastDialog.setOnDismissListener(new BookApplyForMastDialog.OnDismissListener() {
                        @Override
                        public void onStateChange(String status, String orderId) {

                        }

                        @Override
                        public void onStartLink(String orderId, String mastFee, String customFee) {

                        }

                        @Override
                        public void itemChangeRemove(boolean isAdd) {

                        }

                        @Override
                        public void itemChangeMute(boolean isAdd) {

                        }

                        @Override
                        public void itemChangeBlack(boolean isAdd) {

                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onCancelLinking() {
                            adapter1.cancelLinking(position);
                        }
                    });
                } else {
                    BookApplyForCustomDialog mastDialog = BookApplyForCustomDialog.getInstance(userId, null, roomId, masterUserId, "" + getArguments().getInt("liveModel"));
                    mastDialog.show(getChildFragmentManager(), "cancelCusDialog");
                    mastDialog.setStateChangeListener(new BookApplyForCustomDialog.StateChangeListener() {
                        @Override
                        public void stateChagneListener(String status, String orderId) {

                        }

                        @Override
                        public void linkStartTime(String msg) {

                        }

                        @Override
                        public void itemChangeBlack(boolean isAdd) {

                        }

                        @Override
                        public void onCancelLinking() {
                            adapter1.cancelLinking(position);
                        }
                    });
                }
            }

            @Override
            public void onCancelLink(String userId, boolean isCancel, int position) {
                // The row is cleared before anything is sent, so the list changes even if the
                // server call later fails.
                MyLog.i("testCancelLink", "userId:" + userId + " isCancel:" + isCancel);
                adapter1.cancelLink(position);
                // When the row is the current user, the message and the status update go to
                // masterUserId instead of to the current user.
                if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) {
                    userId = masterUserId;
                }
                // isCancel true sends type "7" with the sender's image and status "0"; false sends
                // type "6" without the image and status "3". RtcGetApply resets a row to status
                // "0" when type 6 or 7 arrives for this group.
                if (isCancel) {
                    ChatMqttSendMsg msg = new ChatMqttSendMsg();
                    msg.userId = userId;
                    Map<String, String> chatMap = new ArrayMap<>();
                    chatMap.put("type", "7");
                    chatMap.put("user_id", SPManager.getCurrentUserId(getContext()));
                    chatMap.put("user_name", SPManager.getCurrentUserName(getContext()));
                    chatMap.put("user_img", SPManager.getCurrentUserImg(getContext()));
                    chatMap.put("chat_type", "2");
                    chatMap.put("group_user_id", masterUserId);
                    chatMap.put("group_id", masterUserId);
                    msg.sendMsgJson = JSON.toJSONString(chatMap);
                    // Posting the event hands the message to whichever subscriber sends chat
                    // messages; this fragment only posts it.
                    EventBus.getDefault().post(msg);
                    // The status call runs after the message is posted, and its reply is only
                    // logged.
                    Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId, roomId, "0", new ResultCallback<String>() {
                        @Override
                        public void onResponse(String response) {
                            MyLog.i("test", "cancel:" + response);
                        }

                        @Override
                        public void onError(Request request, Exception e) {

                        }
                    });
                } else {
                    //拒绝
                    ChatMqttSendMsg msg = new ChatMqttSendMsg();
                    msg.userId = userId;
                    Map<String, String> chatMap = new ArrayMap<>();
                    chatMap.put("type", "6");
                    chatMap.put("user_id", SPManager.getCurrentUserId(getContext()));
                    chatMap.put("chat_type", "2");
                    chatMap.put("user_name", SPManager.getCurrentUserName(getContext()));
                    chatMap.put("group_user_id", masterUserId);
                    chatMap.put("group_id", masterUserId);
                    msg.sendMsgJson = JSON.toJSONString(chatMap);
                    EventBus.getDefault().post(msg);
                    Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId, roomId, "3", new ResultCallback<String>() {
                        @Override
                        public void onResponse(String s) {
                            MyLog.i("test", "noagree:" + s);
                        }

                        @Override
                        public void onError(Request request, Exception e) {

                        }
                    });
                }
            }

            @Override
            public void onAtSomeBody(String email, String user_id, int position) {
                ChatActivity.jumpChatActivity(getContext(), email, user_id);
            }

            @Override
            public void onStartLink(String userId, boolean isSpeedy, String endTime, int position) {
                // The link mode comes from the arguments, not from the row.
                applyLinkShowPre(userId, isSpeedy, getArguments().getInt("liveModel"), position);
            }

            @Override
            public void onHeadClick(final UserFriendInfo userFriendInfo, int position) {
            }

            @Override
            public void onWatchLive(String room_url) {
                // Change 123 is posted with the room id before the live page opens; this
                // fragment's SomethingChange has no case for 123 and falls to default.
                EventBus.getDefault().post(new SomethingChangEvent(123, roomId));
                new Navigator().navigateToGroupRtcRoomPage(getContext(), room_url, null);
            }

            @Override
            public void onApplyUserToRoom(String userId) {
                Map<String, String> mapGroup = new ArrayMap<>();
                mapGroup.put("roomId", roomId);
                mapGroup.put("userId", userId);
                // The invite is a GET to this path with roomId and userId. On success a toast
                // confirms it; otherwise the server's message is shown.
                Utils.GetDefaultMapRequestGet(mapGroup, "/other/live/notify/invite", new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (thisViewActive()) {
                            final RestObjectModel applyRest = Utils.getRestObjectFromString(response);
                            if (applyRest.isOk()) {
                                showToastMessage("邀请已送达");
                            } else {
                                showToastMessage(applyRest.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });

            }

            @Override
            public void onCancelFav(String userId, String email, int position) {
                // Uses the same collectUser call as onAddFav; this handler treats state 0 as an
                // unfollow and removes the follow mark with cancelFav.
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test", "response:" + response);
                        final RestObjectModel rest = Utils.getRestObjectFromString(response);
                        if (rest.getState() == 0) {
                            showToastMessage("已取消关注");
                            adapter1.cancelFav(position);
                            // sendFavEvet posts change 41, which this fragment's own
                            // SomethingChange also receives and applies again with delFav by user
                            // id.
                            sendFavEvet(userId, "", false);
                        } else {
                            showToastMessage(rest.getMessage());
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });

            }

            @Override
            public void onAddFav(String userId, int position) {
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        final RestObjectModel rest = Utils.getRestObjectFromString(response);
                        if (rest.getState() == 0) {
                            // Here addFav takes an empty extra and the position; the event posted
                            // next reaches SomethingChange case 40, which calls addFav with the
                            // user id and extra.
                            adapter1.addFav("", position);
                            showToastMessage("已关注");
                            sendFavEvet(userId, "", true);
                        } else {
                            showToastMessage(rest.getMessage());
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
            }

            @Override
            public void onBookAgainClick(String userId, int position) {

            }

            @Override
            public void onShowOrderDetail(UserFriendInfo test, BookLSOrder order, boolean isBook, int position) {
                // Tapping one's own row opens the user menu page instead of a dialog and leaves
                // actionPosition unchanged.
                final String userId = test.userVo.getUserId();
                if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) {
                    new Navigator().navigateToUserMenuPage(getContext(), test.userVo, null);
                    return;
                }
                // actionPosition is the field the master dialog callbacks read. For example,
                // clicking row 3 and then removing it calls delData(3) and sets -1, so a later
                // onStateChange does nothing.
                actionPosition = position;
                if (isMaster) {
                    BookApplyForMastDialog forMastDialog = BookApplyForMastDialog.getInstance(userId, test, roomId, "" + getArguments().getInt("liveModel"), true);
                    forMastDialog.show(getChildFragmentManager(), "masterDialog");
                    forMastDialog.setOnDismissListener(new BookApplyForMastDialog.OnDismissListener() {
                        @Override
                        public void onStateChange(String status, String orderId) {
                            if (actionPosition > -1) {
                                adapter1.notifyOrderStatus(actionPosition, status, orderId);
                            }
                        }

                        @Override
                        public void onStartLink(String orderId, String mastFee, String customFee) {
                            adapter1.startLink(actionPosition);
                        }

                        @Override
                        public void itemChangeRemove(boolean isAdd) {
                            adapter1.delData(actionPosition);
                            actionPosition = -1;
                        }

                        @Override
                        public void itemChangeMute(boolean isAdd) {

                        }

                        @Override
                        public void itemChangeBlack(boolean isAdd) {

                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onCancelLinking() {
                            // This callback uses the position captured at click time, not
                            // actionPosition.
                            adapter1.cancelLinking(position);
                        }
                    });
                } else {
                    // No listener is set on this dialog here, so nothing it does updates this list
                    // directly.
                    BookApplyForCustomDialog customDialog = BookApplyForCustomDialog.getInstance(userId, test, roomId);
                    customDialog.show(getChildFragmentManager(), "customDialog");
                }
            }

            @Override
            public void onRateClick(String userId, String orderId, int position) {

            }

            @Override
            public void onInviteLive(UserFriendInfo userFriendInfo, BookLSOrder bookLSOrder, boolean isMastUser, int position) {
                // The target user id is read from the adapter's data at the clicked position, not
                // from userFriendInfo.
                Utils.inviteLive(roomId, adapter1.getData().get(position).userVo.userId, new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        RestObjectModel rest = Utils.getRestObjectFromString(response);
                        if (rest.getState() == 0) {
                            showToastMessage("已邀请");
                        } else {
                            showToastMessage(rest.getMessage());
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
            }
        });
    }

    /**
     * Sends banSend=false for this room through updateRoomUser for userId. On a non-null result it
     * shows a toast, sends a type "6" message through sendChatMqtt, posts change 117 (which
     * SomethingChange applies with muteChange(userId, false)) and removes the row. Failure and
     * parsing errors show nothing.
     */
    public void banSend(final Context context, String userId, final int position) {
        JSONObject data = new JSONObject();
        // With literal keys, neither put is expected to throw.
        try {
            data.put("banSend", false);
            data.put("roomId", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iLiveModel.updateRoomUser(context, data, userId, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if (data != null) {
                    ToastUtils.showToast(context, "已取消禁言");
                    Map<String, String> chatMap = new ArrayMap<>();
                    chatMap.put("type", "6");
                    sendChatMqtt(chatMap, userId);
                    EventBus.getDefault().post(new SomethingChangEvent(117, userId));
                    // The row is looked up by user id, since the list may have changed since the
                    // dialog opened.
                    int index = -1;
                    for (int i = 0; i < adapter1.getData().size(); i++) {
                        if (StringUtils.equals(adapter1.getData().get(i).userVo.userId, userId)) {
                            index = i;
                            break;
                        }
                    }
                    // index stays -1 if the user's row is already gone, and then nothing is
                    // removed. For example, with rows a, b, c and userId b, index 1 is removed and
                    // notifyItemRemoved(1) animates it.
                    if (index > -1) {
                        adapter1.getData().remove(index);
                        adapter1.notifyItemRemoved(index);
                    }
                    // The empty view is checked again after each removal, so removing the last row
                    // shows it.
                    if (CommonUtil.isListEmpty(adapter1.getData())) {
                        showEmptyView();
                    } else {
                        hindEmptyView();
                    }
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String msg) {

            }
        });
    }

    /**
     * Broadcasts a follow change: 40 carries the user id and extra, 41 only the user id. This
     * fragment also subscribes, so it receives its own event.
     */
    private void sendFavEvet(String userId, String extra, boolean isAdd) {
        SomethingChangEvent ct = new SomethingChangEvent();
        if (isAdd) {
            ct.changeType = 40;
            ct.changeValue = userId;
            ct.extra = extra;
        } else {
            ct.changeType = 41;
            ct.changeValue = userId;
        }
        EventBus.getDefault().post(ct);
    }
    /**
     * Opens the link-mode dialog for the clicked row with the current user's isPassAli flag,
     * isSpeedy, the user, the room and the row's id. The selected value picks the action: 0 and 1
     * commit a request in that mode, 2 asks for verification, 3 reloads page 1, and any other
     * value does nothing.
     */
    private void applyLinkShowPre(final String userId, boolean isSpeedy, int liveModel, final int position) {
      // position must still index the adapter's data when this runs, because the row's id is read
      // straight from it.
      final  SelectLinkModelDialog modelDialog = SelectLinkModelDialog.getInstance(SPManager.getUserRegistInfo(getContext()).isPassAli(), isSpeedy, "", userId, roomId, adapter1.getData().get(position).id);
        modelDialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int value, String msg) {
                // The selected value is passed on as the link mode, so value 0 sends model "0" and
                // value 1 sends model "1".
                if (value == 0) {
                    applyLinkCommit(userId, 0, position);
                } else if (value == 1) {
                    applyLinkCommit(userId, 1, position);
                }
                else if (value == 2) {
                    showPassAliDialog();
                }
                else if(value ==3){
                    if(listener!=null){
                        listener.reSetData();
                    }
                    searchData("1");
                }
            }
        });
        modelDialog.show(getChildFragmentManager(), "link");
    }

    /**
     * Two steps: a confirmation dialog, then a RequestAliFaceDialog that cannot be cancelled. Its
     * result callback is empty, so nothing here reacts to the outcome.
     */
    private void showPassAliDialog() {
        new CustomDialog.Builder(getContext()).setMessage("你需要完成实人认证后再连麦")
                .setNegativeButton("暂不验证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("前往验证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The first dialog is dismissed before the second one is shown.
                RequestAliFaceDialog dialog2 = new RequestAliFaceDialog();
                dialog2.setCancelable(false);
                dialog2.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
                    @Override
                    public void onFaceEnd(boolean isSuc) {

                    }
                });
                dialog2.show(getChildFragmentManager(), "aliFace");
            }
        }).create().show();
    }

    /**
     * Adds room, group and sender keys to the caller's map, overwriting any keys it already has
     * with those names, then posts the map as JSON with groupId set to the target user. chatType
     * is "3" here, while the link messages use chat_type "2".
     */
    private void sendChatMqtt(Map<String, String> map, String userId) {
        map.put("roomId", roomId);
        map.put("groupId", userId);
        // UserManager's current user info must not be null here, or reading userId throws.
        map.put("userId", UserManager.getInstance().getUserInfoNew().userId);
        map.put("chatType", "3");
        String msgJson = JSON.toJSONString(map);
        ChatMqttSendMsg msg = new ChatMqttSendMsg();
        msg.sendMsgJson = msgJson;
        msg.groupId = userId;
        EventBus.getDefault().post(msg);
    }


    /**
     * Any target other than 2 needs the locally stored group-room-open flag. Without it, the
     * target is kept in isOpenVideo, the payment screen opens, and onActivityResult calls back in.
     * For example, to=1 with the flag false stores false, and after RESULT_OK the flag is set and
     * switchLiveModel(1, 0) passes the check. Otherwise the adapter is updated, change 115 posts
     * the target as text, a toast names the mode and the activity finishes.
     */
    private void switchLiveModel(int to, int type) {
        if (to != 2) {
            if (!SPManager.getMyGroupRoomOpen(getContext())) {
                isOpenVideo = to == 0;
                // toPayOpenRoom builds the same intent with the same fixed arguments, but under
                // the second request code.
                Intent intent = paydialogActivity.getPayOpenRoomIntent(
                        getContext(), 1000.0, 0,
                        0L);
                startActivityForResult(intent, RequestCode_OpenRoom);
                return;
            }
        }
        adapter1.switchLiveModelSuccess(to, type);
        EventBus.getDefault().post(new SomethingChangEvent(115, String.valueOf(to)));
        if (to == 0) {
            showToastBottomMessage("已切换为视频会客");
        } else if (to == 1) {
            showToastBottomMessage("已切换为电台会客");
        } else {
            showToastMessage("已切换为群聊会客");
        }
        // Every switch that completes ends the hosting activity, so the toast is the last visible
        // feedback.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK changes nothing: the flag stays as it was, and a later
        // switch asks for payment again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode_OpenRoom) {
                boolean isMyGroupOpen = SPManager.getMyGroupRoomOpen(getContext());
                // The toast only shows when the flag was still false before this result.
                if (!isMyGroupOpen) {
                    showToastMessage("视频电台会客权限已开启");
                }
                // The flag must be stored before switchLiveModel runs; otherwise its check would
                // fail and open the payment screen again.
                SPManager.setMyGroupRoomOpen(getContext(), true);
                switchLiveModel(isOpenVideo ? 0 : 1, 0);

            } else if (requestCode == RequestCode_OpenRoom2) {
                // This request code only records the flag; no mode switch follows.
                boolean isMyGroupOpen = SPManager.getMyGroupRoomOpen(getContext());
                if (!isMyGroupOpen) {
                    showToastMessage("视频电台会客权限已开启");
                }
                SPManager.setMyGroupRoomOpen(getContext(), true);
            }
        }
    }

    /**
     * `end_time` is only sent when non-empty. Both group keys carry `masterUserId`, which the
     * receivers match.
     */
    protected void sendApplyLinkMqtt(String userId, String endTime, String linkModel) {
        ChatMqttSendMsg msg = new ChatMqttSendMsg();
        msg.userId = userId;
        Map<String, String> map = new ArrayMap<>();
        // RtcGetApply handles an incoming type "0" for this group by setting status "1" for a
        // master and "4" otherwise.
        map.put("type", "0");
        map.put("user_id", SPManager.getCurrentUserId(getContext()));
        map.put("user_name", SPManager.getCurrentUserName(getContext()));
        map.put("user_img", SPManager.getCurrentUserImg(getContext()));
        if (!StringUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        map.put("chat_type", "2");
        map.put("group_id", masterUserId);
        map.put("group_user_id", masterUserId);
        // linkModel is the string built in applyLinkCommit, for example "0" for video.
        map.put("link_model", linkModel);
        msg.sendMsgJson = JSON.toJSONString(map);
        EventBus.getDefault().post(msg);
    }


    //mqtt连麦
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RtcGetApply(ChatRtcGet get) {
        // Runs on the main thread and ignores other groups. Both branches act the same: types 6
        // and 7 reset the sender's row to status "0" with an empty time; type 0 sets "1" for a
        // master or "4" otherwise, with the current time; type 1 and other types change nothing.
        // The branch only changes the log line.
        if (!StringUtils.equals(get.groupId, masterUserId)) return;
        if (StringUtils.equals(get.userId, masterUserId)) {
            MyLog.i("test", "rtcGet isMastUser");
            if ("6".equals(get.type)) {
                adapter1.notifyNotifyLinkStatus(get.userId, "0", "");
            } else if ("7".equals(get.type)) {
                adapter1.notifyNotifyLinkStatus(get.userId, "0", "");
            } else if (StringUtils.equals("0", get.type)) {
                adapter1.notifyNotifyLinkStatus(get.userId, isMaster ? "1" : "4", TimeUtils.getCurrentTimeFormat(new Date()));
            } else if (StringUtils.equals("1", get.type)) {
            }
        } else {
            MyLog.i("test", "rtcGet  normal User");
            if ("6".equals(get.type)) {
                adapter1.notifyNotifyLinkStatus(get.userId, "0", "");
            } else if ("7".equals(get.type)) {
                adapter1.notifyNotifyLinkStatus(get.userId, "0", "");
            } else if (StringUtils.equals("0", get.type)) {
                adapter1.notifyNotifyLinkStatus(get.userId, isMaster ? "1" : "4", TimeUtils.getCurrentTimeFormat(new Date()));
            } else if (StringUtils.equals("1", get.type)) {
            }
        }
    }

    //mqtt在线离线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mqttGet(MqttModelGet get) {
        // Online state is only applied when the list already has rows; an update that arrives
        // while it is empty is dropped, not queued.
        if (adapter1 != null) {
            if (adapter1.getItemCount() > 0) {
                MqttModel mqttModel = get.mqttModel;
                // Only chat type "5" carries app online state here; other types are ignored.
                if ("5".equals(mqttModel.chatType)) {
                    adapter1.changeAppOnLine(mqttModel.user_id, mqttModel.is_online);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveMsg(LiveLinkInfo info) {

        // Room presence for this group: type "0" sets the user's room-online value to "1", type
        // "1" sets it to "0", and any other type or group is ignored.
        if (info != null) {
            MyLog.i("testlink", "getlinkMsg:" + info.type);
            if (adapter1 != null) {
                if (StringUtils.equals(info.groupId, masterUserId)) {
                    if ("0".equals(info.type)) {
                        adapter1.changeRoomOnLine(info.getUser_id(), "1");
                    } else if ("1".equals(info.type)) {
                        adapter1.changeRoomOnLine(info.getUser_id(), "0");
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SomethingChange(SomethingChangEvent changEvent) {
        // Of these cases, only 40, 41 and 117 are posted by this fragment. 116 updates the row at
        // once and reloads page 1 after 500 ms; 100 reloads at once; 118 and 119 set or clear the
        // block mark by user id.
        switch (changEvent.changeType) {
            case 40:
                if (adapter1 != null) {
                    adapter1.addFav(changEvent.changeValue, changEvent.extra);
                }
                break;
            case 41:
                if (adapter1 != null) {
                    adapter1.delFav(changEvent.changeValue);
                }
                break;
            case 118:
                if (adapter1 != null) {
                    adapter1.blackChange(changEvent.changeValue, true);
                }
                break;
            case 119:
                if (adapter1 != null) {
                    adapter1.blackChange(changEvent.changeValue, false);
                }
                break;
            case 116:
                if (adapter1 != null) {
                    adapter1.muteChange(changEvent.changeValue, true);
                }
                // A main-looper Handler delays the reload by 500 ms, so the row change above is
                // shown before the list is fetched again.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.reSetData();
                        }
                        searchData("1");
                    }
                }, 500);
                break;
            case 117:
                if (adapter1 != null) {
                    adapter1.muteChange(changEvent.changeValue, false);
                }
                break;
            case 100:
                if (listener != null) {
                    listener.reSetData();
                }
                searchData("1");
                break;
            default:
                break;
        }
    }

    /**
     * Reverses the setup: it detaches and releases the pager, drops the count listener and
     * unregisters from EventBus. Afterwards listener is null, which the refresh and reload paths
     * check before resetting.
     */
    @Override
    protected void unBindListener() {
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
        numListener = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getData() {
        // The first load asks for page 1 without resetting the pager.
        searchData("1");
    }

    /**
     * Asks for one page of 20 room users filtered with banSend=true. The page number is sent as
     * text, so onLoadMore(3) sends "3". Every reply goes to dataCallBack.
     */
    private void searchData(String pageNum) {
        Map<String, String> map = new ArrayMap<>();
        map.put("roomId", roomId);
        map.put("pageSize", "20");
        map.put("pageNum", pageNum);
        map.put("banSend","true");
        Utils.getGroupRoomUser(map, dataCallBack);
    }


    /**
     * Sets the icon and text each time before showing the empty view.
     */
    @Override
    protected void showEmptyView() {
        iv_empty_icon.setImageResource(R.mipmap.icon_empty_record);
        tvEmptyCenter.setText("暂无记录～");
        ll_empty_search.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        ll_empty_search.setVisibility(View.GONE);
    }

    /**
     * Ends a load cycle on both the success and the error path: it tells the pager the data
     * arrived and stops the refresh spinner.
     */
    protected void addDataComple() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }



    public void showPeronDialog(UserFriendInfo info, final int position) {
    }

    /**
     * The page number from the pager goes straight to searchData as text.
     */
    @Override
    public void onLoadMore(int pageNum) {
        searchData(String.valueOf(pageNum));
    }
    /**
     * 发送连麦申请
     */

    private void applyLinkCommit(final String userId, final int linkModel, final int position) {
        // The server is called first: only after the status call succeeds does the row change and
        // the type "0" link message go out, with no end time. On a non-ok reply the custom apply
        // dialog opens instead, using the mode from the arguments. For example, linkModel 1 gives
        // model "1" and the audio toast.
        final String model = "" + linkModel;
        Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId, roomId, isMaster?"4":"1", model,
                new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (thisViewActive()) {
                            final RestObjectModel statuRest = Utils.getRestObjectFromString(response);
                            if (statuRest.isOk()) {
                                showToastMessage(linkModel == 0 ? "已申请视频连麦" : "已申请音频连麦");
                                adapter1.commitStartLink(model, position);
                                sendApplyLinkMqtt(userId, "", model);
                            } else {
                                BookApplyForCustomDialog bookApplyForDialog = BookApplyForCustomDialog.getInstance(userId, null, roomId, masterUserId, "" + getArguments().getInt("liveModel"),true);
                                bookApplyForDialog.show(getChildFragmentManager(), "cancelCusDialog");
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }

    /**
     * Same payment intent as in switchLiveModel, but under RequestCode_OpenRoom2, so success only
     * stores the flag.
     */
    private void toPayOpenRoom() {
        startActivityForResult(paydialogActivity.getPayOpenRoomIntent(getContext(), 1000.0, 0, 0L), RequestCode_OpenRoom2);
    }

    /**
     * One shared callback serves every page request. It parses in MyAsyncTask's background step
     * and applies rows in its post step, and setViewActive ties both steps to thisViewActive.
     */
    ResultCallback<String> dataCallBack = new ResultCallback<String>() {
        @Override
        public void onResponse(final String response) {
            MyLog.i("testdataCallBack","5getdata:"+response);
            MyAsyncTask.<String, Void, List<UserFriendInfo> >newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<UserFriendInfo>>() {
                        @Override
                        public List<UserFriendInfo> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                            // A code other than 0 returns null: on the first page that shows the
                            // empty view, and on later pages nothing is appended.
                            String code = JSONUtil.getJSONString("code",params[0]);
                            if(Utils.getIntStr(code)==0) {
                                String data = JSONUtil.getJSONString("data",params[0]);
                                // Copying the field to a local means the null check and the calls
                                // use the same reference, even if unBindListener clears the field
                                // meanwhile.
                                MyRecyScollListener scollListener = listener;
                                // The page count and the total are only reported while the pager
                                // exists, so numListener hears nothing once listener is null.
                                if(scollListener!=null){
                                    int pages  =Utils.getIntStr(JSONUtil.getJSONString("pages",data));
                                    scollListener.setTotalNum(pages);
                                    int total = Utils.getIntStr(JSONUtil.getJSONString("total",data));
                                    OnSelectListener selectListener = numListener;
                                    if(selectListener!=null){
                                        selectListener.onSelect(total,"");
                                    }
                                }
                                List<UserFriendInfo> userlist = JSONUtil
                                        .getList("records", data, UserFriendInfo.class);
                                // For a master, the current user's record is dropped only when
                                // more than one record came back. A page holding just that user
                                // keeps it, and a page of 20 that contains it shows 19.
                                if(isMaster) {
                                    if (userlist != null && userlist.size() > 1) {
                                        // the room owner does not list himself
                                        UserFriendInfo info = null;
                                        for(UserFriendInfo userFriendInfo : userlist){
                                            // Every record's userVo and its userId must be
                                            // non-null here, or this comparison throws.
                                            if(userFriendInfo.userVo.userId.equals(SPManager.getCurrentUserId(getContext()))){
                                                info = userFriendInfo;
                                                break;
                                            }
                                        }
                                        if(info!=null)userlist.remove(info);
                                    }
                                }
                                return userlist;
                            }
                            return null;
                        }
                    }).setPostExecute(new IPostExecute<List<UserFriendInfo>>() {
                @Override
                public void onPostExecute(List<UserFriendInfo> userFriendInfos) {
                    // The first page replaces the data and sets the empty view. Later pages append
                    // only non-empty lists and leave the empty view alone.
                    if (listener.isFirst()) {
                        if (userFriendInfos == null || userFriendInfos.size() == 0) {
                            showEmptyView();
                        } else {
                            hindEmptyView();
                        }
                        adapter1.setData(userFriendInfos);

                    } else {
                        if (userFriendInfos != null && userFriendInfos.size() != 0) {
                            adapter1.addAll(userFriendInfos);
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

        @Override
        public void onError(Request request, Exception e) {
            // Errors also end the load cycle, so the refresh spinner stops, and a toast reports
            // the failure.
            if (thisViewActive()) {
                addDataComple();
                showToastMessage("加载失败");
            }
        }
    };

    /**
     * -1 means no row is selected. onShowOrderDetail sets it and itemChangeRemove clears it; as an
     * instance field it is set before any method runs, even though it is declared last.
     */
    private int actionPosition = -1;

}
