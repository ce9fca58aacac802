/*
 * Plain holder pairing a clockId with an orderId.
 */
package com.calnoria.chating.model.punch;

public class PunchOverEvent {
    public String clockId;
    public String orderId;
}
