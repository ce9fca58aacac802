/*
 * Serializable record of a pay-later order: buyer, shop, ordered items, creation and
 * repayment-deadline dates, whether pay-later was used, and its amount and interest.
 */
package com.calnoria.chating.view.moneyBag.data;

import com.calnoria.chating.dataNew.UmsShopVo;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.menu.FoodCartInfo;

import java.io.Serializable;
import java.util.List;

public class EatPayToPayOrderBean implements Serializable {
    public UserVo buyer;
    public UmsShopVo umsShopVo;
    public List<FoodCartInfo> omsOrderItemVoList;
    public String createDate;//订单发起时间
    public String overdueDate;//最后还款日期
    public boolean paidLater;//是否使用先吃后付
    public double payLaterMoney;
    public double payLaterInterest;
    public String id;

    public boolean isSelcet = false;
}
