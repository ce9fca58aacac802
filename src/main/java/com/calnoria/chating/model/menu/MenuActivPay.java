/*
 * Describes a selectable monthly card option with price, id and selection flags.
 */
package com.calnoria.chating.model.menu;

import org.apache.commons.lang.StringUtils;

public class MenuActivPay  {
    public int month;//1个月
    public String money;//金额（必须为数字）
    public String id;//月卡id，要传递
    public boolean isSelect;//选中
    public boolean isActiv;//是否会员
    public String baseMoney;

    public boolean isSingleSelect() {
        return !isActiv;
    }

    /**
     * A non-empty title wins; otherwise month 3 and money "30" give "3个月30元".
     */
    public String getDesc() {
        if(!StringUtils.isEmpty(title)){
            return title;
        }else{
            return  month+"个月"+money+"元";
        }
    }

    public String title;
}
