/*
 * Callback for a successful red-packet payment, carrying the payment log id.
 */
package com.calnoria.chating.chat.redPkg;

public interface ISendChatRedPkgView {

    void payRedPacketSuccess(String payLogId);
}
