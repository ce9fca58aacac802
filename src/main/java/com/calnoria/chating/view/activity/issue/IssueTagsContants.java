/*
 * Holds a shared, mutable array of nine restaurant service-type labels.
 */
package com.calnoria.chating.view.activity.issue;

public class IssueTagsContants {
    public static String[] mMenuServiceTypeDatas = new String[]{"中餐厅",
            "西餐厅", "快餐厅", "休闲餐饮", "咖啡厅", "茶艺馆", "冷饮店", "糕饼店", "甜品店"};
}
