/*
 * Serializable snake_case copy of another food line's cart, title, cover, price, hourly, discount
 * and status fields, held in MenuCard.other_food_info.
 */
package com.calnoria.chating.model.menu;

import java.io.Serializable;

public class MenuCard_OtherInfo implements Serializable {

    public String cart_id;
    public String food_id;
    public String title;
    public String cover_url;
    public String description;
    public String price;
    public String pay_hour;
    public String discount;
    public int discount_num;
    public String status;
    public String tag;
}
