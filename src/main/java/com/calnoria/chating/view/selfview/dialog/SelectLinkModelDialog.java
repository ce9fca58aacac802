/*
 * Bottom dialog about another user in a live room: it shows their profile, lets the current user
 * follow or block them, open a chat, pick audio or video linking, and tracks a pending link
 * request with a countdown. initData reads the arguments packed by getInstance, sets the
 * verification tip, registers on EventBus and calls searchFriendInfo, which fires the room-user
 * and profile requests whose callbacks fill myLinkInfo and userInfoNew; later click handlers read
 * those two fields. Chat messages and change notices go out as ChatMqttSendMsg or
 * SomethingChangEvent posts on EventBus. onDestroyView unregisters and cancels the countdown.
 */
package com.calnoria.chating.view.selfview.dialog;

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
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.live.LiveRoomUserData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.publish.ChatRtcGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.api.live.LiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound with ButterKnife, and every clickable id is routed through itemClick.
 */
public class SelectLinkModelDialog extends BaseBottomDialog {

    /**
     * Holds at most one running countdown; startLinkCountDown replaces it, and stopLinkCount and
     * onDestroyView cancel it.
     */
    CountDownTimer countDownLink;
    /**
     * Start time of the pending request, taken from the server's micDate or from the current time
     * in applayLinkAfter; stopLinkCount resets it to "".
     */
    String linkStringData;
    /**
     * The user the dialog is about; groupId is sent as the room id and roomUserId names the
     * room-user record that is fetched and updated.
     */
    String userId;
    String groupId;
    String roomUserId;
    OnSelectListener listener;
    /**
     * Set in startLinkCountDown; it picks the countdown label and whether tapping tv_link_doing
     * agrees to the link.
     */
    boolean isSender;
    boolean masterPassAli;
    boolean myPassAli;

    /**
     * True whenever userId and groupId differ, e.g. userId "a" with groupId "a" gives false; it
     * picks the mic status code written and tested for the sender.
     */
    boolean myIsMaster;

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_select_video)
    ImageView imgSelectVideo;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    @BindView(R.id.ll_linking)
    View llLinking;
    @BindView(R.id.tv_link_doing)
    TextView tvLinkDoing;
    @BindView(R.id.ll_link_apply)
    View llLinkApply;
    @BindView(R.id.tv_linking_disagree)
    TextView tvLinkDisAgree;
    @BindView(R.id.tv_at)
    TextView tvAt;


    /**
     * Null until a profile reply with state 0 arrives; follow, block and @ actions return early
     * while it is null.
     */
    UserInfoNew userInfoNew;
    /**
     * Filled only by a successful searchLinkStatus reply; applayLinkAfter, agreeRtcLinkMqtt and
     * goToLiveRoomAndLink read it without a null check, so they need that reply first.
     */
    LiveRoomUserData.LiveRoomUser myLinkInfo;

    private ILiveModel iLiveModel = new LiveModel();


    /**
     * Packs the values into the fragment arguments so they survive fragment recreation; initData
     * reads them back.
     */
    public static SelectLinkModelDialog getInstance (boolean myPassAli, boolean masterPassAli, String linkStartTime,String userId,String groupId,String roomUserId ){
        SelectLinkModelDialog selectVideoModelDialog = new SelectLinkModelDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("masterPassAli",masterPassAli);
        bundle.putBoolean("myPassAli",myPassAli);
        bundle.putString("linkStartTime",linkStartTime);
        bundle.putString("userId",userId);
        bundle.putString("groupId",groupId);
        bundle.putString("roomUserId",roomUserId);
        selectVideoModelDialog.setArguments(bundle);
        return selectVideoModelDialog;
    }


    /**
     * The listener gets code 0 for video with both users verified, 1 for audio, 2 when the current
     * user is unverified, and 3 after a link is cancelled.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_link_model;
    }

    @Override
    public void initData() {

        userId = getArguments().getString("userId");
        groupId = getArguments().getString("groupId");
        roomUserId = getArguments().getString("roomUserId");
        masterPassAli = getArguments().getBoolean("masterPassAli",false) ;
        myPassAli = getArguments().getBoolean("myPassAli",false);

        // Computed once per initData, before any reply, so startLinkCountDown and applayLinkAfter
        // see a settled value.
        myIsMaster = !StringUtils.equals(userId,groupId);


        MyLog.i("test","userId:"+userId + " roomId:"+groupId);
        if(myPassAli && masterPassAli){

        }

        // The current user's own verification is checked first, so when neither user is verified
        // only the own-verification tip shows.
        if(!myPassAli){
            tvTip.setText("「 需完成实人验证 」");
        }else if(!masterPassAli){
            tvTip.setText("「 对方尚未实人认证 」 ");
        }else {
            tvTip.setText("");
        }
        tvAt.setText("@TA");

        // initData can run more than once, and EventBus throws on a second register of the same
        // subscriber, so the check keeps registration single.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        searchFriendInfo();
    }


    /**
     * @param micType 麦位类型，1 为音频，其他为视频．
     */
    private void applayLinkAfter(int micType) {
        // The code written depends on role, "4" for myIsMaster and "1" otherwise, which is exactly
        // what startLinkCountDown tests, so the current user is then labelled the sender.
        myLinkInfo.micStatus = myIsMaster?"4":"1";
        myLinkInfo.micType = String.valueOf(micType) ;
        linkStringData = TimeUtils.getCurrentTimeFormat(new Date());

        // A fresh request gets the full 15 minutes, 900000 ms; searchLinkStatus resumes with only
        // the remainder.
        startLinkCountDown(15 * 60 * 1000L) ;


        llLinking.setVisibility(View.VISIBLE);
        llLinkApply.setVisibility(View.GONE);
    }



    /**
     * Runs on the main thread, so dismiss is called on the UI thread; events about other users, or
     * with other types, leave the dialog open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLinkState(ChatRtcGet chatRtcGet) {
        String userId = chatRtcGet.userId;
        String type = chatRtcGet.type;
        MyLog.i("testlink","chatRtcGet: userId:"+userId+" type:"+type + "  this:"+this.userId + "  my:"+ SPManager.getCurrentUserId(getContext()));
        if(StringUtils.equals(userId,this.userId)
                &&( "6".equals(type)||"7".equals(type)||"1".equals(type))){
            dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        // The timer is cancelled so onTick and onFinish cannot write to views after they are
        // destroyed.
        EventBus.getDefault().unregister(this);
        if(countDownLink != null){
            countDownLink.cancel();
        }
        super.onDestroyView();
    }



    /**
     * Posts change 121 with the room id, resets the panels, reports code 3 to the listener, then
     * sends the type "7" chat message, in that order.
     */
    private void cancelLink(){
        EventBus.getDefault().post(new SomethingChangEvent(121,getArguments().getString("groupId")));
        stopLinkCount ();
        llLinkApply.setVisibility(View.VISIBLE);
        llLinking.setVisibility(View.GONE);
        if(listener != null){
            listener.onSelect(3, "");
        }
        cancelApplyLinkMqtt();
    }


    /**
     * Addressed to the shown user through msg.userId; it carries the current user's id, name and
     * image, and groupId under both group keys.
     */
    protected void cancelApplyLinkMqtt(){
        ChatMqttSendMsg msg = new ChatMqttSendMsg();
        msg.userId = userId;
        Map<String,String> cancelLink = new ArrayMap<>();
        cancelLink.put("type","7");
        cancelLink.put("user_id",SPManager.getCurrentUserId(getContext()));
        cancelLink.put("user_name",SPManager.getCurrentUserName(getContext()));
        cancelLink.put("user_img",SPManager.getCurrentUserImg(getContext()));
        cancelLink.put("chat_type","2");
        cancelLink.put("group_id",groupId);
        cancelLink.put("group_user_id",groupId);
        msg.sendMsgJson = JSON.toJSONString(cancelLink);
        EventBus.getDefault().post(msg);
    }


    /**
     * Sets micStatus 2 on the room-user record first; only a non-null success then sends the type
     * "1" message with the mic type as linkModel, enters the room and closes the dialog.
     */
    public void agreeRtcLinkMqtt (){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("micStatus", 2);
            jsonObject.put("roomId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Failures and parse errors do nothing, so the dialog stays open and the user can tap
        // again.
        iLiveModel.updateRoomUser(getContext(), jsonObject, roomUserId,new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData entity) {
                        if(entity != null) {
                            ChatMqttSendMsg msg = new ChatMqttSendMsg();
                            msg.userId = SelectLinkModelDialog.this.userId ;
                            Map<String, String> aggreLink = new ArrayMap<>();
                            aggreLink.put("type", "1");
                            aggreLink.put("userId", SPManager.getCurrentUserId(getContext()));
                            aggreLink.put("userName", SPManager.getCurrentUserName(getContext()));
                            aggreLink.put("chatType", "2");
                            aggreLink.put("groupId", groupId);
                            aggreLink.put("linkModel", SelectLinkModelDialog.this.myLinkInfo.micType);
                            msg.sendMsgJson = JSON.toJSONString(aggreLink);
                            EventBus.getDefault().post(msg);
                            goToLiveRoomAndLink();
                            dismiss();
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String errorMsg) {

                    }
        });
    }


    /**
     * An open room activity is told through event 114, with the mic type, room id and user id;
     * otherwise the room activity is started with the mic type converted by Utils.getIntStr.
     */
    public void goToLiveRoomAndLink (){
        if(ActivityUtils.isExistActivity (getContext(), GroupRtcRoomActivity.class)){
            MyLog.i("testexit", "isExit");
            SomethingChangEvent somethingChangEvent = new SomethingChangEvent(114,myLinkInfo.micType);
            somethingChangEvent.extra = groupId;
            somethingChangEvent.extra2 = userId;
            EventBus.getDefault().post(somethingChangEvent);
        }else {
            MyLog.i("testexit", "not isExit："+"roomId:"+groupId+"  useId:"+userId);
            startActivity(GroupRtcRoomActivity.getCallingIntent(getContext(),groupId,false,true,userId, Utils.getIntStr(myLinkInfo.micType)));
        }
    }


    /**
     * Repeat taps within the isFastClick window are dropped before any branch runs.
     */
    @OnClick({R.id.tv_audio,R.id.img_close,R.id.tv_link_cancel,R.id.tv_black,R.id.tv_collect,R.id.tv_video,
            R.id.tv_link_video,R.id.img_back,R.id.tv_link_audio,R.id.tv_link_doing,R.id.tv_at})
    void itemClick(View v) {
        // 防快速双击
        if (TimeUtils.isFastClick()) {
            return;
        }

        switch (v.getId()){
            case R.id.tv_link_cancel:
                cancelLink ();
                break;
            case R.id.tv_audio:
                if(listener != null ){
                    listener.onSelect(1, "");
                }
                dismiss();
                break;
            case R.id.tv_video:
                // Example: myPassAli true and masterPassAli false shows the toast and dismisses
                // without calling the listener.
                if(myPassAli && masterPassAli){
                    if(listener != null ){
                        listener.onSelect(0, "");
                    }
                }else if(!myPassAli){
                    if(listener != null ){
                        listener.onSelect(2, "");
                    }
                }else if(!masterPassAli){
                    showToastMessage("对方尚未完成实人认证,暂不支持连麦");
                }
                dismiss();
                break;
            case R.id.tv_link_audio:
                showToastMessage("功能开发中");
                break;
            case R.id.tv_link_video:
                showToastMessage("功能开发中");
                break;
            case R.id.img_close:
            case R.id.img_back:
                dismiss();
                break;
            case R.id.tv_collect:
                collectUser();
                break;
            case R.id.tv_link_doing:
                // Only the receiver of a request agrees here; taps by the sender do nothing.
                if(!isSender){
                    agreeRtcLinkMqtt ();
                }

                break;
            case R.id.tv_black:
                showBlackDialog();
                break;
            case R.id.tv_at:

                // Needs the loaded profile for the chat target's id and nickname.
                if(userInfoNew == null)
                    return;

                ChatActivity.jumpChatActivity(getContext(),userInfoNew.userId,userInfoNew.nickName);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the block state. Unblocking calls the server, and on state 0 updates the flag,
     * refreshes the views, posts event 119 and sends chat type "2"; errors are ignored.
     */
    private void showBlackDialog (){
        if(userInfoNew == null)
            return;

        if(userInfoNew.isBlack){
            Utils.removeBlack(userId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    //解除拉黑成功，通知im
                    if(Utils.getRestObjectFromString(response).getState() == 0){
                        showToastMessage("已解除拉黑");
                        userInfoNew.isBlack = false;
                        notifyCollectView ();
                        EventBus.getDefault().post(new SomethingChangEvent(119,userId));
                        Map<String, String> paramsMap = new ArrayMap<>();
                        paramsMap.put("type", "2");
                        sendChatMqtt(paramsMap);
                    }
                }
            });
        }else {
            // Blocking goes through BlackReasonDialog, shown in the child fragment manager; its
            // success callback flips the flag, sends chat type "1", posts event 118 and closes
            // this dialog.
            BlackReasonDialog blackReasonDialog = BlackReasonDialog.getInstance(userId);
            blackReasonDialog.setCancelable(true);
            blackReasonDialog.setBlackListener(new BlackReasonDialog.BlackListener() {
                @Override
                public void blackSuccess() {
                    userInfoNew.isBlack = true;
                    notifyCollectView ();
                    Map<String, String> paramsMap = new ArrayMap<>();
                    paramsMap.put("type", "1");
                    sendChatMqtt(paramsMap);
                    EventBus.getDefault().post(new SomethingChangEvent(118,userId));
                    dismiss();
                }

                @Override
                public void cancelBlack() {
                }
            });
            blackReasonDialog.show(getChildFragmentManager(),"black");
        }
    }


    /**
     * Adds the room id, addresses the message to the shown user's id and takes the sender id from
     * UserManager; callers reach it only after showBlackDialog's null check.
     */
    private void sendChatMqtt(Map<String, String> paramsMap) {
        paramsMap.put("roomId", groupId);
        paramsMap.put("groupId", userInfoNew.userId);
        paramsMap.put("userId", UserManager.getInstance().getUserInfoNew().userId);
        paramsMap.put("chatType", "3");
        String jsonStr = JSON.toJSONString(paramsMap);
        ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
        sendMsg.sendMsgJson = jsonStr;
        sendMsg.groupId = userInfoNew.userId;
        EventBus.getDefault().post(sendMsg);
    }


    /**
     * Both states call Utils.collectUser with the same arguments; the local flag only decides how
     * a state 0 reply is applied and which event follows.
     */
    private void collectUser(){
        if(userInfoNew == null)
            return;

        if(userInfoNew.isCollect){
            Utils.collectUser(userId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String s) {
                    MyLog.i("test","response:"+s);
                    if(Utils.getRestObjectFromString(s).getState() == 0){ //取消关注成功
                        userInfoNew.isCollect = false;
                        notifyCollectView ();
                        showToastMessage("已取消关注");
                        sendFavEvet(userId,"",false);
                    }
                }
            });
        }else {
            Utils.collectUser(userId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String s) {
                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(s);
                    if(restObjectModel.getState() == 0){ //收藏成功
                        userInfoNew.isCollect = true;
                        notifyCollectView ();
                        showToastMessage("已关注");
                        sendFavEvet(userId,"",true);
                    }else {
                        // A failed follow shows the server's message, while a failed unfollow
                        // stays silent.
                        showToastMessage(restObjectModel.getMessage());
                    }
                }
            }) ;
        }
    }

    /**
     * Adding posts change 40 with the id and target; removing posts change 41 with the id only.
     */
    private void sendFavEvet(String id,String target,boolean isAdd){
        SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
        if(isAdd){
            somethingChangEvent.changeType = 40;
            somethingChangEvent.changeValue = id;
            somethingChangEvent.extra = target;
        }else {
            somethingChangEvent.changeType = 41;
            somethingChangEvent.changeValue = id;
        }
        EventBus.getDefault().post(somethingChangEvent);
    }

    /**
     * Fires the room-user and profile requests together; their replies touch separate views, so
     * either may arrive first.
     */
    public void searchFriendInfo() {

        searchLinkStatus ();

        MyLog.i("testlink", "userId:" + SPManager.getCurrentUserId(getContext())+"  target:"+userId);

        Utils.getUserInfo(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                MyLog.i("testlink", "taginfo" + s);
                // Stops the callback from touching views after the dialog has been dismissed.
                if (!thisViewActive()) return;
                // A reply with another state keeps any profile already loaded, so a repeat call
                // does not blank the views.
                if(Utils.getRestObjectFromString(s).getState() == 0){
                    userInfoNew = JSONUtil.getData("data", s,UserInfoNew.class);
                }
                if(userInfoNew != null){
                    notifyCollectView ();
                }


            }
        });
    }


    /**
     * Redraws the follow button, avatar, name and block button from userInfoNew; the block texts
     * and colours swap on isBlack.
     */
    private void notifyCollectView (){
        // Follow and block replies can also land after the dialog was dismissed.
        if(userInfoNew == null || !thisViewActive())
            return;

        if(userInfoNew.isCollect){
            tvCollect.setText("已关注");
            tvCollect.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            tvCollect.setTextColor(getResources().getColor(R.color.color_161A2A));
        }else {
            tvCollect.setText("关注TA");
            tvCollect.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
            tvCollect.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        }
        // The query string asks the image server for a 150-pixel-wide copy; the default head icon
        // is used when loading fails.
        Glide.with(getContext()).load(userInfoNew.icon+"?x-oss-process=image/resize,w_150,limit_0").asBitmap().error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
        tvName.setText(Utils.getSimpleString(userInfoNew.nickName));

        tvBlack.setText(userInfoNew.isBlack ? "解除拉黑" : "拉黑TA");
        tvBlack.setTextColor(getResources().getColor(userInfoNew.isBlack ? R.color.color_161A2A : R.color.color_9CA0AB));
        tvBlack.setBackgroundResource(userInfoNew.isBlack ? R.drawable.solid_radius_fce150_10 : R.drawable.solid_radius_f4f6fa_10);

    }


    private void searchLinkStatus() {

        String targetId = SPManager.getCurrentUserId(getContext());
        String otherId = userId;
        if(StringUtils.equals(SPManager.getCurrentUserId(getContext()),groupId)){
            targetId = userId;
            otherId = SPManager.getCurrentUserId(getContext());
        }

        MyLog.i("testlink","tartId:"+targetId + " otherUserId:" + otherId+" groupId:"+groupId);


        // The reply decides which single panel shows: all three are hidden first, then one is made
        // visible.
        iLiveModel.getRoomUserByRoomUserId(getContext(), roomUserId,new AfterRequestSuccessListener<LiveRoomUserData>() {
            @Override
            public void success(LiveRoomUserData entity) {
                if(entity!= null){
                    // Stored before the view check, so later calls still see the latest record.
                    myLinkInfo = entity.data;

                    if( !thisViewActive())
                        return;

                    llLinking.setVisibility(View.GONE);
                    llLinkApply.setVisibility(View.GONE);
                    tvLinkDisAgree.setVisibility(View.GONE);
                    // An open request resumes its countdown; an active link clears the status and
                    // shows the apply panel; otherwise the disagree text shows when isDisAgreeShow
                    // holds, else the apply panel.
                    if(myLinkInfo.isLinking() || myLinkInfo.isApplyLink()){

                        if(myLinkInfo.isApplyLink()){
                            linkStringData = myLinkInfo.micDate;
                            // 申请有效期 15 分钟，剩余时间继续倒计时
                            startLinkCountDown((900L - TimeUtils.getTimeDistanceForSecond(linkStringData))*1000L);
                        }else {
                            closeLinking ();
                            llLinkApply.setVisibility(View.VISIBLE);
                        }
                    }else {
                        closeLinking ();

                        if(myLinkInfo.isDisAgreeShow()){
                            tvLinkDisAgree.setVisibility(View.VISIBLE);
                        }else {
                            llLinkApply.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String errorMsg) {

            }
        });

    }

    /**
     * Only a record with micStatus "1" sends status "0" for the current user, the shown user and
     * the room; the null callback leaves the reply unhandled.
     */
    private void closeLinking() {

        if(myLinkInfo == null)
            return;

        if( "1".equals(myLinkInfo.micStatus) ){
            Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()),userId,groupId,"0",null);
        }

    }

    private void startLinkCountDown (long time)    {

        llLinking.setVisibility(View.VISIBLE);
        // Example: a master with status "4", or a non-master with status "1", is the sender;
        // myLinkInfo must be loaded before this runs.
        isSender =  (myIsMaster && "4".equals(myLinkInfo.micStatus)) || (!myIsMaster && "1".equals(myLinkInfo.micStatus));
        // initData runs again on every onStart, so a countdown from an earlier start is replaced.
        if(countDownLink != null){
            countDownLink.cancel();
        }
        // Ticks each second; a master sender with micType "1" reads "音频连麦确认中 " plus the time left,
        // while a receiver reads "同意视频连麦 " plus the time.
        countDownLink = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(myLinkInfo == null)
                    return;
                tvLinkDoing.setText((isSender?"":"同意") +
                        ("1".equals(myLinkInfo.micType)?"音频连麦":"视频连麦") +
                        (isSender?(myIsMaster?"确认中 ":"申请中 "):" ") + TimeUtils. getFormatDurationLocal(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                MyLog.i("testlink","finish");
                llLinkApply.setVisibility(View.VISIBLE);
                llLinking.setVisibility(View.GONE);
            }
        };
        countDownLink.start();
    }

    /**
     * Cancels any countdown, clears the start time and switches back to the apply panel.
     */
    private void stopLinkCount (){
        if(countDownLink != null){
            countDownLink.cancel();
        }
        linkStringData = "";
        llLinkApply.setVisibility(View.VISIBLE);
        llLinking.setVisibility(View.GONE);
    }
}
