/*
 * Holds the fields for showing one piece of writing, with the next piece's title, neighbour ids, a
 * background image and a music title, and no logic.
 */
package com.calnoria.chating.model.msgDeatil;

/**
 * 专门用来显示写作 的
 */

public class WrittingModel {
    public String title;
    public String nextTitle;
    public String bgUrl;
    public String createTime;
    public String userId;
    public String lineType;
    public boolean isNeedPay;
    public int shareNum;
    //用来记录前一篇跟后一篇的id
    public String beforeId;
    public String nextId;
    public String musicTitle;

    public WrittingModel() {
    }

    public String msg;
    public String nickName;
    public String iconUrl;
 }
