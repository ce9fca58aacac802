/*
 * Fastjson-mapped envelope holding a code, a message and a data object with one attribute string,
 * plus a nested type of two string lists.
 */
package com.calnoria.chating.view.pz.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class RandPicAttrData implements Serializable {

    /**
     * Each JSONField name equals its field name, so JSON keys bind unchanged.
     */
    @JSONField(name = "code")
    public int code;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "data")
    public MallIndexBanner data;


    public static class MallIndexBanner implements Serializable {

        @JSONField(name = "attrValue")
        public String attrValue;
    }

    /**
     * Lists bind from JSON keys table and activity.
     */
    public static class AttrValue implements Serializable {

        @JSONField(name = "table")
        public List<String> table;

        @JSONField(name = "activity")
        public List<String> activity;
    }
}
