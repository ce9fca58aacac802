/*
 * Pairs a list of purchase records (payRecords) with a type code, dates, amount and user, and
 * builds the explanation text, title and status label shown for it. The type code picks the text.
 * getPayStatus follows the same order as UserVip.getEndDistanceTime: expiry through isBeforeDay
 * first, then a remaining-time label from getMounthEndDate, else "未购买".
 */
package com.calnoria.chating.model.user;

import com.calnoria.chating.tools.TimeUtils;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class UserVipGroup {
    public String type;
    public String startDate;
    public String endDate;
    public int amount;
    public double money;
    public UserDetailInfo2 userVo;
    public List<UserVip> payRecords;//VIP购买记录

    /**
     * Only type codes "0", "2", "3", "5" and "6" have text, and the "0" text spans several lines
     * joined by "\n"; other or null types return "".
     */
    public String getExplainString() {
        if ("0".equals(type))
            return "购买番外食平台VIP会员获得以下权限:" + "\n" + "#获得平台已合作律师线上线下免费预约咨询(不限咨询时长)" + "\n"
                    + "#获得平台在线法务饭团号直播间免费咨询权限(不限用户)" + "\n" + "#获得饭团号直播权限(开放群聊/音频/视频等直播功能，支持连麦)";
        else if ("2".equals(type))
            return "#购买后，获得该律师企业法务贴身顾问服务，支持线上线下预约咨询";
        else if ("3".equals(type))
            return "#购买后，获得该律师私人法务贴身顾问服务，支持线上线下预约咨询";
        else if ("5".equals(type))
            return "#购买后,获得番外食平台饭团号开播权限(开放群聊/音频/视频等直播功能，支持连麦)";
        else if ("6".equals(type))
            return "#购买后，获得该用户直播间进入权限，享用直播间免费咨询权限";

        return "";
    }

    /**
     * Uses the same type codes as getExplainString; anything else gives an empty title.
     */
    public String getExplainTitle() {
        if ("0".equals(type))
            return "番外食VIP会员";
        else if ("2".equals(type))
            return "企业法务顾问";
        else if ("3".equals(type))
            return "私人法务顾问";
        else if ("5".equals(type))
            return "饭团号直播播权限";
        else if ("6".equals(type))
            return "饭团号会员";

        return "";
    }

    /**
     * 该VIP购买的状态
     *
     * @return
     */
    public String getPayStatus() {
        // An expired group reports "已过期" before its type is looked at.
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

        // Reached for unknown types and also for a known type with an empty endDate.
        return "未购买";
    }

    /**
     * 是否已过期
     *
     * @return
     */
    public boolean isBeforeDay() {
        // A null or empty endDate is treated as not expired; otherwise TimeUtils decides, using
        // formatWithTime.
        if (!StringUtils.isEmpty(endDate)) {
            return TimeUtils.isTodayAfterDate(TimeUtils.formatWithTime, endDate);
        }
        return false;
    }

    /**
     * 购买时间剩余的时间
     *
     * @return
     */
    public String getMounthEndDate() {
        // A null or empty result from TimeUtils becomes "".
        String string = TimeUtils.getTimeDistanceOnly(endDate);
        return StringUtils.isEmpty(string) ? "" : string;
    }
}
