package com.calnoria.chating.view.live.data;

import com.calnoria.chating.dataNew.UmsShopVo;

import java.io.Serializable;

/**
 * 主播订单数据
 */
public class LiveAnchorOrderVo implements Serializable {
    /**
     * 店铺信息
     */
    public UmsShopVo umsShopVo;

    /**
     * 店铺id
     */
    public String shop_id;

    /*
     * 成交总额
     */
    public double sum;

    /**
     * 角标
     */
    public int corner;

    /**
     * 创建时间
     */
    public String createDate;

    /**
     * 卖货数量
     */
    public int num;
}
