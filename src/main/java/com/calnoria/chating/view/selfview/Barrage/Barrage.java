/*
 * Holds one barrage item: its text, an optional colour resource, a border flag, an optional
 * leading icon resource and how many more times it should fly across. BarrageView reads these
 * fields when it builds a label. After each pass it lowers the show count and re-queues the item.
 */
package com.calnoria.chating.view.selfview.Barrage;

/**
 * 一条弹幕：文字、颜色资源、是否带底框、前置图标资源、显示次数
 */
public class Barrage {

    private String content;
    /**
     * Zero means no colour resource, and the view then draws the text in white.
     */
    private int color = 0;
    private boolean showBorder = false;
    /**
     * Zero means no icon; any other value is passed to TextView as a left compound drawable
     * resource.
     */
    private int iconRes = 0;
    private int showTimes = 1;

    public Barrage(String content) {
        this.content = content;
    }

    public Barrage(String content, int color, boolean showBorder) {
        this.content = content;
        this.color = color;
        this.showBorder = showBorder;
    }

    /**
     * Delegates to the three-argument constructor first, so the icon and count are the only fields
     * set here.
     */
    public Barrage(String content, int color, boolean showBorder, int iconRes, int showTimes) {
        this(content, color, showBorder);
        this.iconRes = iconRes;
        this.showTimes = showTimes;
    }

    public String getContent() {
        return content;
    }

    public int getColor() {
        return color;
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** 还要显示的次数；不大于 0 时只显示一次 */
    public int getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }
}
