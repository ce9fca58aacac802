/*
 * Holds one order notification for a user; isEndOst is true only when ost is "7".
 */
package com.calnoria.chating.model.power;

public class AskOrderNotifyEvent {
    public String userId;
    public String orderId;
    public String ost;
    public String notifyMsg;

    public boolean isEndOst() {
        if ("7".equals(ost)) {
            return true;
        }
        return false;
    }

}
