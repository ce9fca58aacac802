/*
 * Carries deposit flags and amounts, and picks which publish deposit applies from type.
 */
package com.calnoria.chating.model.user;

public class UserDeposit {

    public boolean is_pay_deposit;
    public float pay_deposit;
    public float pay_money;
    public float pub_person_deposit;
    public float pubperson_money;
    public float pub_company_deposit;
    public float pubcompany_money;
    public boolean is_pub_deposit;

    public String type;

    /**
     * Only the exact string "1" counts as a company; null and every other value count as personal.
     */
    public boolean isCompany(){
        if("1".equals(type))
            return true;
        else
            return false;
    }

    /**
     * Returns pub_company_deposit for companies and pub_person_deposit otherwise. The *_money
     * fields play no part here.
     */
    public float getNeedPay(){
        if(isCompany()){
            return pub_company_deposit;
        }
        else {
            return pub_person_deposit;
        }
    }



}
