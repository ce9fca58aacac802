/*
 * Holds remaining counts and tells whether the user may publish or buy. Either right is granted
 * when any of its three counts is positive.
 */
package com.calnoria.chating.model.user;

public class UserSocrePowerNum {

    public int pub_num;
    public int buy_num;

    public int currency_num;
    public int forward_num;

    /**
     * currency_num and forward_num count toward both rights; pub_num counts only toward sending,
     * and buy_num only toward buying.
     */
    public boolean haveSendPower() {

        if (currency_num > 0) {
            return true;
        }
        if (pub_num > 0) {
            return true;
        }

        if (forward_num > 0) {
            return true;
        }
        return false;
    }

    public boolean haveBuyPower() {

        if (forward_num > 0) {
            return true;
        }

        if (currency_num > 0) {
            return true;
        }
        if (buy_num > 0) {
            return true;
        }
        return false;
    }
}
