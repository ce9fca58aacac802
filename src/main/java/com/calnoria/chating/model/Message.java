/*
 * Holds one chat entry as plain mutable state. Each field is read and written only through its own
 * getter and setter, and no method checks or converts a value. An unset field stays null, or 0 for
 * isAdmin. Flags such as isPersonal and isAgree are kept as strings, so callers compare their text
 * rather than test a boolean.
 */
package com.calnoria.chating.model;

public class Message  {
    private String avatarPath;
    private String nickName;
    /**
     * Declared as CharSequence, yet its only writer, setContent, takes a String, so getContent
     * returns either a String or null.
     */
    private CharSequence content;
    private String userId;
    private String isPersonal;
    private String money;
    /**
     * The only numeric field in this class; it reads 0 until setIsAdmin runs.
     */
    private int isAdmin;
    private String playUrl;
    private String isAgree;

    public String getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public CharSequence getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsPersonal() {
        return isPersonal;
    }

    public void setIsPersonal(String isPersonal) {
        this.isPersonal = isPersonal;
    }
}
