/*
 * Serializable record of one payment into a group: amount paid, the paying user, the payment time
 * as text and a member status code.
 */
package com.calnoria.chating.chat.group.data;

import com.calnoria.chating.dataNew.UserVo;

import java.io.Serializable;

public class GroupAccountData implements Serializable {

    public double paidMoney;/**支付金额*/
    public UserVo buyer;/**用户信息*/
    public String createDate;/**支付时间*/
    public int memberStatus;/**用户状态*/
}
