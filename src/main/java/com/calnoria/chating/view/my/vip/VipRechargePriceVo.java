/*
 * Carries one recharge option's title, price, realPrice and coupon text for the price list.
 */
package com.calnoria.chating.view.my.vip;

import java.io.Serializable;

public class VipRechargePriceVo implements Serializable {
    public String title;
    public double price;
    public double realPrice;
    public String coupons;
}
