package com.calnoria.chating.view.live.data;

import java.io.Serializable;

/**
 * 主播订单数据
 */
public class LiveAnchorOrderSumVo implements Serializable {
    /**
     * 总共数量
     */
    public int num;

    /*
     * 总共价格
     */
    public double sum;
}
