/*
 * Holds one sub-entry of an account change and classifies it by change_type. The predicate methods
 * each match fixed change_type strings. getCommissionString renders a labelled percentage for
 * "28_2" and for "28_3", "12_1" and "22_1", and returns an empty string for any other type.
 */
package com.calnoria.chating.model.user;

public class UserAccountDetail_Info {
    public String change_type;
    public UserDetailInfo2 userVo;
    public float commission;
    public String remark;

    public int amount;
    public float money; //变化金额

    /**
     * Returns "" rather than null when userVo is missing, but the nickname itself may still be
     * null.
     */
    public String getSupprtNickName(){
        if(userVo != null){
            return userVo.nickName;
        }
        return "";
    }

    /**
     * Example: commission 12.5 with type "28_3" gives "平台 12.5%  ". The two trailing spaces keep
     * joined entries apart.
     */
    public String getCommissionString(){
        if("28_2".equals(change_type)){
            return "发起人 " + commission + "%" + "  ";
        }
        else if("28_3".equals(change_type) || "12_1".equals(change_type) || "22_1".equals(change_type)){
            return "平台 " + commission + "%" + "  ";
        }
        return "";
    }

    public boolean IsSendCommission(){
        if("28_2".equals(change_type)){
            return true;
        }
        return false;
    }
    public boolean isDiscount(){
        if("28_1".equals(change_type)){
            return true;
        }
        return  false;
    }
    public boolean isPenalty(){
        if("10_1".equals(change_type) || "33_1".equals(change_type)){
            return true;
        }
        return false;
    }


}
