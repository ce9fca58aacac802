/*
 * Holds one delivery address and turns it into a request map for saving.
 */
package com.calnoria.chating.model.menu;

import android.util.ArrayMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MenuAddress implements Serializable {

    public String receiver_phone;
    public String address;

    public String province;
    public String city;
    public String country;
    public String town;

    public String title;

    /**
     * Returns null for the add-item placeholder or when phone, address and title are all empty.
     * Otherwise keys addressId, province, city, title, town, address and phone are always present,
     * each filled with the fixed string "%fnull" when its value is empty; isDefault is sent only
     * when it is "1", latitude and longitude only when non-empty, and country is never sent.
     */
    public Map getSaveMap() {
        if (isAddItem) {
            return null;
        }

        if (StringUtils.isEmpty(receiver_phone)
                && StringUtils.isEmpty(address)
                && StringUtils.isEmpty(title)) {
            return null;
        }

        // Raw android.util.ArrayMap, so keys and values are untyped.
        Map map = new ArrayMap();
        if ("1".equals(is_default)) {
            map.put("isDefault", is_default);
        }
        if (!StringUtils.isEmpty(address_id)) {
            map.put("addressId", address_id);
        }else {
            map.put("addressId", "%fnull");
        }

        if (!StringUtils.isEmpty(province)) {
            map.put("province", province);
        }else {
            map.put("province", "%fnull");
        }

        if (!StringUtils.isEmpty(city)) {
            map.put("city", city);
        }else {
            map.put("city", "%fnull");
        }

        if (!StringUtils.isEmpty(title)) {
            map.put("title", title);
        }else {
            map.put("title", "%fnull");
        }

        if (!StringUtils.isEmpty(town)) {
            map.put("town", town);
        }else {
            map.put("town", "%fnull");
        }

        if (!StringUtils.isEmpty(address)) {
            map.put("address", address);
        }else {
            map.put("address", "%fnull");
        }

        if (!StringUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        if (!StringUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }

        // A phone stored as the text "null" is treated as empty.
        if (!StringUtils.isEmpty(receiver_phone) && !"null".equals(receiver_phone)) {
            map.put("phone", receiver_phone);
        }else {
            map.put("phone", "%fnull");
        }

        return map;
    }

    public String is_default;
    public String address_id;
    public String latitude;
    public String longitude;
    public boolean isAddItem;
}
