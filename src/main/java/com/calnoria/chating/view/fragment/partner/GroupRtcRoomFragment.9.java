package com.calnoria.chating.view.fragment.partner;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseLiveAliNewFragment;
import com.calnoria.chating.chat.data.MQTTMsgData;
import com.calnoria.chating.customView.giftlibrary.GiftControl;
import com.calnoria.chating.customView.giftlibrary.data.GiftModel;
import com.calnoria.chating.customView.giftlibrary.widget.CustormAnim;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.danmu.DanMuHelper;
import com.calnoria.chating.utils.danmu.DanmakuEntity;
import com.calnoria.chating.view.activity.ClipPictureActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.adapter.partner.GroupRtcChatAdapter;
import com.calnoria.chating.view.heartlayout.widget.HeartLayout;
import com.calnoria.chating.view.selfview.AudioManager;
import com.calnoria.chating.view.selfview.Barrage.BarrageView;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.RoundProgressBar;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ali.ThreadUtils;

public class GroupRtcRoomFragment extends BaseLiveAliNewFragment implements
        RecordAudioDialogFragment.RecordStateListener {
    GiftModel giftModel;
    private GiftControl giftControl;

    GroupRtcChatAdapter chatAdapter;
    @BindView(R.id.flow_join_layout)
    DiscussionAvatarView avatarView;
    @BindView(R.id.flow_join_layout2)
    DiscussionAvatarView avatarView2;
    @BindView(R.id.round_process_bar)
    RoundProgressBar roundProgressBar;
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.ll_live_start_ready)
    RelativeLayout ll_live_start_ready;
    @BindView(R.id.ll_live_start)
    FrameLayout ll_live_start;
    @BindView(R.id.ll_member_right)
    LinearLayout ll_member_right;
    @BindView(R.id.ll_member_right2)
    LinearLayout ll_member_right2;

    @BindView(R.id.layout_music)
    View layout_music;
    @BindView(R.id.img_music)
    ImageView musicImage;
    @BindView(R.id.heart_layout)
    HeartLayout heartLayout;

    @BindView(R.id.barrageView2)
    BarrageView barrageView2;
    @BindView(R.id.music_title)
    TextView musicTitle;

    @BindView(R.id.ll_gift_parent)
    LinearLayout giftParent;

    @BindView(R.id.view_anim)
    View viewAnim;

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_theme)
    TextView tvTheme;

    boolean isInintRecord;
    Handler handler;
    int intTimeValue;
    private DanMuHelper mDanMuHelper;
    ObjectAnimator animator;

    @OnClick(R.id.btn_shipin)
    public void tabShipin(){
        // Video (mode 0) and voice (mode 1) require the real-person check. Plain chat (mode 2)
        // does not.
        if(!UserRoleData.aliAuth()){
            showPassAliDialog("直播权限已开通，还需要完成实人认证");
            return;
        }

        stopCountDown();
        changeSettingModel(0);
    }

    private void startLoadingAnimation(){
        if(viewAnim==null){
            return;
        }
        // A visible view means the animation is already running, which prevents a second start.
        // The animator is reused until closeLoadingAnimation nulls it.
        if(viewAnim.getVisibility()==View.VISIBLE){
            return;
        }
        viewAnim.setVisibility(View.VISIBLE);
        if(animator==null){
            animator = ObjectAnimator.ofFloat(viewAnim, "scaleX", 1.0f, 0.2f, 1.0f);
        }
        animator.setDuration(1000);
        // -1 is ObjectAnimator.INFINITE. The width pulse of 1 → 0.2 → 1 per second repeats until
        // cancel() is called.
        animator.setRepeatCount(-1);
        animator.start();
    }

    private void closeLoadingAnimation(){
        if(viewAnim==null){
            return;
        }
        if(viewAnim!=null) {
            viewAnim.setVisibility(View.GONE);
            viewAnim.clearAnimation();
        }
        if(animator!=null){
            animator.cancel();
            animator = null;
        }
    }

    @OnClick(R.id.btn_chunliao)
    public void tabChunliao(){
        stopCountDown();
        changeSettingModel(2);

    }

    @OnClick(R.id.btn_yuyin)
    public void tabYuyin(){

        if(!UserRoleData.aliAuth()){
            showPassAliDialog("直播权限已开通，还需要完成实人认证");
            return;
        }

        stopCountDown();
        changeSettingModel(1);

    }

    @OnClick(R.id.ly_exit_ready)
    public void exitReady(){
        // Only the master leaves the room from the ready screen. For anyone else this click does
        // nothing.
        if(isMaster) {
            quitLiveRoom(getContext(), masterUserId);
        }
    }


    private void showMusicTitle(){
        // A literal "null" string is treated as no title. Eight copies of the title are joined by
        // spaces, so "A" becomes "A A A A A A A A".
        if(!StringUtils.isEmpty(playBgUrlTitle)&&!"null".equals(playBgUrlTitle)){
                musicTitle.setText(new StringBuilder(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle)
                        .append(" ").append(playBgUrlTitle));
        }else{
            musicTitle.setText("选择背景音乐");
        }
    }

    public void showDragImg(){
        showMusicTitle();
        // The music bar appears only when a background URL is set and the room is in chat mode.
        if(StringUtils.isEmpty(playBgUrl)||!isChatModel()){
            layout_music.setVisibility(View.GONE);
        }else{
            layout_music.setVisibility(View.VISIBLE);
        }
    }

    private Animation roateAnimator;
    public void startDragAnim(){
        showMusicTitle();
        musicTitle.requestFocus() ;
        musicImage.setImageResource(R.mipmap.icon_stop_music);
        if(layout_music==null)return;
        if(roateAnimator==null){
            roateAnimator=AnimationUtils.loadAnimation(getContext(),R.anim.shake_left_and_right);
        }
    }

    public void pausDragAnim(){
        if(musicTitle!=null) {
            musicTitle.requestFocus();
            musicImage.clearAnimation();
            musicImage.setImageResource(R.mipmap.icon_pause_music);
        }
    }

    private Handler mHandler;
    private Runnable timeRunnable;
    private Runnable timeRunnable2;


    private void sendMqttSwitchOpen(){
        Map map = new ArrayMap();
        UserDetailInfo2 userInfo = SPManager.getUserRegistInfo(getContext());
        // All three id fields carry the current user's id. musicOpen is "1" or "0" from
        // isOpenMusicBg.
        map.put("group_id", userInfo.getUserId());
        map.put("group_user_id", userInfo.getUserId());
        map.put("user_id",userInfo.getUserId());
        map.put("chat_type","3");
        map.put("type","18");
        map.put("musicOpen", isOpenMusicBg?"1":"0");
        String msgJson = JSON.toJSONString(map);

        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.sendMsgJson = msgJson;
        chatMqttSendMsg.groupId = liveRoom.id;
        // Sending is left to the EventBus subscriber, addressed to the current room's id.
        EventBus.getDefault().post(chatMqttSendMsg);

    }

    private void initRecordPre(){

        // The flag is set before the permission check. If permission is missing on the first call,
        // later calls still return without checking again.
        if(isInintRecord){
            return;
        }
        isInintRecord = true;
        if (PremissionNewUtils.permissionCheck(getContext(), NeedCheck_PERMISSIONS)) {

            AudioManager mAudioManager = AudioManager.getInstance(Constants.SAVED_FILE_PATH_AUDIO);
            mAudioManager.setOnAudioStageListener(new AudioManager.AudioStageListener() {
                @Override
                public void wellPrepared() {
                    mAudioManager.cancel();
                }
            });

        }
    }

    Timer timer;
    /**
     * This is the teardown before switching rooms. The pending timer task is cancelled first so a
     * delayed playAnimationAfter cannot rebuild the old room's views.
     */
    public void playAnimationBefore() {
        MyLog.i("testRtcRoom","playAnimationBefore ");
        if(timer!=null){
            timer.cancel();
            timer = null;
        }

        if(mHandler!=null) {
            mHandler.removeCallbacks(timeRunnable);
            mHandler.removeCallbacks(timeRunnable2);
            mHandler.removeCallbacksAndMessages(null);
        }
        layout_music.setVisibility(View.GONE);
        tvTheme.setText("");
        avatarView.removeAllViews();
        avatarView2.removeAllViews();
        chatAdapter.removeAll();
        heartLayout.clearAnimation();

        if(getPlayMedia()!=null){
            getPlayMedia().pause();
        }

        MyLog.i("testShowAudio","playAnimationBefore");
        if(isLinking){
            clearLinkView();
        }
        // The master sends one message and a viewer sends another that carries its own id. These
        // go out before publishing stops and before the room ids below are cleared.
        if(isMaster){
            sendAllMqttMsg(1);
        }else{
            sendAllMqttMsg(5,SPManager.getCurrentUserId(getContext()));
        }

        stopRtmpPublish();
        sendExitRoomMsg(SPManager.getCurrentUserName(getContext()));
        exitCurrentRoom();
        // The ids and music URL are reset so the next setCurrentUser and playAnimationAfter start
        // with no state from the previous room.
        masterUserId = "";
        groupId="";
        playBgUrl = "";
        liveMode=2;
        oldMenuBook = null;


        if(barrageView2!=null){
            barrageView2.destroy();
        }



    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    public void hindSendLoading() {

    }

    @Override
    public void showSendLoading() {

    }

    public void goToPunch(){


    }

    /**
     * 开始倒计时
     */
    private Runnable countDownRunable;
    /**
     * Any earlier countdown is removed before a new one is built, so two runnables never tick
     * together. The handler must already exist when this is called.
     */
    void startCountDown(){
        handler.removeCallbacks(countDownRunable);

        countDownRunable = new Runnable() {
            @Override
            public void run() {

                // Each tick takes 1000 off before showing it. Example: starting at 3000, the first
                // post shows "2秒", then "1秒" and "0秒". The fourth tick goes below zero and
                // switches the layout, about three seconds after the start.
                intTimeValue -= 1000;
                // Once below zero the value is clamped to 0 and the runnable is not reposted. The
                // ready panel and the first member column give way to the live panel and the
                // second column.
                if(intTimeValue<0){
                    intTimeValue = 0;
                    handler.removeCallbacks(this);

                    ll_live_start_ready.setVisibility(View.GONE);
                    ll_live_start.setVisibility(View.VISIBLE);
                    ll_member_right.setVisibility(View.GONE);
                    ll_member_right2.setVisibility(View.VISIBLE);

                    return;
                }
                tv_countdown.setText(""+intTimeValue/1000 +"秒");
                roundProgressBar.setProgress(intTimeValue);
                handler.postDelayed(this, 1000);
            }
        };
        // The runnable is built before this check. If the view is not bound, nothing is posted,
        // but a later stopCountDown still has a runnable to remove.
        if(roundProgressBar==null){
            return;
        }
        handler.post(countDownRunable);
    }

    /**
     * The layout always switches to the live panel, even when no countdown was ever started. Only
     * the member columns are left as they were.
     */
    public void stopCountDown(){
        ll_live_start_ready.setVisibility(View.GONE);
        ll_live_start.setVisibility(View.VISIBLE);

        if (countDownRunable == null) {
            return;
        }
        handler.removeCallbacks(countDownRunable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCountDown();
    }

    private void showGif(MQTTMsgData mqttMsgData){
        // The gift control is built once and reused for every later gift message.
        if (giftControl == null) {
            giftControl = new GiftControl(getContext());
            giftControl
                    .setGiftLayout(giftParent, 3)//<-设置礼物布局
                    .setHideMode(false)//<-设置礼物隐藏模式，true在礼物特效结束后将礼物框隐藏
                    .setCustormAnim(new CustormAnim());
        }

        // Each message becomes a new model with a count of 1, stamped with the current time.
        giftModel = new GiftModel();
        giftModel.setGiftTitle(mqttMsgData.giftTitle) //礼物的名字
                .setGiftCount(1)//<-礼物的数量
                .setGiftPic(mqttMsgData.giftImg) //礼物的图片local or web
                .setSendUserId(mqttMsgData.userId) //礼物送礼者ID
                .setSendUserName(mqttMsgData.nickName) //礼物送礼者名字
                .setSendUserPic(mqttMsgData.iconUrl) //礼物送礼者头像
                .setSendGiftTime(System.currentTimeMillis())
                .setCurrentStart(false);
        giftControl.loadGift(giftModel);

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_rtc_room_group;
    }

    private boolean isMaster;
    private String myUesrId;
    private ILiveModel iLiveModel;
    MenuBook oldMenuBook ;
    private final String[] NeedCheck_PERMISSIONS;

    private boolean isNeedPay;
    public void setCurrentUser(String userId,String userImg){
        MyLog.i("testRtcRoom","setCurrentUser userId:"+userId +" userImg:"+userImg);
        masterUserId = userId;
        if(StringUtils.isEmpty(userImg)){
            imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
        }else{
            // The OSS resize parameter asks for an image 500 px wide. The original source is kept
            // in the disk cache.
            Glide.with(getContext())
                    .load(userImg+"?x-oss-process=image/resize,w_500,limit_0")
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The fragment's views may be unbound by the time the load finishes,
                            // so the background is set only while imgBg exists.
                            if(imgBg!=null){
                                if (resource != null) {
                                    imgBg.setImageBitmap(resource);
                                } else {
                                    imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                                }
                            }

                        }
                    });
        }


    }

    public void playAnimationAfter() {
        MyLog.i("testRtcRoom","playAnimationAfter ");
        // masterUserId comes from setCurrentUser, so that call must happen first or this user is
        // never treated as the master. getArguments() must also be non-null here.
        isMaster = StringUtils.equals(masterUserId, myUesrId);
        isNeedPay = getArguments().getBoolean("isNeedPay");

        MyLog.i("doingRoom","roomstep1");

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task fires on the Timer thread after a one-second delay. View work is moved
                // to the UI thread and skipped if the view is no longer active by then.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!thisViewActive()) {
                            return;
                        }else{

                            MyLog.i("doingRoom","roomstep2");
                            if (isMaster) {
                                initMasterView();
                            } else {

                                initWatchView();

                                joinCurrentRoom();

                            }
                            MyLog.i("doingRoom","roomstep3");
                        }
                    }
                });
            }
        };
        // A cancelled Timer cannot accept new tasks. playAnimationBefore cancels and nulls it, so
        // a fresh one is created here when needed.
        if(timer==null){
            timer = new Timer();
        }

        timer.schedule(timerTask, 1000);
    }

    @Override
    public void showSecretView() {

    }


    @Override
    public void onPushStart() {

    }

    public void switchColor(boolean isBlack){


    }

    private void switchShowViewModel(){


    }

    private void goPayActivity(){


    }

    private void goSendPZ(){


    }

    public void showJoinSecretDialog(){

    }

    private void addGiftDabmu(){
        JSONObject mqttMsgData = new JSONObject();
        try {
            mqttMsgData.put("type","306");
            mqttMsgData.put("text","哈哈哈");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is converted through Gson into a DanmakuEntity, and its type is forced to 0
        // afterwards.
        final DanmakuEntity danmakuEntity = new Gson().fromJson(mqttMsgData.toString(), DanmakuEntity.class);
        danmakuEntity.setType(0);

        // The entity is added on the main looper. It is dropped silently if the danmaku helper is
        // not set.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                addDanmaku(danmakuEntity);
            }
        });
    }

    private void addDanmaku(DanmakuEntity danmakuEntity) {

        if(mDanMuHelper!=null) {
            mDanMuHelper.addDanMu(danmakuEntity, true);

        }

    }

    OSSUpLoadUtils loadUtils;

    private void doOver(String newFileName,final int type){
        if (loadUtils == null) {
            loadUtils = OSSUpLoadUtils.getInstance();
        }
        String folder = "user/head/" + masterUserId;
        // The key is unique per millisecond. For example, master 42 at time 123456 gives
        // "user/head/42/img_123456.png".
        final String keyName = folder + "/img_" + new Date().getTime() + ".png";
        MyLog.i("test", "compile key:" + keyName + " fileurl:" + newFileName);
        loadUtils.asynPutObject(getContext(), keyName, newFileName, 500, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String url) {
                // The upload callback may arrive off the main thread, so the branching is moved to
                // the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Type 0 passes the bare key to the profile update, which prefixes it only
                        // after the server accepts it. Types 1 and 2 are prefixed here. Any other
                        // type does nothing.
                        if(type==0){
                            saveHeadToService(url);
                        }else if(type==1){
                            saveBgToService("https://video-bucket.example/"+url);
                        }else if(type==2){
                            saveBgToRoom("https://video-bucket.example/"+url);
                        }
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest request) {
                // A failure re-submits the same request with this listener, so a retried upload
                // still ends in the type branching above.
                loadUtils.reUpLoadingFile(request, this);
                MyLog.e("test", "上传失败，正重新上传");
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }

    private void saveBgToRoom(final String newFileName){

        JSONObject object = new JSONObject();
        try {
            object.put("bgUrl", newFileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iLiveModel.editRoom(getContext(), object, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
                // The room's background is updated locally and announced only on a non-null
                // result. Failures and parse errors leave it unchanged.
                if (result != null) {
                    liveRoom.bgUrl = newFileName;
                    EventBus.getDefault().post(new SomethingChangEvent(184,newFileName));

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


    private void saveBgToService(final String newFileName){
        EventBus.getDefault().post(new SomethingChangEvent(104,newFileName));
    }

    /**
     * The server receives the bare key. The room's user icon, the stored image and the change
     * event get the full URL, and only when the state is 0 and the view is still active.
     */
    private void saveHeadToService(final String newFileName){
        Map<String, String> params = new HashMap<String, String>();
        params.put("iconUrl", newFileName);
        params.put("id", SPManager.getCurrentUserId(getContext()));
        Utils.updatePersonInfo(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "resp:" + response);
                if (!thisViewActive()) {
                    return;
                }

                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    String iconUrl = "https://video-bucket.example/" + newFileName;
                    liveRoom.userVo.icon = iconUrl;
                    SPManager.setCurrentUserImg(getContext(),iconUrl);

                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                    somethingChangEvent.changeType = 1;
                    somethingChangEvent.changeValue = iconUrl;
                    EventBus.getDefault().post(somethingChangEvent);

                }

            }
        });
    }

    private void toCutPic(String path){

            startActivityForResult(ClipPictureActivity.getCallingIntent(getContext(),path), 302);


    }

    private void showEffectClick(){

    }

    private void showVideoLinkWatchView() {

    }

    private void initVlogRecyView(){

    }

    private void searchVlogData(){


    }

    private void initGestureTouch(){


    }


}
