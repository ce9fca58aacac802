/*
 * Holds one user's profile and order fields, mostly as strings, plus a collect count and a Collect
 * object. Most members are plain getters and setters. The helper methods read the string flags
 * is_on_sell, is_join and size_type. getOrderStatueString combines isHaveMe and orderCanJoin into
 * a single status label.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.model.Collect;

import org.apache.commons.lang.StringUtils;

public class GuessUserInfo
{
    private String user_id;

    //头像
    private String icon_url;
    private int collect_num;
    private String age;
    private String professional;
    private String line_id;
    private String size_id;
    private String is_join;
    private String is_on_sell;
    private String size_type;
    private String nick_name;
    private String sex;
    //当前用户收藏了的线索
    private Collect collect_info;

    /**
     * Only the exact string "0" counts; null or any other size_type gives false.
     */
    public boolean isOutFood()
    {
        if("0".equals(size_type))
        {
            return true;
        }
        return false;
    }

    /**
     * A null or empty is_on_sell returns false before the comparison, so only the exact value "0"
     * marks the order as joinable.
     */
    public boolean orderCanJoin()
    {
        if(StringUtils.isEmpty(is_on_sell))
        {
            return false;
        }

        if("0".equals(is_on_sell))
        {
            return true;
        }
        return false;
    }

    /**
     * The checks run in a set order, and the label appears only when the order is joinable and the
     * user has not joined. For example, is_on_sell "0" with is_join "0" gives the label, while
     * is_on_sell "0" with is_join "1" gives "" because the isHaveMe check comes first.
     */
    public String getOrderStatueString()
    {
        if(StringUtils.isEmpty(is_on_sell))
        {
            return "";
        }

        if(isHaveMe())
        {
            return "";
        }

        if(orderCanJoin())
        {
            return "拼桌进行中";
        }

        return "";
    }
    /**
     * True only when is_join is exactly "1"; null or other values mean the current user has not
     * joined.
     */
    public boolean isHaveMe(){
        if("1".equals(is_join)){
            return true;
        }
        return false;}
    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getSize_id() {
        return size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public Collect getCollect_info() {
        return collect_info;
    }

    public void setCollect_info(Collect collect_info) {
        this.collect_info = collect_info;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getIs_on_sell() {
        return is_on_sell;
    }

    public void setIs_on_sell(String is_on_sell) {
        this.is_on_sell = is_on_sell;
    }

    public String getSize_type() {
        return size_type;
    }

    public void setSize_type(String size_type) {
        this.size_type = size_type;
    }

    public String getIs_join() {
        return is_join;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
