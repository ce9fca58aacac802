/*
 * Holds a fee with two distance values, all kept as strings.
 */
package com.calnoria.chating.model.menu;

public class MenuBook_SendFee {
    public String distance1;
    public String fee;
    public String distance2;
}
