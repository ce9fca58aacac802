/*
 * Maps a fastjson response with a status code, a message and one photo post whose nested
 * LabelPhoto holds a description, comment and like counts, an isLike flag and a list of media
 * entries, each with an id, file URL and file type.
 */
package com.calnoria.chating.view.msg.label.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class LabelPhotoData implements Serializable {

    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "data")
    public LabelPhoto data;

    /**
     * Inner rather than static, so every LabelPhoto is tied to an enclosing LabelPhotoData
     * instance.
     */
    public class LabelPhoto implements Serializable {

        @JSONField(name = "description")
        public String description;
        @JSONField(name = "commentNum")
        public int commentNum;
        @JSONField(name = "likeNum")
        public int likeNum;
        @JSONField(name = "isLike")
        public boolean isLike;
        @JSONField(name = "umsMediaVoList")
        public List<UmsMediaVoList> umsMediaVoList;
    }

    // static: the parser builds each entry inside the list of a LabelPhoto, where no LabelPhotoData is at hand
    public static class UmsMediaVoList implements Serializable {

        public String id;
        public String fileUrl;
        public String fileType;
    }
}
