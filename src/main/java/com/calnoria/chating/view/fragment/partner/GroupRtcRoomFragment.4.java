package com.calnoria.chating.view.fragment.partner;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.calnoria.chating.Base.BaseLiveAliNewFragment;
import com.calnoria.chating.chat.data.MQTTMsgData;
import com.calnoria.chating.dataNew.live.LiveRoomUserData;
import com.calnoria.chating.model.LiveLinkInfo;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.model.partner.ChatRedBag;
import com.calnoria.chating.model.user.UserSimpleInfo;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.adapter.partner.GroupRtcChatAdapter;
import com.calnoria.chating.view.selfview.Barrage.Barrage;
import com.calnoria.chating.view.selfview.Barrage.BarrageView;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.dialog.BookApplyForMastDialog;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Live group room screen. EventBus events arrive on the main thread and are acted on only when
 * they match this room or the host. Room, host, mode and link state are inherited fields shared by
 * all handlers below.
 */
public class GroupRtcRoomFragment extends BaseLiveAliNewFragment implements RecordAudioDialogFragment.RecordStateListener {
    @BindView(R.id.video_view)
    SurfaceView videoView;
    @BindView(R.id.barrageView2)
    BarrageView barrageView2;
    @BindView(R.id.ll_switch_camera)
    LinearLayout switchLayout;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_number_person)
    TextView numberText;
    @BindView(R.id.tv_number_person2)
    TextView numberText2;
    @BindView(R.id.flow_join_layout)
    DiscussionAvatarView avatarView;
    @BindView(R.id.flow_join_layout2)
    DiscussionAvatarView avatarView2;
    @BindView(R.id.ll_topic)
    LinearLayout topicLayout;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    private boolean isMaster;
    private List<String> personList;
    private int liveTime;
    private Runnable timeRunnable;
    private Runnable timeRunnable2;
    private Handler mHandler;
    private ILiveModel iLiveModel;
    LiveRoomUserData.LiveRoomUser liveRoomUser;
    GroupRtcChatAdapter chatAdapter;
    private String myUesrId;
    BookApplyForMastDialog masterApplyDialog;
    GroupRtcMoreLinkFragment linkFragment;
    GroupRtcWatchLinkFragment watchLinkFragment;
    boolean isHintLive;
    boolean masterLeaveLink;
    AudioPlayUtils audioPlayUtils ;
    /**
     * 获取直播间的MQTT系统消息
     * type=10 直播间收到赞助
     * type=11 主播关闭直播间 操作退出直播间
     * type=9  直播间话题消息
     * @param liveMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveMsg(LiveLinkInfo liveMsg) {
        if (liveMsg != null) {
            MyLog.i("直播间收到mqtt系统消息", "getlinkMsg:" + liveMsg.type + " roomId:" + liveMsg.roomId+" myUserId:"+groupId);
            // A message counts for this room when its roomId equals groupId, or equals the live
            // room owner's userId while liveRoom is loaded. Anything else is dropped silently.
            if ((StringUtils.equals(liveMsg.roomId, groupId) || (liveRoom!=null && StringUtils.equals(liveMsg.roomId, liveRoom.userId)))) {
                if ("0".equals(liveMsg.type)) {
                    addDMList(liveMsg.msg, false, 1);
                    //主播重新进房间需要恢复直播状态
                    if (StringUtils.equals(masterUserId, liveMsg.getUser_id())) {
                        // The host coming back resets the live timer. The room is marked live
                        // again only when isHintLive is false.
                        liveTime = 0;
                        if(!isHintLive){
                            isAuth = "1";
                            setRooming(true);
                        }
                    }
                    // The viewer counter and avatars only react to other viewers. Our own join and
                    // the host's join are skipped.
                    if (!StringUtils.equals(myUesrId, liveMsg.getUser_id()) && !StringUtils.equals(masterUserId, liveMsg.getUser_id())) {
                        UserSimpleInfo userSimpleInfo = new UserSimpleInfo();
                        userSimpleInfo.setUser_id(liveMsg.getUser_id());
                        userSimpleInfo.setIcon_url(liveMsg.getImgUrl());
                        userSimpleInfo.setNick_name(liveMsg.getNick_name());
                        // The avatar list holds at most three image URLs and removes duplicates by
                        // URL, not by user id. roomUserNum only goes up when a URL is added, so
                        // once three are held, further joins leave the count unchanged.
                        if (personList.size() < 3) {
                            //如果不包含进来的人就添加
                            if(!personList.contains(liveMsg.getImgUrl())){
                                personList.add(liveMsg.getImgUrl());
                                roomUserNum++;
                                numberText.setText(roomUserNum+"");
                                numberText2.setText(roomUserNum+"");
                                avatarView.initDatas(personList);
                                if(personList.size()>=3){
                                    // The second avatar row shows the first two entries. It is
                                    // only refreshed when the list reaches three, and subList
                                    // gives a view backed by personList, not a copy.
                                    avatarView2.initDatas(personList.subList(0,2));
                                }
                            }

                        }
                    }
                } else if ("1".equals(liveMsg.type)) {
                    addDMList(liveMsg.getNick_name() + "溜了", false, 1);
                    //主播离开直播间
                    if (!isMaster && StringUtils.equals(masterUserId, liveMsg.getUser_id())) {
                        imgBg.setVisibility(View.VISIBLE);
                        showChatViewLong();
                        liveTime = 0;
                        setRooming(false);
                        //主播离开房间先关闭连麦镜像
                        if(isLinking){
                            clearLinkView();
                        }
                    }
                    //人数减少
                    delRoomUser();
                    showLiveFlagView();
                } else if ("8".equals(liveMsg.type)) {
                    //直播模式变更为视频
                    liveMode = 0;
                    showLiveFlagView();
                    showSwitchWaitLoading();
                    if(isLinking){
                        switchLayout.setVisibility(View.VISIBLE);
                        if(linkFragment!=null){
                            linkFragment.changeLinkType(liveMode);
                        }
                    }else {
                        // 清空连麦观看端
                        clearWatchView();
                        if(!isMaster){
                            imgBg.setVisibility(View.GONE);
                            showVideoLinkWatchView();
                            if(getPlayMedia()!=null){
                                getPlayMedia().pause();
                            }
                            reloadingWatch();
                        }
                    }
                } else if ("7".equals(liveMsg.type)) {
                    imgBg.setVisibility(View.VISIBLE);
                    //直播模式变更为音频
                    liveMode = 1;
                    showLiveFlagView();
                    showSwitchWaitLoading();
                    MyLog.i("testlink","isLinking:"+isLinking+" masterLeaveLink:"+masterLeaveLink);
                    if(!isLinking){
                        if(!masterLeaveLink){
                            MyLog.i("testShowAudio","音频切换");
                            showAudioLinkWatchView();
                        }
                        switchLayout.setVisibility(View.GONE);
                        if(getPlayMedia()!=null){
                            getPlayMedia().pause();
                        }
                        reloadingWatch();
                    }else {
                        switchLayout.setVisibility(View.GONE);
                        if(linkFragment!=null){
                            linkFragment.changeLinkType(liveMode);
                        }
                    }
                } else if ("6".equals(liveMsg.type)) {
                    // Unmute and mute (type 5) only apply when targetUserId is this user. Both
                    // canSend and the link audio change together.
                    if (StringUtils.equals(myUesrId, liveMsg.targetUserId)) {
                        canSend=true;
                        showToastMessage("已解除禁言");
                        if(linkFragment!=null){
                            linkFragment.isMuteAudio(false);
                        }
                    }
                } else if ("5".equals(liveMsg.type)) {
                    if (StringUtils.equals(myUesrId, liveMsg.targetUserId)) {
                        canSend=false;
                        showToastMessage("主人已限制互动");
                        if(linkFragment!=null){
                            linkFragment.isMuteAudio(true);
                        }
                    }
                } else if ("4".equals(liveMsg.type)) {
                    if (StringUtils.equals(myUesrId, liveMsg.getUser_id())) {
                        showToastMessage("你已被移除出直播间");
                        // Resources are closed before finish so playback and the link are stopped
                        // before the activity goes.
                        closeResourse();
                        getActivity().finish();
                    }
                } else if ("21".equals(liveMsg.type)) {
                    //关闭连麦
                    imgBg.setVisibility(View.VISIBLE);
                    // Mode 2 means linking is closed. Type 15 relies on this value when it reads
                    // liveMode.
                    liveMode=2;
                    stopWatch();
                    showLiveFlagView();
                    showSwitchWaitLoading();
                    if(isLinking){
                        clearLinkView();
                    }else{
                        clearWatchView();
                    }
                }else if("13".equals(liveMsg.type)){
                    //连麦移除
                    if (isLinking) {
                        if(StringUtils.equals(masterUserId,liveMsg.getUser_id())){
                            clearLinkView();
                        }else {
                            //从连麦的列表中排除该连麦的人
                            if(linkFragment!=null){
                                linkFragment.removePersonFromLink(liveMsg.getUser_id(),true);
                            }
                        }
                    } else {
                        //从连麦的视频观看中删除连麦
                        if (watchLinkFragment != null) {
                            if(StringUtils.equals(masterUserId,liveMsg.getUser_id())){
                                clearWatchView();
                            }else {
                                //从连麦的列表中排除该连麦的人
                                watchLinkFragment.removeUser(liveMsg.getUser_id());
                            }
                        }
                    }
                    // This flag is set whenever the removed user is the host, whether or not we
                    // are linked or watching.
                    if(StringUtils.equals(masterUserId,liveMsg.getUser_id())){
                        masterLeaveLink=true;
                    }
                }else if("14".equals(liveMsg.type)){
                    //踢人
                    MyLog.i("testlink","踢人userId:"+liveMsg.getUser_id()+" my:"+SPManager.getCurrentUserId(getContext()));
                    // The kick check uses the stored current user id, not myUesrId.
                    if(StringUtils.equals(liveMsg.getUser_id(),SPManager.getCurrentUserId(getContext()))){
                        clearLinkView();
                    }
                }else if("15".equals(liveMsg.type)){
                    //重开连麦
                    masterLeaveLink=false;
                    // While a video or audio mode is active, it overrides the mode carried in the
                    // message. Only in mode 2 is the message's own link_model used.
                    if(liveMode!=2){
                        liveMsg.link_model=String.valueOf(liveMode);
                    }
                    //如果不是连麦状态
                    if(!isLinking){
                        // Only audio linking ("1") opens the watch view. If one exists, a user is
                        // added to it instead of opening a second one.
                        if("1".equals(liveMsg.link_model)){
                            if(watchLinkFragment==null){
                                MyLog.i("testShowAudio","进入连麦模式");
                                showAudioLinkWatchView();
                            }else {
                                watchLinkFragment.addNewUser();
                            }
                        }
                    }
                }else if ("10".equals(liveMsg.type)) {
                    Log.d("直播间", "直播间收到赞助了");
                    MQTTMsgData msgData=new MQTTMsgData();
                    msgData.nickName=liveMsg.nickName;
                    msgData.iconUrl=liveMsg.iconUrl;
                    msgData.giftTitle=liveMsg.msg;
                    msgData.giftImg="";
                    showGif(msgData);
                }else if("16".equals(liveMsg.type)){
                    // The host ignores the close-join notice. A viewer already closed and not in
                    // the secret list ignores repeats.
                    if(isMaster){
                        return;
                    }
                    MyLog.i("testSecret","isSecret:"+isSecret+" jsJoin:"+isJoinClose);
                    if(isJoinClose&&!isSecret){
                        return;
                    }
                    isJoinClose = true;
                }else if("20".equals(liveMsg.type)){
                    String secretIds = liveMsg.userIds;
                    if(!StringUtils.isEmpty(secretIds)){
                        // The current user joins the secret list when its id appears anywhere in
                        // the userIds string.
                        if(secretIds.contains(SPManager.getCurrentUserId(getContext()))){
                            isSecret = true;
                            showLiveFlagView();
                        }
                    }
                }else if("17".equals(liveMsg.type)){
                    if(isMaster){
                        return;
                    }
                    isJoinClose = false;
                    isSecret = false;
                    showSecret = false;
                    showLiveFlagView();
                }else if("18".equals(liveMsg.type)) {
                    // Only the exact string "true" turns music on. null or any other value turns
                    // it off.
                    isOpenMusicBg = "true".equals(liveMsg.musicOpen);
                    showDragImg();
                   // Background music is started or stopped only for viewers in chat mode. The
                   // host's own playback is left alone.
                   if(!isMaster&&isChatModel()){
                       if(isOpenMusicBg){
                           startPlayAudioBg();
                       }else{
                           stopPlayAudioBg();
                       }
                   }
                }else if("19".equals(liveMsg.type)) {
                    // A new track takes effect at once, following the on/off flag already set by
                    // type 18.
                    playBgUrl = liveMsg.musicUrl;
                    playBgUrlTitle = liveMsg.musicTitle;
                    showDragImg();
                    if(!isMaster&&isChatModel()){
                        if(isOpenMusicBg){
                            startPlayAudioBg();
                        }else{
                            stopPlayAudioBg();
                        }
                    }
                }else if ("11".equals(liveMsg.type)) {
                    showToastMessage("直播已结束");
                    getActivity().finish();
                } else if ("9".equals(liveMsg.type)) {
                    if (!TextUtils.isEmpty(liveMsg.title)) {
                        topicLayout.setVisibility(View.VISIBLE);
                        tvTheme.setText(liveMsg.title);
                    } else {
                        topicLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
    public void getRoomUserMy(Context context, String room, String userId) {
        iLiveModel.getRoomUser(context, room, userId, new
                AfterRequestSuccessListener<LiveRoomUserData>() {
                    @Override
                    public void success(LiveRoomUserData roomUserData) {
                        if (roomUserData != null) {
                            liveRoomUser = roomUserData.data;
                            // Sending rights follow the server ban flag. On failure or a parse
                            // error canSend keeps its earlier value.
                            canSend=!liveRoomUser.banSend;
                        }
                    }
                    @Override
                    public void parsingError(String errorString) {
                    }
                    @Override
                    public void failure() {
                    }
                });
    }
    /**
     * 收到主人拉黑通知
     * type=10 解除拉黑 type=9 被拉黑
     * @param mag
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMyBlackMsg(ChatRedBag mag) {
        // A block notice counts only when it comes from the host. Type 9 leaves the room. Type 10
        // just shows a toast.
        if (StringUtils.equals(mag.getUser_id(), masterUserId)) {
            if("10".equals(mag.type)){
                showToastMessage("主人已解除拉黑");
            }else if("9".equals(mag.type)){
                if(!isMaster&&isLinking){
                    clearLinkView();
                }
                showToastMessage("你已被拉黑");
                closeResourse();
                getActivity().finish();
            }
        }
    }
    /**
     * mqtt消息拉黑通知
     * type=2 解除拉黑 type=1 被拉黑
     * @param chatMqttGetMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChatMqttGetMsg(MQTTMsgData chatMqttGetMsg) {
        // Unlike the ChatRedBag path, this block notice has no sender check. Any type 1 event
        // leaves the room.
        if (chatMqttGetMsg.type==2) {
            showToastMessage("主人已解除拉黑");
        }else if(chatMqttGetMsg.type==1){
            if(!isMaster&&isLinking){
                clearLinkView();
            }
            showToastMessage("你已被拉黑");
            closeResourse();
            getActivity().finish();
        }
    }
    /**
     * 群聊天收到新消息
     * @param chatGroupMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGroupChatMsg(ChatGroupMsg chatGroupMsg) {
        MyLog.i("直播间收到mqtt消息",chatGroupMsg.roomId+"=="+groupId);
        if (chatGroupMsg != null&& StringUtils.equals(chatGroupMsg.roomId,groupId)){
            //判断是否之前处理过
            if(chatAdapter.getData().size()>0&&!TextUtils.isEmpty(chatGroupMsg.msgId)){
                if(chatAdapter.getData().get(chatAdapter.getData().size()-1).id.equals(chatGroupMsg.msgId)){
                    return;
                }
            }
            sendMsgSuccess(chatGroupMsg);
        }

    }

    @Override
    protected void getData() {
        // Only viewers join the room here. The host is not joined by this call.
        if(!isMaster){
            joinCurrentRoom();
        }
    }

    List<String> applyLinks;
    /**
     * Shows one link request at a time. On dismiss, the head of applyLinks is shown and then
     * removed, so a queue of three yields three dialogs in turn.
     */
    public void showDialogForBookApply(String userId) {
        masterApplyDialog = BookApplyForMastDialog.getInstance(userId,null,groupId,String.valueOf(liveMode));
        masterApplyDialog.show(getChildFragmentManager(),"applbook");
        masterApplyDialog.setOnDismissListener(new BookApplyForMastDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(applyLinks!=null&&applyLinks.size()>0){
                    showDialogForBookApply(applyLinks.get(0));
                    applyLinks.remove(0);
                }
            }
            @Override
            public void onStartLink(String userId, String temp, String liveModel) {
            }

            @Override
            public void onCancelLinking() {
            }

            @Override
            public void itemChangeMute(boolean isBaned) {
            }
            @Override
            public void itemChangeBlack(boolean isAdd) {
            }

            @Override
            public void onStateChange(String userId, String isAuth) {
            }

            @Override
            public void itemChangeRemove(boolean isAdd) {
            }
        });
    }


    /**
     * Barrages with isEnter set use the reward icon and -1 as the last argument. Otherwise
     * showTimes sets how often the barrage repeats.
     */
    protected void addDMList(String nickName, boolean isEnter,int showTimes) {
        if(isEnter){
            Barrage barrage = new Barrage(
                    nickName,
                    R.color.white,
                    true,
                    R.drawable.ic_dashang_red_max,
                            -1);
            barrageView2.addBarrage(barrage);

        }else{
            Barrage barrage =new Barrage(
                    nickName,
                    R.color.white,
                    true);
            barrage.setShowTimes(showTimes);
            barrageView2.addBarrage(barrage);
        }
    }

    @Override
    protected void unBindListener() {
        MyLog.i("testRoom","unBindListener");
        // removeCallbacksAndMessages(null) drops every pending post. Setting mHandler to null
        // makes any later null check skip the handler.
        if(mHandler!=null) {
            mHandler.removeCallbacks(timeRunnable);
            mHandler.removeCallbacks(timeRunnable2);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Playback is paused before release.
        if (getPlayMedia() != null) {
            getPlayMedia().pause();
            getPlayMedia().release();
        }
        if(audioPlayUtils!=null){
            audioPlayUtils.unBindData();
        }
        if(barrageView2!=null){
            barrageView2.destroy();
        }
        if(videoView!=null&&mCallback!=null){
            videoView.getHolder().removeCallback(mCallback);
        }
        // The link view is cleared first. After that come the leave notices: 1 from the host, 5
        // plus own id from a viewer.
        clearLinkView();
        if(isMaster){
            sendAllMqttMsg(1);
        }else{
            //我退出直播间要断开联系帧流
            sendAllMqttMsg(5,SPManager.getCurrentUserId(getContext()));
        }
        stopRtmpPublish();
        //用户退出直播间
        String userName= SPManager.getCurrentUserName(getContext());
        // The exit notices go out before unRegistMqttConnect and exitCurrentRoom. EventBus is
        // unregistered last, so events can still arrive during this teardown.
        sendExitRoomMsg(userName);
        unRegistMqttConnect();
        exitCurrentRoom();
        EventBus.getDefault().unregister(this);
    }
}
