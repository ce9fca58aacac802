/*
 * Holds a fastjson-mapped response whose data field is a list of tags; each tag has its own list
 * of sub tags carrying a tag text and a score object.
 */
package com.calnoria.chating.view.pj;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class PjScoreShowData implements Serializable {
    @JSONField(name = "data")
    public List<PjScoreShow> data;

    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;

    /**
     * The nested classes are inner rather than static, so each instance is tied to an instance of
     * its enclosing class.
     */
    public class PjScoreShow implements Serializable {
        public String tag;
        public List<Next> nextList;

        public class UmsGradeVo implements Serializable {
            public String tag;
            public int score;
        }

        public class Next implements Serializable {
            public String tag;
            public UmsGradeVo umsGradeVo;
        }
    }

}
