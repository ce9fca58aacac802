/*
 * Base fragment for a live room, covering joining, chat messaging, streaming out as host,
 * watching, and background music. Joining is a chain of network calls: joinCurrentRoom, then
 * getLiveUrl, then getRoom, then the subclass's joinRoomSuccess. Sending text, audio or a picture
 * uploads any media to object storage first, then posts the message to the chat API. On success
 * the message is shown through addMsgToView and broadcast by posting an EventBus event for MQTT
 * delivery. The host pushes a stream through an AlivcLivePusher that is rebuilt whenever liveMode
 * changes; viewers and background music share one AliPlayer. Subclasses supply views, surfaces and
 * UI callbacks through the abstract methods.
 */
package com.calnoria.chating.Base;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.dataNew.live.EnterLiveRoomVo;
import com.calnoria.chating.dataNew.live.LiveRoomData;
import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttConnect;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.user.ChatEventGroupMsg;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.api.live.LiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the surfaces, the host check and the UI reactions, while this class holds the
 * room identity, the chosen mode and the pusher and player instances that all of its methods
 * share.
 */
public abstract class BaseLiveAliNewFragment extends BaseFragment {
    /**
     * The room owner's user id. joinCurrentRoom sends it to the server and copies it into groupId
     * on success, and outgoing MQTT events use it as their groupId. Comparing it with the current
     * user id picks the push or play URL and the host or guest wording of presence notices.
     */
    public String masterUserId;
    public String chatGroupId;
    public Collect groupCollect;
    /**
     * Empty until enterLiveRoom succeeds. While it is empty, sendMsg and sendExitRoomMsg return
     * without doing anything. registMqttConnect and unRegistMqttConnect use it as the MQTT key, so
     * they need a joined room.
     */
    public String groupId;//直播间id
    public String logId;
    /**
     * One flag shared by switchMute (the pusher's microphone) and switchPlayVoice (the player's
     * volume), so toggling either one flips the state the other sees.
     */
    public boolean isMute;
    public boolean canSend = true;
    public boolean isSecret = false;
    public boolean isJoinClose = false;
    public boolean showSecret = false;
    public String defaultThemeString = "咨询会客中...";
    /**
     * startPlayAudioBg reads it and does nothing unless it is non-null with a non-empty musicUrl
     * and musicOpen set.
     */
    public LiveRoomData.LiveRoom liveRoom;
    /**
     * Changed only by addRoomUser and delRoomUser, with no bounds, so more removals than additions
     * make it negative.
     */
    public int roomUserNum;
    public int roomUserAllNum;
    /**
     * Filled lazily from UserManager the first time a send or view-add needs the sender's id, icon
     * or nick name.
     */
    UserInfoNew myUserInfo;
    OSSUpLoadUtils ossUtils;
    /**
     * Holds the string "1" or "0" through setRooming; isRooming treats null or any other value as
     * false.
     */
    public String isAuth;
    private ILiveModel iLiveModel = new LiveModel();
    /**
     * Chooses the front or back camera when a video-mode pusher config is built; audio and chat
     * configs ignore it.
     */
    boolean isFront = true;
    /**
     * When true, player errors and completion skip the delayed reload, and the first rendered
     * frame pauses playback instead of starting it.
     */
    protected boolean isLinking = false;
    public  String isPass;
    public String payGroupId;

   /**
    * Changed only through baseChageModel; some methods call the is...Model helpers and others
    * compare it with 2 directly.
    */
   public int liveMode= 2;//直播类型 0-视频 1-音频 2-聊天
    public boolean isVideoModel(){
        return liveMode == 0;
    }
    public boolean isAudioModel(){
        return liveMode == 1;
    }
    public boolean isChatModel(){
        return liveMode == 2;
    }
    protected Map joinRoomMap;
    /**
     * Background music plays only while this is true, and also needs a non-empty playBgUrl; it is
     * checked at push start, on player completion, in stopWatch and in setChatModel.
     */
    protected boolean isOpenMusicBg;
    public void addRoomUser(){
        roomUserNum++;
    }
    public void delRoomUser(){
        roomUserNum--;
    }
    /**
     * Builds a msgType "0" map. The three @ fields are added only when atId is non-empty, and
     * atName is stored even if it is null. For example ("hi", "u1", "Ann") gives msgType, msg,
     * atType "2", atName "Ann" and atId "u1".
     */
    public void sendTextMsg(String text,String atId,String atName){

        final ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("msgType","0");
        map.put("msg",text);
        if(!StringUtils.isEmpty(atId)){
            map.put("atType","2");
            map.put("atName",atName);
            map.put("atId",atId);
        }
        sendMsg(map);
    }
    /**
     * Sends the caller's map as given; the caller chooses msgType and any media list.
     */
    public void sendMixChatMsg(final ArrayMap<String, Object> map) {
        sendMsg(map);
    }
    /**
     * Uploads the recording under a millisecond-based key and puts that key, not the URL passed to
     * onSuccess, into a one-entry media list with fileType "2" and the caller's duration. sendMsg
     * turns the key into a full URL later. The message is sent only after the upload succeeds; a
     * failed upload hides the loading state and shows a toast through onUploadFail.
     */
    public void sendAudio(String audioUrl,String duration, final String filePath) {
        final ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("roomId",groupId);
        map.put("msgType","1");
        final String uploadKey = "issue/audio/" + new Date().getTime() + ".aac";
        Map fileMap = new ArrayMap();
        fileMap.put("fileUrl", uploadKey);
        fileMap.put("sequence", 0);
        fileMap.put("fileType", "2");
        fileMap.put("duration", duration);
        List<Map> urls = new ArrayList<>();
        urls.add(fileMap);
        List<Map> media = new ArrayList<>();
        media.add(fileMap);
        map.put("lmsLiveMsgMediaFormList",media);
        // Shown before the upload starts. It is hidden in onUploadFail, and in sendMsg's error and
        // state-500 branches.
        showSendLoading();
        upLoadingToOss(uploadKey, filePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String url) {
                sendMsg(map);
            }

            @Override
            public void onFail(PutObjectRequest request) {
                onUploadFail();
            }

            @Override
            public void onProgress(float progress) {

            }

        });
    }
    /**
     * Returns at once, without showing loading, when the local path is empty. Otherwise it reads
     * the image's width and height into videoW and videoH, and also puts the upload key (fileKey)
     * and the local path (localFile) into the map sent with the message. Optional caption and @
     * fields follow the same rules as in sendTextMsg.
     */
    public void sendPicMsg(String url, String spanText, String wxId,String atName) {
        if(StringUtils.isEmpty(url)){
            return;
        }
        final ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("msgType","2");
        // String concatenation puts a literal "0" before the milliseconds, so a time of 123 gives
        // the key "issue/pic/0123.png".
        final String uploadKey = "issue/pic/" + 0 + new Date().getTime() + ".png";
        Map fileMap = new ArrayMap();
        fileMap.put("fileUrl", uploadKey);
        fileMap.put("sequence", 0);
        fileMap.put("fileType", "0");
        // Only the first two array entries are read, as width then height.
        int sizes[] = FileUtils.getImageWidthHeight(url);
        fileMap.put("videoW", sizes[0]);
        fileMap.put("videoH", sizes[1]);
        List<Map> urls = new ArrayList<>();
        urls.add(fileMap);
        map.put("lmsLiveMsgMediaFormList",urls);
        map.put("fileKey", uploadKey);
        map.put("localFile", url);

        if(!StringUtils.isEmpty(spanText)){
            map.put("msg",spanText);
        }
        if(!StringUtils.isEmpty(wxId)){
            map.put("atType","2");
            map.put("atName",atName);
            map.put("atId",wxId);
        }
        showSendLoading();
        upLoadingToOss(uploadKey, url, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String resultKey) {
                MyLog.i("test","ossPath:"+resultKey+"   pic:"+url);
                sendMsg(map);
            }

            @Override
            public void onFail(PutObjectRequest request) {
                onUploadFail();
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }
    /**
     * Subclass hooks for showing and hiding the sending indicator around uploads and chat API
     * calls.
     */
    public abstract void showSendLoading();
    public abstract void hindSendLoading();

    /**
     * A presence notice (type "0", msg_type "12") that goes only through sendLiveMqttMsg. It never
     * reaches the chat API, so it gets no server id and is not added to the view. The text differs
     * when the current user is the room owner.
     */
    public void sendJoinRoomMsg(String nickName){
        final ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("type","0");
        map.put("nick_name",nickName);
        String user_id = SPManager.getCurrentUserId(getContext());
        map.put("user_id",user_id);
        if(StringUtils.equals(user_id,masterUserId)){//是主人走来了
            map.put("msg",Utils.getSimpleString(nickName)+"来会客了");
        }else{
            map.put("msg",Utils.getSimpleString(nickName)+"来了");
        }
        map.put("msg_type","12");
        sendLiveMqttMsg(map);
    }
    /**
     * Does nothing before a room is joined. Otherwise it sends the type "1" leave notice, with
     * separate wording for the owner and for guests.
     */
    public void sendExitRoomMsg(String nickName){
        if(StringUtils.isEmpty(groupId))return;
        final ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("type","1");
        map.put("nick_name",nickName);
        String user_id = SPManager.getCurrentUserId(getContext());
        map.put("user_id",user_id);
        if(StringUtils.equals(user_id,masterUserId)){//是主人走了
            map.put("msg","主人离开一会 稍后回来");
        }else{
            map.put("msg",Utils.getSimpleString(nickName)+"溜了");
        }

        map.put("msg_type","12");
        sendLiveMqttMsg(map);
    }
    /**
     * The central send path; every chat message goes through it. Media entries are turned into
     * IssueDetailDataUrls by a JSON round trip and rebuilt as full URLs in urlMap. The map is then
     * posted to the chat API. State 0 takes the server id from "data", attaches the id and urlMap,
     * shows the message, then broadcasts it. State 500 shows the server's message; other states do
     * nothing further.
     */
    public void sendMsg(final ArrayMap<String,Object> map){
        if(StringUtils.isEmpty(groupId))return;
        MyLog.i("testSend222","map:"+JSON.toJSONString(map));
        List<Map> urlMap = new ArrayList<>();
        if(map.get("lmsLiveMsgMediaFormList")!= null){
            String json = JSON.toJSONString(map.get("lmsLiveMsgMediaFormList"));
            List<IssueDetailDataUrls> urls = JSONUtil.getList(json,IssueDetailDataUrls.class);
            for(int i = 0 ;i <  urls.size();i++){
                Map singleMap = new ArrayMap();
                if(!TextUtils.isEmpty(urls.get(i).fileUrl) && (urls.get(i).fileUrl.startsWith("https://")|| urls.get(i).fileUrl.startsWith("http://"))){
                    singleMap.put("fileUrl", urls.get(i).fileUrl);
                }else{
                    singleMap.put("fileUrl", ApiPaths.host("https://video-bucket.example/")+urls.get(i).fileUrl);
                }
                singleMap.put("fileType", urls.get(i).fileType);
                singleMap.put("duration", urls.get(i).duration);
                urlMap.add(singleMap);
            }
        }
        Utils.sendChatGroupMsg(map,new ResultCallback<String>(){
            @Override
            public void onError(Request request, Exception e) {
                MyLog.e("test","response:"+e.getMessage());
                hindSendLoading();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("sendChatGroupMsg","response:"+response);
                RestObjectModel temp =Utils.getRestObjectFromString(response);
                if(temp.getState() == 0){
                    // The server id becomes "id" here, and sendMqttMsg later copies it into
                    // "msgId".
                    String id = JSONUtil.getData("data", response, String.class);
                    map.put("id", id);
                    map.put("lmsLiveMsgMediaVoList", urlMap);
                    // Must run before sendMqttMsg: both use the same map object, and sendMqttMsg
                    // adds roomId, msgId, chatType and sender fields to it in place.
                    addMsgToView(map);
                    sendMqttMsg(map);
                }else if(temp.getState() == 500){
                    showToastMessage(temp.getMessage());
                    hindSendLoading();
                }
            }
        });
    }

    /**
     * Adds the sender id, icon, chatType "3", the owner id as groupId and groupId as roomId to the
     * caller's map in place. It then serializes the map and posts a ChatMqttSendMsg on EventBus;
     * whatever subscribes to that event does the network send.
     */
    public void sendLiveMqttMsg(Map map){//会客消息
        if(myUserInfo == null){
            myUserInfo = UserManager.getInstance().getUserInfoNew();
        }
        map.put("userId", myUserInfo.userId);
        map.put("iconUrl", myUserInfo.icon);
        map.put("chatType", "3");
        //发送群组
        map.put("groupId",masterUserId);
        map.put("roomId",groupId);
        String sendJson = JSON.toJSONString(map);
        ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
        sendMsg.sendMsgJson = sendJson;
        sendMsg.groupId = masterUserId;
        EventBus.getDefault().post(sendMsg);
    }
    /**
     * Posts a MqttModel of the given type for the room, addressed to the room owner.
     */
    public void sendAllMqttMsg(int allType){
        MqttModel model = new MqttModel();
        model.type = allType;
        model.user_id = masterUserId;
        model.group_id = groupId;
        EventBus.getDefault().post(model);
    }
    /**
     * Same as the one-argument form, but addressed to the given user id.
     */
    public void sendAllMqttMsg(int allType,String userId){
        MqttModel model = new MqttModel();
        model.type = allType;
        model.user_id = userId;
        model.group_id = groupId;
        EventBus.getDefault().post(model);
    }
    /**
     * Reached only after the chat API accepted the message. It stamps chatType "1", the sender's
     * details and the current formatted time, then posts the JSON the same way as sendLiveMqttMsg.
     */
    private void sendMqttMsg(Map map) {
        if(myUserInfo == null){
            myUserInfo = UserManager.getInstance().getUserInfoNew();
        }
        map.put("roomId", groupId);
        map.put("msgId", map.get("id"));
        //发送群组
        map.put("groupId",masterUserId);
        map.put("userId", myUserInfo.userId);
        map.put("chatType", "1");
        map.put("iconUrl", myUserInfo.icon);
        map.put("nickName", myUserInfo.nickName);
        map.put("createDate", TimeUtils.getCurrentTimeFormat(new Date()));
        String sendJson = JSON.toJSONString(map);
        ChatMqttSendMsg sendMsg = new ChatMqttSendMsg();
        sendMsg.sendMsgJson = sendJson;
        sendMsg.groupId = masterUserId;
        EventBus.getDefault().post(sendMsg);
    }
    /**
     * Converts a sent map into a ChatGroupMsg for the local list. The "+\"\"" concatenation turns
     * a missing value into the text "null". msg is checked first so that missing text becomes
     * empty instead, while id, msgType and atName use the concatenation directly.
     */
    public void addMsgToView(Map msgSendMap){
        hindEmptyView();
        if(myUserInfo == null){
            myUserInfo = UserManager.getInstance().getUserInfoNew();
        }
        MyLog.i("test","addMsgToView:"+ JSON.toJSONString(msgSendMap));
        final ChatGroupMsg groupMsg = new ChatGroupMsg();
        // Makes sure userVo exists before the sender's nick name and icon are written, whatever
        // ChatGroupMsg creates by default.
        if(groupMsg.userVo == null){
            groupMsg.userVo = new UserVo();
        }
        groupMsg.setMsg_id(msgSendMap.get("id")+"");
        if(msgSendMap.get("msg") == null ){
            groupMsg.setMsg("");
        }else{
            groupMsg.setMsg(msgSendMap.get("msg")+"");
        }
        groupMsg.msgType = msgSendMap.get("msgType")+"";
        groupMsg.atName = msgSendMap.get("atName")+"";
        groupMsg.setMsg_type(msgSendMap.get("msgType")+"");
        groupMsg.setCreate_date(TimeUtils.getCurrentTimeFormat(new Date()));
        groupMsg.userVo.nickName = myUserInfo.nickName;
        groupMsg.userVo.icon = myUserInfo.icon;
        // The view's URLs come from the form list of upload keys, not from the full-URL
        // lmsLiveMsgMediaVoList that sendMsg adds.
        if(msgSendMap.get("lmsLiveMsgMediaFormList") != null){
            String json = JSON.toJSONString(msgSendMap.get("lmsLiveMsgMediaFormList"));
            MyLog.i("test","addMsgUrl:"+json);
            List<IssueDetailDataUrls> urls = JSONUtil.getList(json,IssueDetailDataUrls.class);
            ArrayList<IssueDetailDataUrls> temp = new ArrayList<>();
            for(int i = 0 ;i < urls.size();i++){
                temp.add(urls.get(i));
            }
            groupMsg.setUrls(temp);
        }
        // An @ message is also posted as a ChatEventGroupMsg, before the subclass receives it
        // through sendMsgSuccess.
        if(groupMsg.isAtMsg()){
            ChatEventGroupMsg eventGroupMsg= new ChatEventGroupMsg();
            eventGroupMsg.chatMsg = groupMsg;
            EventBus.getDefault().post(eventGroupMsg);
        }
        sendMsgSuccess(groupMsg);
    }
    public abstract void sendMsgSuccess(ChatGroupMsg groupMsg);
    /**
     * Step one of the join chain, and it returns at once when no owner id is set. On success
     * groupId becomes the owner id, and the URL request uses type 0 (push) when the current user
     * is the owner and type 1 (play) otherwise. A plain failure() ends the chain silently, while
     * an unsuccessful result or a parse error goes to joinRoomError.
     */
    public void  joinCurrentRoom(){
        if(StringUtils.isEmpty(masterUserId)){
            MyLog.i("testJoinChat","masterUserId isNull");
            return;
        }
        MyLog.i("joinCurrentRoom","joinCurrentRoom");
        iLiveModel.enterLiveRoom(getContext(),
                masterUserId,
                new AfterRequestSuccessListener<EnterLiveRoomVo>() {
                    @Override
                    public void success(EnterLiveRoomVo resultData) {
                        if (resultData != null && resultData.isSuccess()) {
                            MyLog.i("joinCurrentRoom","进入直播间成功");
                            groupId = masterUserId;
                            if(masterUserId.equals(SPManager.getCurrentUserId(getContext()))){
                                getLiveUrl(getContext(),0,masterUserId);
                            }else{
                                getLiveUrl(getContext(),1,masterUserId);
                            }
                        } else {
                            joinRoomError(resultData != null ? resultData.msg : null);
                        }
                    }
                    @Override
                    public void failure() {

                    }
                    @Override
                    public void parsingError(String error) {
                        joinRoomError(error);
                    }
                });
    }
    /**
     * Filled by a type 0 getLiveUrl call and read by startPusher.
     */
    public String push_url;
    /**
     * Filled together with playUrl_rtmp, both from the same response value; getWatchLiveUrl picks
     * between them by mode.
     */
    public String playUrl;
    public String playUrl_rtmp;
    /**
     * Step two of the join chain: enterLiveRoom, then this call, then getRoom, then
     * joinRoomSuccess. A result that is not a success goes to joinRoomError.
     */
    public void getLiveUrl(final Context context, final int type, final String userId){
        iLiveModel.getLiveUrl(context,
                type,
                userId,
                new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData resultData) {
                        // An unsuccessful result ends the chain here with no callback; only
                        // parsingError reaches joinRoomError from this call.
                        if (resultData != null && resultData.isSuccess()) {
                            if(type == 0){
                                // String.valueOf turns a null data field into the text "null",
                                // which is stored as the URL.
                                push_url =  String.valueOf(resultData.data);
                            }else{
                                playUrl =  String.valueOf(resultData.data);
                                playUrl_rtmp =  String.valueOf(resultData.data);
                            }
                            getRoom(context, userId);
                        }
                    }
                    @Override
                    public void failure() {
                    }
                    @Override
                    public void parsingError(String error) {
                        joinRoomError(error);
                    }
                });
    }
    /**
     * Step three of the chain. A non-null response passes its data field, possibly null, to
     * joinRoomSuccess. A null response or failure() stops silently, and a parse error goes to
     * joinRoomError.
     */
    public void getRoom(Context context, String userId){
        iLiveModel.getRoom(context, userId, new AfterRequestSuccessListener<LiveRoomData>() {
            @Override
            public void success(LiveRoomData resultData) {
                if (resultData != null ) {
                    joinRoomSuccess(resultData.data);
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String error) {
                joinRoomError(error);
            }
        });
    }
    public abstract void joinRoomError(String error);
    public abstract void joinRoomSuccess(LiveRoomData.LiveRoom resultData);
    /**
     * Stored as the string flag isAuth, "1" for true and "0" for false.
     */
    public void setRooming(boolean isRoom){
        isAuth = isRoom ? "1":"0";
    }
    public boolean isRooming(){
        return "1".equals(isAuth);
    }
    /**
     * Tells the server the user is leaving the owner's room. Both callbacks are empty, and groupId
     * is not cleared.
     */
    public void exitCurrentRoom(){
        Utils.ExitChatRtcGroupRoom(masterUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }
    /**
     * Posts a connect request (type 0) keyed by groupId; unRegistMqttConnect posts the matching
     * type 1 request for the same key.
     */
    public void registMqttConnect(){
        MyLog.i("doingRoom","roomstep6");
        ChatMqttConnect chatMqttConnect = new ChatMqttConnect();
        chatMqttConnect.userId = groupId;
        chatMqttConnect.type = 0;
        EventBus.getDefault().post(chatMqttConnect);
    }
    public void unRegistMqttConnect(){
        ChatMqttConnect chatMqttConnect = new ChatMqttConnect();
        chatMqttConnect.userId = groupId;
        chatMqttConnect.type = 1;
        EventBus.getDefault().post(chatMqttConnect);
    }

    /**
     * Posts to the main looper, so the hide call and the toast run on the main thread whatever
     * thread the upload listener is called on.
     */
    private void onUploadFail() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                hindSendLoading();
                showToastMessage("发送失败");
            }
        });
    }

    /**
     * Gets the uploader singleton on first use, then starts an asynchronous upload of the local
     * file to the given key.
     */
    private void upLoadingToOss(String uploadkey, String url, OSSUpLoadUtils.OnLoadingListener onLoadingListener) {
        if (ossUtils == null) {
            ossUtils = OSSUpLoadUtils.getInstance();
        }
        ossUtils.asynPutObject(getContext(), uploadkey, url, 200, onLoadingListener);
    }

    /**
     * Null whenever no push session exists; destoryPush, pauseRtmpPublish and stopRtmpPublish
     * clear it, and initLivePush creates a new one.
     */
    AlivcLivePusher alivcLivePusher;
    AlivcLivePushConfig alivcLivePushConfig;
    /**
     * Only logs surface events; the pusher is tied to its surface through startPreview, not
     * through this callback.
     */
    protected SurfaceHolder.Callback mCallback =new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            MyLog.i("testSurface1","surfaceHolder create");
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int frmat, int w, int h) {
            MyLog.i("testSurface1","surfaceHolder CHANGED");
        }
        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            MyLog.i("testSurface1","surfaceHolder Destroy");
        }
    };
    /**
     * Starts the join chain; the pusher is built later by initPushAfter.
     */
    public void initPublish() {
        MyLog.i("testSurface","initPublish");
        joinCurrentRoom();
    }
    /**
     * Builds a fresh config: 540p, 20 fps, beauty on, bitrate control, AAC-LC audio,
     * resolution-first quality, and an aspect-fill portrait preview. Audio and chat modes push
     * audio only; video mode picks a camera from isFront. A new pusher is created and initialised
     * with the config, with ear-back on when headphones are plugged in. It needs an attached
     * activity because it calls getActivity().
     */
    public void initLivePush() {
        alivcLivePushConfig = new AlivcLivePushConfig();
        alivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
        alivcLivePushConfig.setBeautyOn(true);
        alivcLivePushConfig.setFps(AlivcFpsEnum.FPS_20);
        alivcLivePushConfig.setEnableBitrateControl(true);
        alivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        alivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
        alivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
        alivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
        if(isAudioModel() || isChatModel()){
            alivcLivePushConfig.setAudioOnly(true);
        }else{
            alivcLivePushConfig.setAudioOnly(false);
            if (isFront) {
                alivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT);
            } else {
                alivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
            }
        }
        alivcLivePusher = new AlivcLivePusher();
        alivcLivePusher.init(getContext(),alivcLivePushConfig);
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        alivcLivePusher.setBGMEarsBack(ActivityUtils.isHeadphonesPlugged(audioManager));
        MyLog.i(TAG,alivcLivePushConfig.toString());
    }
    /**
     * Runs initLivePush, then writes the same audio-only and camera settings into the config
     * again. They come from liveMode and isFront, which do not change between the two writes, so
     * the values match what the pusher was initialised with.
     */
    public void initConfig() {
        initLivePush();
        if(isAudioModel() || isChatModel()){
            alivcLivePushConfig.setAudioOnly(true);
        }else{
            alivcLivePushConfig.setAudioOnly(false);
            if (isFront) {
                alivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT);
            } else {
                alivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
            }
        }
        MyLog.i("testSurface","surface callBack");
    }
    private String TAG ="teststartPush";
    /**
     * Does nothing once destoryPush has cleared the pusher. If a push is
     * already running, it is stopped and restarted so the current push_url is used.
     * IllegalStateException from the pusher is logged and shown to the user.
     */
    public  void startPusher() {
        MyLog.i(TAG,"startPush:"+push_url);
        if (alivcLivePusher == null) return;
        try {
            // A running push is stopped and then restarted asynchronously with push_url, which is
            // passed along even if it is null.
            if (alivcLivePusher.isPushing()) {
                alivcLivePusher.stopPush();
                alivcLivePusher.startPushAysnc(push_url);
            } else {
                alivcLivePusher.startPushAysnc(push_url);
            }
        } catch (IllegalStateException e) {
            MyLog.e(TAG,"startPush failed:"+e.getMessage());
            showToastMessage("推流失败");
        }
    }
    /**
     * Like destoryPush, but it also clears the info listener and leaves the preview surface alone.
     * An IllegalStateException is ignored; if it is raised before the field is cleared, the field
     * keeps the old pusher.
     */
    public void pauseRtmpPublish(){
        if(alivcLivePusher != null){
            try {
                if( alivcLivePusher.isPushing())alivcLivePusher.stopPush();
                alivcLivePusher.setLivePushInfoListener(null);
                alivcLivePusher.destroy();
                alivcLivePusher = null;
            } catch (IllegalStateException e) {
            }
        }
    }
    /**
     * Stops and destroys the pusher with no exception handling, so a pusher error reaches the
     * caller.
     */
    public void stopRtmpPublish(){
        if(alivcLivePusher != null){
            if( alivcLivePusher.isPushing())alivcLivePusher.stopPush();
            alivcLivePusher.destroy();
            alivcLivePusher = null;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MyLog.i("testSurface","onResume");
    }
    @Override
    public void onStop() {
        super.onStop();
        if (alivcLivePusher != null) {
            if(isVideoModel()){
            }
        }
    }
    /**
     * Must run after initConfig has created the pusher, which initPushAfter ensures. Most
     * callbacks only log. When a push starts, onPushStart runs; if background music is enabled,
     * the pusher mixes it into the stream and the local player is paused, so the music is heard
     * through the stream alone. The network listener's methods are empty, and the expired-URL
     * callback returns null.
     */
    private void initPushListener(){
        alivcLivePusher.setLivePushInfoListener(new AlivcLivePushInfoListener() {
            @Override
            public void onPreviewStarted(AlivcLivePusher alivcLivePusher) {
                MyLog.i(TAG,"onPreviewStarted");
            }

            @Override
            public void onPreviewStoped(AlivcLivePusher alivcLivePusher) {
                MyLog.i(TAG,"onPreviewStoped");
            }

            @Override
            public void onPushStarted(AlivcLivePusher alivcLivePusher) {
                MyLog.i(TAG,"onPushStarted");
                onPushStart();
                MyLog.i("testAliRtc","---------------------------------------------------------------------pushStarted");
                if(isOpenMusicBg && !StringUtils.isEmpty(playBgUrl)){
                    alivcLivePusher.startBGMAsync(playBgUrl);
                    mediaIsPlay =false;
                    if(getPlayMedia() != null )getPlayMedia().pause();
                }
            }

            @Override
            public void onFirstAVFramePushed(AlivcLivePusher alivcLivePusher) {
                MyLog.i(TAG,"onFirstAVFramePushed");
            }

            @Override
            public void onPushPauesed(AlivcLivePusher alivcLivePusher) {
                MyLog.i(TAG,"onPushPauesed");
            }

            @Override
            public void onPushResumed(AlivcLivePusher alivcLivePusher) {
                MyLog.i(TAG,"onPushResumed");
            }

            @Override
            public void onPushStoped(AlivcLivePusher alivcLivePusher) {
                MyLog.i(TAG,"onPushStoped");
            }

            @Override
            public void onPushRestarted(AlivcLivePusher alivcLivePusher) {
                MyLog.i(TAG,"onPushRestarted");
            }

            @Override
            public void onFirstFramePreviewed(AlivcLivePusher alivcLivePusher) {
                MyLog.i(TAG,"onFirstFramePreviewed");
            }

            @Override
            public void onDropFrame(AlivcLivePusher pusher, int before, int after) {
                MyLog.i(TAG,"onDropFrame");
            }

            @Override
            public void onAdjustBitRate(AlivcLivePusher pusher, int before, int after) {
                MyLog.i(TAG,"onAdjustBitRate");
            }

            @Override
            public void onAdjustFps(AlivcLivePusher pusher, int before, int after) {
                MyLog.i(TAG,"onAdjustFps");
            }

        });
        alivcLivePusher.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
            @Override
            public void onNetworkPoor(AlivcLivePusher alivcLivePusher) {
            }

            @Override
            public void onNetworkRecovery(AlivcLivePusher alivcLivePusher) {
            }

            @Override
            public void onReconnectStart(AlivcLivePusher alivcLivePusher) {
            }

            @Override
            public void onConnectFail(AlivcLivePusher alivcLivePusher) {
            }

            @Override
            public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
                    return null;
            }

            @Override
            public void onSendDataTimeout(AlivcLivePusher alivcLivePusher) {
            }

            @Override
            public void onConnectionLost(AlivcLivePusher alivcLivePusher) {
            }

            @Override
            public void onReconnectSucceed(AlivcLivePusher alivcLivePusher) {
            }

            @Override
            public void onSendMessage(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onReconnectFail(AlivcLivePusher alivcLivePusher) {
            }

            @Override
            public void onPacketsLost(AlivcLivePusher alivcLivePusher) {
            }
        });
    }
    /**
     * The last mode applied by baseChageModel. It starts at 2, like liveMode, so a first request
     * for chat mode is treated as no change.
     */
    public int beforeModel =2;
    /**
     * Set from the stream's size on the first rendered frame; compared with locanIsPortrait in
     * setWatchModel.
     */
    public boolean dataIsPortrait = true;
    /**
     * The device orientation, refreshed from the current Configuration in setWatchModel.
     */
    public boolean locanIsPortrait = true;
    public boolean masterIsJoin = false;
    AliPlayer aliPlayer = null;
    /**
     * True while the local player is meant to be playing background music. It lets
     * startPlayAudioBg skip restarting the same source, and the completion listener loop it.
     */
    protected boolean mediaIsPlay = false;
    /**
     * Creates the shared player once and ties its display to the play surface's lifecycle, which
     * needs a non-null getPlaySurface(). The player is set to autoplay with hardware decoding and
     * fast start, using the buffer config from getPlayConfig, which already sees the new player.
     * The listeners reload on I/O errors, retry other errors and completions after 2000 ms, start
     * on prepare, and pick a scale mode on the first frame.
     */
    public void initMediaPlaySetting() {
        SurfaceView surface = getPlaySurface();
        MyLog.i("testKchange","initMediaPlaySetting");
        // Later calls return before any listener is added, so each listener is attached only once
        // per player.
        if (null != aliPlayer) {    //已经初始化过
            return;
        }
        aliPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (null != aliPlayer) {
                    aliPlayer.setDisplay(holder);
                }
            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (null != aliPlayer) {
                    aliPlayer.redraw();
                }
            }
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (null != aliPlayer) {
                    aliPlayer.setDisplay(null);
                }
            }
        });
        aliPlayer.setAutoPlay(true);
        aliPlayer.enableHardwareDecoder(true);
        aliPlayer.setFastStart(true);
        aliPlayer.setConfig(getPlayConfig());
        aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                MyLog.i("testMedia","onError info:"+errorInfo.getExtra()+"  msg:"+errorInfo.getMsg()+" code:"+errorInfo.getCode().getValue());
                // An I/O error reloads the same source at once, using currentPlaySource recorded
                // by getPlaySource.
                if(errorInfo.getCode() == ErrorCode.ERROR_GENERAL_EIO){
                    MyLog.i("testKchange","reload:"+getCurrentPlaySource());
                    aliPlayer.reset();
                    aliPlayer.setConfig(getPlayConfig());
                    aliPlayer.setDataSource(getPlaySource(getCurrentPlaySource()));
                    aliPlayer.prepare();
                }else{
                    MyLog.i("testKchange","reloadWatch");
                    videoStopPlay();
                    // Other errors stop the video view and retry reloadingWatch after 2000 ms,
                    // except while linking or in chat mode, where there is no stream to reload.
                    if(getPlaySurface() != null && !isLinking && liveMode != 2){
                        getPlaySurface().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reloadingWatch();
                            }
                        },2000);
                    }
                }
            }
        });

        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
          @Override
          public void onCompletion() {
              MyLog.i("testMedia","onCompletionAliPlayer");
              videoStopPlay();
              // In chat mode the player carries background music, so completion restarts it from
              // the start if music is on; in other modes the stream is reloaded after 2000 ms
              // unless linking.
              if(isChatModel()){
                  if(!StringUtils.isEmpty(playBgUrl) && mediaIsPlay && isOpenMusicBg){
                      getPlayMedia().seekTo(0);
                      getPlayMedia().start();
                  }
              }else if(getPlaySurface() != null && !isLinking){
                  getPlaySurface().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          reloadingWatch();
                      }
                  },2000);
              }
          }
      });
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (null != aliPlayer) {
                    aliPlayer.start();
                }
            }
        });
        aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                MyLog.i("testMedia", "首针渲染 onRenderingStart linking:"+isLinking);
                int w = aliPlayer.getVideoWidth();
                int h = aliPlayer.getVideoHeight();
                Log.i("testMedia", "onPrepared Texture video width:"+aliPlayer.getVideoWidth()+" height:"+aliPlayer.getVideoHeight());
                // The stream's shape comes from its frame size; for example 720x1280 gives h > w,
                // so the stream is portrait.
                if(h > w){
                    dataIsPortrait = true;
                }else{
                    dataIsPortrait = false;
                }
                setWatchModel();
                // While linking, playback is paused and the video view stopped even though
                // rendering has begun.
                if(isLinking){
                   getPlayMedia().pause();
                  videoStopPlay();
              }else{
                videoStartPlay();
              }
            }
        });
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                MyLog.i("testInfoBean","");
            }
        });
    }
    /**
     * Applies only to viewers who have a player. It switches the player to background music when
     * music is enabled, and otherwise pauses it.
     */
    public void stopWatch(){
        MyLog.i("testKchange","stopWatch");
        if(!getIsMaster() && getPlayMedia() != null ){
            if(!StringUtils.isEmpty(playBgUrl) && isOpenMusicBg ){
                startPlayAudioBg();
            }else{
                getPlayMedia().pause();
            }
        }
    }
    /**
     * Chat mode has no stream, so it returns. It also returns without a URL or a player. Otherwise
     * it resets the player, reapplies the buffer config, sets the source and prepares; autoplay
     * and the prepared listener then start playback.
     */
    public void reloadingWatch(){
        if(liveMode == 2)return;
        MyLog.i("testMedia","重新播放："+getWatchLiveUrl()   );
        if(StringUtils.isEmpty(getWatchLiveUrl()))return;
        if(getPlayMedia() == null) return;
        getPlayMedia().reset();
        if(getPlayConfig() != null){
            getPlayMedia().setConfig(getPlayConfig());
        }
        getPlayMedia().setDataSource(getPlaySource(getWatchLiveUrl()));
        getPlayMedia().prepare();
    }
    /**
     * Video mode reads playUrl_rtmp and the other modes read playUrl; getLiveUrl fills both with
     * the same value.
     */
    private String getWatchLiveUrl(){
        if(isVideoModel()){
            return playUrl_rtmp;
        }else{
            return playUrl;
        }
    }
    /**
     * Changes the player's current config in place: max delay 2000, max buffer 10000, high buffer
     * 3000, start buffer 500. Video is turned off only in audio mode. It returns null when there
     * is no player or no config, and reloadingWatch then keeps the existing config.
     */
    private PlayerConfig getPlayConfig(){
        if(getPlayMedia() == null)return null;
        PlayerConfig config = getPlayMedia().getConfig();
        if(config == null)return null;
        config.mMaxDelayTime = 2000;
        config.mMaxBufferDuration = 10000;
        config.mHighBufferDuration = 3000;
        config.mStartBufferDuration = 500;
        if(isAudioModel()){//屏蔽画面
            MyLog.i("testMedia","closevideo");
            config.mDisableVideo = true;
        }else{
            MyLog.i("testMedia","have video");
            config.mDisableVideo = false;
        }
        return config;
    }
    /**
     * The URI last passed to getPlaySource, whether a stream or background music; it is used for
     * error reloads and for the same-source check in startPlayAudioBg.
     */
    private String currentPlaySource;
    public String getCurrentPlaySource(){
        return currentPlaySource;
    }
    /**
     * Besides wrapping the URI, it records it as the current source, so every setDataSource in
     * this class updates currentPlaySource.
     */
    public UrlSource getPlaySource(String source){
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(source);
        currentPlaySource =source;
        return urlSource;
    }
    /**
     * Uses aspect fill when the stream and the device have the same orientation, and aspect fit
     * otherwise. For example, a portrait stream on a landscape device is fitted.
     */
    private void setWatchModel() {
        boolean setModel;
        if(getResources().getConfiguration().orientation ==   Configuration.ORIENTATION_PORTRAIT) {
            locanIsPortrait =true;
        }else{
            locanIsPortrait =false;
        }
        if(dataIsPortrait == locanIsPortrait){
            setModel = true;
        }else{
            setModel = false;
        }
        Log.i("test","locanIsPortait:"+locanIsPortrait+"   dataIsPotrait:"+dataIsPortrait);
        if(setModel){
            getPlayMedia().setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        }else{
            getPlayMedia().setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        }
    }
    /**
     * Starts a stream without resetting the player, unlike reloadingWatch. Video is decoded only
     * in video mode, so audio mode plays sound alone, and chat mode returns at once.
     */
    public void startPlayVideo(){
        if(liveMode == 2)return;
        MyLog.i("testMedia","开始播放："+getWatchLiveUrl());
        if(getPlayMedia() != null){
            PlayerConfig config = getPlayMedia().getConfig();
            if(config != null){
                if(isVideoModel()){
                    config.mDisableVideo = false;
                }else{
                    config.mDisableVideo = true;
                }
                getPlayMedia().setConfig(config);
            }
            getPlayMedia().setDataSource(getPlaySource(getWatchLiveUrl()));
            getPlayMedia().prepare();
        }else{
            MyLog.i("testMedia","mediaNull");
        }
    }
    public abstract void videoStopPlay();
    public abstract void videoStartPlay();
    /**
     * Acts only while pushing. It flips isMute and applies the new value to the pusher's
     * microphone.
     */
    public void switchMute(){
        if (alivcLivePusher != null && alivcLivePusher.isPushing()) {
            isMute = !isMute;
            alivcLivePusher.setMute(isMute);
        }
    }
    public void switchCamera(){
        if (alivcLivePusher != null && alivcLivePusher.isPushing()) {
            alivcLivePusher.switchCamera();
        }
    }
    /**
     * Flips the shared isMute flag and sets the volume to 0 when muted and to 1 when not; nothing
     * happens without a player.
     */
    public void switchPlayVoice() {
        if (getPlayMedia() != null) {
            isMute = !isMute;
            if (isMute) {
                getPlayMedia().setVolume(0);
            } else {
                getPlayMedia().setVolume(1);
            }
        }
    }
    public void closePlayVoice() {
        if (getPlayMedia() != null) {
            getPlayMedia().setVolume(0);
        }
    }
    public void resumePlayVoice() {
        if (getPlayMedia() != null) {
            getPlayMedia().setVolume(1);
        }
    }
    public abstract void isWeakNet(boolean isWeak);
    /**
     * Switches to chat mode, then posts the type "21" notice to the room. Music resumes when it is
     * enabled and a URL is set.
     */
    public void setChatModel() {
        baseChageModel(2);
        final Map singleMap = new ArrayMap();
        singleMap.put("type", "21");
        sendLiveMqttMsg(singleMap);
        if(!StringUtils.isEmpty(playBgUrl)&& isOpenMusicBg)startPlayAudioBg();
    }
    /**
     * true selects audio mode (1) and false video mode (0). The notice, "7" for audio or "8" for
     * video, follows liveMode after the switch, so it is sent even when baseChageModel saw no
     * change.
     */
    public void setAudioOnly(boolean audioOnly) {
        baseChageModel(audioOnly?1:0);
        if(isAudioModel()) {
            final Map singleMap = new ArrayMap();
            singleMap.put("type", "7");
            sendLiveMqttMsg(singleMap);
        }else{
            final Map singleMap = new ArrayMap();
            singleMap.put("type", "8");
            sendLiveMqttMsg(singleMap);
        }
    }

    /**
     * Stops any running push, destroys the pusher and clears the field. initPushAfter
     * later creates a new one through initConfig and initLivePush.
     */
    public void  destoryPush(){
        if (alivcLivePusher != null) {
            try {
                if (alivcLivePusher.isPushing()) alivcLivePusher.stopPush();
                alivcLivePusher.destroy();
            } catch (IllegalStateException e) {
            }
            alivcLivePusher = null;
        }
        // The preview surface is hidden even when there was no pusher to destroy.
        if(getSurfaceView() != null)getSurfaceView().setVisibility(View.GONE);
    }
    /**
     * Shows the preview surface for video mode, then uses the play surface only to schedule work,
     * returning if it is null. After 10 ms it builds the pusher and listener and starts the
     * preview in video mode; 1000 ms later it starts the push, about 1010 ms after the call. If
     * the pusher is destroyed in that gap, startPusher returns.
     */
    public void  initPushAfter(){
        if(isVideoModel() && getSurfaceView() != null){
            getSurfaceView().setVisibility(View.VISIBLE);
            getSurfaceView().invalidate();
        }
        if(getPlaySurface() == null)return;
        getPlaySurface().postDelayed(new Runnable() {
            @Override
            public void run() {
                initConfig();
                initPushListener();
                if(isVideoModel()){
                    alivcLivePusher.startPreview(getSurfaceView());
                    initBeauty();
                }
                getPlaySurface().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPusher();
                    }
                },1000);
            }
        },10);
    }
    private void initBeauty() {
    }
    /**
     * Ignores a repeat of the current mode; otherwise it records the new mode for every user. Only
     * the host continues, and only while the activity is not finishing: modelChangeOver runs, then
     * chat mode tears the push down, while audio and video modes destroy and rebuild it. For
     * example, a host going from video (0) to audio (1) gets a new audio-only pusher.
     */
    private void baseChageModel(int value) {
        MyLog.i("testKchange","basevalue:"+value);
        if(beforeModel == value)return;
        beforeModel = value;
        liveMode = value;
        if(!getIsMaster())return;
        if(getActivity().isFinishing())return;
        modelChangeOver();
        if(alivcLivePusher != null && alivcLivePusher.isPushing()){
            MyLog.i("testK","gostap2");
        if(liveMode == 2){
                MyLog.i("testK","gostap3");
            if(alivcLivePusher != null && alivcLivePusher.isPushing()){
                destoryPush();
            }
        }else if(isAudioModel()){
            MyLog.i("testK","gostap4");
            destoryPush();
            initPushAfter();
        } else if(isVideoModel()){
            MyLog.i("testK","gostap5");
            destoryPush();
            initPushAfter();
        }
        }
        else{
            MyLog.i("testK","gostap1");
            if(liveMode == 2){
                destoryPush();
            }else{
                destoryPush();
                initPushAfter();
            }
        }
    }

    public abstract void modelChangeOver();

    /**
     * The background music URL; each place that plays it first checks that it is not empty.
     */
    public String playBgUrl;
    public String playBgUrlTitle;
    public AliPlayer getPlayMedia(){
        return aliPlayer;
    }
    /**
     * Plays only when the room has a music URL and music is turned on, though the URL actually
     * played is playBgUrl. The host in chat mode plays it on the local player, creating one if
     * needed, and loops it. The host in audio or video mode pauses the local player and mixes the
     * music into the push. A viewer plays it locally only in chat mode and otherwise just clears
     * mediaIsPlay.
     */
    public void startPlayAudioBg(){
        if(liveRoom == null)return;
        if(TextUtils.isEmpty(liveRoom.musicUrl))return;
        if(!liveRoom.musicOpen)return;
        if(getIsMaster()){
            if(isChatModel()){
                if (null == aliPlayer) {
                    aliPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
                    aliPlayer.setAutoPlay(true);
                }
                startCircleAnima(true);
                MyLog.i("testMedia","播放背景音："+playBgUrl);
                if(getPlayMedia()== null || StringUtils.isEmpty(playBgUrl)|| getActivity().isFinishing())return;
                MyLog.i("testMedia","mediaPlay:"+mediaIsPlay+" playSource:"+getCurrentPlaySource());
                // Skips a restart when the same URL is already marked as playing; for example,
                // calling this twice for one URL prepares it only once.
                if(mediaIsPlay && StringUtils.equals(getCurrentPlaySource(),playBgUrl)){
                    MyLog.i("testMedia","return");
                    return;
                }
                mediaIsPlay = true;
                // The player is reset only when it has held a source before; a first load sets the
                // source directly.
                if(!StringUtils.isEmpty(getCurrentPlaySource())){
                    MyLog.i("testMedia","reload");
                    getPlayMedia().reset();
                    getPlayMedia().setDataSource(getPlaySource(playBgUrl));
                    getPlayMedia().prepare();
                }else{
                    MyLog.i("testMedia","first load");
                    getPlayMedia().setDataSource(getPlaySource(playBgUrl));
                    getPlayMedia().prepare();
                }
                if(getIsMaster()){
                    // Sets the host's loop on this player: completion seeks to 0, the finished
                    // seek starts playback again, and preparing starts it, each start only in chat
                    // mode.
                    getPlayMedia().setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete() {
                            MyLog.i("onSeekComplete","onCompletinon bgurl");
                            if(isChatModel()){
                                getPlayMedia().start();
                            }
                        }
                    });
                    getPlayMedia().setOnCompletionListener(new IPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion() {
                            MyLog.i("testMedia","onCompletinon bgurl");
                            getPlayMedia().seekTo(0);
                        }
                    });
                    getPlayMedia().setOnPreparedListener(new IPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared() {
                            MyLog.i("testMedia","onPrepared bgurl");
                            if(getPlayMedia()!= null && isChatModel()){
                                getPlayMedia().start();
                            }
                        }
                    });
                }
            }else{
                // In audio or video mode the music goes into the pushed stream, so local playback
                // is stopped first to avoid playing it twice.
                if (mediaIsPlay) {
                    mediaIsPlay = false;
                    if(getPlayMedia() != null)getPlayMedia().pause();
                }
                if (alivcLivePusher != null) {
                    alivcLivePusher.startBGMAsync(playBgUrl);
                }
            }

        }else{
            // Viewers keep the listeners from initMediaPlaySetting, whose completion handler
            // restarts the music from 0 in chat mode.
            if(isChatModel()){
                startCircleAnima(true);
                MyLog.i("testKchange","播放背景音："+playBgUrl);
                if(getPlayMedia()== null || StringUtils.isEmpty(playBgUrl)|| getActivity().isFinishing())return;
                MyLog.i("testKchange","mediaPlay:"+mediaIsPlay+" playSource:"+getCurrentPlaySource());
                if(mediaIsPlay && StringUtils.equals(getCurrentPlaySource(),playBgUrl)){
                    MyLog.i("testKchange","return");
                    return;
                }
                mediaIsPlay = true;
                if(!StringUtils.isEmpty(getCurrentPlaySource())){
                    MyLog.i("testKchange","reload");
                    getPlayMedia().reset();
                    getPlayMedia().setDataSource(getPlaySource(playBgUrl));
                    getPlayMedia().prepare();
                }else{
                    MyLog.i("testKchange","first load");
                    getPlayMedia().setDataSource(getPlaySource(playBgUrl));
                    getPlayMedia().prepare();
                }
            }else{
                mediaIsPlay=false;
            }
        }
    }
    /**
     * Always stops the animation and clears mediaIsPlay. The host pauses both the pusher's music
     * (logging any IllegalStateException) and the local player; a viewer pauses the player only in
     * chat mode.
     */
    public void stopPlayAudioBg() {
        startCircleAnima(false);
        mediaIsPlay = false;
        if(getIsMaster()) {
            if (alivcLivePusher != null) {
                try {
                    alivcLivePusher.pauseBGM();
                } catch (IllegalStateException e) {
                    MyLog.e("testKchange","stopPlayAudioBg："+e.getMessage() );
                }
            }
            if (getPlayMedia() !=  null) getPlayMedia().pause();
        }else if(isChatModel()){
            if(getPlayMedia() !=  null) getPlayMedia().pause();
        }
        MyLog.i("testKchange","暂停播放背景音："+playBgUrl);

    }
    public abstract void startCircleAnima(boolean isStart);
    /**
     * Chooses between the host and viewer paths in baseChageModel, stopWatch and both
     * background-music methods.
     */
    public abstract boolean getIsMaster();
    public abstract SurfaceView getSurfaceView();
    /**
     * The player draws on this surface, and it also schedules the delayed reloads and push steps,
     * so it must exist before initMediaPlaySetting runs.
     */
    public abstract SurfaceView getPlaySurface();
    public abstract Handler getHandler();
    public abstract void  onPushStart();
    public abstract void showSecretView();
    public abstract void iniChatMsgRecord(List<ChatGroupMsg> items);

}
