/*
 * Holds the getVersionUpdate reply as fastjson parses it: a status code, a message and a list of
 * configuration entries, each pairing attrName with attrValue.
 */
package com.calnoria.network.api.index.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class VersionUpdateData implements Serializable {
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;
    /**
     * Stays null when the reply has no data key, because nothing else assigns it.
     */
    @JSONField(name = "data")
    public List<VersionUpdate> data;

    public static class VersionUpdate implements Serializable {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "attrName")
        public String attrName;
        @JSONField(name = "attrValue")
        public String attrValue;
        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "updateDate")
        public String updateDate;
        @JSONField(name = "createDate")
        public String createDate;
    }
}
