/*
 * Login-state notifications that the main page pushes to each fragment.
 */
package com.calnoria.chating.Interface;

/**
 * 主页通知各个Fragment的登录状态变化
 */
public interface IMainFragmentOffer {
    void loginSuccess();

    void loginOut();
}
