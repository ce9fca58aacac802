/*
 * Serializable row for one group member, holding billing, mute and role-review fields plus three
 * UI flags. The ban dialog reads banSend to split members into muted and not-muted lists.
 */
package com.calnoria.chating.chat.group.data;

import com.calnoria.chating.dataNew.UserVo;

import java.io.Serializable;

public class GroupMemberData implements Serializable {

    public boolean isAdd;
    public boolean isMinus;
    public boolean isMore;
    public boolean isCheck;

    public UserVo userVo;
    public String id;/**账单ID*/
    public UserVo buyer;/**介绍人*/
    public double money;/**费用*/
    public String createDate;
    public int status;
    public boolean banSend;/**禁言*/
    public String icon;
    public String nickName;
    public int status1;/**美食家 2通过*/
    public int status2;/**体验官 2通过*/
    public int status3;/**商家 2通过*/


    public GroupMemberData(){}

    /**
     * Sets only the three UI flags; every other field keeps its Java default, such as null, 0 or
     * false.
     */
    public GroupMemberData(boolean isAdd, boolean isMinus, boolean isMore){
        this.isAdd = isAdd;
        this.isMinus = isMinus;
        this.isMore = isMore;
    }

}
