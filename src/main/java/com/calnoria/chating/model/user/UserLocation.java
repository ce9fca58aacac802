/*
 * Serializable location that was picked or detected for the user, holding region, address and
 * string coordinates plus the entity and menu fields carried with it.
 */
package com.calnoria.chating.model.user;

import java.io.Serializable;

/**
 * 用户定位/选择的位置
 */
public class UserLocation implements Serializable {
    public String province;
    public String city;
    public String district;
    public String details;
    public String poiAddress;
    public String latitude;
    public String longitude;
    public String entityId;
    public String entityType;
    public String menuUserId;
    public String menuTitle;
}
