/*
 * Groups two lists of NoPayOrder: unpaid orders and unconfirmed orders.
 */
package com.calnoria.chating.model.publish;

import java.util.List;

public class NoPayOrCommitOrder {
    public List<NoPayOrder> no_paid_info;   //未付款
    public List<NoPayOrder> no_confirm_info;    //未完成的订单
}
