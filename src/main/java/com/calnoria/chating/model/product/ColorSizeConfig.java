/*
 * Serializable holder for one color and size option with two counts and a selection flag.
 */
package com.calnoria.chating.model.product;

import java.io.Serializable;

public class ColorSizeConfig implements Serializable {

    public String configId;
    public String color;
    public String size;     // S/M/L/XL/XXL/XXXL
    public int number;
    public int num;
    public boolean isSelect;
}
