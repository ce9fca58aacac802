/*
 * Maps a JSON reply onto code, msg and a list of strings in data through fastjson's JSONField
 * names; Serializable so it can be passed between components.
 */
package com.calnoria.chating.share;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class WXACodeUnlimitPosterData implements Serializable {

    @JSONField(name = "code")
    public int code;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "data")
    public List<String>  data;

}
