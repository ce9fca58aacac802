/*
 * Serializable pair of money totals for a group's account, both held as double.
 */
package com.calnoria.chating.chat.group.data;

import java.io.Serializable;

public class GroupAccountSumData implements Serializable {

    public double toSeller;/**已申请金额*/
    public double toApp;/**已支付金额*/

}
