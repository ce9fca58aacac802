/*
 * Serializable rating tag group: a top-level tag with child entries, each holding an id, a tag, a
 * score that starts at -999, and a score list.
 */
package com.calnoria.chating.view.pj;

import java.io.Serializable;
import java.util.List;

/**
 * 评价tag
 */

public class PjTagData implements Serializable {

    public String tag;
    public List<Next> nextList;

    public class Next  implements  Serializable{

        public String id;
        public String tag;
        public int scroe = -999;
        public List<Integer> scoreList;
    }
}
