/*
 * Serializable record holding a change amount, a remark text, a user and a creation date.
 */
package com.calnoria.chating.view.moneyBag.data;

import com.calnoria.chating.dataNew.UserVo;

import java.io.Serializable;

public class FreeEatRewardBean implements Serializable {
    public double changeAmount;
    public String remarkContent;
    public UserVo userVo;
    public String createDate;
}
