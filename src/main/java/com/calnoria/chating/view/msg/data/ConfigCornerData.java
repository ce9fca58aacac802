/*
 * Plain mutable holder pairing a corner integer with a shape type code.
 */
package com.calnoria.chating.view.msg.data;

public class ConfigCornerData {

    public int corner;

    /**
     * 类型
     * ;心形，星星，圆角
     */
    public int type;

}
