/*
 * Holds one complaint-picker row: the member's user, an optional shop, and the selection flag the
 * adapter toggles.
 */
package com.calnoria.chating.view.order.report;

import com.calnoria.chating.dataNew.UmsShopVo;
import com.calnoria.chating.dataNew.UserVo;

import java.io.Serializable;

public class CompaintMemberData implements Serializable {
    public UserVo userVo;
    public UmsShopVo umsShopVo;
    public boolean isSelect;
    public boolean isAdd; //是否是添加
    public UserVo buyer;
}
