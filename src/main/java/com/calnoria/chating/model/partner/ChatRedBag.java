/*
 * Models one chat message, such as text, audio, video, a red packet, a call record, a location or
 * an order card, along with its sender and display helpers. Fields are filled directly or through
 * setters. Getters turn the raw string codes (msgType, fileType, read_type, rtc_status, delFlag)
 * and the notify_infoB JSON into the Chinese labels and flags the chat screen shows. Several
 * labels depend on the mine flag, so it should be set before showRedTips, showDelMsg,
 * getRedGroupString or redBagCanBack is called. Sender name, icon and sex live in senderVo, which
 * the setters create on first use.
 */
package com.calnoria.chating.model.partner;

import android.content.Context;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 聊天对象
 */
public class ChatRedBag{

    public static final int STATUS_INIT = 0;// 消息初始化状态
    public static final int STATUS_SEND = 1;// 消息已发送状态
    public static final int STATUS_FAIL = 2;// 消息发送失败
    public static final int STATUS_RECOVER = 3;// 消息已撤回

    public static final int CANSEE_FALSE = 0; // 对方不能看
    public static final int CANSEE_TRUE = 1; // 对方可以看

    public static final int REDBAG_UNOPEN = 0;//未打开
    public static final int REDBAG_OPENED = 1;//已打开
    public static final int REDBAG_RETURN = 2;//已退回

    public String log_id; // 消息编号
    public String other_user_id; //目标用户id
    public String type; //类型
    public String status; // 消息几个状态
    public String createDate; //创建时间
    @Deprecated
    public String create_date;
    /**
     * Only 1 (recalled) and 2 (deleted) have meaning in isDelMsg and showDelMsg; any other value
     * counts as a live message.
     */
    public int delFlag;
    public int sendStatus;

    public double money;//金额
    public String myId; //用户自己用户id
    public String red_money; //红包金额
    /**
     * The keys read here are sender_msg, receiver_msg, paid_type, start_date, end_date and
     * apply_id. Each helper parses the JSON again with JSONUtil.getMap on every call, and nothing
     * caches it.
     */
    public String notify_infoB;//通知信息json
    public String msg_id; //消息id
    public String msg;   //消息内容
    public String title;
    public String latitude; // 纬度
    public String longitude; // 经度
    public String distance; //和你的距离
    public String address;
    public String nick_name;   //用户昵称
    public int online_status; //用户在线状态
    public String is_new_order; //是否是赠送订单
    public String atType;

    public String msgType; //消息类型
    public String userId; //用户自己用户id
    public String user_id;
    public String user_type;
    public String icon_url; //用户icon_url
    public String cover_url; //封面图片
    public String localFile; //本地图片地址
    public String localCover; //本地视频封面地址
    /**
     * Holds the codes "0" to "3" as strings, not the int REDBAG_* constants. getRedGroupString and
     * getRedString label codes 2 and 3 differently.
     */
    public String read_type; // 为了红包
    public String size_type; // 为了外卖
    public String receiver_nick_name; // 为了外卖
    public String id;  //消息id
    public String objectCoverKey; //封面key
    public String objectFileKey; //文件key
    public String menu_icon_url;  //多餐厅icon_url
    public String menu_nick_name; //多餐厅name
    public String menu_address; //多餐厅地址
    public int red_num;  //红包个数
    public int food_num;   //普通菜品个数
    public int hot_food_num;   //热卖菜品个数
    /**
     * The first item gives the cover width and height and the last fallback cover URL. getUrls and
     * setUrls expose the same list.
     */
    public List<IssueDetailDataUrls> entityMediaVoList;
    /**
     * When this is null, getRealDistance returns 0, getChatGroupStateString returns "", and every
     * card check (msgType 21) is false.
     */
    public ChatGroup_FoodOrder entity_info;// 外卖状态实体类
    public String entity_id;// 动态id，可能是动态id和外卖id
    public String entity_type;// 类型1、正常动态；2，发动态出错, 3 外卖
    public String fileType;// 消息类型：0，文字；1，录音
    public String fileUrl;//播放url;
    public String duration;//录音长度
    public boolean isCollect;
    public String cardContent;

    public boolean isAudioPlaying;//语音播放
    //消息加的属性
    public String is_share;
    public String shareMap;

    /**
     * Alias for user_id, the same field that getUser_id and setUser_id use.
     */
    public String getTarget() {
        return user_id;
    }

    public void setTarget(String target) {
        this.user_id = target;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Delegates to senderVo. The builder is never appended to, so without a sender the result is
     * "".
     */
    public String getUserInfo() {
        StringBuilder sb = new StringBuilder();

        if (senderVo != null) {
            return senderVo.getUserInfo();
        }

        return sb.toString();
    }

    public String showRedTips() {
        String text = "";
        if (!StringUtils.isEmpty(notify_infoB)) {
            Map map = JSONUtil.getMap(notify_infoB);
            // Chooses the sender's text for our own packets and the receiver's text otherwise. A
            // missing key gives the text "null" because of the + "" concatenation.
            if (mine)
                text = map.get("sender_msg") + "";
            else
                text = map.get("receiver_msg") + "";
        }
        return text;

    }

    /**
     * An empty or null sex is ignored and creates no senderVo, so an earlier value stays.
     */
    public void setSex(String sex) {
        if (!StringUtils.isEmpty(sex)) {
            if (senderVo == null) {
                this.senderVo = new UserDetailInfo2();
            }
            this.senderVo.setSex(sex);
        }
    }

    /**
     * Builds the placeholder shown for a recalled or deleted message. For any delFlag other than 1
     * or 2 it returns "".
     */
    public String showDelMsg() {

        String text = "";
        // Red-packet messages (msgType 3 or 22) add the amount. For example, red_money "5.00" is
        // presumably trimmed by Utils.subZeroAndDot, as in "我撤回了红包 ¥5".
        if (IsRedMsg()) {// 红包 notify_info
            if (delFlag == 1) {//撤回消息
                if (mine)
                    text = "我撤回了红包 ¥" + Utils.subZeroAndDot(red_money);
                else
                    text = "TA撤回了红包 ¥" + Utils.subZeroAndDot(red_money);
            } else if (delFlag == 2) { //删除消息
                if (mine)
                    text = "我删除了红包消息 ¥" + Utils.subZeroAndDot(red_money);
                else
                    text = "TA删除了红包消息 ¥" + Utils.subZeroAndDot(red_money);
            }
        } else {

            // For plain messages the other party is shown as a quoted "TA" and no amount appears.
            if (delFlag == 1) {//撤回消息
                if (mine)
                    text = "我撤回了一条消息";
                else
                    text = "\"" + "TA" + "\"" + "撤回了一条消息";
            } else if (delFlag == 2) { //删除消息
                if (mine)
                    text = "我删除了一条消息";
                else
                    text = "\"" + "TA" + "\"" + "删除了一条消息";
            }
        }

        return text;
    }


    /**
     * Distance from the position stored in SPManager to the order's coordinates, or to the
     * clock-in match coordinates when clock_info is set. Arguments go
     * longitude first, then latitude. Returns 0 when entity_info is null.
     */
    public long getRealDistance(Context context) {

        if (entity_info != null && entity_info.clock_info == null) {
            return DistanceUtils.getDistance(SPManager.getLongitude(context), SPManager.getLatitude(context),
                    entity_info.longitude, entity_info.latitude);
        } else if (entity_info != null && entity_info.clock_info != null) {
            return DistanceUtils.getDistance(SPManager.getLongitude(context), SPManager.getLatitude(context),
                    entity_info.clock_info.match_longitude, entity_info.clock_info.match_latitude);
        }
        return 0;
    }

    public boolean isOutFood() {
        return "0".equals(size_type);
    }

    /**
     * Delegates the label to the order entity. With no entity it returns "" whatever state is
     * passed.
     */
    public String getChatGroupStateString(int state) {
        if (entity_info != null) {
            return entity_info.getChatGroupStateString(state);
        }

        return "";
    }

    public String getPZPriceModel() {
        if (!StringUtils.isEmpty(notify_infoB)) {
            Map map = JSONUtil.getMap(notify_infoB);
            // Because of the + "" concatenation, an absent paid_type becomes "null". That matches
            // no case and falls through to the final return "".
            String paid_type = map.get("paid_type") + "";// 0:请客；1:各付各；2:我点菜，我来付；3:我点菜，AA付

            if (StringUtils.isEmpty(paid_type))
                return "";

            switch (paid_type) {

                case "0":
                    return "我请客";
                case "1":
                    return "各付各";
                case "2":
                    return "我点菜 我来付";
                case "3":
                    return "我点菜 AA付";
            }
        }
        return "";
    }

    /**
     * True only for paid_type "1" (each pays) and "3" (AA). Codes "0" and "2", where the orderer
     * pays, and any unknown or missing code give false.
     */
    public boolean getPZPleaseIsNeedPay() {
        if (!StringUtils.isEmpty(notify_infoB)) {
            Map map = JSONUtil.getMap(notify_infoB);
            String paid_type = map.get("paid_type") + "";// 0:请客；1:各付各；2:我点菜，我来付；3:我点菜，AA付

            if (StringUtils.isEmpty(paid_type))
                return false;

            switch (paid_type) {

                case "0":
                    return false;
                case "1":
                    return true;
                case "2":
                    return false;
                case "3":
                    return true;
            }
        }
        return false;
    }

    public String getNotifyInfoStartTime() {
        if (!StringUtils.isEmpty(notify_infoB)) {
            Map map = JSONUtil.getMap(notify_infoB);
            // A missing key returns null here rather than the text "null", so callers can test for
            // absence.
            return map.get("start_date") == null ? null : map.get("start_date") + "";
        }
        return null;
    }

    public String getNotifyInfoEndTime() {
        if (!StringUtils.isEmpty(notify_infoB)) {
            Map map = JSONUtil.getMap(notify_infoB);
            return map.get("end_date") == null ? null : map.get("end_date") + "";
        }
        return null;
    }

    public String getNotifyInfoApplyId() {
        if (!StringUtils.isEmpty(notify_infoB)) {
            Map map = JSONUtil.getMap(notify_infoB);
            // Unlike the start and end getters, an absent key yields the text "null", since the
            // value is concatenated with no null check. null comes back only when notify_infoB is
            // empty.
            return map.get("apply_id") + "";
        }
        return null;
    }


    /**
     * Starts from the "grab it" prompt. Code "0", and code "1" on our own packet, keep that
     * prompt, and code "1" on someone else's packet shows the grabbed amount. An empty or unknown
     * read_type returns "", not the prompt.
     */
    public String getRedGroupString() {

        String text = "快来抢红包啦～";
        if (!StringUtils.isEmpty(read_type)) {
            // 0 红包未打开 ；
            // 1 红包已打开 ；
            // 2 红包过期;
            // 3 红包已退回
            switch (read_type) {
                case "0":
                    return text;
                case "1":
                    return isMine() ? text : "抢到红包 ¥" + Utils.subZeroAndDot("" + red_money);

                case "2":
                    return "红包已过期";

                case "3":
                    return "红包已退回";
            }
        }
        return "";
    }

    /**
     * Gives the status with the amount for each read_type. Here 2 means returned after timeout and
     * 3 means refused. An empty or unknown code gives "".
     */
    public String getRedString() {

        if (!StringUtils.isEmpty(read_type)) {
            // 0 红包未打开 ；
            // 1 红包已打开 ；
            // 2 红包超时退回;
            // 3 红包已拒收
            switch (read_type) {
                case "0":
                    return isMine() ? "红包未领取 ¥" + Utils.subZeroAndDot(red_money)
                            : "红包未领取 ¥" + Utils.subZeroAndDot(red_money);
                case "1":
                    return isMine() ? "红包已领取 ¥" + Utils.subZeroAndDot(red_money)
                            : "红包已领取 ¥" + Utils.subZeroAndDot(red_money);

                case "2":
                    return "红包已超时退回 ¥" + Utils.subZeroAndDot(red_money);

                case "3":
                    return "红包已拒收 ¥" + Utils.subZeroAndDot(red_money);
            }
        }
        return "";
    }

    /**
     * Codes "1_0" and "4_0" refine "1" and "4" as unanswered and interrupted. An empty, null or
     * unknown code gives "".
     */
    public String getRtcStatusString() {
        if (StringUtils.isEmpty(rtc_status))
            return "";

        String status = "";
        switch (rtc_status) {
            case "0":
                status = "呼叫中";
                break;
            case "1":
                status = "通话已取消";
                break;
            case "2":
                status = "通话已拒绝";
                break;
            case "3":
                status = "通话中";
                break;
            case "4":
                status = "通话已结束";
                break;
            case "5":
                status = "系统已关闭通话";
                break;
            case "1_0":
                status = "通话未接听";
                break;
            case "4_0":
                status = "通话中断";
                break;
        }
        return status;
    }

    public String rtc_status;//通话状态，取值见 getRtcStatusString

    /**
     * Reads videoW from the first media item and returns 0 when the list is null or empty.
     * getImgCoverHeight does the same with videoH.
     */
    public int getImgCoverWidth() {
        if (entityMediaVoList != null && entityMediaVoList.size() > 0) {
            return entityMediaVoList.get(0).videoW;
        }
        return 0;
    }

    public int getImgCoverHeight() {
        if (entityMediaVoList != null && entityMediaVoList.size() > 0) {
            return entityMediaVoList.get(0).videoH;
        }
        return 0;
    }

    /**
     * Local paths win over the remote cover_url. Videos use localCover and other messages use
     * localFile. If all of these are empty, it uses the first media item's getShowCover, and
     * finally "".
     */
    public String getImgCoverUrl() {

        if (isVideo()) {
            if (!StringUtils.isEmpty(localCover)) {
                return localCover;
            }

            if (!StringUtils.isEmpty(cover_url)) {
                return cover_url;
            }
        } else {
            if (!StringUtils.isEmpty(localFile)) {
                return localFile;
            }
            if (!StringUtils.isEmpty(cover_url)) {
                return cover_url;
            }
        }

        if (entityMediaVoList != null && entityMediaVoList.size() > 0) {
            return entityMediaVoList.get(0).getShowCover();
        }

        return "";
    }

    /**
     * msgType "7" marks a video. A null msgType gives false.
     */
    public boolean isVideo() {
        return StringUtils.equals(String.valueOf(7), msgType);
    }

    public String getAudioTimeString() {
        return getAudioTimeString(getAudioTimeMillisecond());
    }

    /**
     * For example, 32400 ms gives 32.4 s, which rounds to the label 32". 59600 ms is still under
     * 60, so it rounds to 60". From 60 s up, the float seconds are formatted by
     * TimeUtils.getFormatDuration.
     */
    public String getAudioTimeString(long duration) {

        // 先获取声音时长
        float t = duration / 1000.0f;
        String time = "";
        if (t < 60) {//小于60秒

            //取整
            time = (Math.round(t)) + "\"";

            //时分秒
        } else {
            time = TimeUtils.getFormatDuration(t);
        }
        return time;
    }

    /**
     * Reads the duration field, which may be 1'32" (minutes'seconds"), 32" or a bare number.
     * Examples: 1'32" gives 60 + 32 = 92 s, so 92000 ms; 32" gives 32000 ms; 45 gives 45000 ms.
     * Returns 0 when it is not set.
     */
    public long getAudioTimeMillisecond() {

        long millisecond = 0;
        if (duration != null) {
            String time = duration;
            //解析 1'32" 或 32"
            if (StringUtils.isEmpty(time))
                return 0;

            long second = 0;
            // For 1'32" the split gives "1" and 32", so the minutes part is multiplied by 60 and
            // the seconds part has its quote mark removed before parsing.
            if (time.contains("'")) {
                String[] s = time.split("'");
                second += (Utils.getIntStr(s[0])) * 60L;

                second += Utils.getIntStr(s[1].replace("\"", ""));
            } else if (time.contains("\"")) {
                // For 32" the split gives "32" first, which is taken as whole seconds.
                String[] s = time.split("\"");
                second += (Utils.getIntStr(s[0]));
            } else {
                second += Utils.getIntStr(time);
            }
            // Seconds become milliseconds only here, so every branch shares the conversion.
            millisecond = second * 1000;
        }

        return millisecond;
    }

    /**
     * Holds the sender's nickname, icon, sex and online status. setNick_name, setIcon_url and
     * setSex create it on first use.
     */
    public UserDetailInfo2 senderVo;//查看动态列表个人信息
    public UserVo userVo;//用户vo
    public List<IssueDetailDataUrls> getUrls() {
        return entityMediaVoList;
    }

    public void setUrls(List<IssueDetailDataUrls> urls) {
        this.entityMediaVoList = urls;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Backed by the id field, not msg_id. getMsgId and setMsgId use msg_id instead.
     */
    public String getMsg_id() {
        return id;
    }

    public void setMsg_id(String msg_id) {
        this.id = msg_id;
    }

    /**
     * Reads the nickname from senderVo, while getNickName and setNickName use the separate
     * nick_name field.
     */
    public String getNick_name() {
        if (senderVo != null)
            return senderVo.nickName;
        return "";
    }

    public void setNick_name(String nick_name) {
        if (senderVo == null)
            senderVo = new UserDetailInfo2();

        senderVo.nickName = nick_name;
    }

    public String getIcon_url() {
        if (senderVo != null)
            return senderVo.icon;
        return "";
    }

    /**
     * Creates senderVo when it is absent, so the icon is always stored. setIconUrl below writes
     * only when senderVo already exists.
     */
    public void setIcon_url(String icon_url) {
        if (senderVo == null)
            senderVo = new UserDetailInfo2();

        senderVo.icon = icon_url;
    }

    public ChatRedBag setIs_share(String is_share) {
        this.is_share = is_share;
        return this;
    }

    public String getIs_share() {
        return is_share;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public String getEntity_type() {
        return entity_type;
    }

    public void setEntity_type(String entity_type) {
        this.entity_type = entity_type;
    }

    public String getMsgId() {
        return msg_id;
    }

    public void setMsgId(String msg_id) {
        this.msg_id = msg_id;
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
        return nick_name;
    }

    public void setNickName(String nickName) {
        this.nick_name = nickName;
    }

    /**
     * Parses senderVo.onlineStatus with Utils.getIntStr and returns 0 with no sender.
     * setOnlineStatus writes the separate online_status field, which this getter does not read.
     */
    public int getOnlineStatus() {
        if (senderVo != null)
            return Utils.getIntStr(senderVo.onlineStatus);
        return 0;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.online_status = onlineStatus;
    }

    public String getMsg_type() {
        return msgType;
    }

    public ChatRedBag setMsg_type(String msg_type) {
        this.msgType = msg_type;

        return this;
    }

    /**
     * Returns the icon_url field directly, not senderVo.icon, which getIcon_url reads.
     */
    public String getIconUrl() {
        return icon_url;
    }

    public void setIconUrl(String iconUrl) {
        if (senderVo != null)
            this.senderVo.icon = iconUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Both methods map to createDate. The deprecated create_date field is not touched.
     */
    public String getCreate_date() {
        return createDate;
    }

    public void setCreate_date(String create_date) {
        this.createDate = create_date;
    }

    public String getCover_url() {
        return cover_url;
    }

    public ChatRedBag setCover_url(String cover_url) {
        this.cover_url = cover_url;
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

    public String readed; //已读没
    public String liveStatus;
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

    public Item getItems() {
        return items;
    }

    public void setItems(Item items) {
        this.items = items;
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

    public int forwardNum;
    public int likeNum;
    public double sponsorSum;
    public String link;
    public Item items;
    public int sponsorType; //动态发起人类型
    public String sponsorId;

    /**
     * Decides which wording the red-packet and deleted-message labels use, and it blocks
     * redBagCanBack for our own packets.
     */
    public boolean mine; //是否是我的消息

    //判断消息属性
    public boolean IsShare() {
        // A share needs is_share "1" and an entity_type other than "3", which the entity_type
        // field marks as takeout.
        if ("1".equals(is_share)) {
            return !StringUtils.equals(entity_type, String.valueOf(3));
        }
        return false;
    }

    public boolean IsBuyPZNotify() {
        return StringUtils.equals(msgType, String.valueOf(16));
    }

    public boolean isPunchSingleJoin() {
        return StringUtils.equals(msgType, String.valueOf(23));
    }


    //拼桌卡片
    public boolean IsPZBuyCard() {
        // Card checks rest on msgType 21. IsPZBuyCard and ISSingleBuyCard ignore clock_info, so a
        // clock-in card also passes one of them, and callers must test the punch variants first.
        return StringUtils.equals(msgType, String.valueOf(21)) &&
                entity_info != null && entity_info.isSharePzOrder();
    }

    //单人卡片
    public boolean ISSingleBuyCard() {
        return StringUtils.equals(msgType, String.valueOf(21)) &&
                entity_info != null && !entity_info.isSharePzOrder();
    }

    //打卡单人卡片
    public boolean ISPunchSingleCard() {
        // Both punch checks need a non-null clock_info. isMorePersonType then splits single from
        // multi-person cards.
        return StringUtils.equals(msgType, String.valueOf(21)) &&
                entity_info != null && entity_info.clock_info != null && !entity_info.clock_info.isMorePersonType();
    }

    //打卡多人卡片
    public boolean ISPunchMoreCard() {
        return StringUtils.equals(msgType, String.valueOf(21)) &&
                entity_info != null && entity_info.clock_info != null && entity_info.clock_info.isMorePersonType();
    }

    //分享外卖菜单
    public boolean IsShareMenuBook() {
        return StringUtils.equals(msgType, String.valueOf(17));
    }

    //单人点餐
    public boolean IsSingleBuyPlease() {
        return StringUtils.equals(msgType, String.valueOf(19));
    }

    //拼桌点餐
    public boolean IsPZBuyPlease() {
        return StringUtils.equals(msgType, String.valueOf(18));
    }

    //判断是已撤回或已删除的消息
    public boolean isDelMsg() {
        return delFlag == 1 || delFlag == 2;
    }

    //判断是文字消息
    public boolean IsTextMsg() {
        return StringUtils.equals(fileType, String.valueOf(0));
    }

    //判断是图片消息
    public boolean IsPicMsg() {
        return StringUtils.equals(fileType, "0");
    }

    //发动失败提醒
    public boolean IsIssueTipsMsg() {
        return StringUtils.equals(fileType, String.valueOf(15));
    }

    //判断是音频消息
    public boolean IsAudioMsg() {
        return StringUtils.equals("1", fileType);
    }

    public boolean redBagCanBack() {
        // True only for someone else's red packet that is still unopened (read_type "0").
        return IsRedMsg() && !mine && "0".equals(read_type);
    }

    //判断是红包消息
    public boolean IsRedMsg() {
        // Both msgType "3" and "22" count as red packets.
        return StringUtils.equals(String.valueOf(3), msgType)
                || StringUtils.equals(String.valueOf(22), msgType);
    }

    //判断是提示消息
    public boolean isMsgTips() {
        return StringUtils.equals(String.valueOf(12), msgType);
    }

    //判断是位置消息
    public boolean isLocationMsg() {
        return StringUtils.equals(String.valueOf(14), msgType);
    }

    //判断是已结束的call消息
    public boolean isRtcAudio() {
        // Covers only finished call states (1, 1_0, 2, 4, 4_0, 5). Calling ("0") and in-call ("3")
        // are excluded, as is an empty rtc_status.
        return StringUtils.equals(String.valueOf(13), msgType)
                && (StringUtils.equals(rtc_status, "4_0") || StringUtils.equals(rtc_status, "4") || StringUtils.equals(rtc_status, "1") || StringUtils.equals(rtc_status, "1_0") || StringUtils.equals(rtc_status, "2") || StringUtils.equals(rtc_status, "5"));
    }

    //判断是call消息
    public boolean IsCallMsg() {
        return StringUtils.equals(String.valueOf(13), msgType);
    }


    /**
     * These static getters return the matching constants unchanged.
     */
    public static int getRedbagUnopen() {
        return REDBAG_UNOPEN;
    }

    public static int getRedbagOpened() {
        return REDBAG_OPENED;
    }

    public static int getRedbagReturn() {
        return REDBAG_RETURN;
    }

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

    public static int getCanseeFalse() {
        return CANSEE_FALSE;
    }

    public static int getCanseeTrue() {
        return CANSEE_TRUE;
    }

}
