/*
 * Describes one purchase or subscription record between a user and a buyer, and turns its codes
 * into display text. payType decides the wording. getBuyMoney builds the purchase label and uses
 * getTimeUtilsString to express amount plus timeUnit as a count of months. For types 3 and 4,
 * getEndDistanceTime shows either the expired text or the remaining time, through isBeforeDay and
 * getMounthEndDate. Dates are kept as strings and handed to TimeUtils for parsing and comparison.
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.tools.TimeUtils;

import org.apache.commons.lang.StringUtils;

public class UserNoVip {

    public String id;
    public UserDetailInfo2 userVo;
    public UserDetailInfo2 buyerVo;
    public String type;//Entity状态0-已发布，1-驳回，2-审核中，9-交易中，3-交易预览中，4-交易结束,5-包月中，6-不开放
    public String startDate;
    public String endDate;
    public double money;
    public String createDate;
    public String payType;//1：法务服务 2：计时付费 3：包月个人 4：包月企业
    public String entityId;
    public String entityType;
    public String roomJson;
    public Object entityVo;
    public int amount;
    public String timeUnit;
    public int dateType;
    public int minute;


    /**
     * When userVo exists, its id is put in front of type; an id "u1" with type "2" gives "u12".
     * Without userVo the result is type alone.
     */
    public String getCurrentType() {
        if (userVo != null) {
            return userVo.getUserId() + type;
        }
        return type;
    }

    /**
     * Falls back to buyerVo when userVo is null, so callers get whichever party is present; the
     * result is null only when both are missing.
     */
    public UserDetailInfo2 getUserVo() {
        if (userVo != null) return userVo;
        if (buyerVo != null) return buyerVo;
        return null;
    }


    // 结束时间
    public String getEndDistanceTime() {
        // Expiry text applies only to pay types 3 and 4. The expired check runs first, so a past
        // endDate never shows a countdown. An empty endDate gives "" because isBeforeDay returns
        // false and the second check is skipped.
        if ("4".equals(payType) || "3".equals(payType)) {
            // 4某某开通了**公司的法务服务，到期时间为****年**月**日（判断规则：比较当前时间与结束时间）
            // 3某某开通了**个人的法务服务，到期时间为****年**月**日（判断规则：比较当前时间与结束时间）
            if (isBeforeDay()) {
                return "已过期";
            }
            if (!StringUtils.isEmpty(endDate)) {
                return "「包月还剩" + getMounthEndDate() + "」";
            }
        }
        return "";
    }


    public String getBuyMoney() {

        if ("2".equals(payType)) {
            // 2某某向某某支付了79元享受某某律师的服务
            // 1某某享受了某某律师的服务，是免费的
            // 4某某开通了**公司的法务服务，到期时间为****年**月**日（判断规则：比较当前时间与结束时间）
            // 3某某开通了**个人的法务服务，到期时间为****年**月**日（判断规则：比较当前时间与结束时间）
            return "已购买" + "" + "计时付费";
        }
        if ("4".equals(payType)) {
            return "已购买" + getTimeUtilsString() + "企业法务顾问服务";
        }
        if ("3".equals(payType)) {
            return "已购买" + getTimeUtilsString() + "私人法务顾问服务";
        }
        if ("1".equals(payType)) {
            return "法务援助（免费）";
        }
        return "";
    }

    // 购买时间
    public String getBuyTime() {
        return "购买时间：" + createDate;
    }

    /**
     * Converts to months: 2 YEARS gives "24个月" and 90 DAYS gives "3个月". 45 DAYS gives "1个月"
     * because integer division drops the remainder. Any other unit, including null, gives "".
     */
    public String getTimeUtilsString() {
        if (StringUtils.equals(timeUnit, "MONTHS")) {
            return amount + "" + "个月";
        }
        if (StringUtils.equals(timeUnit, "YEARS")) {
            return amount * 12 + "个月";
        }
        if (StringUtils.equals(timeUnit, "DAYS")) {
            return amount / 30 + "个月";
        }
        return "";
    }

    /**
     * A null or empty endDate counts as not expired. Otherwise TimeUtils compares today with
     * endDate, parsed using the formatWithTime pattern.
     */
    public boolean isBeforeDay() {
        if (!StringUtils.isEmpty(endDate)) {
            return TimeUtils.isTodayAfterDate(TimeUtils.formatWithTime, endDate);
        }
        return false;
    }

    /**
     * Any null or empty result from TimeUtils is turned into "", so callers always get a non-null
     * string.
     */
    public String getMounthEndDate() {
        String timeEndString = TimeUtils.getTimeDistanceOnly(endDate);
        if (!StringUtils.isEmpty(timeEndString)) {
            return timeEndString;
        }
        return "";
    }

}
