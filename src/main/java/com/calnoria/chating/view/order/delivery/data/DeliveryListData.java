/*
 * Holds a fastjson-mapped response for delivery tracking: a numeric code, a message, and a list of
 * tracking entries, each with a status, context text, two time strings, and an area code and name.
 */
package com.calnoria.chating.view.order.delivery.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DeliveryListData implements Serializable {

    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "data")
    public List<Delivery> data;

    /**
     * Every field, including both times, is a plain String, so mapping does not parse any date.
     */
    public static class Delivery implements Serializable{

        @JSONField(name = "status")
        public String status;
        @JSONField(name = "context")
        public String context;
        @JSONField(name = "time")
        public String time;
        @JSONField(name = "ftime")
        public String ftime;
        @JSONField(name = "areaCode")
        public String areaCode;
        @JSONField(name = "areaName")
        public String areaName;
    }
}
