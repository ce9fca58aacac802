/*
 * One shop log entry: the user, an order holding its item list, and a creation date string. Each
 * item's price stays a string while num is an int.
 */
package com.calnoria.chating.dataNew;

import java.util.List;

public class ShopLogPageVo {

    public UserVo userVo;//用户
    public OmsOrderVo omsOrderVo;
    public String createDate;

    public static class OmsOrderVo{
        public List<OmsOrderItemVo> omsOrderItemVoList;
    }

    public static class OmsOrderItemVo{
        public String title;//商品标题
        public String icon;//商品图
        public int num;//数目
        public String price;//单价
    }
}
