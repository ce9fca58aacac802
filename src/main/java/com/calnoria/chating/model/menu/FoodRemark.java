/*
 * Maps a selected remark style label to a code and a display text; anything other than "不添加"
 * counts as "标准".
 */
package com.calnoria.chating.model.menu;

public class FoodRemark {

    public String typeName;
    public String stylePoint;

    public String getInitStyle(String selectStyle) {
        // A null selectStyle throws, as a switch on a null String does.
        switch (selectStyle) {
            case "标准":
                return "2";
            case "不添加":
                return "-1";
            default:
                return "2";
        }
    }

    public String getInitStyleString(String selectStyle) {
        switch (selectStyle) {
            case "标准":
                return "标准";
            case "不添加":
                return "";
            default:
                return "标准";
        }
    }

    public String selectStyle;
}
