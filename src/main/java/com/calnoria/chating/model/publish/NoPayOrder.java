/*
 * Order summary whose isNeedPay is true only when paid_type is exactly "1"; null gives false.
 */
package com.calnoria.chating.model.publish;

public class NoPayOrder {
    public String order_id;
    public String size_id;
    public String paid_type;    //1   在线支付
    public float total_price;

    public boolean isNeedPay() {
        if ("1".equals(paid_type))
            return true;
        return false;
    }
}
