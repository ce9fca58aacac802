package com.calnoria.chating.model.issue;

/**
 * Every value is a String, price and discount included, so callers parse them themselves.
 */
public class IssueDetailData_Configs_Sizes_Local {

    public String price;
    public String start_time;
    public String end_time;
    public String line_num;
    public String description;

    public String price_type;
    public String discount;
    public String eat_first_type;
    public String bed;
    public String room;
    public String toilet;
    public String balcony;
    public String infrastructure;
}
