/*
 * Parent wrapper holding a tag with its counts, score and id, plus a list of AddressRateData
 * children, following the JSON shape in the sample below. Apart from that list and the public type
 * and isSelect fields, data goes through simple getters and setters.
 */
package com.calnoria.chating.model.user;

import java.util.ArrayList;

public class AddressRateDataP {
    /**
     * allRateNum : 0
     * id : 2
     * rateNum : 0
     * score : 0
     * tag : 每量应有,浑然一体
     * type : 10006
     * userRateTagVoList : [{"allRateNum":0,"id":"3","rateNum":0,"score":"100","status":"1","tag":"超棒","type":"10004"},{"allRateNum":0,"id":"4","rateNum":0,"score":null,"status":"1","tag":"资讯太赞","type":"10004"},{"allRateNum":0,"id":"5","rateNum":0,"score":null,"status":"1","tag":"一针见血","type":"10004"},{"allRateNum":0,"id":"6","rateNum":0,"score":null,"status":"1","tag":"无懈可击","type":"10004"},{"allRateNum":0,"id":"7","rateNum":0,"score":null,"status":"1","tag":"智勇双全","type":"10004"}]
     */

    public boolean isSelect;

    private String tag;
    private int rateNum;
    private int allRateNum;
    private int score;
    private String id;

    /**
     * type and the child list are public fields, while the other scalar values are private and
     * reached through accessors.
     */
    public String type;
    /**
     * Each child is an AddressRateData with its own AddressRateScoreData list, which gives a
     * three-level tag tree.
     */
    public ArrayList<AddressRateData> userRateTagVoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getRateNum() {
        return rateNum;
    }

    public void setRateNum(int rateNum) {
        this.rateNum = rateNum;
    }

    public int getAllRateNum() {
        return allRateNum;
    }

    public void setAllRateNum(int allRateNum) {
        this.allRateNum = allRateNum;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
