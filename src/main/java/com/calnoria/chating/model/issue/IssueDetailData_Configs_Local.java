package com.calnoria.chating.model.issue;

import java.util.List;

/**
 * A type with its list of size entries. The list stays null until set.
 */
public class IssueDetailData_Configs_Local {

    public String type;
    public List<IssueDetailData_Configs_Sizes_Local> valid_times_json;

}
