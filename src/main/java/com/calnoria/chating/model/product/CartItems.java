/*
 * Serializable shopping-cart line that bundles an item's price, quantity, freight, delivery and
 * proof flags with its color and size options and the representer attached to it.
 */
package com.calnoria.chating.model.product;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CartItems implements Serializable {

    public String cover_url; // 封面
    public String cart_id; // 购物车id
    public String item_id; // 接拍id
    public String item_name; // 接拍名
    public float item_price; // 接拍单价
    public float item_number; // 接拍数量
    public float freight; // 运费
    public float remain_pay_time; // 剩余支付时间
    public int send_method;  // 快递方式 0 快递 1 自提
    public int combine;  // 是否可合并运费 0 不能 1 可以
    public int provide_prove;  // 是否提供证明 0 不提供 1 提供
    public int buy_type; // 接拍类型
    public String represent_id;
    public Representer representer;
    public List<ColorSizeConfig> colorSizeConf;
    public List<ColorSizeConfig> selectedConf;
    public Date create_date;
    public boolean isSelect;

    /**
     * Representer is a non-static inner class, so each instance holds a reference to an enclosing
     * CartItems, and Java serialization of a Representer also writes that enclosing cart item.
     */
    public class Representer implements Serializable {
        public String user_type;
        public String user_new_type;
        public String user_name;
        public String user_id;
        public String professional;
        public String sex;
        public String age;
        public String city;
        public String avatar_url;
        public boolean can_pub_video;
        public String file_id;
    }
}
