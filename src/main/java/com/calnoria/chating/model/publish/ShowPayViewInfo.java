/*
 * Order payment figures, with amounts as doubles and food counts as ints.
 */
package com.calnoria.chating.model.publish;

import java.math.BigDecimal;

public class ShowPayViewInfo {
    public String order_id;
    public double discount_price;
    public double charge_price;
    public double total_price;
    public double no_paid_price;

    public int food_num;
    public int paid_food_num;
    public int no_refund_paid_food_num;

    //已付款的金额
    public double getPaidPrice() {
        // Both doubles become BigDecimals holding their exact binary values, and the difference is
        // converted back; e.g. total 10.0 and unpaid 3.5 give 6.5.
        BigDecimal large = new BigDecimal(total_price);
        BigDecimal small = new BigDecimal(no_paid_price);
        return large.subtract(small).doubleValue();
    }
}
