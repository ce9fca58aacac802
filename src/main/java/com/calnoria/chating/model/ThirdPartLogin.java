/*
 * Serializable bundle of profile data from an external sign-in: a numeric login type plus the user
 * id, nickname, avatar URL and sex as strings.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

/**
 * 第三方登录信息
 */
public class ThirdPartLogin implements Serializable {

    /**
     * type is the only numeric field and defaults to 0 when never set; the string fields default
     * to null.
     */
    private int type;
    private String uid;
    private String nickName;
    private String imgUrl;
    private String sex;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
