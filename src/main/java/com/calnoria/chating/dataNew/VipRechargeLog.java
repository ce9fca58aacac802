/*
 * Serializable log entry with a remark, a changed amount, a user and a creation date.
 */
package com.calnoria.chating.dataNew;

import java.io.Serializable;

public class VipRechargeLog implements Serializable {

    public String remarkContent;
    public double changeAmount;
    public UserVo userVo;
    public String createDate;
}
