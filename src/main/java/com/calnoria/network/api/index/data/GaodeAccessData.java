/*
 * Holds the getGaodeInfo reply as fastjson parses it: each @JSONField names the JSON key its field
 * is filled from, and data carries one record with photos and extra details.
 */
package com.calnoria.network.api.index.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class GaodeAccessData implements Serializable {
    /**
     * IndexModel tests this code with RxManager.analysisSuccess; an absent key leaves it 0.
     */
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "data")
    public Data data;

    /**
     * The nested classes are Serializable too, because serializing the outer object fails on any
     * field value that is not.
     */
    public static class Data implements Serializable{
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "pname")
        public String pname;
        @JSONField(name = "cityname")
        public String cityname;
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "adname")
        public String adname;
        @JSONField(name = "photos")
        public List<Photo> photos;
        @JSONField(name = "location")
        public String location;
        @JSONField(name = "biz_ext")
        public BizExt biz_ext;
        /**
         * tel, address and tag are typed Object, so fastjson fills them with whatever JSON shape
         * arrives, such as a String or a JSONArray.
         */
        @JSONField(name = "tel")
        public Object tel;
        @JSONField(name = "address")
        public Object address;
        @JSONField(name = "tag")
        public Object tag;
    }

    public static class Photo implements Serializable{
        @JSONField(name = "url")
        public String url;
    }

    public static class BizExt implements Serializable{
        @JSONField(name = "open_time")
        public Object open_time;
        @JSONField(name = "rating")
        public Object rating;
    }
}
