/*
 * Serializable holder for one banner image address, set and read only through its accessor pair.
 */
package com.calnoria.chating.view.msg.label.data;

import java.io.Serializable;

/**
 * 印象页顶部轮播的一张图片。
 */
public class LabelBannerInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
