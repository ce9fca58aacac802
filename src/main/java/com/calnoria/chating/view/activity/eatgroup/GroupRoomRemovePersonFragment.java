/*
 * Shows one page at a time of a room's member list (requested with remove=true), with
 * swipe-to-refresh and scroll-driven paging. Each row's buttons follow, unfollow, invite, start or
 * cancel a mic link, switch the room's live model, unblock or unmute a user. Results update
 * adapter1 in place and go out on EventBus as SomethingChangEvent or ChatMqttSendMsg. EventBus
 * subscriptions (ChatRtcGet, MqttModelGet, LiveLinkInfo, SomethingChangEvent) keep rows in step
 * with changes made elsewhere. initView reads roomId, masterUserId and isMaster from the arguments
 * and builds adapter1, so it must run before initListener. unBindListener undoes the scroll
 * listener and the EventBus registration.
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
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.partner.GroupRoomRemovePersonAdapter;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupRoomRemovePersonFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {

    /**
     * Receives the server's total record count after each successful load, posted on the main
     * thread as onSelect(total, "").
     */
    OnSelectListener numListener;
    /**
     * Id passed as masterId to getInstance. It fills group_id in outgoing link messages and
     * filters incoming ChatRtcGet and LiveLinkInfo events by their groupId.
     */
    String masterUserId;
    /**
     * Holds the rows. Every callback below finds its row either by the adapter position it was
     * given or by a user id.
     */
    GroupRoomRemovePersonAdapter adapter1;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    /**
     * Chooses the master or custom order dialogs, the link status sent by applyLinkCommit ("4" or
     * "1"), and whether the master's own row is dropped from loaded pages.
     */
    boolean isMaster;
    String roomId;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Request codes for the room-opening pay screen. Only RequestCode_OpenRoom goes on to repeat a
     * live-model switch once payment returns.
     */
    private final int RequestCode_OpenRoom = 0x101;
    private final int RequestCode_OpenRoom2 = 0x102;
    /**
     * Set just before the pay screen opens, so onActivityResult can resume the switch: true
     * resumes model 0, false resumes model 1.
     */
    boolean isOpenVideo;
    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;
    /**
     * Used only by banSend to update the room user's mute flag.
     */
    private ILiveModel iLiveModel = new LiveModel();
    /**
     * Row that the open master order dialog acts on. It is -1 when no row is set and is reset to
     * -1 after that row is removed.
     */
    private int actionPosition = -1;

    public void setOnSelectListener(OnSelectListener listener) {
        this.numListener = listener;
    }

    /**
     * The live type is stored under "liveModel" and read from the arguments each time it is needed
     * rather than kept in a field.
     */
    public static GroupRoomRemovePersonFragment getInstance(String masterId, String gourpId, boolean isMaster, int liveType) {
        GroupRoomRemovePersonFragment groupRoomPersonFragment =
                new GroupRoomRemovePersonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", masterId);
        bundle.putString("roomId", gourpId);
        bundle.putBoolean("isMaster", isMaster);
        bundle.putInt("liveModel", liveType);
        groupRoomPersonFragment.setArguments(bundle);
        return groupRoomPersonFragment;
    }

    @Override
    protected void initView() {
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isMaster = getArguments().getBoolean("isMaster");
        masterUserId = getArguments().getString("userId");
        roomId = getArguments().getString("roomId");
        adapter1 = new GroupRoomRemovePersonAdapter(isMaster,
                masterUserId, getArguments().getInt("liveModel"));
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Insets every row by 10 px on the left and right, with no vertical gap.
                outRect.set(10, 0, 10, 0);
            }
        });
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging state is reset before page 1 is requested, so the reply is handled as a
                // fresh first page and replaces the list instead of adding to it.
                if (listener != null) {
                    listener.reSetData();
                }
                searchData("1");
            }
        });
        // The same listener drives onLoadMore and is read by dataCallBack and addDataComple;
        // unBindListener sets it back to null.
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                //滑动到底的处理
                if (adapter1.getItemCount() > 4) {
                    adapter1.addFoodView();
                }
            }
        });
        recyclerView.addOnScrollListener(listener);
        adapter1.setOnItemClickListener(new GroupRoomRemovePersonAdapter.OnItemClickListener() {

            @Override
            public void onHeadClick(UserFriendInfo friendInfo, int position) {

            }

            // Booking again is not offered on this page.
            @Override
            public void onBookAgainClick(String code, int position) {
            }

            @Override
            public void onCancelFav(String userId, String groupId, int position) {
                // The toast and the row update wait for the server to accept the unfollow.
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test", "response:" + response);
                        RestObjectModel object = Utils.getRestObjectFromString(response);
                        // A state of 0 counts as success. sendFavEvet then posts change type 41,
                        // which this fragment's own SomethingChange also receives and passes to
                        // adapter1.delFav.
                        if (object.getState() == 0) {
                            showToastMessage("已取消关注");
                            adapter1.cancelFav(position);
                            sendFavEvet(userId, "", false);
                        } else {
                            showToastMessage(object.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onAddFav(String userId, int position) {
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        RestObjectModel object = Utils.getRestObjectFromString(response);
                        // On success the row is marked first; event 40 then carries the user id
                        // with an empty extra to every subscriber, this fragment included.
                        if (object.getState() == 0) {
                            adapter1.addFav("", position);
                            showToastMessage("已关注");
                            sendFavEvet(userId, "", true);
                        } else {
                            showToastMessage(object.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onRateClick(String groupId, String orderId, int position) {


            }

            @Override
            public void onApplyUserToRoom(String userId) {
                Map<String, String> map = new ArrayMap<>();
                map.put("roomId", roomId);
                map.put("userId", userId);
                // Asks the server to notify the user of an invitation to this room. The reply is
                // checked only while the view is still active.
                Utils.GetDefaultMapRequestGet(map, "/other/live/notify/invite", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        if (!thisViewActive()) {
                            return;
                        }
                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);

                        if (restObjectModel.isOk()) {
                            showToastMessage("邀请已送达");
                        } else {
                            showToastMessage(restObjectModel.getMessage());

                        }
                    }
                });
            }

            @Override
            public void onInviteLive(UserFriendInfo friendInfo, BookLSOrder order, boolean isOnRoom, int position) {
                // The invited id is read from the row now at position, not from the friendInfo
                // argument.
                Utils.inviteLive(roomId, adapter1.getData().get(position).userVo.userId,
                        new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {
                                RestObjectModel object = Utils.getRestObjectFromString(response);
                                if (object.getState() == 0) {
                                    showToastMessage("已邀请");

                                } else {
                                    showToastMessage(object.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onShowOrderDetail(UserFriendInfo friendInfo, BookLSOrder bookLSOrder, boolean isOnRoom, int position) {
                // Tapping one's own row opens one's user menu and skips the order dialogs
                // entirely.
                String userId = friendInfo.userVo.getUserId();
                if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) {
                    Navigator navigator = new Navigator();
                    navigator.navigateToUserMenuPage(getContext(), friendInfo.userVo, null);
                    return;
                }
                // Saved so the dialog's later callbacks can reach this row. onCancelLinking below
                // uses the captured position instead.
                actionPosition = position;
                if (isMaster) {
                    BookApplyForMastDialog mastDialog = BookApplyForMastDialog.
                            getInstance(userId, friendInfo, roomId, getArguments().getInt("liveModel") + "", true);
                    mastDialog.show(getChildFragmentManager(), "masterDialog");
                    mastDialog.setOnDismissListener(new BookApplyForMastDialog.OnDismissListener() {
                        @Override
                        public void onStateChange(String state, String findUserId) {
                            // After itemChangeRemove has reset actionPosition to -1, further state
                            // changes from the same dialog are ignored.
                            if (actionPosition > -1) {
                                adapter1.notifyOrderStatus(actionPosition, state, findUserId);
                            }
                        }

                        @Override
                        public void onStartLink(String linkUserId, String endDate, String linkModel) {
                            adapter1.startLink(actionPosition);
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void itemChangeRemove(boolean isRemoved) {
                            // Resetting to -1 stops later callbacks from touching whatever row has
                            // moved into the removed slot.
                            adapter1.delData(actionPosition);
                            actionPosition = -1;
                        }

                        @Override
                        public void itemChangeBlack(boolean isBlack) {

                        }

                        @Override
                        public void onCancelLinking() {
                            adapter1.cancelLinking(position);
                        }

                        @Override
                        public void itemChangeMute(boolean isMute) {

                        }
                    });
                } else {
                    BookApplyForCustomDialog dialogFragment =
                            BookApplyForCustomDialog.getInstance(userId, friendInfo, roomId);
                    dialogFragment.show(
                            getChildFragmentManager(), "customDialog");
                }
            }

            @Override
            public void onWatchLive(String linkUserId) {
                // Change type 123 carries the room id; this fragment's own SomethingChange has no
                // case for it.
                EventBus.getDefault().post(new SomethingChangEvent(123, roomId));
                Navigator navigator = new Navigator();
                navigator.navigateToGroupRtcRoomPage(getContext(), linkUserId, null);
            }

            @Override
            public void onAtSomeBody(String userId, String userName, int position) {
                ChatActivity.jumpChatActivity(getContext(), userId, userName);
            }

            @Override
            public void onStartLink(String userId, boolean isVip, String name, int position) {
                // The live type stored in the arguments is passed on with the row so the picker
                // dialog can be built.
                applyLinkShowPre(userId, isVip, getArguments().getInt("liveModel"), position);
            }

            @Override
            public void onCancelLink(String userId, boolean isMaster, int position) {
                // The isMaster parameter here belongs to the row and hides the field, so the
                // branch below follows the tapped row, not the viewer's role.
                MyLog.i("testCancelLink", "userId:" + userId + " isCancel:" + isMaster);
                // The row changes at once, before the message or the server call has gone out.
                adapter1.cancelLink(position);
                if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) {
                    // Cancelling one's own link is addressed to masterUserId instead of to
                    // oneself.
                    userId = masterUserId;
                }
                if (isMaster) {
                    ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
                    chatMqttSendMsg.userId = userId;
                    Map<String, Object> map = new ArrayMap<>();
                    // Type "7" is what RtcGetApply handles as a cancelled link; this path also
                    // reports status "0" to the server.
                    map.put("type", "7");
                    map.put("user_id", SPManager.getCurrentUserId(getContext()));
                    map.put("user_name", SPManager.getCurrentUserName(getContext()));
                    map.put("user_img", SPManager.getCurrentUserImg(getContext()));
                    map.put("chat_type", "2");
                    map.put("group_user_id", masterUserId);
                    map.put("group_id", masterUserId);
                    chatMqttSendMsg.sendMsgJson =
                            JSON.toJSONString(map);
                    EventBus.getDefault().post(chatMqttSendMsg);
                    Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId,
                            roomId, "0", new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(String response) {
                                    MyLog.i("test", "cancel:" + response);
                                }
                            });
                } else {
                    ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
                    chatMqttSendMsg.userId = userId;
                    Map<String, Object> map = new ArrayMap<>();
                    // Type "6" is what RtcGetApply handles as a refusal; this path reports status
                    // "3" and sends no user image.
                    map.put("type", "6");
                    map.put("user_id", SPManager.getCurrentUserId(getContext()));
                    map.put("chat_type", "2");
                    map.put("user_name", SPManager.getCurrentUserName(getContext()));
                    map.put("group_user_id", masterUserId);
                    map.put("group_id", masterUserId);
                    chatMqttSendMsg.sendMsgJson =
                            JSON.toJSONString(map);
                    EventBus.getDefault().post(chatMqttSendMsg);
                    Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId,
                            roomId, "3", new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(String response) {
                                    MyLog.i("test", "noagree:" + response);
                                }
                            });
                }
            }

            @Override
            public void onCancelLinking(String userId, int position) {

                // Both dialogs are built without a friendInfo. The row is cleared only through
                // their onCancelLinking callback; all other callbacks do nothing.
                if (isMaster) {
                    BookApplyForMastDialog mastDialog = BookApplyForMastDialog.
                            getInstance(userId, null, roomId,
                                    getArguments().getInt("liveModel") + "");
                    mastDialog.show(getChildFragmentManager(), "cancelDialg");
                    mastDialog.setOnDismissListener(new BookApplyForMastDialog.OnDismissListener() {
                        @Override
                        public void onStateChange(String state, String userId) {

                        }

                        @Override
                        public void onStartLink(String linkUserId, String endDate, String linkModel) {

                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void itemChangeRemove(boolean isRemoved) {

                        }

                        @Override
                        public void itemChangeBlack(boolean isBlack) {

                        }

                        @Override
                        public void onCancelLinking() {
                            adapter1.cancelLinking(position);
                        }

                        @Override
                        public void itemChangeMute(boolean isMuted) {

                        }
                    });
                } else {
                    BookApplyForCustomDialog dialogFragment = BookApplyForCustomDialog.getInstance(userId, null,
                            roomId, masterUserId, getArguments().getInt("liveModel") + "");
                    dialogFragment.show(getChildFragmentManager(),
                            "cancelCusDialog");
                    dialogFragment.setStateChangeListener(new BookApplyForCustomDialog.StateChangeListener() {
                        @Override
                        public void stateChagneListener(String state, String userId) {

                        }

                        @Override
                        public void linkStartTime(String date) {

                        }

                        @Override
                        public void itemChangeBlack(boolean isBlack) {

                        }

                        @Override
                        public void onCancelLinking() {
                            adapter1.cancelLinking(position);
                        }
                    });
                }
            }

            @Override
            public void onSwitchLiveModel(int changedType, int position) {
                // Switching the model may open the pay screen or finish the host activity; see
                // switchLiveModel.
                switchLiveModel(changedType, position);
            }

            @Override
            public void onDelBlack(String userId, int position) {
                Utils.removeBlack(userId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        if (!thisViewActive()) return;
                        String stateStr = JSONUtil.getJSONString("state", response);
                        // The row is changed only when the reply's state parses to 0. Type "10" is
                        // then sent to that user through sendChatMqtt before the row is updated.
                        if (Integer.parseInt(stateStr) == 0) {
                            showToastMessage("已解除拉黑");
                            Map<String, Object> map = new ArrayMap<>();
                            map.put("type", "10");
                            sendChatMqtt(map, userId);
                            adapter1.delBlack(position);
                        }
                    }
                });
            }

            @Override
            public void onDelMute(String userId, int postion) {
                // Nothing is sent until the positive button is pressed; "再想想～" just closes the
                // dialog.
                new CustomDialog.Builder(getContext())
                        .setMessage("开启TA发言")
                        .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("开 启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // On success, banSend shows the toast and removes the row.
                                banSend(getContext(), userId, postion);
                                dialog.dismiss();

                            }
                        }).create().show();
            }
        });
    }

    /**
     * Clears the mute for this user in the room. On a non-null result it tells the user with chat
     * type "6", posts event 117 and removes that user's row, wherever it stands when the reply
     * arrives.
     */
    public void banSend(Context context, String momentId2, int pos) {
        JSONObject object = new JSONObject();
        try {
            // The body asks for the mute to be lifted in this room; the user id goes as a separate
            // argument to updateRoomUser.
            object.put("banSend", false);
            object.put("roomId", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iLiveModel.updateRoomUser(context, object, momentId2,
                new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData result) {
                        if (result != null) {
                            ToastUtils.showToast(context, "已取消禁言");
                            Map<String, Object> chatEventMap = new ArrayMap<>();
                            chatEventMap.put("type", "6");
                            sendChatMqtt(chatEventMap, momentId2);
                            // Change type 117 also reaches this fragment's SomethingChange, which
                            // calls adapter1.muteChange(id, false) for the same user.
                            EventBus.getDefault().post(new SomethingChangEvent(117, momentId2));
                            int index = -1;
                            // The row is found by user id, so the row index the dialog was opened
                            // with is not used here.
                            for (int i = 0; i < adapter1.getData().size(); i++) {
                                if (StringUtils.equals(adapter1.getData().get(i).userVo.userId, momentId2)) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index > -1) {
                                adapter1.getData().remove(index);
                                adapter1.notifyItemRemoved(index);
                            }
                        }

                    }

                    @Override
                    public void failure() {
                        // The failure toast asks the user to retry; no row is changed.
                        ToastUtils.showToast(context, "操作失败，请重试");
                    }

                    @Override
                    public void parsingError(String msg) {
                    }
                });
    }


    /**
     * Type 40 (follow) carries the extra, type 41 (unfollow) only the user id; SomethingChange
     * maps them to addFav and delFav.
     */
    private void sendFavEvet(String userId, String extra, boolean isFav) {
        SomethingChangEvent changEvent = new SomethingChangEvent();
        if (isFav) {
            changEvent.changeType = 40;
            changEvent.changeValue = userId;
            changEvent.extra = extra;
        } else {
            changEvent.changeType = 41;
            changEvent.changeValue = userId;
        }
        EventBus.getDefault().post(changEvent);
    }

    private void applyLinkShowPre(final String userId, final boolean isVip, int livePayType, int position) {
        // The picker receives the viewer's real-person verification flag, the row's VIP flag, the
        // target user, the room and the row's own id.
        SelectLinkModelDialog dialog = SelectLinkModelDialog.getInstance(SPManager.getUserRegistInfo(getContext()).isPassAli(), isVip, "", userId, roomId,
                adapter1.getData().get(position).id);
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int model, String linkRequestId) {
                // Model 0 is a video link request and 1 an audio one, matching the toast in
                // applyLinkCommit. Model 2 means verification is needed first, and 3 reloads the
                // list from page 1.
                if (model == 0) {
                    applyLinkCommit(userId, 0, position);
                } else if (model == 1) {
                    applyLinkCommit(userId, 1, position);
                } else if (model == 2) {//实人认证
                    showPassAliDialog();
                } else if (model == 3) {//刷新
                    if (listener != null) {
                        listener.reSetData();
                    }
                    searchData("1");
                }
            }
        });
        dialog.show(getChildFragmentManager(), "link");
    }

    /**
     * Asks for real-person verification before a link. The face dialog can't be cancelled, and its
     * result is not acted on here.
     */
    private void showPassAliDialog() {
        new CustomDialog.Builder(getContext())
                .setMessage("你需要完成实人认证后再连麦")
                .setNegativeButton("暂不验证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("前往验证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        RequestAliFaceDialog fragment = new RequestAliFaceDialog();
                        fragment.setCancelable(false);
                        fragment.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
                            @Override
                            public void onFaceEnd(boolean isPassAli) {
                            }
                        });
                        fragment.show(getChildFragmentManager(), "aliFace");
                    }
                }).create().show();
    }

    /**
     * Fills in the caller's map, which is changed in place. groupId and the message's groupId both
     * name the target user; userId is the signed-in user and chatType is "3".
     */
    private void sendChatMqtt(Map<String, Object> chatEventMap, String touserId) {
        chatEventMap.put("roomId", roomId);
        chatEventMap.put("groupId", touserId);
        chatEventMap.put("userId", UserManager.getInstance().getUserInfoNew().userId);
        chatEventMap.put("chatType", "3");
        String jsonStr = JSON.toJSONString(chatEventMap);
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.sendMsgJson = jsonStr;
        chatMqttSendMsg.groupId = touserId;
        EventBus.getDefault().post(chatMqttSendMsg);
    }

    /**
     * Unlike sendChatMqtt, this addresses the message to the room: roomId goes into both group_id
     * and the message's groupId, and the given id into user_id.
     */
    private void sendLinkMqtt(Map<String, Object> map, String groupOrUserId) {
        map.put("group_id", roomId);
        map.put("user_id", groupOrUserId);
        map.put("chat_type", "3");
        String jsonStr = JSON.toJSONString(map);
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.sendMsgJson = jsonStr;
        chatMqttSendMsg.groupId = roomId;
        EventBus.getDefault().post(chatMqttSendMsg);
    }

    private void switchLiveModel(int changedType, int position) {
        // Model 2 (group chat, per the toast below) never needs payment. Models 0 and 1 need the
        // stored room-open flag. For example, changedType 1 with the flag false opens the pay
        // screen with isOpenVideo false.
        if (changedType == 2 || SPManager.getMyGroupRoomOpen(getContext())) {
            //如果以前开通过自己的包房直播，
            adapter1.switchLiveModelSuccess(changedType, position);
            // Change type 115 carries the new model as a string, such as "1".
            EventBus.getDefault().post(new SomethingChangEvent(115, String.valueOf(changedType)));
            if (changedType == 0) {
                showToastBottomMessage("已切换为视频会客");
            } else if (changedType == 1) {
                showToastBottomMessage("已切换为电台会客");
            } else {
                showToastMessage("已切换为群聊会客");
            }
            // The host activity is closed after every successful switch, so nothing else in this
            // fragment runs after it.
            getActivity().finish();
        } else {
            isOpenVideo = changedType == 0;
            // The result comes back through onActivityResult under RequestCode_OpenRoom.
            startActivityForResult(paydialogActivity.getPayOpenRoomIntent(getContext(), 1000, 0, 0), RequestCode_OpenRoom);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed payments are ignored, and the pending switch is dropped.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode_OpenRoom) {
                // The permission toast shows only on the first grant; later grants set the flag
                // silently.
                if (!SPManager.getMyGroupRoomOpen(getContext())) {
                    showToastMessage("视频电台会客权限已开启");
                }
                // The flag must be set before the call below, so switchLiveModel takes its success
                // branch. The row position passed is always 0.
                SPManager.setMyGroupRoomOpen(getContext(), true);
                switchLiveModel(isOpenVideo ? 0 : 1, 0);
            } else if (requestCode == RequestCode_OpenRoom2) {
                if (!SPManager.getMyGroupRoomOpen(getContext())) {
                    showToastMessage("视频电台会客权限已开启");
                }
                // This request code comes from toPayOpenRoom and only records the permission.
                SPManager.setMyGroupRoomOpen(getContext(), true);
            }
        }
    }

    /**
     * The second parameter is sent as "end_time" and left out when empty; applyLinkCommit passes
     * "", so its messages never carry it. Both group fields hold the room owner's id, which the
     * receivers match, and the message goes to masterGroupUserId.
     */
    protected void sendApplyLinkMqtt(String masterGroupUserId, String masterUserId, String version) {
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        // The message goes to the user whose link was requested, named by the first argument.
        chatMqttSendMsg.userId = masterGroupUserId;
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", "0");
        map.put("user_id", SPManager.getCurrentUserId(getContext()));
        map.put("user_name", SPManager.getCurrentUserName(getContext()));
        map.put("user_img", SPManager.getCurrentUserImg(getContext()));
        if (!StringUtils.isEmpty(masterUserId)) {
            map.put("end_time", masterUserId);
        }
        map.put("chat_type", "2");
        map.put("group_id", this.masterUserId);
        map.put("group_user_id", this.masterUserId);
        // link_model carries the "0" (video) or "1" (audio) picked in SelectLinkModelDialog.
        map.put("link_model", version);
        chatMqttSendMsg.sendMsgJson = JSON.toJSONString(map);
        EventBus.getDefault().post(chatMqttSendMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RtcGetApply(ChatRtcGet rtcGet) {
        // Link events for any other owner's room are dropped.
        if (!StringUtils.equals(rtcGet.groupId, masterUserId)) {
            return;
        }
        // The two branches below differ only in their log line; each status change is applied to
        // rtcGet.userId's row.
        if (StringUtils.equals(rtcGet.userId, masterUserId)) {
            MyLog.i("test", "rtcGet isMastUser");
            if ("6".equals(rtcGet.type)) {//拒绝
                adapter1.notifyNotifyLinkStatus(rtcGet.userId, "0", "");
            } else if ("7".equals(rtcGet.type)) {//取消连麦
                adapter1.notifyNotifyLinkStatus(rtcGet.userId, "0", "");
            } else if (StringUtils.equals("0", rtcGet.type)) {
                // A new request (type "0") marks the row "1" when the viewer is the master and "4"
                // otherwise, the same codes applyLinkCommit sends. The current time is recorded as
                // the start.
                adapter1.notifyNotifyLinkStatus(rtcGet.userId,
                        isMaster ? "1" : "4", TimeUtils.getCurrentTimeFormat(new Date()));
            } else if (StringUtils.equals("1", rtcGet.type)) {
            }
        } else {
            MyLog.i("test", "rtcGet  normal User");
            if ("6".equals(rtcGet.type)) {//拒绝
                adapter1.notifyNotifyLinkStatus(rtcGet.userId, "0", "");
            } else if ("7".equals(rtcGet.type)) {//取消连麦
                adapter1.notifyNotifyLinkStatus(rtcGet.userId, "0", "");
            } else if (StringUtils.equals("0", rtcGet.type)) {
                adapter1.notifyNotifyLinkStatus(rtcGet.userId,
                        isMaster ? "1" : "4", TimeUtils.getCurrentTimeFormat(new Date()));
            } else if (StringUtils.equals("1", rtcGet.type)) {
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mqttGet(MqttModelGet getModel) {
        // Presence updates are skipped until at least one row is loaded.
        if (adapter1 == null || adapter1.getItemCount() <= 0) {
            return;
        }
        MqttModel model = getModel.mqttModel;
        // Only chatType "5" messages change a row's app-online flag; every other chat type is
        // ignored here.
        if ("5".equals(model.chatType)) {
            adapter1.changeAppOnLine(model.user_id, model.is_online);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveMsg(LiveLinkInfo info) {
        if (info == null) return;
        MyLog.i("testlink", "getlinkMsg:" + info.type);
        if (adapter1 == null) {
            return;
        }
        // Only presence events for this room's owner are applied.
        if (!StringUtils.equals(info.groupId, masterUserId)) {
            return;
        }
        // Type "0" marks the user present in the live room ("1") and type "1" marks them absent
        // ("0"); other types change nothing.
        if ("0".equals(info.type)) {//直播在线
            adapter1.changeRoomOnLine(info.getUser_id(), "1");
        } else if ("1".equals(info.type)) {//直播离线
            adapter1.changeRoomOnLine(info.getUser_id(), "0");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SomethingChange(SomethingChangEvent changEvent) {
        int type = changEvent.changeType;
        switch (type) {
            case 120://重新获取数据
                // Change 120 reloads after a 500 ms delay on the main thread, while 100 reloads at
                // once. Both reset paging first.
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
            case 100:
                if (listener != null) {
                    listener.reSetData();
                }
                searchData("1");
                break;
            case 116: //禁言
                // Every case checks adapter1, since an event may arrive before initView has built
                // it.
                if (adapter1 != null) {
                    adapter1.muteChange(changEvent.changeValue, true);
                }
                break;
            case 117://解除禁言
                if (adapter1 != null) {
                    adapter1.muteChange(changEvent.changeValue, false);
                }
                break;
            case 40://添加关注
                if (adapter1 != null) {
                    // changeValue is the user id and extra is the value sendFavEvet attached;
                    // sendFavEvet always passes "" from this fragment.
                    adapter1.addFav(changEvent.changeValue, changEvent.extra);
                }
                break;
            case 41://删除关注
                if (adapter1 != null) {
                    adapter1.delFav(changEvent.changeValue);
                }
                break;
            case 118: //拉黑
                if (adapter1 != null) {
                    adapter1.blackChange(changEvent.changeValue, true);
                }
                break;
            case 119://解除拉黑
                if (adapter1 != null) {
                    adapter1.blackChange(changEvent.changeValue, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void unBindListener() {
        // Clearing listener makes later callbacks skip setTotalNum and addDataCompare. Clearing
        // numListener stops the count from being posted.
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
        numListener = null;
        // Unregisters here to pair with the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getData() {
        // The first load always asks for page 1.
        searchData("1");
    }

    private void searchData(String pageNum) {
        // Pages hold 20 rows. For example, onLoadMore(3) sends pageNum "3" and the reply is added
        // by dataCallBack.
        Map<String, String> map = new ArrayMap<>();
        map.put("roomId", roomId);
        map.put("pageSize", "20");
        map.put("pageNum", pageNum);
        map.put("remove", "true");
        Utils.getGroupRoomUser(map, dataCallBack);
    }

    /**
     * Created in initListener and cleared in unBindListener; dataCallBack copies it to a local
     * before use.
     */
    private MyRecyScollListener listener;
    /**
     * One callback serves every page. Parsing runs off the main thread in MyAsyncTask, and the
     * result is applied only while thisViewActive() returns true.
     */
    ResultCallback<String> dataCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            if (!thisViewActive()) {
                return;
            }
            // Even on a failed request the refresh spinner stops and the listener is told the load
            // has ended.
            addDataComple();
        }

        @Override
        public void onResponse(final String response) {
            MyLog.i("testdataCallBack", "5getdata:" + response);
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void,
                            List<UserFriendInfo>>() {
                        @Override
                        public List<UserFriendInfo> doInBackground(IPublishProgress<Void> publishProgress,
                                                                   String... params) {
                            List<UserFriendInfo> lastRePortRecordList;
                            int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                            // Any code other than 0 yields null, which shows the empty view on a
                            // first page and is ignored on later pages.
                            if (code == 0) {
                                String jsonString = JSONUtil.getJSONString("data", params[0]);
                                final MyRecyScollListener scollListener = listener;
                                if (scollListener != null) {
                                    // "pages" gives the listener its page total, which it uses to
                                    // decide when to request more.
                                    int countNum = Utils.getIntStr(JSONUtil.getJSONString("pages", jsonString));
                                    scollListener.setTotalNum(countNum);
                                    final int commentCount = Utils.getIntStr(JSONUtil.getJSONString("total", jsonString));
                                    // The total is handed to numListener on the main thread, since
                                    // this block runs in the background.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (numListener != null) {
                                                numListener.onSelect(commentCount, "");
                                            }
                                        }
                                    });
                                }
                                lastRePortRecordList = JSONUtil.getList("records", jsonString, UserFriendInfo.class);
                                if (isMaster) {
                                    // The master's own row is removed only when a page has more
                                    // than one record, so a page holding just the master still
                                    // shows it.
                                    if (lastRePortRecordList != null && lastRePortRecordList.size() > 1) {
                                        for (UserFriendInfo info : lastRePortRecordList) {
                                            if (info.userVo.userId.equals(SPManager.
                                                    getCurrentUserId(getContext()))) {
                                                lastRePortRecordList.remove(info);
                                                // Breaking right after the removal keeps the
                                                // for-each from going on over the changed list,
                                                // which would throw ConcurrentModificationException.
                                                break;
                                            }
                                        }
                                    }
                                }
                                return lastRePortRecordList;
                            } else {
                                lastRePortRecordList = null;
                            }
                            return lastRePortRecordList;
                        }
                    }).setPostExecute(new IPostExecute<List<UserFriendInfo>>() {
                @Override
                public void onPostExecute(List<UserFriendInfo> retList) {
                    // A first page replaces all rows and toggles the empty view; later pages are
                    // added only when non-empty.
                    if (listener.isFirst()) {
                        if (retList == null || retList.size() == 0) {
                            showEmptyView();
                        } else {
                            hindEmptyView();
                        }
                        adapter1.setData(retList);
                    } else {
                        if (retList != null && retList.size() != 0) {
                            adapter1.addAll(retList);
                        }
                    }
                    // Runs after both branches, so the spinner stops and paging is released even
                    // for an empty page.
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

    @Override
    protected int getFragmentLayout() {
        return R.layout.pub_default_recy_new;
    }

    @Override
    protected void showEmptyView() {
        // Shows the empty icon with the text "暂无记录～" (no records yet).
        iv_empty_icon.setImageResource(R.mipmap.icon_empty_record);
        tvEmptyCenter.setText("暂无记录～");
        ll_empty_search.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        ll_empty_search.setVisibility(View.GONE);
    }

    /**
     * Called after every load, whether it worked or failed. It tells the scroll listener the page
     * has arrived and stops the spinner.
     */
    protected void addDataComple() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore(int currentPage) {
        // currentPage comes from the scroll listener and is sent as the page number.
        searchData(currentPage + "");
    }

    public void showPeronDialog(UserFriendInfo info, int openIm) {

    }

    private void applyLinkCommit(final String touserId, final int linkModel, final int position) {
        // Reports the request as status "4" when the viewer is the master and "1" otherwise, with
        // the chosen link model.
        Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()),
                touserId, roomId, isMaster ? "4" : "1", String.valueOf(linkModel), new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        if (!thisViewActive()) return;
                        RestObjectModel model = Utils.getRestObjectFromString(response);
                        // On success the row is marked with the model and a type "0" link message
                        // goes to the target. RtcGetApply handles that message by setting the same
                        // "1"/"4" codes.
                        if (model.isOk()) {
                            showToastMessage(linkModel == 0 ? "已申请视频连麦" : "已申请音频连麦");
                            adapter1.commitStartLink(String.valueOf(linkModel), position);
                            sendApplyLinkMqtt(touserId, "", String.valueOf(linkModel));
                        } else {
                            // When the server refuses, the custom order dialog for that user opens
                            // instead, with its extra true flag.
                            BookApplyForCustomDialog.getInstance(touserId, null,
                                    roomId, masterUserId, getArguments().getInt("liveModel") + "", true)
                                    .show(getChildFragmentManager(),
                                            "cancelCusDialog");
                        }
                    }
                });
    }

    private void toPayOpenRoom() {
        // Uses RequestCode_OpenRoom2, so a successful payment only records the room-open flag and
        // switches nothing.
        startActivityForResult(paydialogActivity.getPayOpenRoomIntent(getContext(), 1000, 0, 0), RequestCode_OpenRoom2);
    }


    /**
     * Scroll state changes need no handling here; paging comes through onLoadMore.
     */
    @Override
    public void onScrolledState(int state) {

    }
}
