/*
 * Serializable holder for one order event's ids, action, type, minute and audio url.
 */
package com.calnoria.chating.model.power;

import java.io.Serializable;

public class PowerModelEvent implements Serializable {
    public String orderId;
    public String nickName;
    public String action;
    public String type;
    public String userId;
    public String itemId;
    public String minute;
    public String audioUrl;
}
