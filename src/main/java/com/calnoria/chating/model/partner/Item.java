/*
 * Serializable goods category record with public fields; reserve holds "0" for normal or "1" for
 * pre-order, matching FLAG_RESERVE_NORMAL and FLAG_RESERVE_PRE, and FLAG_ITEM_TRUE and
 * FLAG_ITEM_FALSE give "1" and "0" as string flags.
 */
package com.calnoria.chating.model.partner;

import java.io.Serializable;

/**
 * @ClassName Item
 * @Description 商品类目
 **/

public class Item implements Serializable  {
    public String itemId;
    public String itemName;
    public String item;
    public String createDate;
    public String publisher;
    public float price;
    public String reserve; // 0正常 1预约

    public static final String FLAG_RESERVE_NORMAL ="0";
    public static final String FLAG_RESERVE_PRE ="1";

    public static final String FLAG_ITEM_TRUE ="1";
    public static final String FLAG_ITEM_FALSE ="0";
}
