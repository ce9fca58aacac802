/*
 * Maps shared-table status codes, all passed as strings, to the fixed status labels shown to
 * users. getPunchStatus reads the order type first and then the table status, consulting isStart
 * and joinStatus only in the order_type "3" branch. getMySimplePunchStatus reads the member status
 * first and looks at the table status only when that is "0". Neither method keeps state.
 */
package com.calnoria.chating.utils.StatusUtils;

import org.apache.commons.lang.StringUtils;

/**
 * 拼桌状态文案
 */

public class PunchStatusUtils {

    /**
     * order_type "0" and "3" each have their own switch and default. Any other value, null
     * included, falls to the last switch, where order_type "1" picks the matching wording and
     * other types the mutual-selection wording, and unlisted statuses such as "1" reach the final
     * return. punchStatus must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    public static String getPunchStatus(String punchStatus, String order_type, boolean isStart, String joinStatus) {

        if ("0".equals(order_type)) {
            switch (punchStatus) {
                case "0":
                    return "多人拼桌待确认";
                case "1":
                    return "多人拼桌已解散";
                case "2":
                    return "多人拼桌进行中...";
                case "4":
                    return "发起人超时未确认 拼桌已取消";
                case "5":
                    return "商家已取消订单 拼桌已取消";
                default:
                    return "多人拼桌已结束";
            }
        } else if ("3".equals(order_type)) {
            switch (punchStatus) {
                case "0":
                    return "拼桌匹配中...";
                case "1":
                    if (isStart) {
                        return "拼桌进行中...";
                    }
                    return "已预约拼桌 等待发起人确认";
                case "2":
                    return "你已被移除拼桌";
                case "3":
                    return "我已退出拼桌";
                case "4":
                    // joinStatus "5", "4" and "1" reuse the labels that order_type "0" gives for
                    // table statuses "5", "4" and "1"; any other joinStatus gives the ended label.
                    if ("5".equals(joinStatus)) {
                        return "商家已取消订单 拼桌已取消";
                    } else if ("4".equals(joinStatus)) {
                        return "发起人超时未确认 拼桌已取消";
                    } else if ("1".equals(joinStatus)) {
                        return "多人拼桌已解散";
                    }
                    return "多人拼桌已结束";
                default:
                    return "多人拼桌已结束";
            }
        } else {
            switch (punchStatus) {
                case "0":
                    if ("1".equals(order_type)) {
                        return "八分钟拼桌匹配中...";
                    } else {
                        return "八分钟拼桌互选中...";
                    }
                case "4":
                    return "拼桌进行中...";
                case "2":
                case "3":
                    if ("1".equals(order_type)) {
                        return "匹配未成功";
                    } else {
                        return "拼桌互选未成功";
                    }
                case "5":
                    return "我已退出拼桌";
                case "6":
                    return "TA已退出拼桌";
            }
        }
        return "拼桌已结束";
    }


    /**
     * All comparisons are null-safe, so null arguments never throw: a null memberStatus takes the
     * second branch and matches nothing. The empty string is returned when no listed combination
     * applies, e.g. memberStatus "0" with punchStatus "9", or memberStatus "5".
     */
    public static String getMySimplePunchStatus(String punchStatus, String memberStatus) {

        if (StringUtils.equals("0", memberStatus)) {
            if (StringUtils.equals("0", punchStatus)) {
                return "拼桌申请中";
            } else if (StringUtils.equals("1", punchStatus)) {
                return "已加入拼桌";
            } else if ("2".equals(punchStatus)) {
                return "申请未通过";
            } else if ("3".equals(punchStatus)) {
                return "我已退出拼桌";
            } else if ("4".equals(punchStatus)) {
                return "我已被移除拼桌";
            }
        } else {
            if (StringUtils.equals("1", memberStatus)) {
                return "拼桌已解散";
            } else if (StringUtils.equals("2", memberStatus)) {
                return "商家已取消订单 拼桌已解散";
            } else if (StringUtils.equals("3", memberStatus) || StringUtils.equals("4", memberStatus)) {
                return "拼桌已结束";
            }
        }
        return "";
    }

}
