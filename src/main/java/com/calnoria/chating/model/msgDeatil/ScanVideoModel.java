/*
 * Holds the fields for showing a video post: file and cover URLs, author details, tag, share
 * count, text, a linked Item and an owner id.
 */
package com.calnoria.chating.model.msgDeatil;

import com.calnoria.chating.model.partner.Item;

public class ScanVideoModel {
    public String fileUrl;
    public String coverUrl;
    public String iconUrl;
    public String nickName;
    public String lineType;
    public int shareNum;
    public String msg;
    public String userId;

    public String title;

    public Item items;
    public String ownId;

    public ScanVideoModel() {
    }
}
