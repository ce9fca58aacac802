package com.calnoria.chating.chat;

/**
 * 动作监听回调
 */
public interface HideSoftInputListener {
    // 隐藏软件盘
    void hideSoft();
}
