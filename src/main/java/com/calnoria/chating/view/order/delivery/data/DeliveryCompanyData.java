/*
 * Holds a fastjson-mapped response listing delivery companies: a numeric code, a message, and a
 * list of entries, each with a string code and a name.
 */
package com.calnoria.chating.view.order.delivery.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DeliveryCompanyData implements Serializable {

    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "data")
    public List<Data> data;

    public static class Data implements Serializable {

        @JSONField(name = "code")
        public String code;
        @JSONField(name = "name")
        public String name;
    }
}
