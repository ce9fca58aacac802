/*
 * Holds one participant's order in a menu booking: buyer profile, prices, payment and arrival
 * flags, and the food cart. The status string drives several overlapping tests: isJoin, isPass and
 * initSelect accept fixed sets of codes, while orderStatusIsNoJoin and orderStatusIsCancel pick
 * out others, and a null or empty status fails every one of them. The two builders copy the fields
 * into a MenuFoodPartner for display.
 */
package com.calnoria.chating.model.menu;

import com.calnoria.chating.model.Collect;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.modeltree.menu.MenuFoodPartner;

import org.apache.commons.lang.StringUtils;

public class MenuBookOtherFoodInfo {


    public String status;//订单状态 0-未开始  1-用户确认中（可请求取消申请（可能存在分单）） 2-已取消（由用户自身发起的）3-支付失败  4-待提交（可购物） 5-已取消（用户申请分单） 6-拒绝分单 7-用户取消拉群 8-商家取消拉群
    // 9-待提交 10-已提交(等待商家处理) 11-待提交（巳用户提交） 12-待用该（商家巳开始订单）13-商家取消订单 14-代付款（提交后） 15-帮点已取消  16-待用餐用餐（以打印）
    public int buyer_status_code;
    /**
     * Prices are floats and are copied to the partner without rounding.
     */
    public float total_price;
    public float send_fee;
    public float box_fee;
    public String is_arrive;//1-已到达  0-配送中
    public String is_paid;//1-已支付
    public String create_date;
    public String buyer_id;
    public FoodCart food_cart;
    /**
     * Starts at 1 and is copied into each partner.
     */
    public int num = 1;
    public String buyer_nick_name;
    public String buyer_icon_url;
    public String buyer_sex;
    public String buyer_age;
    public String buyer_professional;
    public String order_id;

    public boolean isArrived(){
        if("1".equals(is_arrive)){
            return true;
        }
        return false;
    }
    //已加入的
    public boolean isJoin() {
        // Codes 0, 3, 4, 9, 10, 11, 12 and 16 count as joined; codes 1, 2, 5, 6, 7, 8, 13, 14 and
        // 15 do not.
        return "0".equals(status)//未开始
                || "4".equals(status)//待提交
                || "9".equals(status)//待提交
                || "10".equals(status)//已提交(等待商家处理)
                || "3".equals(status)//支付失败
                || "11".equals(status)//已提交（曾用户提交）
                || "12".equals(status)//待用餐商家已开始
                || "16".equals(status)//待用餐用餐（以打印）
                ;
    }

    public boolean isPass() {
        // Same set as isJoin except status "0".
        return "4".equals(status)//待提交
                || "9".equals(status)//待提交
                || "10".equals(status)//已提交(等待商家处理)
                || "3".equals(status)//支付失败
                || "11".equals(status)//已提交（曾用户提交）
                || "12".equals(status)//待用餐商家已开始
                || "16".equals(status)//待用餐用餐（以打印）
                ;
    }

    public boolean isPassAli(){
        // Uses the numeric buyer_status_code, not status.
        return 1 == buyer_status_code  ;
    }

    public boolean orderStatusIsNoJoin() {

        // An empty or null status is not treated as not-joined.
        if (StringUtils.isEmpty(status)) return false;
        switch (status) {

            case "1"://用户确认中
            case "5"://已取消（用户申请分单）
            case "2"://已取消（由用户自身发起的）
            case "6"://拒绝分单
            case "7"://用户取消哦拉群
            case "8"://商家取消拉群
            case "13"://商家取消订单
                return true;
            default:
                return false;
        }
    }

    /**
     * Covers every not-joined code plus "14", "14_0" and "15", so an entry with status "14" is
     * left out of the discount list but is still found by lookups that skip only not-joined
     * entries.
     */
    public boolean orderStatusIsCancel() {

        if (StringUtils.isEmpty(status)) return false;
        switch (status) {

            case "1"://用户确认中
            case "5"://已取消（用户申请分单）
            case "2"://已取消（由用户自身发起的）
            case "6"://拒绝分单
            case "7"://用户取消哦拉群
            case "8"://商家取消拉群
            case"14_0":
            case "13"://商家取消订单
            case "14"://代付款（提交后）
            case "15"://订单已取消

                return true;
            default:
                return false;
        }
    }

    /**
     * Fees and the delivery address are copied only when isCommit is true; the buyer's own entry
     * is always built with showMore true, since it is forced when myUserId matches buyer_id.
     */
    public MenuFoodPartner getMenuFoodPartner(String myUserId, boolean showMore, int foodPicMaxSize, boolean isCommit) {
        MenuFoodPartner menuFoodPartner = new MenuFoodPartner();
        menuFoodPartner.setIcon_url(buyer_icon_url);
        menuFoodPartner.setNick_name(buyer_nick_name);
        menuFoodPartner.setUser_id(buyer_id);
        menuFoodPartner.setOrder_id(order_id);
        menuFoodPartner.setStatus(status);
        menuFoodPartner.setTotalPrice(total_price);
        menuFoodPartner.setSex(buyer_sex);
        menuFoodPartner.setAge(buyer_age);
        menuFoodPartner.setNum(num);
        menuFoodPartner.setJob(buyer_professional);
        menuFoodPartner.setPassAli(isPassAli());
        if (isCommit) {
            menuFoodPartner.setSend_fee(send_fee);
            menuFoodPartner.setBox_fee(box_fee);
            menuFoodPartner.setBuyer_address_info(buyer_address_info);
        }

        showMore = showMore || isMine(myUserId);
        if (food_cart != null) {
            menuFoodPartner.setInfo(food_cart.getSelectFoodChild(foodPicMaxSize, showMore));
        }
        return menuFoodPartner;
    }

    /**
     * Like getMenuFoodPartner, but also copies uuid, is_paid, is_arrive and the initial selection
     * from initSelect.
     */
    public MenuFoodPartner getMenuIssueFoodPartner(String myUserId, boolean showMore, int foodPicMaxSize, boolean isCommit) {
        MenuFoodPartner menuFoodPartner = new MenuFoodPartner();
        menuFoodPartner.setIcon_url(buyer_icon_url);
        menuFoodPartner.setNick_name(buyer_nick_name);
        menuFoodPartner.setUser_id(buyer_id);
        menuFoodPartner.setUuid(buyer_uuid);
        menuFoodPartner.setOrder_id(order_id);
        menuFoodPartner.setStatus(status);
        menuFoodPartner.setSex(buyer_sex);
        menuFoodPartner.setAge(buyer_age);
        menuFoodPartner.setJob(buyer_professional);
        menuFoodPartner.setTotalPrice(total_price);
        menuFoodPartner.setNum(num);
        menuFoodPartner.setIs_paid(is_paid);
        menuFoodPartner.setIs_arrive(is_arrive);
        menuFoodPartner.setPassAli(isPassAli());
        menuFoodPartner.setSelect(initSelect());

        if (isCommit) {
            menuFoodPartner.setSend_fee(send_fee);
            menuFoodPartner.setBox_fee(box_fee);
            menuFoodPartner.setBuyer_address_info(buyer_address_info);
        }

        showMore = showMore || isMine(myUserId);
        if (food_cart != null) {
            menuFoodPartner.setInfo(food_cart.getSelectFoodChild(foodPicMaxSize, showMore));
        }



        return menuFoodPartner;
    }

    public String buyer_uuid;

    /**
     * Null-safe: two null ids compare equal.
     */
    public boolean isMine(String myUserId) {
        return StringUtils.equals(myUserId, buyer_id);
    }

    public Collect collect_info;

    /**
     * Only status 0 or 3 allows changing the selection.
     */
    public boolean canChangeSelect() {
        return "3".equals(status)//支付失败
                || "0".equals(status)//未开始
                ;

    }

    /**
     * Statuses 0 and 3 return false first; otherwise true only for 4, 9, 10, 11 and 16, so 12,
     * though counted by isPass, starts unselected.
     */
    public boolean initSelect() {
        if (canChangeSelect()) {
            return false;
        }
        return
                "4".equals(status)//待提交
                        || "9".equals(status)//待提交
                        || "10".equals(status)//已提交(等待商家处理)
                        || "11".equals(status)//已提交（曾用户提交）
                        || "16".equals(status)//待用餐用餐（以打印）
                ;
    }

    public String remark;

    public MyAddress buyer_address_info;
    public String update_date;
}
