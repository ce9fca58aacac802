/*
 * Serializable record of one order: id, amount paid, creation date, buying user, shop and the list
 * of ordered items.
 */
package com.calnoria.chating.view.moneyBag.data;

import com.calnoria.chating.dataNew.UmsShopVo;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.menu.FoodCartInfo;

import java.io.Serializable;
import java.util.List;

public class FreeEatOrderBean implements Serializable {
    public String id;
    public double paidMoney;
    public String createDate;//创建时间
    public UserVo buyer;//用户
    public UmsShopVo umsShopVo;//商家信息
    public List<FoodCartInfo> omsOrderItemVoList; //商品详情
}
