/*
 * Callback through which the presenter hands the paid packet's payLogId back to the sending
 * screen.
 */
package com.calnoria.chating.chat.redPkg.group;

public interface ISendChatGroupRedPkgView {
    void payRedPacketSuccess(String payLogId);
}
