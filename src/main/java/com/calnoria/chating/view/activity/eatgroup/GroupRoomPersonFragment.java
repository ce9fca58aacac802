/*
 * Shows one group room's members in a paged, pull-to-refresh list and turns each row action into
 * network requests, dialogs and EventBus messages. The row actions cover following, link requests
 * and cancels, unblocking, unmuting and switching the room's live mode. initView reads the
 * getInstance arguments, registers on EventBus and builds adapter1. initListener then wires the
 * refresh and scroll listeners and the adapter callbacks; unBindListener undoes the scroll
 * listener and the EventBus registration. Every page request from searchData lands in the shared
 * dataCallBack, which parses off the main thread and then replaces the rows for a first page or
 * appends them. The EventBus subscribers patch single rows when link, presence, follow, black or
 * mute changes arrive.
 */
package com.calnoria.chating.view.activity.eatgroup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.GroupRoomPersonAdapter;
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

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MyScollStateListener so the MyRecyScollListener built in initListener can call back
 * into onLoadMore with a page number and into onScrolledState.
 */
public class GroupRoomPersonFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {
    /**
     * Created in initView and used by nearly every other method; initListener calls it without a
     * null check, so it relies on initView having run first.
     */
    GroupRoomPersonAdapter adapter1;
    String roomId;
    /**
     * Filled from the "userId" argument. It is compared against incoming groupId values in
     * RtcGetApply and getLiveMsg, and sent as group_id and group_user_id in the chat-type "2"
     * messages.
     */
    String masterUserId;
    /**
     * Selects the master or the custom dialogs, the link status code sent by applyLinkCommit ("4"
     * or "1"), the status RtcGetApply sets for type "0" messages, and whether dataCallBack swaps
     * mic data between the first two rows.
     */
    boolean isMaster;
    /**
     * Set by switchLiveModel just before it starts the pay screen, so onActivityResult can retry
     * the switch with mode 0 when this is true and mode 1 when it is false.
     */
    boolean isOpenVideo;

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;
    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;


    /**
     * Used by switchLiveModel. On RESULT_OK it sets the room-open flag and then repeats the
     * switch.
     */
    private final int RequestCode_OpenRoom = 257;
    /**
     * Used by toPayOpenRoom. On RESULT_OK it sets the same flag but does not switch modes.
     */
    private final int RequestCode_OpenRoom2 = 258;
    /**
     * Row index of the member last opened through onShowOrderDetail, where -1 means no row. The
     * master dialog's callbacks act on this index rather than on the position they captured,
     * except onCancelLinking.
     */
    private int actionPosition = -1;
    /**
     * Paging scroll listener. It is null before initListener and after unBindListener, which is
     * why every use outside dataCallBack's post step is null-checked.
     */
    private MyRecyScollListener listener;
    /**
     * Receives the room's total member count as the int argument of onSelect, with an empty
     * string, each time a page parses successfully.
     */
    OnSelectListener numListener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.numListener = listener;
    }

    public GroupRoomPersonFragment() {
    }

    /**
     * liveModel is kept only in the arguments bundle, and later code re-reads it with
     * getArguments().getInt("liveModel") instead of from a field.
     */
    public static GroupRoomPersonFragment getInstance(String userId, String roomId, boolean isMaster, int liveModel) {
        GroupRoomPersonFragment fragment = new GroupRoomPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("roomId", roomId);
        bundle.putBoolean("isMaster", isMaster);
        bundle.putInt("liveModel", liveModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Registers before adapter1 exists, which is why SomethingChange and the other subscribers
        // check adapter1 for null. The matching unregister is in unBindListener.
        EventBus.getDefault().register(this);
        isMaster = getArguments().getBoolean("isMaster");
        masterUserId = getArguments().getString("userId");
        roomId = getArguments().getString("roomId");
        int liveModel = getArguments().getInt("liveModel");
        // The adapter receives the viewer's role, the master id and liveModel up front, so rows
        // can render role-specific controls without asking the fragment.
        adapter1 = new GroupRoomPersonAdapter(isMaster, masterUserId, liveModel);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 10 px of horizontal inset on both sides and no vertical gap;
                // these are raw pixels, not dp.
                outRect.set(10, 0, 10, 0);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the room-open flag and the live mode unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode_OpenRoom) {
                // The toast appears only when the flag was still false, so a second successful
                // payment does not repeat the message.
                if (!SPManager.getMyGroupRoomOpen(getContext())) {
                    showToastMessage("视频电台会客权限已开启");
                }
                SPManager.setMyGroupRoomOpen(getContext(), true);
                // The flag is now true, so switchLiveModel takes its success branch. For example,
                // a request for mode 0 with the flag false sets isOpenVideo, opens the pay screen,
                // returns here and calls switchLiveModel(0, 0). The row position passed is 0, not
                // the row that started the switch.
                switchLiveModel(isOpenVideo ? 0 : 1, 0);
            } else if (requestCode == RequestCode_OpenRoom2) {
                if (!SPManager.getMyGroupRoomOpen(getContext())) {
                    showToastMessage("视频电台会客权限已开启");
                }
                SPManager.setMyGroupRoomOpen(getContext(), true);
            }
        }
    }


    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // reSetData is called on the scroll listener before page "1" is requested. The
                // same pair appears in applyLinkShowPre's choice 3 and in the changeType 100
                // event.
                if (listener != null) {
                    listener.reSetData();
                }
                searchData("1");
            }
        });
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                // A footer row is added at the end of the list only when the adapter holds more
                // than four items.
                if (adapter1.getItemCount() > 4) {
                    adapter1.addFoodView();
                }
            }
        });
        recyclerView.addOnScrollListener(listener);
        adapter1.setOnItemClickListener(new GroupRoomPersonAdapter.OnItemClickListener() {
            @Override
            public void onHeadClick(UserFriendInfo friendInfo, int position) {

            }

            // The toast is shown before the request is sent. Unlike onAddFav, the response body is
            // not checked: any response removes the follow mark and posts changeType 41, and an
            // error changes nothing.
            @Override
            public void onCancelFav(String favUserId, String itemId, int position) {
                showToastMessage("已取消关注");
                Utils.collectUser(favUserId, new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test", "response:" + response);
                        adapter1.cancelFav(position);
                        sendFavEvet(favUserId, "", false);
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
            }

            @Override
            public void onAddFav(String favUserId, int position) {
                Utils.collectUser(favUserId, new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                        if (objectModel.getState() == 0) {
                            adapter1.addFav("", position);
                            showToastMessage("已关注");
                            sendFavEvet(favUserId, "", true);
                        } else {
                            showToastMessage(objectModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
            }

            @Override
            public void onBookAgainClick(String theOrderId, int position) {
            }

            @Override
            public void onRateClick(String userId, String orderId, int position) {
            }

            @Override
            public void onShowOrderDetail(UserFriendInfo userInfo,BookLSOrder order, boolean hasOrder,int position) {
                // Tapping your own row opens your user menu and returns before actionPosition is
                // set, so no order dialog opens for yourself.
                String userId = userInfo.userVo.getUserId();
                if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) {
                    new Navigator().navigateToUserMenuPage(getContext(), userInfo.userVo, null);
                    return;
                }
                // The position is stored before the dialog opens because the dialog's callbacks
                // arrive later and read actionPosition rather than the click arguments.
                actionPosition = position;
                if (isMaster) {
                    // The trailing true selects a different getInstance overload from the one used
                    // in onCancelLinking; liveModel travels as a string.
                    BookApplyForMastDialog dialog = BookApplyForMastDialog.getInstance(userId,userInfo, roomId, getArguments().getInt("liveModel")+"",true);
                    dialog.show(getChildFragmentManager(), "masterDialog");
                    dialog.setOnDismissListener(new BookApplyForMastDialog.OnDismissListener() {
                        @Override
                        public void onStateChange(String orderState, String orderId) {
                            // Skips the update once itemChangeRemove has reset the index to -1, so
                            // a removed row's index is not reused.
                            if (actionPosition > -1) {
                                adapter1.notifyOrderStatus(actionPosition, orderState, orderId);
                            }
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onStartLink(String orderId, String userId, String residueTime) {
                            adapter1.startLink(actionPosition);
                        }

                        @Override
                        public void itemChangeRemove(boolean isBlack) {
                            adapter1.delData(actionPosition);
                            // Deleting a row shifts the rows below it, so the stored index no
                            // longer points at this member and is cleared.
                            actionPosition = -1;
                        }

                        @Override
                        public void itemChangeMute(boolean isMute) {

                        }

                        @Override
                        public void itemChangeBlack(boolean isBlack) {

                        }

                        @Override
                        public void onCancelLinking() {
                            // Uses the position captured at click time, not actionPosition, so
                            // this still reaches the row after itemChangeRemove has cleared the
                            // index.
                            adapter1.cancelLinking(position);
                        }
                    });

                } else {
                    // The member-side dialog gets no listeners, so nothing it does updates this
                    // list directly.
                    BookApplyForCustomDialog customDialog = BookApplyForCustomDialog.getInstance(userId,
                            userInfo, roomId);
                    customDialog.show(getChildFragmentManager(), "customDialog");
                }
            }

            @Override
            public void onApplyUserToRoom(String userId) {
                // The invite is a GET with roomId and the target userId. Its response is read only
                // while thisViewActive() reports the view as active, and errors are ignored.
                Map<String, String> mapBody = new ArrayMap<>();
                mapBody.put("roomId", roomId);
                mapBody.put("userId", userId);
                Utils.GetDefaultMapRequestGet(mapBody, "/other/live/notify/invite", new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (thisViewActive()) {
                            RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                            if (objectModel.isOk()) {
                                showToastMessage("邀请已送达");
                            } else {
                                showToastMessage(objectModel.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
            }

            @Override
            public void onInviteLive(UserFriendInfo userInfo,BookLSOrder order, boolean hasOrder,int position) {
                // The row is re-read from the adapter data by position instead of using the
                // userInfo argument, and the invite is sent only when that row's online flag is
                // false.
                UserFriendInfo userFriendInfo = adapter1.getData().get(position);
                if (!userFriendInfo.online) {
                    Utils.inviteLive(roomId, adapter1.getData().get(position).userVo.userId, new ResultCallback<String>() {
                        @Override
                        public void onResponse(String response) {

                            RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                            if (objectModel.getState() == 0) {
                                showToastMessage("已邀请");
                            } else {
                                showToastMessage(objectModel.getMessage());
                            }

                        }

                        @Override
                        public void onError(Request request, Exception e) {

                        }
                    });
                }
            }

            @Override
            public void onStartLink(String userId, boolean isMast, String time, int position) {
                // liveModel comes from the arguments, and the isMast flag from the adapter is
                // passed through as applyLinkShowPre's isMaster parameter, which hides the field
                // of the same name inside that method.
                applyLinkShowPre(userId, isMast, getArguments().getInt("liveModel"), position);
            }


            @Override
            public void onAtSomeBody(String msgType, String nickName, int position) {
                ChatActivity.jumpChatActivity(getContext(), msgType, nickName);
            }

            @Override
            public void onCancelLink(String userId, boolean isCancel, int position) {
                MyLog.i("testCancelLink", "userId:" + userId + " isCancel:" + isCancel);
                // The row's link state is cleared locally before any message or request is sent,
                // so the list changes even if the request later fails.
                adapter1.cancelLink(position);
                if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) {
                    // When the cancelled row belongs to the current user, the message and the
                    // status update target the room master instead. A member cancelling their own
                    // link therefore notifies the master.
                    userId = masterUserId;
                }
                // A cancel sends message type "7", with the sender's image, and link status "0".
                // The other path sends type "6" and status "3". RtcGetApply handles incoming types
                // "6" and "7" the same way, resetting the row's status to "0".
                if (isCancel) {
                    ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
                    sendMsg.userId = userId;
                    Map<String, String> sendMap = new ArrayMap<>();
                    sendMap.put("type", "7");
                    sendMap.put("user_id", SPManager.getCurrentUserId(getContext()));//发送者userid
                    sendMap.put("user_name", SPManager.getCurrentUserName(getContext()));//发送者昵称
                    sendMap.put("user_img", SPManager.getCurrentUserImg(getContext()));
                    sendMap.put("chat_type", "2");
                    sendMap.put("group_user_id", masterUserId);
                    sendMap.put("group_id", masterUserId);
                    String msgJson = JSON.toJSONString(sendMap);
                    sendMsg.sendMsgJson = msgJson;
                    EventBus.getDefault().post(sendMsg);

                    // The status request goes out after the EventBus post, and only its response
                    // is logged. Neither branch rolls back the local change on error.
                    Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId,
                            roomId, "0", new ResultCallback<String>() {
                                @Override
                                public void onResponse(String response) {
                                    MyLog.i("test", "cancel:" + response);
                                }

                                @Override
                                public void onError(Request request, Exception e) {

                                }
                            });
                } else {
                    ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
                    sendMsg.userId = userId;
                    Map<String, String> sendMap = new ArrayMap<>();
                    sendMap.put("type", "6");
                    sendMap.put("user_id", SPManager.getCurrentUserId(getContext()));//发送者userid
                    sendMap.put("chat_type", "2");
                    sendMap.put("user_name", SPManager.getCurrentUserName(getContext()));//发送者昵称
                    sendMap.put("group_user_id", masterUserId);
                    sendMap.put("group_id", masterUserId);
                    String msgJson = JSON.toJSONString(sendMap);
                    sendMsg.sendMsgJson = msgJson;
                    EventBus.getDefault().post(sendMsg);
                    Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId,
                            roomId, "3", new ResultCallback<String>() {
                                @Override
                                public void onResponse(String response) {
                                    MyLog.i("test", "noagree:" + response);

                                }

                                @Override
                                public void onError(Request request, Exception e) {

                                }
                            });
                }
            }

            @Override
            public void onCancelLinking(String targetUserId, int position) {
                // Uses a shorter getInstance overload with null user info. In both roles only the
                // dialog's onCancelLinking callback changes the list, clearing the row at the
                // captured position.
                if (isMaster) {
                    BookApplyForMastDialog dialog = BookApplyForMastDialog.getInstance(targetUserId,null, roomId,
                            getArguments().getInt("liveModel")+"");
                    dialog.show(getChildFragmentManager(), "cancelDialg");
                    dialog.setOnDismissListener(new BookApplyForMastDialog.OnDismissListener() {
                        @Override
                        public void onStateChange(String orderState, String orderId) {
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onStartLink(String orderId, String userId, String residueTime) {
                        }

                        @Override
                        public void itemChangeRemove(boolean isBlack) {
                        }

                        @Override
                        public void itemChangeMute(boolean isMute) {

                        }

                        @Override
                        public void itemChangeBlack(boolean isBlack) {

                        }

                        @Override
                        public void onCancelLinking() {
                            adapter1.cancelLinking(position);
                        }
                    });
                } else {
                    // The member-side dialog here also receives masterUserId and liveModel, which
                    // the plain dialog opened from onShowOrderDetail does not get.
                    BookApplyForCustomDialog customDialog = BookApplyForCustomDialog.getInstance(targetUserId,
                            null, roomId,masterUserId,getArguments().getInt("liveModel")+"");
                    customDialog.show(getChildFragmentManager(), "cancelCusDialog");
                    customDialog.setStateChangeListener(new BookApplyForCustomDialog.StateChangeListener() {

                        @Override
                        public void itemChangeBlack(boolean isBlack) {

                        }

                        @Override
                        public void linkStartTime(String time) {

                        }

                        @Override
                        public void stateChagneListener(String state, String orderId) {

                        }

                        @Override
                        public void onCancelLinking() {
                            adapter1.cancelLinking(position);
                        }
                    });
                }
            }

            @Override
            public void onSwitchLiveModel(int endModel, int position) {
                switchLiveModel(endModel, position);
            }

            @Override
            public void onDelBlack(String userId, int position) {
                String targetUserId = userId;
                // Both locals hold the same id. finalUserId is the one captured by the callback
                // for the type "10" chat message.
                final String finalUserId = userId;
                Utils.removeBlack(targetUserId, new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(thisViewActive()) {
                            // state is parsed with Integer.parseInt directly, unlike the
                            // Utils.getIntStr parsing used in dataCallBack. Only state 0 triggers
                            // the toast, the chat message and the row update; other states change
                            // nothing.
                            int code = Integer.parseInt(JSONUtil.getJSONString("state", response));
                            if (code == 0) {
                                showToastMessage("已解除拉黑");
                                Map<String, String> mapChatBlack = new ArrayMap<>();
                                mapChatBlack.put("type", "10");
                                sendChatMqtt(mapChatBlack, finalUserId);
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
            public void onDelMute(String userId, int postion) {
                // The unmute happens only after the positive button of a confirmation dialog; the
                // negative button just closes it.
                new CustomDialog.Builder(getContext()).setMessage("开启TA发言").setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("开 启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> manMap = new ArrayMap<>();
                        manMap.put("user_id", userId);
                        manMap.put("group_id", roomId);
                        manMap.put("ban_send", "0");
                        // Sent with a null callback, so the result is never checked, and the row
                        // is updated and the toast shown without waiting for the server.
                        Utils.GetDefaultMapRequest(manMap, "/chat/muteUserForGroupLog", null);
                        Map<String, String> mapMute = new ArrayMap<>();
                        mapMute.put("type", "6");
                        // sendLinkMqtt fills in group_id, user_id and chat_type, so only the type
                        // "6" entry is supplied here.
                        sendLinkMqtt(mapMute, userId);
                        adapter1.delMute(postion);
                        showToastMessage("互动已开启");
                        dialog.dismiss();
                    }
                }).create().show();
            }

            @Override
            public void onWatchLive(String userId) {
                // changeType 123 with roomId is posted before navigation, so subscribers see it
                // while this screen is still in place.
                EventBus.getDefault().post(new SomethingChangEvent(123, roomId));
                new Navigator().navigateToGroupRtcRoomPage(getContext(), userId, null);
            }

        });

    }

    /**
     * Posts changeType 40 with changeValue and extra when isAdd is true, or 41 with only
     * changeValue. SomethingChange's cases 40 and 41 consume these in this fragment as well.
     */
    private void sendFavEvet(String changeValue, String extra, boolean isAdd) {
        SomethingChangEvent event = new SomethingChangEvent();
        if (isAdd) {
            event.changeType = 40;
            event.changeValue = changeValue;
            event.extra = extra;
        } else {
            event.changeType = 41;
            event.changeValue = changeValue;
        }
        EventBus.getDefault().post(event);
    }

    @Override
    public void onScrolledState(int state) {

    }

    /**
     * The isMaster parameter hides the field. The dialog also receives the isPassAli() value from
     * the stored registration info and the id of the row at position.
     */
    private void applyLinkShowPre(String userId, boolean isMaster, int liveModel, int position) {
        SelectLinkModelDialog dialog = SelectLinkModelDialog.getInstance(SPManager
                .getUserRegistInfo(getContext()).isPassAli(), isMaster, "", userId,roomId,adapter1.getData().get(position).id);
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int postion, String text) {
                // Choices 0 and 1 become applyLinkCommit's model value directly, choice 2 asks for
                // verification first, and choice 3 reloads from page "1"; any other choice does
                // nothing.
                if (postion == 0) {//视频连麦
                    applyLinkCommit(userId, 0, position);
                } else if (postion == 1) {//音频连麦
                    applyLinkCommit(userId, 1, position);
                } else if (postion == 2) {//实人认证
                    showPassAliDialog();

                } else if (postion == 3) {
                    if (listener != null) {
                        listener.reSetData();
                    }
                    searchData("1");

                }
            }
        });
        dialog.show(getChildFragmentManager(), "link");
    }

    private void showPassAliDialog() {
        // Only the positive button goes further. It closes this dialog, then opens a
        // RequestAliFaceDialog that cannot be cancelled and whose onFaceEnd does nothing.
        new CustomDialog.Builder(getContext()).setMessage("你需要完成实人认证后再连麦").setNegativeButton("暂不验证",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("前往验证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RequestAliFaceDialog requestAliFaceDialog = new RequestAliFaceDialog();
                requestAliFaceDialog.setCancelable(false);
                requestAliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
                    @Override
                    public void onFaceEnd(boolean userChange) {

                    }
                });
                requestAliFaceDialog.show(getChildFragmentManager(), "aliFace");
            }
        }).create().show();
    }

    /**
     * Mutates the caller's map by adding the sender's user_id and chat_type "0". The message is
     * addressed to a single user through sendMsg.userId.
     */
    private void sendChatMqtt(Map<String, String> sendMap, String targetUserId) {
        sendMap.put("user_id", SPManager.getCurrentUserId(getContext()));//发送者userid
        sendMap.put("chat_type", "0");
        String msgJson = JSON.toJSONString(sendMap);
        //发送mqtt
        ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
        sendMsg.sendMsgJson = msgJson;
        sendMsg.userId = targetUserId;
        EventBus.getDefault().post(sendMsg);
    }

    /**
     * Unlike sendChatMqtt, user_id here is the target, group_id is roomId rather than
     * masterUserId, chat_type is "3", and the message is addressed through sendMsg.groupId instead
     * of a user.
     */
    private void sendLinkMqtt(Map<String, String> sendMap, String targetUserId) {
        sendMap.put("group_id", roomId);
        sendMap.put("user_id", targetUserId);
        sendMap.put("chat_type", "3");
        String msgJson = JSON.toJSONString(sendMap);
        //发送mqtt
        ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
        sendMsg.sendMsgJson = msgJson;
        sendMsg.groupId = roomId;
        EventBus.getDefault().post(sendMsg);
    }

    private void switchLiveModel(int endModel, int position) {
        // Mode 2 never needs the room-open flag; modes 0 and 1 need SPManager's flag to be true.
        // For example, mode 1 with the flag false sets isOpenVideo to false and opens the pay
        // screen. On RESULT_OK, onActivityResult then calls switchLiveModel(1, 0).
        if (endModel == 2 || SPManager.getMyGroupRoomOpen(getContext())) {
            adapter1.switchLiveModelSuccess(endModel, position);
            // changeType 115 carries the new mode as a string, so other screens receive it before
            // the host activity finishes.
            EventBus.getDefault().post(new SomethingChangEvent(115, String.valueOf(endModel)));
            if (endModel == 0) {
                showToastBottomMessage("已切换为视频会客");
            } else if (endModel == 1) {
                showToastBottomMessage("已切换为电台会客");
            } else {
                showToastMessage("已切换为群聊会客");
            }
            // Finishes the whole host activity after any successful switch, not just this
            // fragment.
            getActivity().finish();
        } else {
            isOpenVideo = endModel == 0;
            // The pay intent is built with the amount 1000.0 and zeros for the other two
            // arguments, and the result comes back under RequestCode_OpenRoom.
            startActivityForResult(paydialogActivity.getPayOpenRoomIntent(getContext(), 1000.0,
                    0, 0L), RequestCode_OpenRoom);
        }
    }

    @Override
    protected void unBindListener() {
        // Removes the scroll listener from the RecyclerView before calling its own unBindListener
        // and clearing the field, so later null checks see it as gone.
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
        numListener = null;
        // Pairs with the register call in initView; after this no subscriber in this fragment
        // receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.pub_default_recy_new;
    }

    @Override
    protected void getData() {
        // Initial load and pull-to-refresh both go through searchData with page "1".
        searchData("1");
    }

    /**
     * One callback instance serves every page request. Parsing runs in the IDoInBackground step,
     * the adapter update in IPostExecute, and setViewActive gives the task thisViewActive as its
     * liveness check.
     */
    ResultCallback<String> dataCallBack = new ResultCallback<String>() {
        @Override
        public void onResponse(String response) {
            MyLog.i("testdataCallBack", "5getdata:"+response);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserFriendInfo>>() {

                @Override
                public List<UserFriendInfo> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                    // Any code other than 0 returns null, which the post step treats as an empty
                    // result: on a first page that shows the empty view and clears the rows.
                    if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                        String data = JSONUtil.getJSONString("data", params[0]);
                        if (listener != null) {
                            // pages and total are read only when the scroll listener still exists,
                            // so the member count is not reported after unBindListener.
                            int maxPage = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                            listener.setTotalNum(maxPage);
                            //刷新人数
                            int totalPeronNum = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                            if (numListener != null) {
                                numListener.onSelect(totalPeronNum, "");
                            }
                        }
                        List<UserFriendInfo> userInfoList = JSONUtil.getList("records", data, UserFriendInfo.class);
                        // For a non-master viewer whose own row comes second, right after the
                        // master's row, the mic date and status are copied from the viewer's row
                        // onto the master's row, and the viewer's status becomes "0".
                        if (!isMaster) {
                            String myUserId = SPManager.getCurrentUserId(getContext());
                            if (userInfoList != null && userInfoList.size() > 1) {
                                // For example, [master with mic status "0", me with status "1" and
                                // date D] becomes [master with "1" and D, me with "0"]. Lists with
                                // fewer than two records or a different order are left unchanged.
                                if (StringUtils.equals(masterUserId, userInfoList.get(0).getUser_id()) &&
                                        StringUtils.equals(myUserId, userInfoList.get(1).getUser_id())) {
                                    userInfoList.get(0).setMic_date(userInfoList.get(1).getMic_date());
                                    userInfoList.get(0).setMicStatus(userInfoList.get(1).getMicStatus());
                                    userInfoList.get(1).setMicStatus("0");
                                }
                            }
                            MyLog.i("testperson", "myUserId:" + myUserId);
                        }
                        return userInfoList;
                    }
                    return null;
                }
            }).setPostExecute(new IPostExecute<List<UserFriendInfo>>() {
                @Override
                public void onPostExecute(List<UserFriendInfo> result) {
                    // listener is dereferenced here without a null check, unlike in the parsing
                    // step. A first page replaces all rows and toggles the empty view; later pages
                    // append only non-empty results.
                    if (listener.isFirst()) {
                        if (result == null || result.size() == 0) {
                            showEmptyView();
                        } else {
                            hindEmptyView();
                        }
                        adapter1.setData(result);
                    } else {
                        if (result != null && result.size() != 0) {
                            adapter1.addAll(result);
                        }
                    }
                    // Runs for first and later pages alike, so the refresh spinner stops and the
                    // paging listener is told loading finished.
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
            // On error the existing rows stay, and only the loading state is closed, while the
            // view is active.
            if (thisViewActive())
                addDataComple();
        }
    };

    private void searchData(String mypage) {
        // Page size and page number are sent as strings, and every result goes to dataCallBack.
        Utils.getGroupRoomUser(roomId, "20", mypage, dataCallBack);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RtcGetApply(ChatRtcGet msg) {
        // Messages for any group other than the one keyed by masterUserId are ignored.
        if (!StringUtils.equals(msg.groupId, masterUserId)) {
            return;
        }
        String orderUserId = msg.userId;
        boolean isMastUser = StringUtils.equals(orderUserId, masterUserId);
        // Both branches apply the same updates; the master/member distinction only changes the log
        // line.
        if (isMastUser) {
            MyLog.i("test", "rtcGet isMastUser");
            if ("6".equals(msg.type)) {
                adapter1.notifyNotifyLinkStatus(msg.userId, "0", "");
            } else if ("7".equals(msg.type)) {
                adapter1.notifyNotifyLinkStatus(msg.userId, "0", "");
            } else if (StringUtils.equals("0", msg.type)) {
                // Type "0" sets the row's status to "1" for a master viewer or "4" for a member,
                // stamped with the current time; types "6" and "7" reset it to "0" with no time;
                // type "1" does nothing.
                adapter1.notifyNotifyLinkStatus(msg.userId, isMaster ? "1" : "4", TimeUtils
                        .getCurrentTimeFormat(new Date()));
            } else if (StringUtils.equals("1", msg.type)) {
            }
        } else {
            MyLog.i("test", "rtcGet  normal User");
            if ("6".equals(msg.type)) {
                adapter1.notifyNotifyLinkStatus(msg.userId, "0", "");
            } else if ("7".equals(msg.type)) {
                adapter1.notifyNotifyLinkStatus(msg.userId, "0", "");
            } else if (StringUtils.equals("0", msg.type)) {
                adapter1.notifyNotifyLinkStatus(msg.userId, isMaster ? "1" : "4", TimeUtils
                        .getCurrentTimeFormat(new Date()));
            } else if (StringUtils.equals("1", msg.type)) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mqttGet(MqttModelGet mqttModelGet) {
        // Presence updates are dropped while the list is empty, so a later page load shows
        // whatever the server returned.
        if (adapter1 == null || adapter1.getItemCount() <= 0) {
            return;
        }
        MqttModel modelGet = mqttModelGet.mqttModel;
        // Only chat type "5" is handled; the sender's user_id and is_online are passed to the
        // adapter unchanged.
        if ("5".equals(modelGet.chatType)) {//上下线通知
            adapter1.changeAppOnLine(modelGet.user_id, modelGet.is_online);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveMsg(LiveLinkInfo linkMsg) {
        // A null message is ignored before its type is logged, and messages for other groups are
        // ignored after the log.
        if (linkMsg == null) return;
        MyLog.i("testlink", "getlinkMsg:" + linkMsg.type);
        if (adapter1 == null || !StringUtils.equals(linkMsg.groupId, masterUserId)) {
            return;
        }
        // Type "0" marks the user's room presence "1", type "1" marks it "0", and other types are
        // ignored.
        if ("0".equals(linkMsg.type)) {
            adapter1.changeRoomOnLine(linkMsg.getUser_id(), "1");
        } else if ("1".equals(linkMsg.type)) {
            adapter1.changeRoomOnLine(linkMsg.getUser_id(), "0");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SomethingChange(SomethingChangEvent event) {
        // Case 100 reloads from page "1"; 40 and 41 add and remove follow marks; 118 and 119 set
        // the black flag true and false; 116 and 117 set mute true and false. Other change types
        // are ignored.
        switch (event.changeType) {
            case 100:
                if (listener != null) {
                    listener.reSetData();
                }
                searchData("1");
                break;
            case 40:
                //关注
                if (adapter1 != null) {
                    // changeValue is the user id and extra is what the poster supplied;
                    // sendFavEvet in this fragment sends an empty string.
                    adapter1.addFav(event.changeValue, event.extra);
                }
                break;
            case 41:
                if (adapter1 != null) {
                    adapter1.delFav(event.changeValue);
                }
                break;
            case 119:
                if (adapter1 != null) {
                    adapter1.blackChange(event.changeValue, false);
                }
                break;
            case 118:
                if (adapter1 != null) {
                    adapter1.blackChange(event.changeValue, true);
                }
                break;
            case 117:
                if (adapter1 != null) {
                    adapter1.muteChange(event.changeValue, false);
                }
                break;
            case 116:
                if (adapter1 != null) {
                    adapter1.muteChange(event.changeValue, true);
                }
                break;
        }
    }

    @Override
    protected void showEmptyView() {
        // Sets the empty-state image and text each time, then shows the container; hindEmptyView
        // only hides the container.
        iv_empty_icon.setImageResource(R.mipmap.pic_momi_havebeento);
        tvEmptyCenter.setText("大神都在路上～");
        ll_empty_search.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        ll_empty_search.setVisibility(View.GONE);
    }

    /**
     * Called on every finished load, success or error, to release the paging listener and stop the
     * swipe spinner.
     */
    protected void addDataComple() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore(int page) {
        // The page number chosen by MyRecyScollListener is sent as a string; results append
        // through dataCallBack because the listener no longer reports a first load.
        searchData(String.valueOf(page));
    }

    /**
     * Sends link status "4" when the viewer is master and "1" otherwise, with model "0" or "1" as
     * the link mode.
     */
    private void applyLinkCommit(final String userId, final int model, final int position) {
        Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId,
                roomId, isMaster ? "4" : "1", String.valueOf(model), new ResultCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response is ignored once the view is inactive, and network errors
                        // are ignored entirely.
                        if(thisViewActive()) {
                            RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                            if (objectModel.isOk()) {
                                showToastMessage(model == 0 ? "已申请视频连麦" : "已申请音频连麦");
                                // On success the row is marked with the requested model before the
                                // type "0" apply message is posted, with an empty end time.
                                adapter1.commitStartLink(String.valueOf(model), position);
                                sendApplyLinkMqtt(userId, "", String.valueOf(model));
                            } else {
                                // A refusal opens the member-side dialog with the master id,
                                // liveModel and a trailing true instead of showing the server
                                // message.
                                BookApplyForCustomDialog customDialog = BookApplyForCustomDialog
                                        .getInstance(userId, null, roomId, masterUserId, getArguments()
                                                .getInt("liveModel") + "", true);
                                customDialog.show(getChildFragmentManager(), "cancelCusDialog");
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }


    /**
     * This is a type "0" apply message. Like the cancel messages, group_id and group_user_id both
     * carry masterUserId, which the receivers match. end_time is added only when non-empty, and
     * every caller here passes "".
     */
    protected void sendApplyLinkMqtt(String targetUserId, String endTime, String model) {
        ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
        sendMsg.userId = targetUserId;
        Map<String, String> sendMap = new ArrayMap<>();
        sendMap.put("type", "0");
        sendMap.put("user_id", SPManager.getCurrentUserId(getContext()));//发送者userid
        sendMap.put("user_name", SPManager.getCurrentUserName(getContext()));//发送者昵称
        sendMap.put("user_img", SPManager.getCurrentUserImg(getContext()));
        if (!StringUtils.isEmpty(endTime)) {
            sendMap.put("end_time", endTime);
        }
        sendMap.put("chat_type", "2");
        sendMap.put("group_id", masterUserId);
        sendMap.put("group_user_id", masterUserId);
        // Carries the same "0" or "1" value that applyLinkCommit sent to the server as its model.
        sendMap.put("link_model", model);
        String msgJson = JSON.toJSONString(sendMap);
        //发送mqtt
        sendMsg.sendMsgJson = msgJson;
        EventBus.getDefault().post(sendMsg);
    }

    private void toPayOpenRoom() {
        // Uses the same amount and arguments as switchLiveModel, but the result returns under
        // RequestCode_OpenRoom2, which sets the flag without switching modes.
        startActivityForResult(paydialogActivity.getPayOpenRoomIntent(getContext(), 1000.0,
                0, 0L), RequestCode_OpenRoom2);
    }

    public void showPeronDialog(UserFriendInfo friendInfo, int position) {
    }
}
