/*
 * Serializable member entry for a tribe list. It carries profile text, blacklist and collect
 * markers with their record ids, and a money amount.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

/**
 * 部落成员
 */
public class TribeUsers implements Serializable {

    /**
     * userId is a string here, whereas UserModel keys users by int.
     */
    private String userId;
    private String nickName;
    private String iconUrl;
    private String city;
    private String profession;
    /**
     * isBlack and isCollect are strings, not booleans, so checks must compare their text and treat
     * null as unset.
     */
    private String isBlack;
    private String isCollect;
    private String blacklistId;
    private String collectId;
    /**
     * money is a double, unlike the string fields, and defaults to 0.0 when never set.
     */
    private double money;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProfession() {
        return profession;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setBlacklistId(String blacklistId) {
        this.blacklistId = blacklistId;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
