/*
 * Holds a JSON response mapped by fastjson: a numeric code, a message, and a data object whose
 * only field is the attrValue string.
 */
package com.calnoria.chating.share;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ConfigAttrValueData implements Serializable {
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "data")
    public ConfigAttrValueData.ConfigAttrValue data;

    public static class ConfigAttrValue implements Serializable {
        @JSONField(name = "attrValue")
        public String attrValue;
    }
}
