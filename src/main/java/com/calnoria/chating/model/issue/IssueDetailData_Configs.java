/*
 * Serializable holder of size entries, a config id and an end date.
 */
package com.calnoria.chating.model.issue;

import com.calnoria.chating.tools.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class IssueDetailData_Configs implements Serializable {

    public List<IssueDetailData_Configs_Sizes> sizes;
    public String config_id;
    public String end_date;

    public String getServerTimeWithTwoLine(){
        // Needs a non-null, non-empty sizes list, because get(0) is called directly and only the
        // first size's times are used.
        return TimeUtils.getIssueTimeDuring(sizes.get(0).start_time,sizes.get(0).end_time);
    }

}
