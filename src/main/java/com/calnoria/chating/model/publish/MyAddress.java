/*
 * Holds one address with its location parts, receiver details, coordinates, type and default flag,
 * and builds the strings and request maps drawn from it. The display helpers all join the parts
 * through getShowCity, which drops the city when it equals the province so the name is not shown
 * twice. Null parts are appended by StringBuilder as the text "null".
 */
package com.calnoria.chating.model.publish;

import android.util.ArrayMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MyAddress implements Serializable {

    public String province, city, town, longitude, address_id, is_default, address_type;
    public String title, address, receiver_name, receiver_phone, receiver_idcard, latitude;

    public String getMenuId() {
        String result = "";
        // address_id counts as a menu id only when address_type is "17"; otherwise the result is
        // "".
        if (StringUtils.equals(address_type, String.valueOf(17)))
            result = address_id;
        return result;
    }

    public Map<String, String> getRateMap() {
        Map<String, String> ALong = new ArrayMap<>();
        // entity_type is always "23".
        ALong.put("entity_type", String.valueOf(23));
        // A known address_id alone identifies the address; only without one are the non-empty
        // location fields sent.
        if (!StringUtils.isEmpty(address_id)) {
            ALong.put("entity_id", address_id);
        } else {
            if (!StringUtils.isEmpty(province)) {
                ALong.put("province", province);
            }
            if (!StringUtils.isEmpty(city)) {
                ALong.put("city", city);
            }
            if (!StringUtils.isEmpty(town)) {
                ALong.put("town", town);
            }
            if (!StringUtils.isEmpty(address)) {
                ALong.put("address", address);
            }
            if (!StringUtils.isEmpty(longitude)) {
                ALong.put("longitude", longitude);
            }
            if (!StringUtils.isEmpty(latitude)) {
                ALong.put("latitude", latitude);
            }
            if (!StringUtils.isEmpty(title)) {
                ALong.put("title", title);
            }
        }
        return ALong;
    }

    public String getShowAddress() {
        StringBuilder sb = new StringBuilder();
        // With no receiver name the whole result is "", whatever else is set.
        if (StringUtils.isEmpty(receiver_name))
            return "";
        // Name and phone share the first line, three spaces apart, and the address follows on the
        // next line.
        sb.append(receiver_name).append("   ").append(receiver_phone).append("\n");
        sb.append(province).append(getShowCity());
        return sb.toString();
    }

    public String getJustAddress() {
        // Returns null, not "", when the province is missing.
        if (StringUtils.isEmpty(province))
            return null;
        StringBuilder sb = new StringBuilder(province);
        sb.append(getShowCity());
        return sb.toString();
    }

    public String getShowCity() {
        StringBuilder sb = new StringBuilder();
        // When province and city are equal, as with province "X", city "X", town "T" and address
        // "A", the result is "TA", and getJustAddress gives "XTA".
        if (StringUtils.equals(province, city)) {
            sb.append(town);
            sb.append(address);
        } else {
            sb.append(city);
            sb.append(town);
            sb.append(address);
        }
        return sb.toString();
    }

    /**
     * Same joining as getShowAddress's address line, without the street address.
     */
    public String getInputCity() {
        StringBuilder sb = new StringBuilder();
        sb.append(province);
        if (StringUtils.equals(province, city)) {
            sb.append(town);
        } else {
            sb.append(city);
            sb.append(town);
        }
        return sb.toString();
    }

    public String getInputCityTag() {
        // Always three comma-separated parts; a null part becomes the text "null".
        return province + "," + city + "," + town;
    }

}
