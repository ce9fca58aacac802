/*
 * Serializable record of one user who received a red packet: avatar URL, nickname, amount and
 * receive date.
 */
package com.calnoria.chating.model.partner;

import java.io.Serializable;

/**
 * 领取红包的用户
 */
public class RedBagUser implements Serializable {

    private String iconUrl;
    private String nickName;
    /**
     * money is a double defaulting to 0.0, while receiveDate is a string kept exactly as given.
     */
    private double money;
    private String receiveDate;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getReceiveDate() {
        return receiveDate;
    }
}
