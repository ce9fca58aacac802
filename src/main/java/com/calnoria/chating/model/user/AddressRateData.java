/*
 * Models a top-level rating tag that owns a list of child tags and tracks which children are
 * selected. setSelectContent marks children selected by exact tag match against a comma-separated
 * string. setHistorySelectContent flags children as the user's own by substring match. getScoreMap
 * turns the current selection into a request map. The child list is shared state that these three
 * methods read or write, and each of them skips null children.
 */
package com.calnoria.chating.model.user;

import android.util.ArrayMap;

import com.calnoria.chating.utils.MyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AddressRateData {

    /**
     * Only a topType of 1 marks a title row; the default 0 and every other value do not.
     */
    public boolean isTitle() {
        if (1 == topType)
            return true;

        return false;
    }

    public int topType;

    public String type;
    public boolean isSelect;

    private String tag;
    private int rateNum;
    private int allRateNum;
    private int score;
    private String id;

    /**
     * Logs the tag and returns 1 whatever the data holds.
     */
    public int getMaxSelectNum(){
        MyLog.i("test","maxSelectContent" + tag);
        return 1;

    }

    /**
     * Returns null when there is no child list. Otherwise it joins the ids of selected, non-null
     * children with commas, adding a comma only after the first id. E.g. selected ids 3 and 5 give
     * "3,5", and no selection gives an empty string.
     */
    public Map getScoreMap(String targetId){
        if(userRateTagVoList == null){
            return null;
        }
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < userRateTagVoList.size(); i++) {
            if(userRateTagVoList.get(i) == null)
                continue;

            if(userRateTagVoList.get(i).isSelect){
                if(sb.length() ==0){
                    sb.append(userRateTagVoList.get(i).id);
                }else{
                    sb.append(",");
                    sb.append(userRateTagVoList.get(i).id);
                }
            }
        }

        // An untyped Map: tagId1 carries this entry's own id, tagId2 the joined child ids, and
        // targetId the caller's argument.
        Map mapV = new ArrayMap();
        mapV.put("tagId2",sb.toString());
        mapV.put("targetId",targetId);
        mapV.put("tagId1", id);

        return mapV;
    }

    /**
     * Exact matching: content "A,B" selects children tagged A or B and clears every other child.
     * Null or empty content clears all children. Nothing happens when the child list is null.
     */
    public void setSelectContent(String content){
         if(userRateTagVoList != null){
             if(!StringUtils.isEmpty(content)){
                 List<String> contentList = Arrays.asList(content.split(","));

                 for (int i = 0; i < userRateTagVoList.size(); i++) {
                     if(userRateTagVoList.get(i)== null)
                         continue;

                     if(contentList.indexOf(userRateTagVoList.get(i).tag)>-1){
                         userRateTagVoList.get(i).isSelect =true;
                     }else {
                         userRateTagVoList.get(i).isSelect =false;
                     }
                 }
             }else {
                 for (int i = 0; i < userRateTagVoList.size(); i++) {
                     if(userRateTagVoList.get(i)== null)
                         continue;
                     userRateTagVoList.get(i).isSelect =false;
                 }
             }
        }
    }

    /**
     * Uses String.contains, so a child whose tag is part of a longer listed tag is also flagged.
     * Unlike setSelectContent, empty content leaves isMine unchanged instead of clearing it.
     */
    public void setHistorySelectContent(String content){
        if(userRateTagVoList != null){
            if(!StringUtils.isEmpty(content)){

                for (int i = 0; i < userRateTagVoList.size(); i++) {
                    if(userRateTagVoList.get(i)== null)
                        continue;

                    if(content.contains(userRateTagVoList.get(i).tag)){
                        userRateTagVoList.get(i).isMine =true;
                    }else {
                        userRateTagVoList.get(i).isMine =false;
                    }
                }
            }
        }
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Children read and written by getScoreMap, setSelectContent and setHistorySelectContent.
     */
    public ArrayList<AddressRateScoreData> userRateTagVoList;

}
