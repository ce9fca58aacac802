/*
 * Serializable shop profile with its owner user, contact and location details, cashback rate,
 * comment reward, tags, score and three opening-time strings. Coordinates are kept as strings
 * here.
 */
package com.calnoria.chating.dataNew;

import java.io.Serializable;

public class ShopData implements Serializable {

    public UserVo userVo;
    public String id;//店铺id
    public String name;//店名
    public String phone;//电话
    public String address;//具体地址

    public double reRate;//返现比例
    public double comMoney;//评论可获得金额
    public String introduce;//简介

    public String latitude;
    public String longitude;
    public String tags1;//标签1
    public String tags2;//标签2
    public float score;

    public String province;
    public String city;
    public String town;

    public String openTime1;//营业时间1上
    public String openTime2;//营业时间2下
    public String openTime3;//营业时间3

    public boolean isEvent;

    /**
     * Defaults to false, so a shop is treated as not freely opened unless the data sets the flag.
     */
    public boolean freeOpen=false;//吃货天地--商家免费开通

}
