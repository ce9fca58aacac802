/*
 * Typed response for a user's page of posts. fastjson maps code and msg, and data holds the
 * records list and the total page count.
 */
package com.calnoria.network.api.blog.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.calnoria.chating.model.menu.MediaData;

import java.io.Serializable;
import java.util.List;

public class BlogPage4UserData implements Serializable {
    /** 0：成功，其他：失败 **/
    @JSONField(name = "code")
    public int code;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "data")
    public Data data;

    /**
     * Declared static, so fastjson can build it without an outer instance.
     */
    public static class Data implements Serializable {
        @JSONField(name = "records")
        public List<MediaData> records;

        /** 总页数 **/
        @JSONField(name = "pages")
        public int pages;
    }
}
