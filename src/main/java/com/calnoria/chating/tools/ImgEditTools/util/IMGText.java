/*
 * Holds a sticker's text and colour, given once in the constructor; IMGView draws and hit-tests
 * text by them.
 */
package com.calnoria.chating.tools.ImgEditTools.util;

/**
 * 贴在图片上的文字及其颜色
 */
public class IMGText {

    private String text;
    private int color;

    public IMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
