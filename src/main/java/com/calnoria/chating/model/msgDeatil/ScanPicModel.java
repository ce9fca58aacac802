/*
 * Holds the fields for showing a picture post, including tag, author, pay flag, share count,
 * coordinates and image URLs, with no logic of its own.
 */
package com.calnoria.chating.model.msgDeatil;

import com.calnoria.chating.model.partner.Item;

import java.util.List;

public class ScanPicModel {
    public String content;
    public String lineType;
    public String iconUrl;
    public String title;
    public int shareNum;
    public String userId;
    public boolean isNeedPay;
    public Item item;
    public String issueTypeString;
    public String lat;
    public String longt;

    public List<String> urls;

    public ScanPicModel() {
    }
}
