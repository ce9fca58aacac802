/*
 * Serializable picked location with a type code, title, region names, street address and
 * coordinates. It also has public entity, menu-owner, promotion and phone fields, set by whichever
 * screen sends it.
 */
package com.calnoria.chating.model.partner;

import java.io.Serializable;

/**
 * 选择的位置（地图选点、店铺、菜单），通过 EventBus 发送
 * type: 0 地图选点 2 店铺/菜单
 */
public class LocationSend implements Serializable {
    public String entityId;
    public String entityType;
    public String menuUserId;
    public String promotionDiscount;
    public String phone;

    /**
     * type defaults to 0, which the class comment lists as the map-pick case, so senders of other
     * kinds must set it.
     */
    private int type;
    private String title;
    private String province;
    private String city;
    private String town;
    private String address;
    /**
     * Coordinates here are doubles defaulting to 0.0, unlike Address, which stores them as
     * strings, so converting between the two needs parsing or formatting.
     */
    private double latitude;
    private double longitude;
    private String locatFile;
    private String pageTag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLocatFile(String locatFile) {
        this.locatFile = locatFile;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }
}
