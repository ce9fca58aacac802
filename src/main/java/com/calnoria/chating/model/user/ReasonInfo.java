/*
 * Pairs a type code with reason text and can be serialised. Each predicate compares type with one
 * fixed code through StringUtils.equals. As a result, a null type makes every predicate false and
 * no exception is thrown.
 */
package com.calnoria.chating.model.user;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class ReasonInfo implements Serializable
{
    public String type;
    public String reason;

    //执业证书没有通过
    public boolean licenseNoPass()
    {
        return StringUtils.equals(type,"4");
    }

    //真实姓名没有通过
    public boolean realNameNoPass()
    {
        return StringUtils.equals(type,"7");
    }

    //身份证没有通过
    public boolean idCardNoPass()
    {
        return StringUtils.equals(type,"8");
    }
    //标签没有通过
    public boolean tagsNoPass()
    {
        return StringUtils.equals(type,"1");
    }

    public boolean addressNoPass(){
        return StringUtils.equals(type,"9");
    }
    public boolean professNoPass(){

        return StringUtils.equals(type,"10");
    }
    public boolean workYearNoPass(){

        return StringUtils.equals(type,"6");
    }
    public boolean phoneNoPass(){

        return StringUtils.equals(type,"12");
    }

    public boolean modelPayNoPass(){
        return StringUtils.equals(type,"11");
    }

    //职称没有通过
    public boolean educationNoPass(){
        // Two codes map to this one check, "2" and "3", which the list in picNoPass gives as the
        // title certificate and its cover.
        return StringUtils.equals(type,"2")||StringUtils.equals(type,"3");
    }
    public boolean picNoPass(){
        // 0 图片 1 标签 2 职称证书 3 职称封面 4 执业证书 5 医院 6 工作年限 7 真实姓名 8 身份证 9 居住地 10 职业 11 模式 12 优雅价格
        return StringUtils.equals(type,"0");
    }
}
