/*
 * Serializable rating-list entry holding an order id, its status code as text and the related shop
 * view.
 */
package com.calnoria.chating.model.my;

import com.calnoria.chating.dataNew.UmsShopVo;

import java.io.Serializable;

/**
 * 我的评价（待评价/已评价的订单）
 */
public class MyRatingsBean implements Serializable {
    public String id;
    public String status;
    public UmsShopVo umsShopVo;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
