/*
 * Requests a fragment sends back to the main page, such as showing or hiding the bottom bar.
 */
package com.calnoria.chating.Interface;

/**
 * Fragment 回调主页
 */
public interface IMainFramgnetAnswer {
    void showBottom();

    void hindBottom();

    void getChatPoint();

    void onBackClick();

    void goChannel();
}
