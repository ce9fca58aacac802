/*
 * Plain serializable record with public fields for one line of order detail: date, title, icon,
 * count and money amounts.
 */
package com.calnoria.chating.view.live.data;

import java.io.Serializable;

/**
 * 主播订单数据
 */
public class LiveAnchorOrderDetailItemVo implements Serializable {
    public String createDate;
    public String title;
    public String icon;
    public int num;
    public double price;
    public double discount;
    public double liveMoney;
}
