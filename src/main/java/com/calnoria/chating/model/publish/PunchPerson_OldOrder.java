/*
 * Order record whose isMenuMasterCancel is true only when order_status is exactly "2"; a null or
 * other code gives false.
 */
package com.calnoria.chating.model.publish;

public class PunchPerson_OldOrder {
    public String order_id;
    public String menu_user_id;
    public String order_status; //"0" 待确认"1" 进行中"2" 查看原因"3" 已完成"4" 未通过
    public String menu_id;

    public boolean isMenuMasterCancel() {
        if ("2".equals(order_status)) {
            return true;
        }
        return false;
    }
}
