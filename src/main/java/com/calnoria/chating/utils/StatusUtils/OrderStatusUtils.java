/*
 * Turns raw order and partnership status codes into the Chinese display labels shown to each
 * party. It covers consultation bookings between lawyer and client, endorsement and rider
 * partnerships, shared-table meals, single dining reservations and takeaway orders. Every method
 * is static: it reads only its arguments, compares codes as strings with equals or a string
 * switch, and returns a label, so calls need no particular order. Role flags pick each party's
 * wording, and cancellation or ending codes are checked before the ordinary status so they take
 * precedence. Money amounts are appended by turning a number into a string and passing it to
 * Utils.subZeroAndDot.
 */
package com.calnoria.chating.utils.StatusUtils;

import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;

import org.apache.commons.lang.StringUtils;

/**
 * Has no fields and only static methods, so callers need no instance and share no state between
 * calls.
 */
public class OrderStatusUtils {

    /**
     * Short list label for a consultation booking. A cancel_status of 1, 2, 11 or 12 takes
     * precedence over any status. Otherwise status 3 or 4 means completed, 0 means new and 1 or 5
     * means confirmed. Every other value, null included, falls to the ended label. For example,
     * status "1" with cancel_status "0" gives the confirmed label in both roles.
     */
    public static String getBookItemStatusSimple(String status, boolean isLawyer, String cancel_status) {
        String result = "";
        // The two role branches differ only for status 0: the lawyer sees a new-order label, the
        // client a waiting-for-a-lawyer label.
        if (isLawyer) {
            // Checked first so a cancelled order never shows progress; status "3" with
            // cancel_status "2" still yields the ended label.
            if("1".equals(cancel_status) || "2".equals(cancel_status) || "11".equals(cancel_status) || "12".equals(cancel_status)){
                result = "订单已结束";
            } else if ("3".equals(status) || "4".equals(status)) {
                result = "订单已完成";
            } else if ("0".equals(status)) {
                result = "新订单";
            } else if ("1".equals(status) || "5".equals(status)) {
                result = "已确认接单";
            }
            else{
                // Reached for status 2 and for unknown or null status values when no listed
                // cancellation applies.
                result = "订单已结束";
            }
        } else {
            if("1".equals(cancel_status) || "2".equals(cancel_status) || "11".equals(cancel_status) || "12".equals(cancel_status)){
                result = "订单已结束";
            } else if ("3".equals(status) || "4".equals(status)) {
                result = "订单已完成";
            } else if ("0".equals(status)) {
                result = "等待律师接单";
            } else if ("1".equals(status) || "5".equals(status)) {
                result = "已确认接单";
            }
            else{
                result = "订单已结束";
            }
        }
        return result;
    }

    /**
     * Builds the longer detail text by branching on role, then on cancel_status 1, 2, 11 or 12,
     * and only then on status. is_booking chooses in-progress over confirmed wording, and isOnTime
     * chooses time-based over on-site wording. total_price and isMutiLine only affect the client's
     * refund suffixes. If no branch matches, the builder stays empty and the empty string is
     * returned.
     */
    public static String getBookStatusStringSimple(String status, boolean isLawyer, String cancel_status, double total_price, boolean is_booking, boolean isMutiLine, boolean isOnTime) {
        StringBuilder bookstatusBuilder = new StringBuilder();

        if (isLawyer) { //律师
            if ("1".equals(cancel_status)) {
                bookstatusBuilder.append("提示：客户已取消订单");
            }else if("2".equals(cancel_status)){
                if ("0".equals(status)) {
                    bookstatusBuilder.append("提示：律师业务繁忙，暂不接单");
                } else {
                    bookstatusBuilder.append("提示：律师已取消订单");
                }
            } else if("11".equals(cancel_status)){
                if(isOnTime) {
                    if("5".equals(status)){
                        bookstatusBuilder.append("提示：律师咨询服务缺时大于15分钟，系统已取消订单");
                    }
                    else{
                        bookstatusBuilder.append("提示：律师未按客户预约时间提供咨询服务，系统已取消订单");
                    }
                }
                else {
                    bookstatusBuilder.append("提示：律师未确认客户到达约定现场，系统已取消订单");
                }
            }else if("12".equals(cancel_status)){
                bookstatusBuilder.append("提示：客户未在预约时间 到达约定现场");
            }
            else if ("0".equals(status)) {
                bookstatusBuilder.append("预约咨询订单待确认...");
            } else if ("1".equals(status)) {
                bookstatusBuilder.append(is_booking?"预约咨询订单进行中...":"预约咨询已确认");
            }
            else if ("2".equals(status)) {
                bookstatusBuilder.append("提示：该订单超时未处理，系统已取消订单");
            } else if ("3".equals(status)||"4".equals(status)) {
                bookstatusBuilder.append("咨询服务订单已完成");
            } else if("5".equals(status)){
                if(isOnTime) {
                    bookstatusBuilder.append(is_booking?"预约咨询订单进行中...":"预约咨询订单已确认");
                }
                else{
                    bookstatusBuilder.append("律师已确认客户到达约定现场");
                }
            }
        } else {
            // The separator placed before refund and system-cancel text is two spaces by default
            // and a newline when isMutiLine is true. Only the client branch uses it.
            String line = "  ";
            if(isMutiLine){
                line = "\n";
            }else{
                line = "  ";
            }
            if ("1".equals(cancel_status)){
                bookstatusBuilder.append("提示：我已取消订单");
                // Refund text is added only for a positive price. For example, total_price 30.5
                // becomes the string "30.5" before Utils.subZeroAndDot, and the output reads tip,
                // separator, then the refund amount.
                if(total_price>0){
                    bookstatusBuilder.append(line);
                    bookstatusBuilder.append("已退款 ¥"+Utils.subZeroAndDot(total_price+""));
                }
            }
            else if("2".equals(cancel_status)){
                // The client side checks status 1 here while the lawyer side checks status 0, so
                // each side picks its wording from a different status value.
                if("1".equals(status)) {
                    bookstatusBuilder.append("提示：律师已取消订单");
                }else{
                    bookstatusBuilder.append("提示：律师业务繁忙 暂不接单");
                }
                if(total_price>0){
                    bookstatusBuilder.append(line);
                    bookstatusBuilder.append("已退款 ¥"+Utils.subZeroAndDot(total_price+""));
                }
            }
            else if("11".equals(cancel_status)){
                if(isOnTime) {
                    if("5".equals(status)){
                        bookstatusBuilder.append("提示：律师咨询服务缺时大于15分钟");
                    }
                    else{
                        bookstatusBuilder.append("提示：律师未按客户预约时间提供咨询服务");
                    }
                }
                else {
                    bookstatusBuilder.append("提示：律师未确认客户到达约定现场");
                }
                // Unlike codes 1 and 2, the system-cancel text is appended even without a refund.
                // With total_price 0, the result is the tip, the separator and the cancel text
                // with no amount.
                if(total_price>0){
                    bookstatusBuilder.append(line);
                    // The tip and this line are separated only by the chosen separator.
                    bookstatusBuilder.append("系统已取消订单 已退款 ¥"+Utils.subZeroAndDot(total_price+""));
                }else{
                    bookstatusBuilder.append(line);
                    bookstatusBuilder.append("系统已取消订单");
                }
            }
            else if("12".equals(cancel_status)){
                bookstatusBuilder.append("提示：客户未在预约时间 到达约定现场");
            }
            else if ("0".equals(status)) {
                bookstatusBuilder.append("等待律师接单");
            }
            else if ("1".equals(status)) {
                // For the client, status 1 with isOnTime false asks them to go to the agreed place
                // at the booked time. With isOnTime true, is_booking picks between in-progress and
                // confirmed.
                if(isOnTime) {
                    bookstatusBuilder.append(is_booking ? "预约咨询订单进行中..." : "预约咨询订单已确认");
                }else{
                    bookstatusBuilder.append("请按预约时间前往约定现场咨询");
                }
            }
            else if ("2".equals(status)) {
                bookstatusBuilder.append("提示：订单超时未处理，系统已取消订单");
                // This refund suffix is always separated by a newline, whatever isMutiLine holds.
                if(total_price>0){
                    bookstatusBuilder.append("\n");
                    bookstatusBuilder.append("已退款 ¥"+Utils.subZeroAndDot(total_price+""));
                }
            } else if ("3".equals(status)||"4".equals(status)) {
                bookstatusBuilder.append("咨询服务订单已完成");
            } else if("5".equals(status)){
                if(isOnTime) {
                    bookstatusBuilder.append(is_booking ? "预约咨询订单进行中..." : "预约咨询订单已确认");
                }else{
                    bookstatusBuilder.append("律师已确认客户到达约定现场");
                }
            }
        }
        return bookstatusBuilder.toString();
    }

    /**
     * Maps an endorsement partnership code from 0 to 8 to a label, with isOwner switching the
     * point of view for codes 0, 2, 3 and 6. Null, empty and any other code return the empty
     * string.
     */
    public static String getRepresentManageStatus(String status, boolean isOwner) {
        // StringUtils.isEmpty is true for null and for "", and this guard keeps a null status out
        // of the string switch, which would throw NullPointerException.
        if (StringUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case "0":
                return isOwner ? "代言合作申请中" : "代言合作审核中";
            case "1":
                return "中止代言合作";
            case "2":
                return isOwner ? "代言合作已拒绝" : "代言合作未通过";
            // Codes 3 and 6 swap who is named as stopping: for the owner, code 3 is first person,
            // while for the other party code 6 is.
            case "3":
                return isOwner ? "我已中止代言合作" : "商家已中止代言合作";
            // Codes 4 and 7 share the same stop-request label in every view.
            case "4":
                return "代言中止申请中";
            case "5":
                return "代言申请已取消";
            case "6":
                return isOwner ? "代言合作已中止" : "我已中止代言合作";
            case "7":
                return "代言中止申请中";
            case "8":
                return "系统已中止代言合作";
        }
        return "";
    }

    /**
     * Rider version of the endorsement mapping with an extra code 9 for an expired application.
     * There is no empty check, so a null status throws NullPointerException from the switch, while
     * an empty or unknown string returns the empty string.
     */
    public static String getRiderManageStatus(String status, boolean isOwner) {
        switch (status) {
            case "0":
                return isOwner ? "骑手合作申请中" : "骑手合作审核中";
            case "9":
                return "骑手申请已过期";
            case "1":
                return "中止骑手合作";
            case "2":
                return isOwner ? "骑手合作已拒绝" : "骑手合作未通过";
            case "3":
                return isOwner ? "我已中止骑手合作" : "商家已中止骑手合作";
            case "4":
                return "骑手中止申请中";
            case "5":
                return "骑手申请已取消";
            case "6":
                return isOwner ? "骑手合作已中止" : "我已中止骑手合作";
            case "7":
                return "骑手中止申请中";
            case "8":
                return "系统已中止骑手合作";
        }
        return "";
    }

    /**
     * Label for a multi-person shared-table order. Checks run in order: an empty myStatus returns
     * empty, then isEnding 1, 2 or 3 returns a fixed ending label for any role, then the inputs
     * are logged. Finally, a four-way split on isMainWaiter and isCreatOrder selects a switch on
     * myStatus. penaty is only logged and never affects the text.
     */
    public static String PunchMoreOrderString(String myStatus, boolean isOwner, boolean isCreatOrder, boolean isMainWaiter, boolean isBeginEating, boolean isBeginMarry, String isEnding, double total_price, double penaty) {
        if (StringUtils.isEmpty(myStatus)) {
            return "";
        }
        // isEnding is compared as a string, so null or any other value skips these returns and
        // lets myStatus decide.
        if("1".equals(isEnding)){
            return "拼桌已解散";
        }
        else if("2".equals(isEnding)){
            return "拼桌已取消";
        }
        else if("3".equals(isEnding)){
            return "拼桌已结束";
        }
        // Logs every input under the testOrder tag, and only orders not already ended by isEnding
        // reach this call.
        MyLog.i("testOrder","status:"+myStatus+" isMe:"+isOwner+" currentIsMaster:"+isCreatOrder+" isMenuMaster:"+isMainWaiter+" isStartPre:"+isBeginEating+" isCommitPz:"+isBeginMarry+" isEnding:"+isEnding+" paidPrice:"+total_price+" penalty:"+penaty);

        if (isMainWaiter){

            if (!isCreatOrder) {
                switch (myStatus) {
                    case "0":
                        return new StringBuilder("拼桌申请中").toString();
                    case "1":
                    {
                        // With isBeginMarry false the label waits for the initiator's
                        // confirmation. When it is true, isBeginEating picks between
                        // waiting-to-dine and etiquette-reminder text. Every inner path returns,
                        // so nothing falls through into case 2.
                        if(isBeginMarry){
                            if(isBeginEating){
                                return "拼桌进行中 等待赴约用餐";
                            }
                            else{
                                return "拼桌进行中 请注意举止礼仪";
                            }
                        }
                        else{
                            return "已预约拼桌 等待发起人确认";
                        }
                    }
                    case "2":
                        return new StringBuilder("申请未通过").toString();
                    case "3":
                        return new StringBuilder("TA已退出拼桌").toString();
                    case "4":
                        return new StringBuilder("申请未通过").toString();
                    case "5":
                        return "多人拼桌已解散 拼桌已取消";
                    case "6":
                        return "多人拼桌已解散 拼桌已取消";
                    default:
                        return "";
                }
            } else {
                // Creator view for the main waiter: codes 1 and 5 share the dissolved label, and
                // codes 3 and 4 share the income label.
                switch (myStatus) {
                    case "0":
                        if(isBeginEating){
                            return "拼桌进行中 等待赴约用餐";
                        }
                        else{
                            return "拼桌进行中 请注意举止礼仪";
                        }
                    case "1":
                    case "5":
                        return "多人拼桌已解散 拼桌已取消";
                    case "2":
                        return "商家已取消订单 拼桌已取消";
                    case "3":
                    case "4":
                        // Codes 3 and 4 with total_price at or below zero hit break and reach the
                        // final return. For example, total_price 0 gives the plain ended label,
                        // while 12.0 gives ended plus income formatted from "12.0".
                        if(total_price>0){
                            return "拼桌已结束 订单收入 ¥"+ Utils.subZeroAndDot(total_price+"");
                        }
                        break;
                    default:
                        return "";
                }
            }
        } else {
            if (!isCreatOrder) {
                switch (myStatus) {
                    case "0":
                        return "拼桌申请中";
                    case "1":
                        // For a non-main-waiter participant, isBeginEating true gives the joined
                        // label and false gives the etiquette reminder.
                        if(isBeginEating) {
                            return "已加入拼桌";
                        }
                        else{
                            return "拼桌进行中 请注意举止礼仪";
                        }
                    case "4":
                        return isOwner ? new StringBuilder("申请未通过").toString() : new StringBuilder("申请未通过").toString();
                    case "2":
                        return new StringBuilder("申请未通过").toString();
                    case "3":
                        // Only status 3 reads differently by isOwner: first person when true, TA
                        // when false.
                        return isOwner ? new StringBuilder("我已退出拼桌").toString() : new StringBuilder("TA已退出拼桌").toString();
                    case "5":
                        return "拼桌已解散 拼桌已取消";
                    case "6":
                        return "拼桌已解散 拼桌已取消";
                    default:
                        return "";
                }
            }else {
                switch (myStatus) {
                    case "0":
                        return "拼桌进行中 请注意举止礼仪";
                    case "1":
                    case "5":
                        return "拼桌已取消";
                    case "2":
                    // Codes 2 and 6 both report the merchant cancellation here, whereas in the
                    // participant view code 6 means the table was dissolved.
                    case "6":
                        return "商家已取消订单 拼桌已取消";
                    case "3":
                    case "4":
                        return "拼桌已结束";
                    default:
                        return "";
                }
            }
        }
        // Reached only from the main waiter's creator branch when status 3 or 4 has no positive
        // total_price; every other path returns earlier.
        return "拼桌已结束";
    }

    /**
     * Label for a one-to-one shared-table order. price is the meal fee and picPrice the penalty,
     * both floats, and isOnPayTime decides the status 6 wording. An empty or null status returns
     * empty, and an unlisted status leaves result as the empty string.
     */
    public static String PunchSingleOrderString(String status, String isEnding, boolean isOwner, boolean isMainWaiter, float price, float picPrice, boolean isOnPayTime) {
        if (StringUtils.isEmpty(status)) {
            return "";
        }
        String result = "";
        if (isMainWaiter) {
            // For the main waiter, isEnding 2 is checked before the switch, so the merchant-cancel
            // refund text replaces any status text.
            if("2".equals(isEnding)){
                result = "商家已取消订单 系统已退回餐费 ¥" + Utils.subZeroAndDot(price+"");
            }
            else {
                switch (status) {
                    case "0":
                        result = "拼桌邀约中...";
                        break;
                    case "1":
                    case "2":
                    case "7":
                        // Statuses 1, 2 and 7 share one ending text. isEnding 1 or 3 reports a
                        // penalty credited to the balance, and any other isEnding reports order
                        // income from price.
                        if ("1".equals(isEnding) || "3".equals(isEnding)) {
                            if (picPrice > 0) {
                                // For example, picPrice 5 is concatenated as "5.0" and passed to
                                // Utils.subZeroAndDot, giving the ended label, the penalty amount
                                // and the credited-to-balance text.
                                result = "拼桌已结束 " + "违约金 ¥" + Utils.subZeroAndDot(picPrice+"") + " 已转入你的余额";
                            } else {
                                result = "拼桌已结束 ";
                            }
                        } else {
                            if (price > 0) {
                                result = "拼桌已结束  订单收入 ¥" + Utils.subZeroAndDot(price+"");
                            } else {
                                result = "拼桌已结束 ";
                            }
                        }
                        break;
                    case "3":
                        if (price > 0) {
                            result = "匹配未成功 系统已退回餐费 ¥" + Utils.subZeroAndDot(price+"");
                        } else {
                            result = "匹配未成功";
                        }
                        break;
                    case "4":
                        result = "拼桌进行中 请注意举止礼仪";
                        break;
                    case "5":
                        if (picPrice > 0) {
                            result = "TA已取消拼桌 违约金 ¥" + Utils.subZeroAndDot(picPrice+"") + " 已转入你的余额";
                        } else {
                            result = "TA已取消拼桌";
                        }
                        break;
                    // isOnPayTime true keeps status 6 in progress; false reports it ended.
                    case "6":
                        if(isOnPayTime) {
                            result = "拼桌进行中 请注意举止礼仪";
                        }
                        else{
                            result = "拼桌已结束";
                        }
                        break;
                }
            }
        } else {
            // On this side a positive picPrice takes precedence over price, so a penalty deduction
            // with the rest refunded is reported instead of a full refund.
            switch (status) {
                case "0":
                    result = "拼桌邀约中...";
                    break;
                case "1":
                case "2":
                case "7":
                    if (picPrice > 0) {
                        result = "拼桌已结束 已扣除违约金 ¥" + Utils.subZeroAndDot(picPrice+"") + " 剩余餐费系统已退回余额";
                    } else {
                        result = "拼桌已结束";
                    }
                    break;
                case "3":
                    if (picPrice > 0) {
                        result = "匹配未成功 " + "已扣除违约金 ¥" + Utils.subZeroAndDot(picPrice+"") + " 剩余餐费系统已退回余额";
                    } else {
                        if (price > 0) {
                            result = "匹配未成功 系统已退回餐费 ¥" + Utils.subZeroAndDot(price+"");
                        } else {
                            result = "匹配未成功";
                        }
                    }
                    break;
                case "4":
                    if (picPrice > 0) {
                        result = "拼桌进行中 请注意举止礼仪 " + "已扣除违约金 ¥" + Utils.subZeroAndDot(picPrice+"") + " 剩余餐费系统已退回余额";
                    } else {
                        result = "拼桌进行中 请注意举止礼仪";
                    }
                    break;
                case "5":
                    // isOwner picks first person when true and TA when false; the amount logic is
                    // the same in both arms.
                    if (isOwner) {
                        if (picPrice > 0) {
                            result = "我已取消拼桌 " + "已扣除违约金 ¥" + Utils.subZeroAndDot(picPrice+"") + " 剩余餐费系统已退回余额";
                        } else {
                            if (price > 0) {
                                result = "我已取消拼桌 系统已退回餐费 ¥" + Utils.subZeroAndDot(price+"");
                            } else {
                                result = "我已取消拼桌";
                            }
                        }
                    } else {
                        if (picPrice > 0) {
                            result = "TA已取消拼桌 " + "已扣除违约金 ¥" + Utils.subZeroAndDot(picPrice+"") + " 剩余餐费系统已退回余额";
                        } else {
                            if (price > 0) {
                                result = "TA已取消拼桌 系统已退回餐费 ¥" + Utils.subZeroAndDot(price+"");
                            } else {
                                result = "TA已取消拼桌";
                            }
                        }
                    }
                    break;
                case "6":
                    // isOnPayTime true reports TA cancelling, false reports the table ended. In
                    // both cases, a penalty is reported before any refund.
                    if(isOnPayTime){
                        if (picPrice > 0) {
                            result = "TA已取消拼桌 " + "已扣除违约金 ¥" + Utils.subZeroAndDot(picPrice+"") + " 剩余餐费系统已退回余额";
                        } else if (price > 0) {
                            result = "TA已取消拼桌 系统已退回餐费 ¥" + Utils.subZeroAndDot(price+"");
                        } else {
                            result = "TA已取消拼桌";
                        }
                    }
                    else{
                        if (picPrice > 0) {
                            result = "拼桌已结束 " + "已扣除违约金 ¥" + Utils.subZeroAndDot(picPrice+"") + " 剩余餐费系统已退回余额";
                        } else {
                            result = "拼桌已结束";
                        }
                    }
                    break;
            }
            // Applied after the switch, so isEnding 2 overrides whatever the status produced, and
            // the refund shows price even when it is zero.
            if ("2".equals(isEnding)) {
                result = "商家已取消订单 系统已退回餐费 ¥" + Utils.subZeroAndDot(price+"");
            }
        }
        return result;
    }
    /**
     * Detail label for a single dining reservation. The inputs are logged first. The main waiter
     * then sees penalties credited and income, while the diner sees deductions and refunds, and
     * isWaitTime picks queued or in-progress wording for status 0. There is no empty check, so a
     * null status throws NullPointerException from the switch.
     */
    public static String SingleOrderStatusString(String status, double total_price, double penaty, boolean isMainWaiter, boolean isWaitTime) {
        MyLog.i("test","singleOrderStatus:"+status+" status paidPrice:"+total_price+" penaly:"+penaty+" isMenuMaster:"+isMainWaiter+" isBeforeStart:"+isWaitTime);
        if (isMainWaiter) {
            switch (status) {
                case "0":
                    if (isWaitTime) {
                        return "用餐已排位 等待赴约用餐";
                    } else {
                        return "用餐进行中 请注意举止礼仪";
                    }
                case "1":
                    // A positive penaty adds the penalty amount credited to the balance; otherwise
                    // only the cancelled label is returned.
                    if (penaty > 0) {
                        return "TA已取消赴约" + " 违约金 ¥" + Utils.subZeroAndDot(penaty+"") + " 已转入您的余额";
                    } else {
                        return "TA已取消赴约";
                    }
                // Code 2 always appends the refund amount, even when total_price is zero.
                case "2":
                    return "商家已取消订单 系统已退回餐费 ¥" + Utils.subZeroAndDot(total_price+"");
                case "3":
                case "4":
                    // Codes 3 and 4 show income from total_price without any positive check, so
                    // zero is shown as an amount.
                    return "用餐已结束" + " 订单收入 ¥" + Utils.subZeroAndDot(total_price+"");
                default:
                    return "";
            }
        } else {
            switch (status) {
                case "0":
                    if (isWaitTime) {
                        return "用餐已排位 等待赴约用餐";
                    } else {
                        return "用餐进行中 请注意举止礼仪";
                    }
                case "1":
                    // For the diner, a positive penaty takes precedence over a refund of
                    // total_price, and with both zero only the cancel label remains. For example,
                    // penaty 0 and total_price 20 gives cancel plus a refund formatted from
                    // "20.0".
                    if (penaty > 0) {
                        return "我已取消赴约" + " 已扣除违约金 ¥" + Utils.subZeroAndDot(penaty+"");
                    } else {
                        if (total_price > 0) {
                            return "我已取消赴约" + " 系统已退回餐费 ¥" + Utils.subZeroAndDot(total_price+"");
                        } else {
                            return "我已取消赴约";
                        }
                    }
                case "2":
                    return "商家已取消订单" + " 系统已退回餐费 ¥" + Utils.subZeroAndDot(total_price+"");
                // Codes 3, 4, 5 and every unlisted code fall to the ended label, so the diner's
                // branch never returns empty.
                case "3":
                case "4":
                case "5":
                default:
                    return "用餐已结束";
            }
        }
    }

    /**
     * List label for a reservation. Codes 1 and 3 both name the canceller by isOwner, TA when true
     * and first person when false. Unlisted codes give empty, and a null code throws from the
     * switch.
     */
    public static String SingleOrderStatusStringSimple(String myStatus, boolean isOwner, boolean isBeforeStart) {
        switch (myStatus) {
            case "0":
                return isBeforeStart?"预约排位中":"用餐进行中";
            case "1":
                return isOwner? "TA已取消排位":"我已取消排位";
            case "2":
                return "商家已取消排位";
            case "3":
                return isOwner? "TA已取消排位":"我已取消排位";
            case "4":
            case "5":
                return "用餐已结束";
            default:
                return "";
        }
    }

    /**
     * List label for a delivered takeaway order. Codes 4, 5 and 7 share the delivered label,
     * isRider chooses rider or merchant delivery for code 6, and isOwner picks TA or first person
     * for codes 1 and 3.
     */
    public static String OutFoodOrderStatusStringSimple(String myStatus, boolean isOwner, boolean isRider) {
        switch (myStatus) {
            case "0":
                return "等待骑手接单";
            case "1":
                return  isOwner?"TA已取消外卖":"我已取消外卖" ;
            case "2":
                return "商家已取消外卖";
            case "3":
                return  isOwner?"TA已取消外卖":"我已取消外卖" ;
            case "4":
                return "外卖已送达";
            case "5":
                return "外卖已送达";
            case "6":
                return isRider?"骑手配送中":"商家配送中";
            case "7":
                return "外卖已送达";
            case "8":
                return "配送超时 系统已取消订单";
            default:
                return "";
        }
    }

    /**
     * Self-pickup version: code 0 waits for pickup and codes 4, 5 and 7 share the confirmed-pickup
     * label, while codes 6 and 8 have no case and return empty.
     */
    public static String OutFoodSelfOrderStatusStringSimple(String myStatus, boolean isOwner) {
        switch (myStatus) {
            case "0":
                return "外卖待自取";
            case "1":
                return  isOwner?"TA已取消外卖":"我已取消外卖" ;
            case "2":
                return "商家已取消外卖";
            case "3":
                return  isOwner?"TA已取消外卖":"我已取消外卖" ;
            case "4":
                return "商家已确认自取";
            case "5":
            case "7":
                return "商家已确认自取";
            default:
                return "";
        }
    }

}
