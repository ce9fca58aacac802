/*
 * Holds one partner withdrawal request and turns its numeric outType and string status into
 * display labels, one method each, independently of the nested records.
 */
package com.calnoria.chating.model.user;

public class UserDrawalModelPartner {
    public String type;
    public String status;

    public UserDetailInfo2 userVo;
    public UserDrawalModel userDepositBindVo;
    //提现方式 0-银行卡 1-微信 2-支付宝
    public int outType;

    public String amount;//提现金额
    public String createDate;  //申请时间
    public String remark;  //备注

    public String getPayWay(){

        String type="";
        // Any outType other than 0, 1 or 2 leaves the empty string.
        switch (outType){
            case 0:
                type+="提现到银行卡";
                break;
            case 1:
                type+="提现到微信";
                break;
            case 2:
                type+="提现到支付宝";
                break;

        }
        return type;
    }

    /**
     * "0" gives under review, "1" credited and "2" rejected; null or any other code gives an empty
     * string.
     */
    public String getStatusString(){
        String s = "";
        if ("0".equals(status)){
            s = "提现审核中";
        }else if ("1".equals(status)){
            s = "已到账";
        }else if ("2".equals(status)){
            s = "提现审核未通过";
        }

        return s;
    }

}
