/*
 * Serializable suggested-user entry. The public fields hold user data, while the private check
 * flag records a selection and changes only through setCheck.
 */
package com.calnoria.chating.model.attention;

import java.io.Serializable;

/**
 * 推荐关注的用户
 */
public class RecommendAttentionBean implements Serializable {
    public String userId;
    public String nickName;
    public String icon;
    public String inviteCode;
    public boolean isCollect;
    private boolean check;

    public String getNickName() {
        return nickName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
