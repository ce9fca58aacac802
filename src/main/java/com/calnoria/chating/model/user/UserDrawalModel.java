/*
 * Carries one withdrawal record; getPayWay turns its type code into a destination label and
 * appends, on a new line, whatever getStatusString returns.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.tools.Utils;

public class UserDrawalModel {
    public String type;
    public String status;

    public UserDetailInfo2 userVo;
    public String icon_url;

    public String amount;
    public String remark;
    public String createDate;




    public String getPayWay(){
        String type1="\n";
        // Utils.getIntStr turns type into an int. 1 gives the WeChat text and 2 the Alipay text,
        // each followed by \n and the status string; any other value leaves a bare "\n".
        switch (Utils.getIntStr(type)){
            case 1:
                type1="提现到微信\n"+getStatusString();
                break;
            case 2:
                type1="提现到支付宝\n"+getStatusString();
                break;
        }
        return type1;
    }

    public String getStatusString(){
        return "";
    }

}
