/*
 * Describes one room option for a booking, with a selection flag kept in status and a map builder
 * for saving the room.
 */
package com.calnoria.chating.model.menu;

import android.util.ArrayMap;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MenuBook_RoomJson implements Serializable {
    public String room_id;
    public String room_no;
    public String room_name;
    public String price;
    public int capacity;
    public String cover_url;
    public String type;
    public String status;//是否选中

    public String start_time;
    public String end_time;
    public String num;

    public String tag;
    public int isAddType = 0;

    /**
     * "0" means selected and "1" means not, which isSelect reads back.
     */
    public void setSelected(boolean isSelect) {
        if (isSelect) {
            status = "0";
        } else {
            status = "1";
        }
    }

    public boolean isSelect() {
        if (StringUtils.equals("0", status)) {
            return true;
        }
        return false;
    }


    /**
     * isAddType 1 marks an add entry and 2 an empty placeholder; 0 is the default.
     */
    public boolean isAddType() {
        return isAddType == 1;
    }


    public boolean isEmptyType() {
        return isAddType == 2;
    }

    /**
     * type is always sent as "0" whatever the type field holds; other keys are sent only when
     * non-empty, and capacity only when above zero, as a string.
     */
    public Map getSaveRoomMap() {
        Map map = new ArrayMap();

        if (!StringUtils.isEmpty(room_id)) {
            map.put("room_id", room_id);
        }
        map.put("type", "0");

        if (!StringUtils.isEmpty(room_name)) {
            map.put("room_name", room_name);
        }
        if (!StringUtils.isEmpty(price)) {
            map.put("price", price);
        }
        if (!StringUtils.isEmpty(room_no)) {
            map.put("room_no", room_no);
        }
        if (capacity > 0) {
            map.put("capacity", String.valueOf(capacity));
        }
        if (!StringUtils.isEmpty(cover_url)) {
            map.put("cover_url", cover_url);
        }


        return map;
    }

    /**
     * Joins the two times with a hyphen, e.g. "11:00" and "13:00" give "11:00-13:00"; a null time
     * prints as "null".
     */
    public String getShowTime() {
        return String.format("%s-%s", start_time, end_time);
    }


    public boolean isHaveData() {
        return !StringUtils.isEmpty(room_no) || !StringUtils.isEmpty(room_name);
    }
}
