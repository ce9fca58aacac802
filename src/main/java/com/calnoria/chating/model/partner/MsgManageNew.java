/*
 * Wraps one entry of a message-management list, holding a live-room or chat payload plus a target
 * descriptor, and turns them into display values. Most getters delegate to targetVo (a
 * MsgManageTarget) or to chatInfo, and fall back to an empty string, false or an empty object when
 * that part is null, so callers need no null checks. Setters that write into chatInfo or targetVo
 * do nothing when that part is absent, so those parts must be filled before the setters take
 * effect.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.dataNew.LmsLiveRoomVo;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class MsgManageNew {

    public String id;
    public String msgId;
    public String userId;
    public String targetType;
    public UserVo userVo;
    public LmsLiveRoomVo lmsLiveRoomVo;
    public String createDate;
    public String delFlag;
    public ChatGroupMsg chatInfo;
    public LmsLiveMsgVo lmsLiveMsgVo;
    public MsgManageTarget targetVo;
    public boolean isLive;
    public int msgCorner;
    public CmsChatMsgVo cmsChatMsgVo;

    /**
     * Builds a one-line preview from lmsLiveMsgVo and returns "" when it is null. msgType is
     * converted with Utils.getIntStr: 1, 2 and 7 give the voice, image and video placeholders.
     * Types 0, 15, 16 and any unlisted type keep the raw text, because msg is seeded with it
     * before the switch.
     */
    public String getShowMsg() {
        String msg = "";
        if (lmsLiveMsgVo == null) {
            return msg;
        }
        msg = lmsLiveMsgVo.msg;
        int msgType = Utils.getIntStr(lmsLiveMsgVo.msgType);
        switch (msgType) {
            case 0:
                msg = lmsLiveMsgVo.msg;
                break;
            case 1:
                msg = "[语音]";
                break;
            case 2:
                msg = "[图片]";
                break;
            case 7:
                msg = "[视频]";
                break;
            case 15:
            case 16:
                msg = lmsLiveMsgVo.msg;
                break;
        }
        // Blank text and the literal string "null" both collapse to "", so the preview never shows
        // the word null.
        if (StringUtils.isEmpty(msg) || "null".equals(msg)) {
            msg = "";
        }
        return msg;
    }
    /**
     * Uses the same preview scheme for cmsChatMsgVo with its own type table: 3 is video, 4 red
     * packet, 5 location, 6 call and 7 unpaid order. A 7 therefore reads differently here than in
     * getShowMsg.
     */
    public String getShowMsg2() {
        String msg = "";
        if (cmsChatMsgVo == null) {
            return msg;
        }
        msg = cmsChatMsgVo.msg;
        int msgType = Utils.getIntStr(cmsChatMsgVo.msgType);
        switch (msgType) {
            case 0:
                msg = cmsChatMsgVo.msg;
                break;
            case 1:
                msg = "[语音]";
                break;
            case 2:
                msg = "[图片]";
                break;
            case 3:
                msg = "[视频]";
                break;
            case 4:
                msg = "[红包]";
                break;
            case 5:
                msg = "[位置]";
                break;
            case 6:
                msg = "[通话]";
                break;
            case 7:
                msg = "[待付订单]";
                break;
        }
        if (StringUtils.isEmpty(msg) || "null".equals(msg)) {
            msg = "";
        }
        return msg;
    }

    public int getMsgSubs() {
        return msgCorner;
    }

    /**
     * Writes into chatInfo only, so with no chatInfo the status is dropped. setMsgType and setMsg
     * behave the same way.
     */
    public void setRtcStatus(String rtcStatus) {
        if (chatInfo != null) {
            chatInfo.rtcStatus = rtcStatus;
        }
    }

    /**
     * Reads the user from targetVo, not from this class's userVo field. A new empty
     * UserDetailInfo2 comes back only when targetVo is null; if targetVo exists but its userVo is
     * null, null is returned.
     */
    public UserDetailInfo2 getUserVo() {
        if (targetVo != null) {
            return targetVo.userVo;
        }
        return new UserDetailInfo2();
    }

    /**
     * banReceive "2" gives the private-invitation label; any other case, including a missing
     * target or log, gives the short private label.
     */
    public String getBanReceiveString() {
        if (targetVo != null && targetVo.chatGroupLogVo != null && "2".equals(targetVo.chatGroupLogVo.banReceive)) {
            return "私密邀约";
        }
        return "密";
    }

    //显示私密群标志
    public boolean getBanReceiveShow() {

        // The badge shows for banReceive codes 1, 2, 5 and 6; any other code, or a null target or
        // log, hides it.
        return targetVo != null && targetVo.chatGroupLogVo != null && ("1".equals(targetVo.chatGroupLogVo.banReceive) || "2".equals(targetVo.chatGroupLogVo.banReceive) || "5".equals(targetVo.chatGroupLogVo.banReceive) || "6".equals(targetVo.chatGroupLogVo.banReceive));
    }

    /**
     * Code "1" gets the accent color; every other value, including the 2, 5 and 6 that also show
     * the badge, gets the red-point color.
     */
    public int getBanReceiveColor() {
        if (targetVo != null && targetVo.chatGroupLogVo != null && "1".equals(targetVo.chatGroupLogVo.banReceive)) {
            return R.color.colorAccent;
        } else {
            return R.color.red_point;
        }
    }


    public class LmsLiveMsgVo {
        public String msg;
        public String msgType;
    }

    public class CmsChatMsgVo {
        public String msg;
        public String msgType;
    }

    public String getLogType() {
        return targetType;
    }

    /**
     * Returns the raw userId field, with no lookup through targetVo as getUserId does.
     */
    public String getGroupId() {
        return userId;
    }

    public void setMsgType(String msgType) {
        if (chatInfo != null) {
            chatInfo.msgType = msgType;
        }
    }

    public void setCreateDate(String create_date) {
        this.createDate = create_date;
    }

    public void setRoomOnline(int isAuth) {
        if (targetVo != null) {
            targetVo.setRoomOnline(isAuth);
        }
    }

    public void setMsg(String msg) {
        if (chatInfo != null) {
            chatInfo.msg = msg;
        }
    }

    /**
     * Prefers the target's id, which in turn prefers its user's id; the own userId field is used
     * only when there is no target.
     */
    public String getUserId() {
        if (targetVo != null) {
            return targetVo.getUserId();
        } else {
            return userId;
        }
    }

    public void setOnLineStatus(String status) {
        if (targetVo != null) {
            targetVo.setOnlineStatus(status);
        }
    }

    public String getOnlineStatus() {
        if (targetVo != null) {
            return targetVo.getOnlineStatus();
        } else {
            return "";
        }
    }

    public String getNickName() {
        if (targetVo != null) {
            return targetVo.getNickName();
        } else {
            return "";
        }
    }

    /**
     * 用户信息
     */
    public String getUserInfo() {
        if (targetVo != null) {
            return targetVo.getUserInfo();
        } else {
            return "";
        }
    }

    public String getIconUrl() {
        if (targetVo != null) {
            return targetVo.getIconUrl();
        } else {
            return "";
        }
    }

    public String getMsgType() {
        if (chatInfo != null) {
            return chatInfo.getMsg_type();
        } else {
            return "";
        }
    }

    public boolean isOnLine() {
        if (targetVo != null) {
            return targetVo.isOnline();
        } else {
            return false;
        }
    }

    /**
     * An empty or null createDate gives ""; otherwise the relative time text comes from
     * TimeUtils.getTimeDistance.
     */
    public String getCreateTime() {
        if (StringUtils.isEmpty(createDate)) {
            return "";
        }
        return TimeUtils.getTimeDistance(createDate);
    }
}
