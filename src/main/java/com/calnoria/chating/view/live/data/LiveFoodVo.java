/*
 * Describes one item in a live sale: flags for pinning and display, a count, and a nested product
 * record holding the price, rates and the selectNum counter that the pay list edits.
 */
package com.calnoria.chating.view.live.data;

import com.calnoria.chating.dataNew.UmsShopVo;
import com.calnoria.chating.model.menu.PzOrderBean;

import java.io.Serializable;

public class LiveFoodVo implements Serializable {
    public String id;
    public boolean isTop;//是否为置顶商品
    public boolean isShow;//是否显示讲解
    public boolean isSelect;
    public int num; //数量
    public PzOrderBean.SmsShareTablesVo smsShareTablesVo;
    public PmsFoodVo pmsFoodVo;

    /**
     * A non-static inner class, so creating an instance needs an enclosing LiveFoodVo.
     */
    public class PmsFoodVo implements Serializable{
        public UmsShopVo umsShopVo;
        public String id;
        public double price;
        public String shopId;
        public String userId;
        public String title;
        public double reRate;  //返利比例
        public double liveRate;  //直播费
        public double proRate;  //推广费
        public double freight;  //运费
        public double discount;  //折扣
        public double noPaidMoney;
        public String icon;  //图片
        public boolean isSend;  //是否下发的
        public int selectNum; //选择的数量
    }

}
