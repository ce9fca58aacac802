/*
 * Plain holder for one cancel reason, its type and two flags.
 */
package com.calnoria.chating.model.power;

public class CancelReason {
    public String reason;
    public int type;
    public boolean isSelect;
    public boolean isExtar;
}
