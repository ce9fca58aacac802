/*
 * Holds a user's order-taking settings and turns them into a request map. getSaveMap adds only the
 * values that are set, except distanceLimit, which it always adds. sexLimit is only turned into a
 * display label.
 */
package com.calnoria.chating.model.power;

import android.util.ArrayMap;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class GetOrderSetting {
    public String city;
    public String latitude;
    public String longitude;
    public String province;
    public String town;
    public String address;
    public String title;
    public String phone;
    public List<String> tagList;
    public int distanceLimit;
    public int sexLimit = -1; //-1 不限 0 男 1 女
    public String timeJson;

    public Map getSaveMap() {
        Map map = new ArrayMap();
        // The six location keys go in together and only when province is set, though city and the
        // others may still be null.
        if (!StringUtils.isEmpty(province)) {
            map.put("provice", province);
            map.put("city", city);
            map.put("town", town);
            map.put("address", address);
            map.put("latitude", latitude);
            map.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(title))map.put("title", title);
        if (!StringUtils.isEmpty(phone))map.put("phone", phone);
        if (!StringUtils.isEmpty(timeJson))map.put("timeJson", timeJson);
        if (tagList != null && tagList.size() > 0)map.put("tagList", tagList);
        // distanceLimit is a primitive, so 0 is sent when it was never set.
        map.put("distanceLimit", distanceLimit);
        return map;
    }

    /**
     * Any value other than 0 or 1, including the default -1, yields the no-limit label.
     */
    public String getSexLimitString(){
        if(sexLimit == 0){
            return "只接待男";
        }else if(sexLimit == 1){
            return "只接待女";
        }else{
            return "男女不限";
        }
    }
}
