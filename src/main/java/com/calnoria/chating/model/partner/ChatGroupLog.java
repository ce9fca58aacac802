/*
 * Holds one participant's entry in a chat room log and maps its banReceive code to a label, a
 * color resource and a selectable flag. It also trims or pads the records list for grid display.
 * total is the count ChatGroup reads for its online figure.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupLog {

    public UserDetailInfo2 userVo;
    public String banReceive;
    public String updateDate;
    public boolean isSelect;
    public String delDate;

    public int total;
    public String getUserId(){
        return userVo!=null?userVo.getUserId():"";
    }

    /**
     * Codes "2", "3" and "4" get labels; "1", null and anything else give an empty string.
     */
    public String getReceiveString(){
        if("1".equals(banReceive))
            return "";
        if("2".equals(banReceive))
            return "邀约中";
        if("3".equals(banReceive))
            return "已拒绝";
        if("4".equals(banReceive))
            return "已退出";
        return "";
    }
    /**
     * Only code "2" blocks selection; null is selectable.
     */
    public boolean canSelect(){
        return !"2".equals(banReceive);
    }

    /**
     * Anything other than "1" or "2", null included, gets red_point.
     */
    public int getReceiveColor(){
        if("1".equals(banReceive))
            return R.color.text_default;
        if("2".equals(banReceive))
            return R.color.colorAccent;
        return R.color.red_point;
    }
    public List<EntityLike> records;

    /**
     * Copies at most the first 12 records into a new list, so changes to the result leave records
     * untouched. records must not be null, because size() is called before any check.
     */
    public List<EntityLike> getShowRecords(){
        if(records.size() > 12){
            List<EntityLike> showRecords = new ArrayList<>();
            showRecords.addAll(records.subList(0,12));
            return showRecords;
        }else{
            List<EntityLike> showRecords = new ArrayList<>();
            showRecords.addAll(records);
            return showRecords;
        }
    }

    // pads the list with placeholder entries up to 10 items
    public List<EntityLike> getShowRecordsBlack( boolean isCurrent){
        // Unlike getShowRecords, this tolerates null records, and more than 10 records are cut to
        // the first 10. For padding, 7 records gain 3 placeholders, and null records give 10
        // placeholders.
        if(records != null && records.size() > 10){
            List<EntityLike> showRecords = new ArrayList<>();
            showRecords.addAll(records.subList(0,10));
            return showRecords;
        }else{
            List<EntityLike> showRecords = new ArrayList<>();
            if(records!=null &&records.size()>0)
             showRecords.addAll(records);
            for(int i = showRecords.size(); i < 10; i++){
                EntityLike entity = new EntityLike();
                // Placeholders carry only a viewType: "3" when isCurrent is true, "4" otherwise.
                entity.viewType = isCurrent?"3":"4";
                showRecords.add(entity);
            }
            return showRecords;
        }
    }
}
