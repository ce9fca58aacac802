/*
 * Describes one MQTT chat message as fastjson reads it. A single flat class carries fields for
 * text, voice duration, media files, red packets, locations, gifts, music and sender info, with
 * msgType, type, chatType and banSendType as the numeric selectors. EntityVo holds entity details
 * and is shared with ChatMsgListData.ChatMsg, and lmsLiveMsgMediaVoList lists attached media as
 * LmsLiveMsgMediaVo items.
 */
package com.calnoria.chating.chat.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class MQTTMsgData {
    @JSONField(name = "chatType")
    public int chatType;
    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "nickName")
    public String nickName;
    @JSONField(name = "icon")
    public String icon; // 发言用户的头像地址
    @JSONField(name = "iconUrl")
    public String iconUrl; // 发送方写入的头像地址
    @JSONField(name = "groupId")
    public String groupId;
    @JSONField(name = "targetId")
    public String targetId;
    @JSONField(name = "targetUserId")
    public String targetUserId;
    /**
     * Held as a String, not a boolean, so it compares as text.
     */
    @JSONField(name = "isRedPage")
    public String isRedPage;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "stId")
    public String stId; // 打赏stID
    @JSONField(name = "giftId") // 打赏giftID
    public String giftId;
    @JSONField(name = "giftTitle") // 打赏giftTitle
    public String giftTitle;
    @JSONField(name = "giftImg") // 打赏giftImg
    public String giftImg;
    @JSONField(name = "msgType")
    public int msgType;
    @JSONField(name = "money")
    public double money;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "musicOpen")
    public boolean musicOpen; // 是否开启了音乐
    @JSONField(name = "musicUrl")
    public String musicUrl;
    @JSONField(name = "musicName")
    public String musicName; // 音乐显示
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "duration")
    public String duration; // 消息语音时间
    @JSONField(name = "fileUrl")
    public String fileUrl; // 文件地址
    @JSONField(name = "coverUrl")
    public String coverUrl; // 视频封面
    @JSONField(name = "address")
    public String address;
    @JSONField(name = "redId")
    public String redId;
    /**
     * Primitive coordinates read as 0.0 when the key is missing, which can't be told apart from a
     * real 0.0.
     */
    @JSONField(name = "latitude")
    public double latitude;
    @JSONField(name = "longitude")
    public double longitude;
    @JSONField(name = "province")
    public String province;
    @JSONField(name = "city")
    public String city;
    @JSONField(name = "town")
    public String town;
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "entityVo")
    public EntityVo entityVo;
    @JSONField(name = "banSendType")
    public int banSendType;
    @JSONField(name = "lmsLiveMsgMediaVoList")
    public List<LmsLiveMsgMediaVo> lmsLiveMsgMediaVoList;

    public static class EntityVo {
        @JSONField(name = "status")
        public int status;
        @JSONField(name = "msgType")
        public int msgType;
        @JSONField(name = "stId")
        public String stId; // 群聊的stId
        @JSONField(name = "orderId")
        public String orderId; // 群聊订单ID
        @JSONField(name = "payEndDate")
        public String payEndDate; //  邀请的支付有效期截止
        /**
         * noPaidMoney and money are Strings here, unlike the outer double money, so they must be
         * parsed before any arithmetic.
         */
        @JSONField(name = "noPaidMoney")
        public String noPaidMoney;
        @JSONField(name = "money")
        public String money;
        @JSONField(name = "msg")
        public String msg;
    }

    /**
     * Not the same type as ChatMsgType.CHAT_TYPE, whose values are 0 and 1; the import chosen
     * decides which CHAT_TYPE a bare name means.
     */
    public static class CHAT_TYPE {
        public static final int CHAT_TYPE_CALL = 8; // 被邀请到st的消息
    }

    public static class MSG_TYPE implements Serializable { // msgType
        /**
         * Static but not final, so it is not a compile-time constant and can't be a switch case
         * label; its 7 is also the value of ChatMsgType.MSG_TYPE.ORDER.
         */
        public static int MSG_TYPE_REDPKG_STATUS = 7;
    }

    public static class LmsLiveMsgMediaVo implements Serializable {
        /**
         * Each item carries a msgId next to its own fileUrl; fileType and duration are Strings, so
         * a duration needs parsing before use as a number.
         */
        @JSONField(name = "msgId")
        public String msgId;
        @JSONField(name = "fileUrl")
        public String fileUrl;
        @JSONField(name = "duration")
        public String duration;
        @JSONField(name = "fileType")
        public String fileType;
    }


}
