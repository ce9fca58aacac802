package com.calnoria.chating.dataNew;

import java.io.Serializable;

public class UmsShopVo implements Serializable {
    public UserVo userVo;//店主
    public String openTime1;//营业时间
    public String openTime2;
    public String openTime3;
    public String id;//店铺id
    public String name;//店名
    public String address;//具体地址
    /**
     * A value like "天津市,北京市" must be split on commas before use as a single city.
     */
    public String city;//所属城市,"天津市,北京市"标为多城市
    public String town;//所属区域
    public float score;//加权评分
    public String province;//所属省、自治区、直辖市
    public boolean freeOpen=false;//免费

    public String userId;//userId
    /**
     * Coordinates are strings, so they need parsing before any distance math.
     */
    public String latitude;//纬度
    public String longitude;//经度
    public double reRate;//返现比例
    public String icon;//图标

    public String tags1;
    public String tags2;
    public boolean isOpen;
}
