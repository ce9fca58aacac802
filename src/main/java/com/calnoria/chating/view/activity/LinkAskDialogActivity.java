/*
 * Shows an incoming request to join a voice or video link in a live room, with the requester's
 * profile and buttons to accept, refuse, follow, block or open a chat. The request arrives as a
 * serialized ChatRtcState in the launching intent. initView then fetches the requester's room-user
 * record and profile asynchronously, and later actions read those cached fields. Accepting or
 * refusing updates the requester's mic status through ILiveModel and posts a ChatMqttSendMsg on
 * EventBus addressed to the requester. A 15-minute countdown labels the accept button and closes
 * the dialog on expiry, while EventBus messages about this room or requester can close it earlier.
 */
package com.calnoria.chating.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.R;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.live.LiveRoomUserData;
import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.partner.ChatRtcState;
import com.calnoria.chating.model.publish.ChatRtcGet;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.MqttModelGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity;
import com.calnoria.chating.view.pay.paydialogActivity;
import com.calnoria.chating.view.selfview.dialog.BlackReasonDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.api.live.LiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *连麦请求弹窗。
 *
 */
public class LinkAskDialogActivity extends BaseActivity {

    /**
     * The request being answered, set only in initIntent; most handlers read its roomId, userId
     * and flags without a null check.
     */
    ChatRtcState chatRtcState;
    /**
     * Filled together with userFriendInfo from one profile response in getUserInfo; it stays null
     * until that request succeeds, and the block and chat actions check it before doing anything.
     */
    UserInfoNew userInfoNew;
    UserFriendInfo userFriendInfo;
    /**
     * The requester's record in the room, whose id keys every mic-status update; null until
     * getRoomUser succeeds.
     */
    LiveRoomUserData.LiveRoomUser liveRoomUser;

    @BindView(R.id.img_head)
    RoundedImageView circleImageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_book_tip)
    TextView tvBookTip;
    @BindView(R.id.tv_at)
    TextView tvAt;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;

    /**
     * Created in startLinkCountDown and cancelled in stopLinkCount; null until initListener runs.
     */
    CountDownTimer countDownLink;

    private ILiveModel iLiveModel = new LiveModel();

    /**
     * Puts the state under the "state" extra that initIntent reads back, so the two keys must
     * match.
     */
    public static Intent getCallingIntent(Context context, ChatRtcState chatRtcState) {
        Intent intent = new Intent(context, LinkAskDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("state", chatRtcState);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        return R.layout.dialog_ask_link;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initIntent() {
        // Without a state there is nothing to answer, so the dialog closes at once, and the return
        // keeps the cast from running on a missing extra.
        if (getIntent().getExtras() == null || getIntent().getExtras().getSerializable("state") == null) {
            finish();
            return;
        }
        chatRtcState = (ChatRtcState) getIntent().getExtras().getSerializable("state");
    }

    @Override
    protected void initView() {
        // Both lookups are asynchronous and keyed by the requester's user id; their results arrive
        // later and fill liveRoomUser, userInfoNew and userFriendInfo.
        if (chatRtcState != null) {
            getRoomUser(this, chatRtcState.roomId, chatRtcState.userId);
            getUserInfo();
        }
        tvAt.setText("@TA");
    }

    public void getRoomUser(Context context, String roomId, String userId) {
        iLiveModel.getRoomUser(context, roomId, userId, new AfterRequestSuccessListener<LiveRoomUserData>() {
            @Override
            public void success(LiveRoomUserData liveRoomUserData) {
                // Failures and parse errors are ignored, leaving liveRoomUser null, so
                // agreeRtcLinkMqtt will request it again.
                if (liveRoomUserData != null) {
                    liveRoomUser = liveRoomUserData.data;
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {

            }
        });
    }

    public void getUserInfo() {
        Utils.getUserInfo(chatRtcState.userId, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testlink", "taginfo" + response);
                // Only a state of 0 counts as success, and the same data object is parsed into
                // both profile models.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    userFriendInfo = JSONUtil.getData("data", response, UserFriendInfo.class);

                }
                // On a non-zero state the fields keep their earlier values, so the view is
                // refreshed only once a profile has been stored.
                if (userInfoNew != null) {
                    notifyCollectView();
                }
            }
        });

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void initListener() {
        // 900000 ms is 15 minutes, ticking once per second.
        startLinkCountDown(900000);
        EventBus.getDefault().register(this);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void masterExitRoom(MqttModelGet modelGet) {
        MqttModel mqttModel = modelGet.mqttModel;
        // Only a type 1 message whose group_id matches this request's room closes the dialog;
        // messages for other rooms are ignored.
        if (mqttModel.type == 1 && StringUtils.equals(chatRtcState.roomId, mqttModel.group_id)) {
            showToastMessage("TA已取消连麦");
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLinkState(ChatRtcGet chatRtcGet) {
        String userId = chatRtcGet.userId;
        String type = chatRtcGet.type;
        // Only updates about this requester count, and only type "7" closes the dialog. The
        // refusal path posts type "6" for the same user, which reaches this handler too but leaves
        // the dialog open.
        if (chatRtcState != null && StringUtils.equals(userId, chatRtcState.userId)) {
            if ("7".equals(type)) {
                finish();
            }
        }
    }

    @Override
    protected void unBindListener() {
        // CountDownTimer.cancel stops further ticks and keeps onFinish from running, so no label
        // update or second expiry post follows.
        stopLinkCount();
        EventBus.getDefault().post(new SomethingChangEvent(112, ""));
        EventBus.getDefault().unregister(this);
    }

    private void notifyCollectView() {
        if (userInfoNew == null) {
            return;
        }
        // The icon URL gets an image-processing query asking for a 150-pixel-wide resize; on a
        // load error the default head is shown.
        Glide.with(this).load(userInfoNew.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap().error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(circleImageView);
        tvName.setText(Utils.getSimpleString(userInfoNew.nickName));
        tvBookTip.setVisibility(View.GONE);

        // The followed and blocked states share the highlighted background and dark text; the
        // inactive states share the light background and grey text.
        if (userInfoNew.isCollect) {
            tvCollect.setText("已关注");
            tvCollect.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            tvCollect.setTextColor(getResources().getColor(R.color.color_161A2A));

        } else {
            tvCollect.setText("关注TA");
            tvCollect.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
            tvCollect.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        }
        tvBlack.setText(userInfoNew.isBlack ? "解除拉黑" : "拉黑TA");
        tvBlack.setTextColor(getResources().getColor(userInfoNew.isBlack ? R.color.color_161A2A : R.color.color_9CA0AB));
        tvBlack.setBackgroundResource(userInfoNew.isBlack ? R.drawable.solid_radius_fce150_10 : R.drawable.solid_radius_f4f6fa_10);

    }

    //连麦请求
    private void startLinkCountDown(long time) {
        countDownLink = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds come from integer division, so 14999 ms left is shown as 14 s
                // before formatting. The label names audio or video according to isCloseVideo.
                tvLink.setText("同意" + (chatRtcState.isCloseVideo ? "音频连麦 " : "视频连麦 ") + TimeUtils.getFormatDurationLocal(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Event 112 is queued through the view's handler one second after expiry, while
                // finish runs immediately.
                tvLink.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new SomethingChangEvent(112, ""));
                    }
                }, 1000);
                finish();

            }
        }.start();
    }

    private void stopLinkCount() {
        // Guards against teardown that happens before initListener has created the timer.
        if (countDownLink != null) {
            countDownLink.cancel();
        }
    }

    @OnClick({R.id.fl_bg, 2131362857, R.id.tv_action, R.id.tv_link, R.id.tv_collect, R.id.tv_black, R.id.tv_at})
    void itemClick(View v) {
        // Rapid repeated taps are dropped before any action runs.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            //点击背景
            case R.id.fl_bg:
                finish();
                break;
            //拉黑
            case R.id.tv_black:
                showBlackDialog();
                break;
            //关注
            case R.id.tv_collect:
                collectUser();
                break;

            //@TA
            case R.id.tv_at:
                // The chat needs the loaded profile; without it the tap does nothing.
                if (userInfoNew == null) {
                    return;
                }
                ChatActivity.jumpChatActivity(this, userInfoNew.userId, userInfoNew.nickName);
                break;

            //同意连麦
            case R.id.tv_link:
                agreeRtcLinkMqtt();
                break;
            // Refusal notifies the requester and the server, then closes without waiting for the
            // server reply.
            case R.id.tv_action:
                noAgreeRtcLinkMqtt();
                finish();
                break;
        }
    }

    private void showBlackDialog() {
        if (userInfoNew == null) {
            return;
        }
        // Unblocking calls the server directly, while blocking first shows BlackReasonDialog and
        // acts only in its blackSuccess callback.
        if (userInfoNew.isBlack) {
            Utils.removeBlack(userInfoNew.userId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    // On success the local flag and buttons are updated to match, event 119
                    // carries the user id, and a type "2" chat message goes to the requester; the
                    // dialog stays open.
                    if (Utils.getRestObjectFromString(response).getState() == 0) {
                        showToastMessage("已解除拉黑");
                        userInfoNew.isBlack = false;
                        notifyCollectView();
                        EventBus.getDefault().post(new SomethingChangEvent(119, userInfoNew.userId));
                        Map<String, String> params = new ArrayMap<>();
                        params.put("type", "2");
                        sendChatMqtt(params);
                    }
                }
            });
        } else {
            BlackReasonDialog blackReasonDialog = BlackReasonDialog.getInstance(userInfoNew.userId);
            blackReasonDialog.setCancelable(true);
            blackReasonDialog.setBlackListener(new BlackReasonDialog.BlackListener() {
                @Override
                public void blackSuccess() {
                    // After a block the dialog closes, unlike the unblock path, once the type "1"
                    // message and event 118 have been sent.
                    userInfoNew.isBlack = true;
                    notifyCollectView();
                    Map<String, String> params = new ArrayMap<>();
                    params.put("type", "1");
                    sendChatMqtt(params);
                    EventBus.getDefault().post(new SomethingChangEvent(118, userInfoNew.userId));
                    finish();
                }

                @Override
                public void cancelBlack() {

                }
            });
            blackReasonDialog.show(getSupportFragmentManager(), "black");
        }
    }

    private void sendChatMqtt(Map<String, String> params) {
        // Adds the sender's id and chatType "0" to the caller's map in place, serializes it with
        // fastjson and posts it addressed to the requester; a map holding only type "1" goes out
        // with type, userId and chatType.
        params.put("userId", SPManager.getCurrentUserId(this));
        params.put("chatType", "0");
        String s = JSON.toJSONString(params);
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.sendMsgJson = s;
        chatMqttSendMsg.userId = chatRtcState.userId;
        EventBus.getDefault().post(chatMqttSendMsg);
    }

    private void collectUser() {
        // Both profile models are set together in getUserInfo, and the toggle direction comes from
        // userInfoNew.isCollect.
        if (userFriendInfo == null) {
            return;
        }

        if (userInfoNew.isCollect) {
            Utils.switchCollect(userFriendInfo.getUser_id(), String.valueOf(2), new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test", "response:" + response);
                    // On success the stored collect info is reset to not followed with an empty id
                    // before the view and listeners are updated.
                    if (Utils.getRestObjectFromString(response).getState() == 0) {
                        Collect collect = new Collect();
                        collect.is_collected = false;
                        collect.collect_id = "";
                        userFriendInfo.setCollect_info(collect);
                        userInfoNew.isCollect = false;
                        notifyCollectView();
                        showToastMessage("已取消关注");
                        sendFavEvet(chatRtcState.userId, "", false);

                    }
                }
            });
        } else {
            Utils.saveCollect(null, userFriendInfo.getUser_id(), "2", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    RestObjectModel restModel = Utils.getRestObjectFromString(response);
                    if (restModel.getState() == 0) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> map = (Map<String, Object>) restModel.getData();
                        // Concatenation converts whatever value the response map holds into a
                        // string, so a numeric id becomes its text form.
                        String collect_id = "" + map.get("collect_id");
                        Collect collect = new Collect();
                        collect.is_collected = true;
                        collect.collect_id = collect_id;
                        userFriendInfo.setCollect_info(collect);
                        userInfoNew.isCollect = true;
                        notifyCollectView();
                        showToastMessage("已关注");
                        sendFavEvet(chatRtcState.userId, collect_id, true);

                    } else {
                        // A failed follow shows the server's message, while a failed unfollow
                        // shows nothing.
                        showToastMessage(restModel.getMessage());
                    }
                }
            });
        }
    }

    private void sendFavEvet(String userId, String collect_id, boolean isCollect) {
        // Type 40 carries the new collect id in extra, and type 41 carries only the user id.
        SomethingChangEvent event = new SomethingChangEvent();
        if (isCollect) {
            event.changeType = 40;
            event.changeValue = userId;
            event.extra = collect_id;
        } else {
            event.changeType = 41;
            event.changeValue = userId;
        }
        EventBus.getDefault().post(event);

    }

    //去支付开通房间
    private void toPayGroupRoom(int type) {
        // The request code lets onActivityResult recognise this payment's result.
        startActivityForResult(paydialogActivity.getPayOpenRoomIntent(LinkAskDialogActivity.this, 1000.0, type, 0L), RequestCode_OpenRoom);
    }

    /**
     * Used both when launching the payment screen and when matching its result.
     */
    private final int RequestCode_OpenRoom = 275;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.i("test", "activityResult");
        // Only a successful result for the room-opening request counts; it stores the room as open
        // locally and then retries the accept.
        if (resultCode == RESULT_OK && requestCode == RequestCode_OpenRoom) {
            showToastMessage("视频电台会客权限已开启");
            SPManager.setMyGroupRoomOpen(this, true);
            agreeRtcLinkMqtt();
        }
    }

    public void goToLiveRoomAndLink() {
        // If a room screen is already running, it is told through event 114 to link this
        // requester, with "1" for audio only and "0" for video. Otherwise a new room screen is
        // started with the same mode as 1 or 0.
        if (ActivityUtils.isExistActivity(this, GroupRtcRoomActivity.class)) {
            MyLog.i("testexit", "isExit");
            SomethingChangEvent event = new SomethingChangEvent(114, chatRtcState.isCloseVideo ? "1" : "0");
            event.extra = chatRtcState.roomId;
            event.extra2 = chatRtcState.userId;
            EventBus.getDefault().post(event);
        } else {
            MyLog.i("testexit", "not isExit：roomId:" + chatRtcState.roomId + "  useId:" + chatRtcState.groupUserId);
            startActivity(GroupRtcRoomActivity.getCallingIntent(this, chatRtcState.groupUserId, false, true, chatRtcState.userId, chatRtcState.isCloseVideo ? 1 : 0));
        }
    }

    public boolean isMaster() {
        // Returns false only when the requester's user id equals the room id; a missing state or
        // any other pair gives true.
        if (chatRtcState == null) {
            return true;
        } else if (StringUtils.equals(chatRtcState.userId, chatRtcState.roomId)) {
            return false;
        }
        return true;
    }

    public void agreeRtcLinkMqtt() {
        // The mic update needs the room-user id, so when it is not loaded this only asks for it
        // again and returns; the user must tap again once it has arrived.
        if (liveRoomUser == null) {
            getRoomUser(LinkAskDialogActivity.this, chatRtcState.roomId, chatRtcState.userId);
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            //麦克风状态（2：说话，3：拒绝连麦）
            jsonBody.put("micStatus", 2);
            jsonBody.put("roomId",chatRtcState.roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Nothing more happens until the server answers; failures and parse errors leave the
        // dialog open with no message.
        iLiveModel.updateRoomUser(LinkAskDialogActivity.this, jsonBody, liveRoomUser.id, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                if (commonResultData != null) {
                    // The accept message uses type "2" and chatType "2", carries the group, room
                    // and link mode, and includes end_time only when the request has one.
                    chatRtcState.isReceive = false;
                    ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
                    chatMqttSendMsg.userId = chatRtcState.userId;

                    Map<String, String> p = new ArrayMap<>();
                    p.put("type", "2");
                    p.put("userId", SPManager.getCurrentUserId(LinkAskDialogActivity.this));
                    p.put("userName", SPManager.getCurrentUserName(LinkAskDialogActivity.this));
                    p.put("chatType", "2");

                    p.put("groupId", chatRtcState.groupId);
                    p.put("roomId", chatRtcState.roomId);
                    p.put("linkModel", chatRtcState.isCloseVideo ? "1" : "0");

                    if (!StringUtils.isEmpty(chatRtcState.endTime)) {
                        p.put("end_time", chatRtcState.endTime);
                    }

                    chatMqttSendMsg.sendMsgJson = JSON.toJSONString(p);

                    MyLog.i("testlink", "发出同意连麦mqtt");
                    EventBus.getDefault().post(chatMqttSendMsg);
                    // The room screen is opened or notified before the dialog closes.
                    goToLiveRoomAndLink();
                    finish();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String s) {

            }
        });
    }


    public void noAgreeRtcLinkMqtt() {
        // Unlike accepting, the refusal message is posted at once, before and regardless of the
        // server update.
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.userId = chatRtcState.userId;

        Map<String, String> p = new ArrayMap<>();
        p.put("type", "3");
        p.put("userId", SPManager.getCurrentUserId(this));
        p.put("userName", SPManager.getCurrentUserName(this));
        p.put("chatType", "2");

        p.put("groupId", chatRtcState.groupId);
        p.put("roomId", chatRtcState.roomId);
        p.put("linkModel", chatRtcState.isCloseVideo ? "1" : "0");

        if (!StringUtils.isEmpty(chatRtcState.endTime)) {
            p.put("end_time", chatRtcState.endTime);
        }

        chatMqttSendMsg.sendMsgJson = JSON.toJSONString(p);

        MyLog.i("testlink", "发出拒绝连麦mqtt");
        EventBus.getDefault().post(chatMqttSendMsg);
        JSONObject jsonBody = new JSONObject();
        try {
            //麦克风状态（2：说话，3：拒绝连麦）
            jsonBody.put("micStatus", 3);
            jsonBody.put("roomId",chatRtcState.roomId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The mic-status update is sent only if the room user has loaded, and its outcome is
        // ignored.
        if (liveRoomUser != null) {
            iLiveModel.updateRoomUser(LinkAskDialogActivity.this, jsonBody, liveRoomUser.id, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData commonResultData) {

                }

                @Override
                public void failure() {

                }

                @Override
                public void parsingError(String s) {

                }
            });
        }
        // A local type "6" update for the requester is posted last, with both group fields set to
        // the room id.
        ChatRtcGet chatRtcGet = new ChatRtcGet();
        chatRtcGet.type = "6";
        chatRtcGet.userId = chatRtcState.userId;
        chatRtcGet.groupId = chatRtcState.roomId;
        chatRtcGet.groupUserId = chatRtcState.roomId;
        EventBus.getDefault().post(chatRtcGet);
    }


}
