/*
 * Serializable record of one top-up entry: amount, time and state, all kept as strings exactly as
 * set.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

/**
 * 充值记录
 */
public class ReHistory implements Serializable {

    /**
     * Money is a string, so any numeric formatting or arithmetic is left to the caller.
     */
    private String money;
    private String time;
    private String state;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
