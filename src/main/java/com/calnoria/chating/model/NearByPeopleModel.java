/*
 * Carries one nearby person's profile, counters and collect state as public fields, with that
 * person's videos held in plList as NearByLiveVideosModel entries. activityMap is a raw Map, so
 * its key and value types are unchecked.
 */
package com.calnoria.chating.model;

import java.util.List;
import java.util.Map;

public class NearByPeopleModel {

    public String collect_id;
    public Map activityMap;

    public int collectNum;
    public int fawardNum;
    public int commentNum;
    public boolean havenewComment;
    public String havenewItem;
    public CollectMapEntiy collectMap;
    public String repNum;
    public int itemNum;
    public String newType;
    public String coverImgUrl;
    public String nickName;
    public String sex;
    public String age;
    public String professional;
    public String city;
    public String anchorId;
    public List<NearByLiveVideosModel> plList;
    public String distance;

    /**
     * A non-static inner class, so each instance is tied to an enclosing NearByPeopleModel and
     * can't be created without one.
     */
    public class CollectMapEntiy {

        public boolean is_collected;
        public String collect_id;
    }

}
