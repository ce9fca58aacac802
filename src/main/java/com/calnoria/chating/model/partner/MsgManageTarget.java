/*
 * Describes the other side of a message entry (a user, a group log and room data) and answers the
 * lookups MsgManageNew delegates to it. The user-based getters read userVo and fall back to the
 * own userId, an empty string or false when userVo is null.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.model.user.UserDetailInfo2;

public class MsgManageTarget {
    public UserDetailInfo2 userVo;
    public ChatGroupLog chatGroupLogVo;
    public int score;
    public String isAuth;
    public String isAudio;
    public String title;
    public String topTitle;
    public int userNum;
    public String userId;
    public boolean collect;

    public int getUserNum() {
        return userNum;
    }
    /**
     * Negative scores are clamped to 0, so -3 gives 0 and 5 gives 5.
     */
    public int getRoomNum() {
        if (score > 0) {
            return score;
        }else {
            return 0;
        }
    }
    public String getUserId() {
        if (userVo != null){
            return userVo.getUserId();
        }else {
            return userId;
        }
    }
    public String getOnlineStatus() {
        if(userVo != null){
            return userVo.onlineStatus;
        }
        return "";
    }
    public void setOnlineStatus(String onlineStatus) {
        if(userVo != null){
            userVo.onlineStatus = onlineStatus;
        }
    }

    /**
     * Only 1 maps to "1"; any other int, such as 0 or 2, stores "0" in isAuth.
     */
    public void setRoomOnline(int isAuth) {
        if (isAuth == 1) {
            this.isAuth = "1";
        } else {
            this.isAuth = "0";
        }
    }

    public String getNickName() {
        if (userVo != null) {
            return userVo.getNick_name();
        } else {
            return "";
        }
    }

    /**
     * 用户信息
     */
    public String getUserInfo() {
        if (userVo != null) {
            return userVo.getUserInfo();
        } else {
            return "";
        }
    }

    public String getIconUrl() {
        if (userVo != null) {
            return userVo.getHeadUrl();
        } else {
            return "";
        }
    }

    public boolean isOnline() {
        if (userVo != null) {
            return userVo.isOnline();
        } else {
            return false;
        }
    }
}
