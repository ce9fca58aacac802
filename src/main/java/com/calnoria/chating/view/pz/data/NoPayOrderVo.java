/*
 * Serializable value object carrying one order identifier as a string.
 */
package com.calnoria.chating.view.pz.data;

import java.io.Serializable;

public class NoPayOrderVo implements Serializable {

    public String order_id;

}
