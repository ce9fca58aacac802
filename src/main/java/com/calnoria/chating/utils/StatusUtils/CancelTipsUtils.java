/*
 * Builds the confirmation and status prompt strings shown when a shared-table or single order is
 * cancelled, exited or dissolved, from the buyer's or the seller's side, plus two prompts tied to
 * a booked service's start time. Every method is static and stateless: it picks fixed phrases by
 * its flags and counts and concatenates them with the values passed in. Money is rendered through
 * Utils.subZeroAndDot, either from a String argument or from a double turned into text by string
 * concatenation, and time texts come from TimeUtils. The only call between methods here is
 * PunchSingleCancleClock delegating to PunchSingleBuyerCancel.
 */
package com.calnoria.chating.utils.StatusUtils;

import com.calnoria.chating.model.user.BookLSOrder;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;

import org.apache.commons.lang.StringUtils;

public class CancelTipsUtils {


    /**
     * A singleNum of zero or less returns the fixed question, while a positive count passes all
     * four arguments unchanged to PunchSingleBuyerCancel.
     */
    public static String PunchSingleCancleClock(int singleNum, double payMoney, double countDishAmount, int order_num) {
        if (singleNum > 0) {
            return PunchSingleBuyerCancel(singleNum, payMoney, countDishAmount, order_num);
        }
        return "取消美妙的拼餐吗";
    }


    /**
     * Example: isScheduleOk true with member_num 3 gives "拼桌已确认，3位参与，解散后点菜餐费不予退回", and false gives
     * "有3位参与 解散拼桌？".
     */
    public static String PunchMoreCancelClock(boolean isScheduleOk, int member_num) {
        StringBuilder sb = new StringBuilder();
        if (isScheduleOk) {
            sb.append("拼桌已确认，").append(member_num).append("位参与，解散后点菜餐费不予退回");
        } else {
            sb.append("有").append(member_num).append("位参与 解散拼桌？");
        }
        return sb.toString();
    }


    /**
     * Returns the empty string for every order, and order is not read.
     */
    public static String CancelBookOrderTitle(BookLSOrder order) {
        return "";
    }


    /**
     * order must not be null. When both his_real_name and his_nick_name are empty (null or ""
     * under StringUtils.isEmpty), the text uses nick_name, otherwise getShowName(); either name
     * passes through Utils.getSimpleString after the fixed prefix.
     */
    public static String CancelBookOrderMsg(BookLSOrder order) {
        if (StringUtils.isEmpty(order.his_real_name) && StringUtils.isEmpty(order.his_nick_name)) {
            return "来自" + Utils.getSimpleString(order.nick_name);
        }

        return "来自" + Utils.getSimpleString(order.getShowName());
    }


    /**
     * A null or empty tab_name returns a fixed question and ignores every other argument.
     * Otherwise the table name is followed by the dish count and amount when dishNum is positive,
     * then a clause chosen by isScheduleOk and, only when dishes were ordered, by isStart: with
     * dishNum 2 and isScheduleOk false, isStart true appends the 35% deduction clause and isStart
     * false the full-refund clause, while isScheduleOk true appends the 100% clause whatever
     * isStart is.
     */
    public static String PunchMoreExitClock(String tab_name, int dishNum, double dishAmont, boolean isStart, boolean isScheduleOk) {
        StringBuilder s = new StringBuilder();
        if (StringUtils.isEmpty(tab_name)) {
            s.append("退出美妙的拼桌吗");
        } else {
            s.append("你在").append(tab_name).append("拼桌，");
            if (dishNum > 0) {
                // The double becomes text by Java's Double.toString rules, so 12.0 reaches
                // subZeroAndDot as "12.0".
                s.append("点了").append(dishNum)
                        .append("份菜 ¥").append(Utils.subZeroAndDot("" + dishAmont)).append("，");
                if (!isScheduleOk) {
                    if (isStart) {
                        s.append("已加入 拼桌未开始，退出按规则扣除35%餐费");
                    } else {
                        s.append("退出拼桌退回全部餐费");
                    }
                } else {
                    s.append("拼桌已开始，退出按规则扣除100%餐费");
                }
            } else {
                if (!isScheduleOk) {
                    s.append(" 已加入 拼桌未开始");
                } else {
                    s.append(" 拼桌已开始");
                }
            }
        }
        return s.toString();
    }


    /**
     * status is printed as a count: a positive value adds the number of already-placed portions
     * with the no-refund clause, and zero or a negative value adds the refund clause.
     */
    public static String SingleOrderBuyerCancel(int num, double originAmount, int status) {
        StringBuilder sb = new StringBuilder();
        sb.append("已点菜").append(num).append("份").append(" ¥").append(Utils.subZeroAndDot(originAmount + ""));

        if (status > 0) {
            sb.append(" ").append(status).append("份已下单餐费不予退回");
        } else {
            sb.append(" 取消退回餐费");
        }
        return sb.toString();
    }


    /**
     * A positive payMoney is shown, followed by the no-refund clause if order_num is positive or
     * the refund clause otherwise; a zero or negative payMoney shows countDishAmount instead and
     * adds no clause. Example: (2, 30.5, 0, 1) yields "已点菜2份 ¥", the formatted "30.5", then "
     * 1份已下单 餐费不予退回".
     */
    public static String PunchSingleBuyerCancel(int singleNum, double payMoney, double countDishAmount, int order_num) {
        StringBuilder s = new StringBuilder();
        s.append("已点菜").append(singleNum).append("份 ¥");
        if (payMoney > 0) {
            s.append(Utils.subZeroAndDot("" + payMoney));
            if (order_num > 0) {
                s.append(" ").append(order_num).append("份已下单 餐费不予退回");
            } else {
                s.append("取消退回餐费");
            }
        } else {
            s.append(Utils.subZeroAndDot("" + countDishAmount));
        }
        return s.toString();
    }


    /**
     * total_amount goes to Utils.subZeroAndDot as the String it was given.
     */
    public static String PunchSingleOrderSellCancel(int member_num, String total_amount) {
        StringBuilder s = new StringBuilder();
        s.append("有").append(member_num).append("位参与，预计收入 ¥").append(Utils.subZeroAndDot(total_amount)).append(" 取消该订单");
        return s.toString();
    }


    /**
     * Same text as PunchSingleOrderSellCancel with the member count fixed at one.
     */
    public static String PunchNoCartSellCancel(String total_amount) {
        StringBuilder s = new StringBuilder();
        s.append("有1位参与，预计收入 ¥").append(Utils.subZeroAndDot(total_amount)).append(" 取消该订单");
        return s.toString();
    }


    public static String OutFoodOrderSellerCancel(int dishNum, String subtotals) {
        StringBuilder s = new StringBuilder();
        s.append(" 点了").append(dishNum).append("个菜，预计收入 ¥").append(Utils.subZeroAndDot(subtotals)).append(" 取消订单退回全部餐费");
        return s.toString();
    }

    public static String SingleOrderSellCancel(String name, int dishNum, String subtotals) {
        StringBuilder s = new StringBuilder();
        s.append(name).append("用餐已排位 点了").append(dishNum).append("个菜，预计收入 ¥").append(Utils.subZeroAndDot(subtotals)).append(" 取消该订单");
        return s.toString();
    }

    public static String PunchMoreOrderSellCancel(String name, int member_num, String total_amount) {
        StringBuilder s = new StringBuilder();
        s.append("有").append(member_num).append("位参与，预计收入 ¥").append(Utils.subZeroAndDot(total_amount)).append("，取消").append(name).append("发起的拼桌?");
        return s.toString();
    }


    /**
     * Three lines joined by \n: the name, power_time as given, then a started notice when
     * isPhotoServiceVip is true, or otherwise the remaining time that
     * TimeUtils.getTimeDistanceOnly computes from the same power_time.
     */
    public static String getNoArrivePowerTips(String name, String power_time, boolean isPhotoServiceVip) {
        StringBuilder s = new StringBuilder();
        s.append(name).append("的订单").append("\n");
        s.append("时间:").append(power_time).append("\n");
        if (isPhotoServiceVip) {
            s.append("美食呼叫订单已开始");
        } else {
            s.append("离服务开始还有").append(TimeUtils.getTimeDistanceOnly(power_time));
        }
        return s.toString();
    }


    public static String getNoArriveTips(String name, String pay_time_start, String pay_time_end, boolean isPhotoServiceVip) {

        // Computed before the flag check, so TimeUtils.getIssueTimeDuring runs on every call even
        // though its result only fills the last line.
        String timeString = TimeUtils.getIssueTimeDuring(pay_time_start, pay_time_end);

        StringBuilder s = new StringBuilder();
        s.append(name).append("的预约");
        s.append("\n");
        if (isPhotoServiceVip) {
            s.append("预约咨询服务已开始");
        } else {
            s.append("预约咨询服务开始后，再确认客户是否到达约定现场");
        }
        s.append("\n").append("时间:").append(timeString);
        return s.toString();
    }


    /**
     * Same branching as PunchSingleBuyerCancel; the only difference is the ordered-count clause,
     * which has no 份 after order_num.
     */
    public static String PunchMoreBuyerCancel(int singleNum, double payMoney, double countDishAmount, int order_num) {
        StringBuilder s = new StringBuilder();
        s.append("已点菜").append(singleNum).append("份").append(" ¥");
        if (payMoney > 0) {
            s.append(Utils.subZeroAndDot("" + payMoney));
            if (order_num > 0) {
                s.append(" ").append(order_num).append("已下单餐费不予退回");
            } else {
                s.append("取消退回餐费");
            }
        } else {
            s.append(Utils.subZeroAndDot("" + countDishAmount));
        }
        return s.toString();
    }
}
