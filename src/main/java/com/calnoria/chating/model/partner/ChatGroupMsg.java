package com.calnoria.chating.model.partner;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class ChatGroupMsg {
    /**
     * Send-state codes; status starts at 1 (STATUS_SEND) through its field initialiser, so a
     * message built without setStatus counts as sent.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_SEND = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_RECOVER = 3;
    /**
     * Red-packet codes; their values 0, 1 and 2 are the same digits getRedString matches as text
     * in read_type.
     */
    public static final int REDBAG_UNOPEN=0;
    public static final int REDBAG_OPENED=1;
    public static final int REDBAG_RETURN=2;
    public static final int CANSEE_TRUE = 1;
    public static final int CANSEE_FALSE = 0;
    public String address;
    public String duration;
    public String distance;
    public String nickName;
    public String icon;
    public String createDate;
    public String msg;
    public String msgType;
    public String entityType;
    public String msgId;
    public String id;
    public String roomId;
    public String myId;
    public String latitude;
    public String senderId;
    public String entityId;
    public String longitude;
    /**
     * Defaults to STATUS_SEND, not STATUS_INIT.
     */
    public int status = 1;
    public UserDetailInfo2 senderVo;
    public String fileUrl;
    public String liveStatus;
    public String shareMap;
    public String link;
    public double sponsorSum;
    public int forwardNum;
    public int likeNum;
    public String read_type;
    public int sponsorType;
    public String sponsorId;
    public double money;
    public boolean isCollect;
    public UserDetailInfo2 atUserVo;
    public String atId;
    public String atType;
    public String atName;
    public String cardContent;
    public String readed;
    public String rtcStatus;
    public String red_money;
    public String userId;
    public boolean isAudioPlaying;
    public boolean mine;
    public UserVo userVo;

    public String groupId;
    public String cover_url;
    public String objectFileKey;
    public String objectCoverKey;
    public String localFile;
    public String localCover;

    public String chatType;
    /**
     * Returns the fileUrl of the first media entry whose isPic() is true, or "" when the list is
     * null or holds no picture, so callers can use the result without a null check.
     */
    public String getMediaPicUrl() {
        if (lmsLiveMsgMediaVoList!=null) {
            for (int i = 0; i < lmsLiveMsgMediaVoList.size(); i++) {
                if (lmsLiveMsgMediaVoList.get(i).isPic()) {
                    return lmsLiveMsgMediaVoList.get(i).fileUrl;
                }
            }
        }
        return "";
    }

    public String getMediaAudioUrl() {
        if (lmsLiveMsgMediaVoList!=null) {
            for (int i = 0; i < lmsLiveMsgMediaVoList.size(); i++) {
                if (lmsLiveMsgMediaVoList.get(i).isAudio()) {
                    return lmsLiveMsgMediaVoList.get(i).fileUrl;
                }
            }
        }
        return "";
    }

    /**
     * Returns the numeric duration of the first audio entry; a missing list or no audio entry
     * yields 0.
     */
    public double getMediaAudioDuration(){
        if(lmsLiveMsgMediaVoList!=null) {
            for (int i = 0; i < lmsLiveMsgMediaVoList.size(); i++) {
                if (lmsLiveMsgMediaVoList.get(i).isAudio()) {
                    return lmsLiveMsgMediaVoList.get(i).duration;
                }
            }
        }
        return 0;
    }
    /**
     * Unlike the URL getters, this returns null when no audio entry exists, so callers must check
     * the result.
     */
    public IssueDetailDataUrls getMediaAudioModel() {
        if(lmsLiveMsgMediaVoList!=null) {
            for (int i = 0; i < lmsLiveMsgMediaVoList.size(); i++) {
                if (lmsLiveMsgMediaVoList.get(i).isAudio()) {
                    return lmsLiveMsgMediaVoList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * atType "1" or "2", or any attached atUserVo, marks an @ message; atType "3" is reported by
     * isSecretMsg instead and counts here only if atUserVo is also set.
     */
    public boolean isAtMsg() {
        return "1".equals(atType) || "2".equals(atType) || atUserVo != null;
    }

    public boolean isSecretMsg() {
        return "3".equals(atType);
    }

    /**
     * 优先返回atName，否则取被@用户的昵称
     * @return 都没有时返回空串
     */
    public String getAtName(){
        if(!StringUtils.isEmpty(atName)){
            return atName;
        }
        if(atUserVo!=null){
            return atUserVo.getNick_name();
        }
        return "";
    }
    public String getAtTarget(){
        return atId;
    }
    public String getAtType(){
        return atType;
    }

    public String getTarget() {
        return senderId;
    }
    public void setTarget(String user_id){
        this.senderId = user_id;
    }
    public  String getCreateDate(){
        return createDate;
    }public void setGroupId(String group_id){
        this.groupId = group_id;
    }public String getGroupId(){
        return groupId;
    }
    /**
     * Maps read_type to a status line, with isMine() choosing the sender wording over the receiver
     * wording. For example, read_type "1" on a received message gives "红包已到账 " plus red_money
     * passed through Utils.subZeroAndDot and then "元". A read_type outside "0" to "2" returns "",
     * as does an empty one.
     */
    public String getRedString(){
        if(!StringUtils.isEmpty(read_type)){
            String read_tiles = "";
            switch (read_type) {
                case "0": //未拆开
                    read_tiles = isMine() ? "Ta还未领取" : "你有一个红包未领取 " + Utils.subZeroAndDot(red_money + "") + "元";
                    break;
                case "1": //已拆开
                    read_tiles = isMine() ? "Ta已领取" : "红包已到账 " + Utils.subZeroAndDot(red_money + "") + "元";
                    break;
                case "2": //已退款
                    read_tiles = "你有一个红包已过期";
                    break;
            }
            return read_tiles;
        }
        return "";
    }
    /**
     * Voice, picture and video types (1, 2, 7) are replaced by bracketed placeholders, and every
     * other type, including 15 and 16, keeps msg. The final check turns null, empty and the
     * literal text "null" into "", so a row never shows "null".
     */
    public String getShowMsg() {
        String str = msg;
        switch (Utils.getIntStr(msgType)) {
            case 1:
                str = "[语音]";
                break;
            case 2:
                str = "[图片]";
                break;
            case 7:
                str = "[视频]";
                break;
            case 15:
            case 16:
                str = msg;
                break;
        }
        return StringUtils.isEmpty(str)||"null".equals(str)?"":str;
    }

    /**
     * rtcStatus must not be null, because a Java switch on a null String throws
     * NullPointerException. Status "2" depends on isMine(): the local user sees a refusal and the
     * other side sees a cancellation, while "1" is always a cancellation.
     */
    public String getRtcStatusString() {
        switch (rtcStatus) {
            case "0":
                return "呼叫中";
            case "4":
                return "通话结束";
            case "3":
                return "通话中";
            case "2":
                if(isMine())
                    return "通话已拒绝";
                return "通话已取消";
            case "1":
                return "通话已取消";
            default:
                return "";
        }
    }
    /**
     * -1 means there is no sender data, so callers must handle -1 before using the value.
     */
    public int getSexDrawable(){
        if(senderVo!=null){
            return senderVo.getSexDrawable();
        }
        return -1;
    }
    public String getShowAge(){
        if(senderVo!=null){
            return senderVo.getShowAge();
        }
        return "";
    }
    /**
     * A local path wins over the remote cover: videos use localCover and other types use
     * localFile. A remote cover gets a resize query, so cover_url "c.jpg" becomes
     * "c.jpg?x-oss-process=image/resize,w_500,limit_0". Returns "" when neither is set.
     */
    public String getImgCoverUrl(){
        if(isVideo()){
            if(!StringUtils.isEmpty(localCover))
                return localCover;
            else if(cover_url!=null)
                return cover_url + "?x-oss-process=image/resize,w_" + 500 + ",limit_0";
        }else {
            if(!StringUtils.isEmpty(localFile))
                return localFile;
            else if(cover_url!=null)
                return cover_url + "?x-oss-process=image/resize,w_" + 500 + ",limit_0";
        }
        return "";
    }

    //针对视频缩略图获取
    public boolean isVideo() {
        return StringUtils.equals(String.valueOf(7), msgType);
    }

    /**音频播放时间返回,语音时长改成30"这种形式 */
    public String getAudioTimeString(){
        // Formats the length parsed by getAudioTimeMillisecond.
        return getAudioTimeString(getAudioTimeMillisecond());
    }
    /**
     * Below 60 seconds the rounded seconds are printed with two digits and a trailing double
     * quote. For example, 5400 ms is 5.4 s and prints "05\"", while 59600 ms prints "60\"" because
     * the 60-second check runs before rounding. From 60 s on, TimeUtils.getFormatDuration does the
     * formatting.
     */
    public String getAudioTimeString(long milliSecond){

        float second = milliSecond/1000f;
        if(second<60)
            return String.format("%02d", Math.round(second))+"\"";
        return TimeUtils.getFormatDuration(second);
    }
    /**
     * Reads only the first media entry, whatever its kind, unlike getMediaAudioDuration, which
     * looks for the first audio entry. A null or empty list gives 0.
     */
    public long getAudioTimeMillisecond(){
        if(lmsLiveMsgMediaVoList==null||lmsLiveMsgMediaVoList.size()==0)
            return 0;
        // Concatenation turns the numeric duration into text, so the parsing below works on that
        // text.
        String audioTime = ""+lmsLiveMsgMediaVoList.get(0).duration;
        long milliSecond = 0;
        // 比如:67'14" 这里分钟和秒要区别开
        if(StringUtils.isEmpty(audioTime))
            return 0;
        // Minutes-and-seconds form: "1'14\"" splits into "1" and "14\"", giving 1 * 60 + 14 = 74
        // seconds, which becomes 74000 ms further down.
        if(audioTime.contains("'")){
            String[] alls = audioTime.split("'");
            milliSecond = Utils.getIntStr(alls[0]) * 60L;
            milliSecond += Utils.getIntStr(alls[1].replace("\"",""));
        }else{
            // A seconds-only form such as "30\"" keeps the part before the double quote.
            if(audioTime.contains("\"")){
                audioTime = audioTime.split("\"")[0];
            }
            milliSecond = Utils.getIntStr(audioTime);
        }
        // Both branches produce seconds, and the conversion to milliseconds happens once, here.
        milliSecond = milliSecond * 1000L;
        return milliSecond;
    }
    /**
     * Shared by all the media getters above; getUrls and setUrls hand out and replace this same
     * list reference.
     */
    public ArrayList<IssueDetailDataUrls> lmsLiveMsgMediaVoList;
    public ArrayList<IssueDetailDataUrls> getUrls() {
        return lmsLiveMsgMediaVoList;
    }

    public void setUrls(ArrayList<IssueDetailDataUrls> urls) {
        this.lmsLiveMsgMediaVoList = urls;
    }

    /**
     * Same as getTarget: both getters read senderId, and both setters write it.
     */
    public String getUser_id() {
        return senderId;
    }

    public void setUser_id(String user_id) {
        this.senderId = user_id;
    }
    /**
     * The sender setters create senderVo on first use, so they may be called in any order without
     * a null check.
     */
    public void setSex(String sex) {
        if(senderVo==null)
            senderVo = new UserDetailInfo2();
        senderVo.setSex(sex);
    }

    /**
     * Reads id, not the msgId field; getMsgId does the same.
     */
    public String getMsg_id() {
        return id;
    }

    public void setMsg_id(String msg_id) {
        this.id = msg_id;
    }

    /**
     * Reads senderVo.nickName, not this class's own nickName field; getNickName returns the same
     * value.
     */
    public String getNick_name() {

        if(senderVo!=null)
            return senderVo.nickName;
        return "";
    }

    public void setSendVo(UserDetailInfo2 senderVo){
        this.senderVo = senderVo;
    }

    public void setNick_name(String nick_name) {
        if(senderVo==null)
            senderVo = new UserDetailInfo2();
        this.senderVo.nickName = nick_name;
    }

    /**
     * Reads senderVo.icon, not the icon field; getIconUrl returns the same value.
     */
    public String getIcon_url() {

        if(senderVo!=null)
            return senderVo.icon;
        return "";
    }

    public void setIcon_url(String icon_url) {
        if(senderVo==null)
            senderVo = new UserDetailInfo2();
        this.senderVo.icon = icon_url;
    }

    public String getIs_share() {
        return is_share;
    }

    /**
     * Returns this so calls can be chained, as setMsg_type and setCover_url also allow.
     */
    public ChatGroupMsg setIs_share(String is_share) {
        this.is_share = is_share;
        return this;
    }

    public String is_share;

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public String getEntity_id() {
        return entityId;
    }

    public void setEntity_id(String entity_id) {
        this.entityId = entity_id;
    }

    public String getEntity_type() {
        return entityType;
    }

    public void setEntity_type(String entity_type) {
        this.entityType = entity_type;
    }

    public String getMsgId() {
        return id;
    }

    public void setMsgId(String msgId) {
        this.id = msgId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getNickName() {
        if(senderVo!=null)
            return senderVo.nickName;
        return "";
    }

    public void setNickName(String nickName) {
        if(senderVo==null)
            senderVo = new UserDetailInfo2();
        this.senderVo.nickName = nickName;
    }

    /**
     * onlineStatus is stored as text on senderVo and converted by Utils.getIntStr; without a
     * sender the result is 0.
     */
    public int getOnlineStatus() {
        if(senderVo!=null)
            return Utils.getIntStr(senderVo.onlineStatus);
        return 0;
    }

    public void setOnlineStatus(int onlineStatus) {
        if(senderVo==null)
            senderVo = new UserDetailInfo2();
        this.senderVo.onlineStatus = String.valueOf(onlineStatus);
    }

    public String getMsg_type() {
        return msgType;
    }

    public ChatGroupMsg setMsg_type(String msg_type) {
        this.msgType = msg_type;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIconUrl() {
        if(senderVo!=null)
            return senderVo.icon;
        return "";
    }

    public void setIconUrl(String iconUrl) {
        if(senderVo==null)
            senderVo = new UserDetailInfo2();
        this.senderVo.icon = iconUrl;
    }

    /**
     * Reads senderVo.userId, not this class's userId field or senderId.
     */
    public String getUserId() {
        if(senderVo!=null)
            return senderVo.userId;
        return "";
    }

    public void setUserId(String userId) {
        if(senderVo==null)
            senderVo = new UserDetailInfo2();
        this.senderVo.userId = userId;
    }

    public String getCreate_date() {
        return createDate;
    }

    public void setCreate_date(String create_date) {
        this.createDate = create_date;
    }

    public String getCover_url() {
        return cover_url;
    }

    public ChatGroupMsg setCover_url(String pic_url) {
        this.cover_url = pic_url;
        return this;
    }
    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getReaded() {
        return readed;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getShareMap() {
        return shareMap;
    }

    public void setShareMap(String shareMap) {
        this.shareMap = shareMap;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public double getSponsorSum() {
        return sponsorSum;
    }

    public void setSponsorSum(double sponsorSum) {
        this.sponsorSum = sponsorSum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getReadedType() {
        return read_type;
    }

    public void setReadedType(String readedType) {
        this.read_type = readedType;
    }

    public int getSponsorType() {
        return sponsorType;
    }

    public void setSponsorType(int sponsorType) {
        this.sponsorType = sponsorType;
    }

    public String getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getCardContent() {
        return cardContent;
    }

    public void setCardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    public boolean isAudioPlaying() {
        return isAudioPlaying;
    }

    public void setAudioPlaying(boolean audioPlaying) {
        isAudioPlaying = audioPlaying;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    /**
     * True only when is_share is "1" and entityType is not "3".
     */
    public boolean IsShare() {
        return "1".equals(is_share)&&!StringUtils.equals(entityType, String.valueOf(3));
    }
    public boolean IsTextMsg() {
        return StringUtils.equals(msgType, String.valueOf(0));
    }
    /**
     * Counts both picture ("2") and video ("7") messages.
     */
    public boolean IsPicMsg(){
        return StringUtils.equals(msgType, String.valueOf(7))
                ||StringUtils.equals(msgType, String.valueOf(2));
    }
    public boolean IsIssueTipsMsg(){
        return StringUtils.equals(msgType, String.valueOf(15));
    }
    public boolean IsAudioMsg() {
        return StringUtils.equals(String.valueOf(1), msgType);
    }
    public boolean IsRedMsg(){
        return StringUtils.equals(String.valueOf(3), msgType);
    }
    public boolean isMsgTips(){
        return StringUtils.equals(String.valueOf(12), msgType);
    }
    public boolean isLocationMsg(){
        return StringUtils.equals(String.valueOf(14), msgType);
    }
    /**
     * A call message (type 13) whose rtcStatus is "4", "1" or "2", which getRtcStatusString shows
     * as ended, cancelled or refused; "0" (calling) and "3" (in a call) are excluded.
     */
    public boolean isRtcAudio() {
        return StringUtils.equals(String.valueOf(13), msgType)&&
                (StringUtils.equals(rtcStatus, "4")||StringUtils.equals(rtcStatus, "1") || StringUtils.equals(rtcStatus, "2"));
    }

    public boolean IsCallMsg(){
        return StringUtils.equals(String.valueOf(13), msgType);
    }
    /**
     * Always false, whatever the fields hold.
     */
    public boolean IsApplyCard(){
        return false;
    }

    /**
     * These static getters return the constants above unchanged.
     */
    public static int getStatusInit() {
        return STATUS_INIT;
    }

    public static int getStatusSend() {
        return STATUS_SEND;
    }

    public static int getStatusFail() {
        return STATUS_FAIL;
    }

    public static int getStatusRecover() {
        return STATUS_RECOVER;
    }

    public static int getRedbagUnopen() {
        return REDBAG_UNOPEN;
    }

    public static int getRedbagOpened() {
        return REDBAG_OPENED;
    }

    public static int getRedbagReturn() {
        return REDBAG_RETURN;
    }

    public static int getCanseeTrue() {
        return CANSEE_TRUE;
    }

    public static int getCanseeFalse() {
        return CANSEE_FALSE;
    }
}
