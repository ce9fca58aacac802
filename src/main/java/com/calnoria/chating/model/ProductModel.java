/*
 * A Serializable record of one product's id, name, price, sale type, cover and represent id, all
 * held as strings.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

public class ProductModel implements Serializable {

    public String item_id;
    public String item_name;
    public String price;
    public String sell_type;
    public String cover_url;
    public String represent_id;
}
