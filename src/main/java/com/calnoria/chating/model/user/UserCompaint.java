/*
 * Models one user review or complaint entry and maps its numeric entity_type to a source label for
 * display.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.model.issue.IssueDetailData_Urls;
import com.calnoria.chating.tools.Utils;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class UserCompaint {

    public String entity_type;
    public String content;
    public String base_rate;
    public String nick_name;
    public String update_date;
    public String tag;
    public String user_id;
    public String icon_url;

    public List<IssueDetailData_Urls> urls;


    //根据 entity_type 返回来源名称：菜谱，拼桌一对一，多人拼桌，VLOG
    public String getComeFrom(){
        // Empty or null entity_type gives "". Otherwise Utils.getIntStr converts it to a number,
        // and any number not listed returns "". Type 22 is split by base_rate: an empty base_rate
        // selects the one-to-one label, and any text selects the multi-person label.
        if(StringUtils.isEmpty(entity_type))
            return "";
        switch (Utils.getIntStr(entity_type)){
            case 17:
            case 18:
                return "菜谱";
            case 19:
                return "菜谱订单";
            case 5:
                return "VLOG";
            case 4:
            case 6:
                return "拼桌";
            case 22:
                if(StringUtils.isEmpty(base_rate))
                    return "一对一拼桌";
                else
                    return "多人拼桌";
            default:
                return "";
        }
    }

}
