/*
 * Serializable model of a feed or chat message that carries text, media, audio, location and
 * sharing data, mostly as string fields with plain accessors. A few methods derive values:
 * audioDuration text is parsed into milliseconds or seconds and back into a label, getUserMsgId
 * picks the resend id over the message id, and getShareMode builds a ShareModel from these plus
 * the JSON in shareMap. msgType is stored as text and parsed on read.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class Partner implements Serializable {

    private String link;
    private String msg;
    private int share;
    private String distance;
    private String sendDate;
    private String sponsorId;
    private String type;
    /**
     * Starts at 1, so an object built without a setStatus call reports 1.
     */
    private int status = 1;
    private String city;
    private String collectId;
    private String topFlag;
    private String readed;
    private String readedType;
    /**
     * Holds JSON object text; getShareMode parses it, reads its "title" and writes it back with an
     * added key.
     */
    private String shareMap;
    private String activityStatus;
    private String liveStatus;
    private String sponsorType;
    private String likeStatus;
    private int likeNum;
    private int num;

    private String msgId;
    private String cover;
    private String coverNickName;
    /**
     * Duration text in one of three forms: minutes and seconds such as 1'05", seconds with a
     * trailing double quote such as 12", or a bare number such as 30.
     */
    private String audioDuration;
    private String fileType;
    private int order_num;
    private String fileUrl;
    private String longitude;
    private String latitude;
    private String coverUrl;
    private String iconUrl;
    private String onlineStatus;
    private String msgType;
    private String target;
    private String targetnickName;
    private String targetType;
    private String outTime;//过期时间
    private String redMoney;//红包金额

    private String cardContent;
    private String canSee;


    private String oldMsgId; //重发标识
    private boolean isSelect;
    private boolean isAudioPlaying; //语音播放标识
    private boolean tag;

    private boolean mine;
    private boolean isFriend;
    private boolean isCollect; //是否收藏

    private Item items;


    private Map<String, String> notifyInfo; //通知

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String mst_id) {
        this.msgId = mst_id;
    }

    public String getOldMsgId() {
        return oldMsgId;
    }

    public void setOldMsgId(String oldMsgId) {
        this.oldMsgId = oldMsgId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverNickName() {
        return coverNickName;
    }

    public void setCoverNickName(String coverNickName) {
        this.coverNickName = coverNickName;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * A null msgType counts as type 0. Any other value goes through Integer.parseInt, which throws
     * NumberFormatException for non-numeric text.
     */
    public int getMsgType() {
        if (msgType == null) {
            return 0;
        } else {
            return Integer.parseInt(msgType);
        }
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }


    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }


    public String getCardContent() {
        return cardContent;
    }

    public void setCardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    public String getCanSee() {
        return canSee;
    }

    public void setCanSee(String canSee) {
        this.canSee = canSee;
    }


    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getReaded() {
        return readed;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    public String getReadedType() {
        return readedType;
    }

    public void setReadedType(String readedType) {
        this.readedType = readedType;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the target's nickname, the same value as getTargetnickName.
     */
    public String getNickName() {
        return targetnickName;
    }

    public String getTargetnickName() {
        return targetnickName;
    }

    public void setTargetnickName(String targetnickName) {
        this.targetnickName = targetnickName;
    }


    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }


    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }


    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }


    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }


    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getRedMoney() {
        return redMoney;
    }

    public void setRedMoney(String redMoney) {
        this.redMoney = redMoney;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public String getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(String topFlag) {
        this.topFlag = topFlag;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }


    public boolean isAudioPlaying() {
        return isAudioPlaying;
    }

    public void setAudioPlaying(boolean audioPlaying) {
        isAudioPlaying = audioPlaying;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }


    public Map<String, String> getNotifyInfo() {
        return notifyInfo;
    }

    public void setNotifyInfo(Map<String, String> notifyInfo) {
        this.notifyInfo = notifyInfo;
    }


    public Item getItems() {
        return items;
    }

    public void setItems(Item items) {
        this.items = items;
    }


    public String getShareMap() {
        return shareMap;
    }

    public void setShareMap(String shareMap) {
        this.shareMap = shareMap;
    }

    public String getSponsorType() {
        return sponsorType;
    }

    public void setSponsorType(String sponsorType) {
        this.sponsorType = sponsorType;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A single quote splits minutes from seconds, so 1'05" gives 60*1 + 5 = 65 and thus 65000 ms.
     * Without a single quote, the part before a double quote is the seconds (12" gives 12000).
     * Otherwise the whole text is seconds (30 gives 30000). Empty or null text returns 0.
     */
    public long getAudioTimeMillisecond() {
        long duration = 0;
        if (StringUtils.isEmpty(audioDuration)) {
            return duration;

        }
        if (audioDuration.contains("'")) {
            String[] times = audioDuration.split("'");
            long minute = Utils.getIntStr(times[0]);
            duration += 60 * minute;
            // The trailing double quote is stripped before the seconds are converted.
            long second = Utils.getIntStr(times[1].replace("\"", ""));

            duration += second;
        } else if (audioDuration.contains("\"")) {
            String[] times = audioDuration.split("\"");
            duration = Utils.getIntStr(times[0]);
        } else {
            duration = Utils.getIntStr(audioDuration);
        }
        // Seconds become milliseconds only here, so every branch above works in seconds.
        return duration * 1000;
    }

    public String getAudioTimeString() {
        return getAudioTimeString(getAudioTimeMillisecond());
    }

    /**
     * Under 60 s the label is the rounded seconds plus a double quote: 12400 ms is 12.4 s and
     * gives 12". From 60 s on, TimeUtils.getFormatDuration formats the seconds.
     */
    public String getAudioTimeString(long millisecond) {
        return (millisecond / 1000f) < 60 ? Math.round(millisecond / 1000f) + "\"" : TimeUtils.getFormatDuration(millisecond / 1000f);
    }

    /**
     * When oldMsgId is set it wins over msgId. The share link, the share map and ShareModel.msgId
     * all use this value.
     */
    public String getUserMsgId() {
        return oldMsgId == null ? msgId : oldMsgId;
    }

    /**
     * Parses like getAudioTimeMillisecond but returns whole seconds, so 1'05" gives 65. The minute
     * branch returns early.
     */
    public int getTimeIntValue() {
        int duration = 0;
        if (StringUtils.isEmpty(audioDuration)) {
            return duration;

        }
        if (audioDuration.contains("'")) {
            String[] times = audioDuration.split("'");
            long minute = Utils.getIntStr(times[0]);
            duration += 60 * minute;
            long second = Utils.getIntStr(times[1].replace("\"", ""));

            duration += second;
            return duration;
        }

        if (audioDuration.contains("\"")) {
            String[] times = audioDuration.split("\"");
            duration = Utils.getIntStr(times[0]);
        } else {
            duration = Utils.getIntStr(audioDuration);
        }
        return duration;
    }

    /**
     * Builds the share payload: the link carries getUserMsgId, the image is the cover, and
     * shareType is always 1. Title, tag and content are set only for types 2, 7, 9 and 10; other
     * types leave them at ShareModel's defaults.
     */
    public ShareModel getShareMode() {
        ShareModel shareReq = new ShareModel();

        shareReq.targeUrl = "https://share.example/page/feel.html?msgId=" + getUserMsgId();
        shareReq.imgUrl = getCover();

        String tag = "";
        shareReq.shareType = 1;
        // The stored JSON is parsed, and its "title" is kept as the tag for articles. The
        // re-serialized map gains oldMsgId, set to the getUserMsgId value.
        if (!StringUtils.isEmpty(getShareMap())) {
            Map<String, String> shareMap = JSONUtil.getStringMap(getShareMap());
            tag = shareMap.get("title");
            shareMap.put("oldMsgId", getUserMsgId());
            shareReq.shareMap = new JSONObject(shareMap).toString();
        }


        // The type here is converted with Utils.getIntStr, while the msgType written after the
        // switch goes through getMsgType and Integer.parseInt.
        switch (Utils.getIntStr(msgType)) {
            case 2:
                shareReq.title = "来自" + coverNickName;
                shareReq.tag = "[图片]";
                shareReq.content = msg;
                break;
            case 7:
                shareReq.title = "来自" + coverNickName;
                shareReq.tag = "[视频]";
                shareReq.content = msg;
                break;
            // Articles use the shareMap title as both tag and content, so with no shareMap both
            // stay "".
            case 9:
                shareReq.title = "来自" + getCoverNickName() + "的文章";
                shareReq.tag = tag;
                shareReq.content = tag;
                break;
            case 10: //电台
                shareReq.title = "来自" + getCoverNickName() + "的电台";
                // Audio shares also carry the raw duration text. A null or empty msg yields an
                // empty tag, while content takes msg as it is.
                shareReq.duration = audioDuration;
                if (StringUtils.isEmpty(msg)) {
                    shareReq.tag = "";
                } else {
                    shareReq.tag = msg;
                }
                shareReq.content = msg;
                break;
            default:
                break;
        }
        // Set after the switch, so every type gets the id and the type text.
        shareReq.msgId = getUserMsgId();
        shareReq.msgType = getMsgType() + "";
        return shareReq;
    }


}
