/*
 * Leaf rating tag with two flags: isSelect is set by AddressRateData.setSelectContent and isMine
 * by setHistorySelectContent. childList allows further nesting.
 */
package com.calnoria.chating.model.user;

import java.io.Serializable;
import java.util.List;

public class AddressRateScoreData implements Serializable{

    /**
     * "id" : "23",
     * "rateNum" : 0,
     * "sequence" : 10000001,
     * "tag" : "无敌",
     * "type" : "1",
     * "lastId" : "12"
     * "status" : "1
     * "score" : "99",
     */

    public boolean isMine;

    public boolean isSelect;

    public String type;
    public String tag;
    public String id;
    public int rateNum;
    public String lastId;
    /**
     * Kept as a String because the sample data may send it as null.
     */
    public String score;
    public int sequence;

    public List<AddressRateScoreData> childList;
}
