/*
 * Groups one month's account entries with that month's income and payment totals; it carries data
 * only.
 */
package com.calnoria.chating.model.user;

import java.util.List;

public class UserAccountPartner {


    public List<UserAccountDetail> info;
    public String month;
    public float sum_income;
    public float sum_pay;

}
