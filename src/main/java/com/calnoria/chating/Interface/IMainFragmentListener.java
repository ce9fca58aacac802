/*
 * Lets the main page get a fragment's login-state receiver and hand the fragment a callback back
 * to itself.
 */
package com.calnoria.chating.Interface;

/**
 * 主页的Fragment实现，用于主页与Fragment相互通知
 */
public interface IMainFragmentListener {
    IMainFragmentOffer getMainStateChange();

    void setMainAnswerListener(IMainFramgnetAnswer listener);
}
