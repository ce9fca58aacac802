/*
 * Callbacks fired when the user taps the service-terms link or the privacy-policy link.
 */
package com.calnoria.chating.Interface;

/**
 * 协议点击回调
 */
public interface AgreementListener {
    void onClickService();

    void onClickPrivacy();
}
