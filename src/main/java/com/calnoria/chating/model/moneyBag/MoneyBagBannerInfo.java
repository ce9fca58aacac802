/*
 * Serializable card for the wallet home page with a position, a title, a money amount and an int
 * background value.
 */
package com.calnoria.chating.model.moneyBag;

import java.io.Serializable;

/**
 * 钱包首页卡片
 */
public class MoneyBagBannerInfo implements Serializable {

    /**
     * pos and bg are ints defaulting to 0, and money is a double defaulting to 0.0, until set.
     */
    private int pos;
    private String title;
    private double money;
    private int bg;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }
}
