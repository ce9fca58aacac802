/*
 * Serializable shop (check-in point) record filled from server data, with public fields that
 * callers read directly or through getters. Coordinates are kept as strings, so any distance or
 * map use must parse them first. type is the only field with a setter.
 */
package com.calnoria.chating.model.punch;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.menu.MediaData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺（打卡点）信息，店铺搜索和探店列表使用
 */
public class ClockBean implements Serializable {

    public String id;
    public String userId;
    public String name;
    public String nickName;
    public String iconUrl;
    public String phone;
    public String introduce;
    public String tag;
    public String tags1;
    public String province;
    public String city;
    public String town;
    public String address;
    public String latitude;
    public String longitude;
    public int type;
    public double reRate;//返现比例
    public int punchCard;//打卡数
    public String rating;//评分
    /**
     * rate is a float held apart from rating, a string, and score, an int; getRate returns this
     * field only.
     */
    public float rate;
    public int score;
    public boolean score5;//商家
    public boolean isCollect;
    public int onlineNum;
    public int userNum;
    public UserVo userVo;
    public List<MediaData> bmsBlogs;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getTag() {
        return tag;
    }

    public String getTags1() {
        return tags1;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getTown() {
        return town;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getRate() {
        return rate;
    }

    public int getScore() {
        return score;
    }

    public boolean getScore5() {
        return score5;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getUserNum() {
        return userNum;
    }

    /**
     * Returns a new empty list when bmsBlogs is null, so callers can iterate without a null check;
     * items added to that empty list are not stored back in bmsBlogs.
     */
    public List<MediaData> getBlogs() {
        return bmsBlogs != null ? bmsBlogs : new ArrayList<MediaData>();
    }
}
