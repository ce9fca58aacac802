/*
 * Plain holder pairing a type string with an order id.
 */
package com.calnoria.chating.model.event;

public class SingelOrderChangeModel {

    public String type;

    public String orderId;

}
