/*
 * Holds one published dining listing: the shop, the matching user, the publisher's filters (sex,
 * age range, education, head count), location, time window and attached media. Every listing field
 * is a string or a flag filled in from outside. getPayInfo is the only logic; it turns the payment
 * type code into its display label.
 */
package com.calnoria.chating.dataNew;

import android.text.TextUtils;

import java.util.List;

public class NewPzVo {

    public UmsShopVo umsShopVo;//餐厅信息
    public UserVo userVo;//符合条件的用户信息

    //-----以下为商家发布信息-------

    public String id;
    public String shopId;
    public String userId;

    public String sellerId;//信息发布人
    public String tags;//特色
    public String professional;//专业标记包括：官员，公检法，律师等，0为否，1为是
    public String education;//学历
    public String auth;//认证
    public String sex;//男0:* 女1:
    public String memberNum;//人数
    public String type;//付款类型（1 AA制 2各付各 3我请客 4我蹭饭）
    public String province;//省、自治区、直辖市
    public String city;//地级市
    public String town;//县级市
    public String address;//具体餐厅地址

    public String latitude;
    public String longitude;
    public String ageStart;//年龄下限
    public String ageEnd;//年龄上限
    public String status;
    public String startDate;//就餐开始时间
    public String endDate;//就餐结束时间
    /**
     * Each entry holds one uploaded image URL; the list stays null unless the data sets it.
     */
    public List<SmsShareTablesMediaVoList> smsShareTablesMediaVoList;
    public boolean isOpen = false;//是否开启语音
    public boolean sound;

    /**
     * An empty or null type, or any code other than "1" to "4", yields an empty string, so callers
     * can show the result without a null check. For example, type "3" gives 我请客.
     */
    public  String getPayInfo(){
        if (TextUtils.isEmpty(this.type)){
            return "";
        }
        if(this.type.equals("1")){
            return "AA制";
        }else if(this.type.equals("2")){
            return "各付各";
        }else if(this.type.equals("3")){
            return "我请客";
        }else if(this.type.equals("4")){
            return "我蹭饭";
        }else{
            return "";
        }

    }
}
