/*
 * A serializable record of one group business entry kept in public fields: group settings, dates
 * and flags, the owner, shop details, a page of buyer records and the attached media.
 */
package com.calnoria.chating.view.msg.data;

import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.view.pz.business.TablesProcessMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PzBusinessGroupData implements Serializable {

    public String id;
    public Page page;
    public String userId;
    public String type;
    public String stType;
    public String status;
    public String description;
    public String remark;
    public String memberNum;
    public double money;

    public String introduce;
    public String createDate;
    public String startDate;
    public String endDate;
    public boolean leave;
    public boolean smoke;
    public boolean collectInfo;
    public UmsShopVo umsShopVo;
    public int num;
    public UserVo userVo;
    /**
     * Starts as an empty list, so callers can iterate over it or add to it without a null check
     * unless it is replaced.
     */
    public List<TablesProcessMedia> smsShareTablesMediaVoList = new ArrayList<>();

    /**
     * One page of records, where each record carries only the buyer's user data.
     */
    public static class Page implements Serializable {

        public List<PageRecord> records;
    }

    public static class PageRecord implements Serializable {
        public UserVo buyer;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * PzBusinessGroupData, and serializing it also serializes that outer object.
     */
    public class UmsShopVo implements Serializable {
        public String address;
        public String city;
        public double comMoney;
        public double reRate;
        public boolean freeOpen;
        public String icon;
        public String id;
        public boolean isOpen;

        public String latitude;
        public String longitude;
        public String name;
        public String province;
        public double reMoney;

        public String town;
        public String userId;
    }

}
