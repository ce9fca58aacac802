/*
 * Bottom-sheet dialog showing another user's profile inside a group room, with follow, block,
 * complaint and direct-chat actions plus a request flow for joining the room's voice/video link.
 * initData reads the fragment arguments and subscribes to EventBus, and onDetach cancels the
 * countdown and unsubscribes. A link request goes through startLinkApply, applyLinkCommit, the
 * server call, an MQTT notice posted as a ChatMqttSendMsg event, and then a 900-second countdown.
 * Cancelling or a matching ChatRtcGet event tears that state down. Results reach the host through
 * StateChangeListener callbacks and SomethingChangEvent posts.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.publish.ChatRtcGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.BookLSOrder;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout must contain every id bound below, because ButterKnife binds these views before
 * initData or the click handlers run.
 */
public class BookApplyForCustomDialog extends BaseBottomDialog {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_at)
    TextView tvAt;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    @BindView(R.id.ll_link_action)
    View llLinkAction;
    @BindView(R.id.tv_linking)
    TextView tvLinking;
    @BindView(R.id.tv_cancel_link)
    TextView tvCancelLink;
    @BindView(R.id.tv_link)
    TextView tvLinkCustom;
    @BindView(R.id.ll_link_end)
    View llLinkEnd;
    @BindView(R.id.tv_linkend_status)
    TextView tvLinkendStatus;
    @BindView(R.id.view_linking_line)
    View viewLinkIngLine;
    /**
     * Host callback, which may be null. Every call site checks for null before using it.
     */
    StateChangeListener listener;
    private boolean isOrderMaster;
    String userId;
    /**
     * True once this user's own link request has been accepted by the server. It picks the
     * countdown label wording and the cancel message type ("7" rather than "6").
     */
    boolean isLinkApply;
    /**
     * Set only when the dialog is built by the factory that takes a UserFriendInfo; the other
     * factories leave it null, so startLinkApply returns early and the profile views are never
     * filled.
     */
    UserFriendInfo userFriendInfo;
    /**
     * Holds the same object as userFriendInfo after a successful request. The countdown reads its
     * isAudio value, and skips updates while it is null.
     */
    UserFriendInfo myLinkInfo;
    /**
     * Active link countdown, or null before the first request. It is cancelled in stopLinkCount
     * and onDetach.
     */
    CountDownTimer countDownLink;
    boolean isShowLink;
    /**
     * Formatted time of the last link request, or empty when none is pending. It doubles as the
     * 900-second re-request guard and as the value handed to linkStartTime.
     */
    String linkStringData;
    String groupId;

    /**
     * Order-based factory: it always stores isShowLink as false and passes no UserFriendInfo, so
     * initData skips building the profile header.
     */
    public static BookApplyForCustomDialog getInstance(String userId, BookLSOrder lsOrder, String groupId, String masterId,String liveStatue) {
        BookApplyForCustomDialog bookApplyDialog = new BookApplyForCustomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putSerializable("lsOrder", lsOrder);
        bundle.putString("groupId", groupId);
        bundle.putString("masterId", masterId);
        bundle.putBoolean("isShowLink",false);
        bundle.putString("liveStatue", liveStatue);
        bookApplyDialog.setArguments(bundle);
        return bookApplyDialog;
    }

    /**
     * Same as the previous factory, except the caller chooses isShowLink.
     */
    public static BookApplyForCustomDialog getInstance(String userId, BookLSOrder lsOrder, String groupId, String masterId,String liveStatue, boolean isShowLink) {
        BookApplyForCustomDialog bookApplyDialog = new BookApplyForCustomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putSerializable("lsOrder", lsOrder);
        bundle.putString("groupId", groupId);
        bundle.putString("masterId", masterId);
        bundle.putBoolean("isShowLink",isShowLink);
        bundle.putString("liveStatue", liveStatue);
        bookApplyDialog.setArguments(bundle);
        return bookApplyDialog;
    }

    /**
     * The only factory that supplies a UserFriendInfo, which initData needs in order to fill the
     * profile views and enable link requests.
     */
    public static BookApplyForCustomDialog getInstance(String userId, UserFriendInfo userFriendInfo, String groupId) {
        BookApplyForCustomDialog bookApplyDialog = new BookApplyForCustomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putSerializable("userFriendInfo", userFriendInfo);
        bundle.putString("groupId", groupId);
        bookApplyDialog.setArguments(bundle);
        return bookApplyDialog;
    }


    public void setStateChangeListener(StateChangeListener listener) {
        this.listener = listener;
    }

    private UserDetailInfo2 userVo;

    /**
     * Runs once the arguments are available; every field here comes from the Bundle written by a
     * getInstance factory.
     */
    @Override
    public void initData() {
        groupId = getArguments().getString("groupId");
        isShowLink = getArguments().getBoolean("isShowLink");
        userId = getArguments().getString("userId");
        // initView depends on userVo, so it is only called when a UserFriendInfo was passed in.
        if (getArguments().getSerializable("userFriendInfo") != null) {
            userFriendInfo = (UserFriendInfo) getArguments().getSerializable("userFriendInfo");
            userVo = userFriendInfo.userVo;
            initView();
        }
        // The guard stops a second registration if initData runs again, since EventBus rejects
        // duplicate subscribers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        if (userVo == null) {
            return;
        }
        notifyCollectView();
        // The appended query asks the image host for a resized copy 150 pixels wide; the launcher
        // icon is shown when loading fails.
        Glide.with(getContext()).load(userVo.icon + "?x-oss-process=image/resize,w_150,limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
        tvName.setText(Utils.getSimpleString(userVo.nickName));
        tvAt.setText("@TA");
    }



    /**
     * Handles link-state broadcasts on the main thread, and only reacts to events for the user
     * this dialog shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLinkState(ChatRtcGet chatRtcGet) {
        String userId = chatRtcGet.userId;
        String type = chatRtcGet.type;
        MyLog.i("testlink", "chatRtcGet: userId:" + userId + " type:" + type + "  this:" + this.userId + "  my:" + SPManager.getCurrentUserId(getContext()));
        if (StringUtils.equals(userId, this.userId)) {
            // Type "6" tears down the pending request: it clears the host's start time, stops the
            // countdown, resets the button label and empties linkStringData so a new request is
            // allowed. Type "1" only closes the dialog, and any other type does nothing.
            if ("6".equals(type)) {
                if (listener != null) {
                    listener.linkStartTime("");
                }
                stopLinkCount();
                tvLinkCustom.setText("连麦咨询");
                linkStringData = "";
                dismiss();
            } else if ("1".equals(type)) {
                dismiss();
            }

        }
    }

    /**
     * Redraws the follow and block buttons from userVo's flags. It is called again after each
     * successful toggle so the views stay in step with the model.
     */
    private void notifyCollectView() {
        if (userVo == null) {
            return;
        }
        if (userVo.isCollect) {
            tvCollect.setText("已关注");
            tvCollect.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            tvCollect.setTextColor(getResources().getColor(R.color.color_161A2A));
        } else {
            tvCollect.setText("关注TA");
            tvCollect.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
            tvCollect.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        }
        Glide.with(getContext()).load(userVo.icon + "?x-oss-process=image/resize,w_150,limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
        tvName.setText(Utils.getSimpleString(userVo.nickName));
        // isBlack selects all three of text, text color and background, so the button looks
        // highlighted while the user is blocked.
        tvBlack.setText(userVo.isBlack ? "解除拉黑" : "拉黑TA");
        tvBlack.setTextColor(getResources().getColor(userVo.isBlack ? R.color.color_161A2A : R.color.color_9CA0AB));
        tvBlack.setBackgroundResource(userVo.isBlack ? R.drawable.solid_radius_fce150_10 : R.drawable.solid_radius_f4f6fa_10);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_book_apply_custom;
    }

    /**
     * Cancelling the timer before detaching stops onTick from touching views after the fragment is
     * gone. Unregistering here pairs with the registration in initData.
     */
    @Override
    public void onDetach() {
        if (countDownLink != null) {
            countDownLink.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }


    /**
     * Profile actions, guarded by TimeUtils.isFastClick so that rapid taps do not trigger
     * duplicate network calls. The last id in the list has no case in the switch, so a tap on it
     * is ignored.
     */
    @OnClick({R.id.tv_at, R.id.tv_collect, R.id.tv_black, R.id.img_back, R.id.tv_suggest, 2131362979})
    void userInfoClick(View view) {
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_at:
                if (userVo == null) {
                    return;
                }
                ChatActivity.jumpChatActivity(getContext(), userVo.userId, userVo.nickName);
                break;
            case R.id.tv_collect:
                collectUser();
                break;
            case R.id.tv_black:
                showBlackDialog();
                break;
            case R.id.img_back:
                dismiss();
                break;
            case R.id.tv_suggest:
                goSuggest();
                break;

        }
    }


    /**
     * Link controls. These have no fast-click guard.
     */
    @OnClick({R.id.tv_link, R.id.tv_linking, R.id.tv_cancel_link})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_link:
                startLinkApply();
                break;
            case R.id.tv_linking:
                // Tapping the countdown row accepts the request only when isLinkApply is false,
                // that is, when the row is showing the "agree" wording rather than this user's own
                // pending request.
                if (!isLinkApply) {
                    agreeLinkApply();
                }
                break;
            case R.id.tv_cancel_link:
                // When the user is already linked, this branch only posts change event 121 with
                // the group id and closes. Otherwise it withdraws the pending request in three
                // ways: an MQTT cancel message, a server status of "0", and a stopped countdown.
                if (userFriendInfo != null && userFriendInfo.isLinking()) {
                    SomethingChangEvent changEvent = new SomethingChangEvent(121, getArguments().getString("groupId"));
                    EventBus.getDefault().post(changEvent);
                    if (listener != null) {
                        listener.onCancelLinking();
                    }
                    dismiss();
                } else {
                    if (listener != null) {
                        listener.onCancelLinking();
                    }
                    // This must run before stopLinkCount, which does not touch isLinkApply;
                    // cancelApplyLinkMqtt reads that flag to choose message type "7" or "6".
                    cancelApplyLinkMqtt();
                    Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId, getArguments().getString("groupId"), "0", null);
                    stopLinkCount();
                    dismiss();
                }

                break;
        }
    }

    /**
     * Starts a link request, choosing audio or video first when the room allows both.
     */
    private void startLinkApply() {
        // Blocks a repeat request within 900 seconds of the last one. For example, a request sent
        // 300 seconds ago gives 300 < 900, so the method returns. After a failure, or once
        // linkStringData is cleared, the string is empty and the check passes.
        if (!StringUtils.isEmpty(linkStringData) && TimeUtils.getTimeDistanceForSecond(linkStringData) < 900) {
            return;
        }
        if (userFriendInfo == null) {
            return;
        }
        // The room's live status from the arguments overwrites isAudio, so the link mode follows
        // the room rather than the friend record.
        userFriendInfo.isAudio=getArguments().getString("liveStatue");
        MyLog.i("test","userFriendInfo isAudio:"+userFriendInfo.isAudio);
        // A value of "2" or an empty value lets the user pick a mode: the OK button sends "1" and
        // the cancel button sends "0". Any other value is sent as-is without asking.
        if (StringUtils.equals(userFriendInfo.isAudio, "2")||StringUtils.isEmpty(userFriendInfo.isAudio)) {
            final PublicThreeDialog linkDialog = PublicThreeDialog.getInstance("申请连麦", "视频连麦", "音频连麦", "取 消");
            linkDialog.show(getChildFragmentManager(), "linkDialg");
            linkDialog.setitemClickListener(new PublicThreeDialog.itemClickListener() {
                @Override
                public void onOk() {
                    applyLinkCommit("1");
                }

                @Override
                public void onCancel() {
                    applyLinkCommit("0");
                }

                @Override
                public void onExtra() {

                }
            });
        } else {
            applyLinkCommit(userFriendInfo.isAudio);
        }
    }

    /**
     * Records the request time before the network call so the 900-second guard in startLinkApply
     * applies at once. The time is cleared again if the call fails or the server rejects it.
     */
    private void applyLinkCommit(String linkType) {
        linkStringData = TimeUtils.getCurrentTimeFormat(new Date());
        Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), groupId, groupId, "1", linkType, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                linkStringData = "";
                showToastMessage("网络异常，请重试");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testlink", "申请连麦：" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // Only after the server accepts does the local state change. The order is: set the
                // flag, save the chosen mode, notify the host, message the room owner, then start
                // a 900000 ms (900 s) countdown that matches the re-request window.
                if (restObjectModel.isOk()) {
                    isLinkApply = true;
                    userFriendInfo.isAudio = linkType;
                    myLinkInfo = userFriendInfo;
                    if (listener != null) {
                        listener.linkStartTime(linkStringData);
                    }
                    sendApplyLinkMqtt(userId, "", linkType);
                    startLinkCountDown(900000);
                } else {
                    showToastMessage(restObjectModel.getMessage());
                    linkStringData = "";
                }
            }
        });
    }

    /**
     * Posts a link request as a ChatMqttSendMsg event that the MQTT layer picks up. Type "0" marks
     * a request, and link_model carries "0" or "1" as chosen in startLinkApply.
     */
    protected void sendApplyLinkMqtt(String userId, String end_time, String linkType) {
        ChatMqttSendMsg mqttSendMsg = new ChatMqttSendMsg();
        mqttSendMsg.userId = userId;
        Map m = new ArrayMap();
        m.put("type", "0");
        m.put("user_id", SPManager.getCurrentUserId(getContext()));
        m.put("user_name", SPManager.getCurrentUserName(getContext()));
        m.put("user_img", SPManager.getCurrentUserImg(getContext()));
        // end_time is only included when not empty; applyLinkCommit passes "", so it is currently
        // never sent.
        if (!StringUtils.isEmpty(end_time)) {
            m.put("end_time", end_time);
        }
        m.put("link_model", linkType);
        m.put("chat_type", "2");
        m.put("group_id", getArguments().getString("groupId"));
        m.put("group_user_id", getArguments().getString("masterId"));
        String mapToJson = JSON.toJSONString(m);
        mqttSendMsg.sendMsgJson = mapToJson;
        EventBus.getDefault().post(mqttSendMsg);
    }

    /**
     * 取消申请连麦
     */
    protected void cancelApplyLinkMqtt() {
        // The message uses the same structure as sendApplyLinkMqtt but has no link_model. Its type
        // is "7" after an accepted request and "6" otherwise, and "6" is the type changeLinkState
        // treats as a teardown.
        ChatMqttSendMsg mqttSendMsg = new ChatMqttSendMsg();
        mqttSendMsg.userId = userId;
        Map m = new ArrayMap();
        if (isLinkApply) {
            m.put("type", "7");
        } else {
            m.put("type", "6");
        }
        m.put("user_id", SPManager.getCurrentUserId(getContext()));
        m.put("user_name", SPManager.getCurrentUserName(getContext()));
        m.put("user_img", SPManager.getCurrentUserImg(getContext()));
        m.put("chat_type", "2");
        m.put("group_id", getArguments().getString("groupId"));
        m.put("group_user_id", getArguments().getString("masterId"));
        String mapToJson = JSON.toJSONString(m);
        mqttSendMsg.sendMsgJson = mapToJson;
        EventBus.getDefault().post(mqttSendMsg);
    }


    /**
     * Shows the link row and updates its label once per second with the time left. The label reads
     * "requesting" while isLinkApply is set and "agree" otherwise, with the audio or video wording
     * taken from myLinkInfo.isAudio ("1" gives audio).
     */
    private void startLinkCountDown(long duration) {
        llLinkAction.setVisibility(View.VISIBLE);
        countDownLink = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (myLinkInfo == null) {
                    return;
                }
                if (isLinkApply) {
                    // millisUntilFinished is turned into whole seconds for display. For example,
                    // 899500 ms gives 899.
                    tvLinking.setText(("1".equals(myLinkInfo.isAudio) ? "音频" : "视频") + "连麦申请中 " + TimeUtils.getFormatDurationLocal(millisUntilFinished / 1000));
                } else {
                    tvLinking.setText("同意" + ("1".equals(myLinkInfo.isAudio) ? "音频连麦" : "视频连麦") + " " + TimeUtils.getFormatDurationLocal(millisUntilFinished / 1000));
                }
            }

            // When the time runs out, the label resets and the row hides. linkStringData is left
            // unchanged; by then the 900-second guard has expired anyway.
            @Override
            public void onFinish() {
                tvLinking.setText("连麦咨询");
                llLinkAction.setVisibility(View.GONE);
            }
        };
        countDownLink.start();
    }

    /**
     * Shared teardown for a pending request: it stops the timer, clears the guard timestamp so a
     * new request is allowed, resets the host's start time, and hides the link row.
     */
    private void stopLinkCount() {
        if (countDownLink != null) {
            countDownLink.cancel();
        }
        linkStringData = "";
        if (listener != null) {
            listener.linkStartTime("");
        }
        llLinkAction.setVisibility(View.GONE);
    }

    /**
     * Broadcasts a follow change. Type 40 (followed) carries the chat id in extra, and type 41
     * (unfollowed) carries only the user id.
     */
    private void sendFavEvet(String userId, String chatId, boolean isFav) {
        SomethingChangEvent changEvent = new SomethingChangEvent();
        if (isFav) {
            changEvent.changeType = 40;
            changEvent.changeValue = userId;
            changEvent.extra = chatId;
        } else {
            changEvent.changeType = 41;
            changEvent.changeValue = userId;
        }
        EventBus.getDefault().post(changEvent);
    }

    /**
     * Both branches call the same Utils.collectUser endpoint, so it works as a toggle. The local
     * flag flips only when the response state is 0, and network errors leave the view unchanged.
     */
    private void collectUser() {
        if (userVo == null) {
            return;
        }
        if (userVo.isCollect) {
            Utils.collectUser(userVo.userId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test", "response:" + response);
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.getState() == 0) {
                        userVo.isCollect = false;
                        notifyCollectView();
                        showToastMessage("已取消关注");
                        sendFavEvet(userId, "", false);
                    }
                }
            });
        } else {
            Utils.collectUser(userVo.userId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {


                }

                @Override
                public void onResponse(String response) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                    if (restObjectModel.getState() == 0) {
                        userVo.isCollect = true;
                        notifyCollectView();
                        showToastMessage("已关注");
                        sendFavEvet(userId, "", true);
                    } else {
                        showToastMessage(restObjectModel.getMessage());
                    }
                }
            });
        }
    }

    private void showBlackDialog() {
        if (userVo == null) {
            return;
        }
        // Unblocking happens straight away. Blocking opens BlackReasonDialog first and applies the
        // local change only in its blackSuccess callback.
        if (userVo.isBlack) {
            Utils.removeBlack(userId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    RestObjectModel restModel = Utils.getRestObjectFromString(response);
                    if (restModel.getState() == 0) {
                        showToastMessage("已解除拉黑");
                        userVo.isBlack = false;
                        notifyCollectView();
                        // After an unblock, event 119 tells other screens, and a peer-to-peer MQTT
                        // message of type "2" tells the other user.
                        SomethingChangEvent changEvent = new SomethingChangEvent(119, userId);
                        EventBus.getDefault().post(changEvent);
                        Map sendMap = new ArrayMap();
                        sendMap.put("type", "2");
                        sendChatMqttP2P(sendMap);
                    }
                }
            });
        } else {
            BlackReasonDialog reasonDialog = BlackReasonDialog.getInstance(userId);
            reasonDialog.setCancelable(true);
            reasonDialog.setBlackListener(new BlackReasonDialog.BlackListener() {
                @Override
                public void blackSuccess() {
                    // After a block, the local state and buttons are updated, event 118 and an
                    // MQTT message of type "1" go out, and then the dialog closes.
                    userVo.isBlack = true;
                    notifyCollectView();
                    Map sendMap = new ArrayMap();
                    sendMap.put("type", "1");
                    sendChatMqttP2P(sendMap);
                    SomethingChangEvent changEvent = new SomethingChangEvent(118, userId);
                    EventBus.getDefault().post(changEvent);
                    dismiss();
                }

                @Override
                public void cancelBlack() {

                }
            });
            reasonDialog.show(getChildFragmentManager(), "black");
        }

    }

    /**
     * Builds a message with chatType "3" and routes it by groupId, set to the viewed user's id.
     * The peer-to-peer variant below routes by userId instead.
     */
    private void sendChatMqtt(Map map) {
        map.put("roomId", groupId);
        map.put("groupId", userVo.userId);
        map.put("userId", UserManager.getInstance().getUserInfoNew().userId);
        map.put("chatType", "3");
        String mapToJson = JSON.toJSONString(map);
        ChatMqttSendMsg mqttSendMsg = new ChatMqttSendMsg();
        mqttSendMsg.sendMsgJson = mapToJson;
        mqttSendMsg.groupId = userVo.userId;
        EventBus.getDefault().post(mqttSendMsg);
    }

    /**
     * Adds room and user fields to the caller's map, which is changed in place, then posts it with
     * chatType "0" addressed to the viewed user. userVo must be non-null; both callers have
     * already checked this.
     */
    private void sendChatMqttP2P(Map map) {
        map.put("roomId", groupId);
        map.put("groupId", userVo.userId);
        map.put("userId", UserManager.getInstance().getUserInfoNew().userId);
        map.put("chatType", "0");
        String mapToJson = JSON.toJSONString(map);
        ChatMqttSendMsg mqttSendMsg = new ChatMqttSendMsg();
        mqttSendMsg.sendMsgJson = mapToJson;
        mqttSendMsg.userId = userVo.userId;
        EventBus.getDefault().post(mqttSendMsg);
    }

    /**
     * Opens the complaint page for the viewed user with category 2, then closes the dialog.
     */
    public void goSuggest() {
        Navigator navigator = new Navigator();
        navigator.navigateToComplaintPage(getContext(), 2, userId);
        dismiss();
    }


    /**
     * Callbacks to the host. In this dialog, linkStartTime receives the request timestamp, or ""
     * when the request is cleared, and onCancelLinking fires before each cancel path closes the
     * dialog.
     */
    public interface StateChangeListener {
        void stateChagneListener(String bookStatus, String orderId);

        void itemChangeBlack(boolean isBlack);

        void linkStartTime(String linkTime);

        void onCancelLinking();
    }


    /**
     * Accepts a pending link with status "2". On success it either signals the open
     * GroupRtcRoomActivity through event 114 or launches that activity, then posts an MQTT message
     * of type "1" and closes.
     */
    private void agreeLinkApply() {
        Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId, groupId, "2", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    if (userFriendInfo == null) {
                        return;
                    }
                    // If the room activity already exists, event 114 carries the link mode and
                    // group id to it, so a second instance is not started.
                    if (ActivityUtils.isExistActivity(getContext(), GroupRtcRoomActivity.class)) {
                        MyLog.i("testexit", "isExit");
                        SomethingChangEvent changEvent = new SomethingChangEvent(114, userFriendInfo.isAudio);
                        changEvent.extra = groupId;
                        EventBus.getDefault().post(changEvent);
                    } else {
                        MyLog.i("testexit", "not isExit");
                        // isAudio is passed to the activity through Utils.getIntStr, while every
                        // other use here keeps it as a string.
                        Intent intent = GroupRtcRoomActivity.getCallingIntent(getContext(), groupId, false, true, userFriendInfo.getUser_id()
                                , Utils.getIntStr(userFriendInfo.isAudio));
                        startActivity(intent);
                    }
                    ChatMqttSendMsg mqttSendMsg = new ChatMqttSendMsg();
                    mqttSendMsg.userId = groupId;
                    Map m = new ArrayMap();
                    m.put("type", "1");
                    m.put("user_id", SPManager.getCurrentUserId(getContext()));
                    m.put("user_name", SPManager.getCurrentUserName(getContext()));
                    m.put("user_img", SPManager.getCurrentUserImg(getContext()));
                    m.put("chat_type", "2");
                    m.put("group_id", groupId);
                    m.put("group_user_id", groupId);
                    m.put("link_model", userFriendInfo.isAudio);
                    String mapToJson = JSON.toJSONString(m);
                    mqttSendMsg.sendMsgJson = mapToJson;
                    EventBus.getDefault().post(mqttSendMsg);
                    dismiss();
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }


    private void agreeApply() {

    }


    private void cancelOrder() {



    }

    private void noAgreeApply() {

    }


    private void userCancelOrder() {

    }

}
