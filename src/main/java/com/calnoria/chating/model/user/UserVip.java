/*
 * Holds one purchase record, with public fields filled from outside, and builds display strings
 * from them. The type code picks the label text. amount and timeUnit give the bought length in
 * months. endDate drives both the expiry check and the remaining-time label, so getEndDistanceTime
 * relies on isBeforeDay and getMounthEndDate.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.tools.TimeUtils;

import org.apache.commons.lang.StringUtils;

public class UserVip {
    public String id;
    public String type;
    public String createDate;
    public String entityId;
    public Object entityVo;
    public String startDate;
    public String endDate;
    public int amount;
    public int dateType;
    public double money;
    public String entityType;
    public int minute;
    public UserDetailInfo2 buyerVo;
    public UserDetailInfo2 userVo;
    public String roomJson;
    public String timeUnit;

    /**
     * Prefixes the type with the user id taken only from the userVo field, never from buyerVo;
     * e.g. user id 42 and type "0" give "420".
     */
    public String getCurrentType() {
        if (userVo != null)
            return userVo.getUserId() + type;
        return type;
    }

    public String getBuyMoney() {
        // Only type codes "0", "2", "3", "5" and "6" produce text; any other or a null type
        // returns "".
        if ("0".equals(type))
            return "已购买" + getTimeUtilsString() + "VIP服务";
        else if ("2".equals(type))
            return "已购买" + getTimeUtilsString() + "企业法务顾问服务";
        else if ("3".equals(type))
            return "已购买" + getTimeUtilsString() + "私人法务顾问服务";
        else if ("5".equals(type))
            return "已购买" + getTimeUtilsString() + "饭团号直播权限";
        else if ("6".equals(type))
            return "已购买" + getTimeUtilsString() + "饭团号咨询权限";

        return "";
    }

    public String getBuyTime() {
        return "购买时间：" + createDate;
    }

    /**
     * Turns the stored length into a month count: YEARS multiplies by 12 and DAYS integer-divides
     * by 30, so 45 days shows 1 and 20 days shows 0; a null or other unit returns "".
     */
    public String getTimeUtilsString() {
        if (StringUtils.equals(timeUnit, "MONTHS")) {
            return amount + "个月";
        } else if (StringUtils.equals(timeUnit, "YEARS")) {
            return amount * 12 + "个月";
        } else if (StringUtils.equals(timeUnit, "DAYS")) {
            return (amount / 30) + "个月";
        }
        return "";
    }

    /**
     * 是否已过期
     *
     * @return
     */
    public boolean isBeforeDay() {
        // A null or empty endDate counts as not expired; otherwise TimeUtils decides, using the
        // formatWithTime pattern.
        if (!StringUtils.isEmpty(endDate)) {
            return TimeUtils.isTodayAfterDate(TimeUtils.formatWithTime, endDate);
        }
        return false;
    }

    /**
     * 从购买结束的时间和限定的时间差
     *
     * @return
     */
    public String getEndDistanceTime() {
        // Expiry is checked first, so an expired record shows "已过期" whatever its type.
        if (isBeforeDay())
            return "已过期";
        if ("0".equals(type)) {
            if (!StringUtils.isEmpty(endDate)) {
                return "「会员权限还剩" + getMounthEndDate() + "」";
            }
        } else if ("2".equals(type) || "3".equals(type)) {
            if (!StringUtils.isEmpty(endDate))
                return "「包月还剩" + getMounthEndDate() + "」";
        } else if ("5".equals(type)) {
            if (!StringUtils.isEmpty(endDate))
                return "「直播权限还剩" + getMounthEndDate() + "」";
        } else if ("6".equals(type)) {
            if (!StringUtils.isEmpty(endDate))
                return "「饭团号咨询权限还剩" + getMounthEndDate() + "」";
        }

        // Reached for unknown types and also for a known type whose endDate is empty.
        return "未购买";
    }

    /**
     * 购买时间剩余的时间
     *
     * @return
     */
    public String getMounthEndDate() {
        // A null or empty result from TimeUtils is returned as "".
        String string = TimeUtils.getTimeDistanceOnly(endDate);
        return StringUtils.isEmpty(string) ? "" : string;
    }

    /**
     * Falls back to buyerVo when userVo is null and returns null only if both are null.
     */
    public UserDetailInfo2 getUserVo() {
        if (userVo != null)
            return userVo;

        if (buyerVo != null) {
            return buyerVo;
        }

        return null;
    }
}
