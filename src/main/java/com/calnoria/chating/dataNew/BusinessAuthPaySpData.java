package com.calnoria.chating.dataNew;

import java.io.Serializable;

/**
 * 企业认证缓存
 */
public class BusinessAuthPaySpData implements Serializable {

    /**
     * 营业执照代码
     */
    public String orgCode;
    /**
     * 营业执照OSS路径
     */
    public String licenseUrl;
    /**
     *企业名称
     */
    public String companyName;
    /**
     *  企业所在固话地区
     */
    public String province;
    /**
     *  企业所在固话地区
     */
    public String city;
    /**
     *  企业所在固话地区
     */
    public String town;
    /**
     *   企业地址
     */
    public String address;

    /**
     * 企业固话
     */
    public String phone;

    /**
     * 我的姓名
     */
    public String name;

}
