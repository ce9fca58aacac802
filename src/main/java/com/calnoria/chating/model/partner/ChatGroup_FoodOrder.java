/*
 * Holds one food order shown in a chat group and turns its raw code fields into display text and
 * flags. Callers fill the public fields, then call the getters, which read those fields at call
 * time. The punch getters take a value from main_info first, then clock_info, then the order's own
 * field. The three getOrderStringFor* methods switch on status and pick wording from isOutFood,
 * isNeedPayPrice, the start and end time checks and the fee amounts. getChatGroupStateString picks
 * one of the three by an integer, and getOrderStringForMaster and getOrderStringForCustom hand
 * single orders to OrderStatusUtils.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.model.menu.FoodCart;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.punch.punchMatchInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.StatusUtils.CancelTipsUtils;
import com.calnoria.chating.utils.StatusUtils.OrderStatusUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * There is no constructor or validation, so every result reflects whatever field values are set
 * when the method is called.
 */
public class ChatGroup_FoodOrder {
    public int aa_food_subs;
    public int aa_user_subs;
    public String address;
    public String buyer_id;
    public String buyer_nick_name;

    /**
     * isDistanceFar only tests buyer_address_info for null as a gate and does not read its
     * coordinates.
     */
    public MyAddress buyer_address_info;
    public MyAddress seller_address_info;

    public String clock_id;
    /**
     * Second choice for the punch getters, used only when main_info is null, but first choice for
     * the start and end dates.
     */
    public punchMatchInfo clock_info;

    public String create_date;
    public String end_date;
    public String first_order_id;
    public FoodCart food_cart;
    public float food_fee;
    public int food_num;
    public int invite_num;
    /**
     * isArrived checks for "1" and isSystemOutFoodArrived checks for "2", so any other value, null
     * included, makes both false.
     */
    public String is_arrive;
    public String latitude;
    /**
     * The value "0" makes isOutFood true and selects the outer-food wording in every status label.
     */
    public String line_type;
    public String longitude;
    /**
     * First choice for every punch getter except getPunchStartDate and getPunchEndDate, which skip
     * it.
     */
    public punchPerson main_info;
    public String menu_id;
    public MenuBook menu_info;
    public float charge;
    /**
     * In status "4" outer-food labels, a positive count shows the pending-delivery text with the
     * number, and zero shows the all-delivered text.
     */
    public int need_send_num;
    public int no_refund_paid_food_num;
    public int num;
    public String order_id;
    public int order_num;
    public String order_status;
    public float paid_fee;
    /**
     * "1" and "3" make isNeedPayPrice true, "12" and "13" make isNeedSelectFood false, and "0" to
     * "3" have labels in getPriceTypeString.
     */
    public String paid_type;
    public float penalty;
    public String seller_icon_url;
    public String seller_nick_name;
    public String seller_id;

    /**
     * Shown instead of total_price whenever isSharePzOrder is true.
     */
    public float share_total_price;
    public String size_id;
    public String start_date;
    /**
     * Drives all three status-label methods. Its codes are compared as strings, including "14_0"
     * and the "D0" to "D3" variants.
     */
    public String status;
    public String title;
    public float total_price;
    public String type;

    /**
     * A non-null holder wins even when its address is null, so with main_info null and
     * clock_info.address null, this returns null rather than the order's own address.
     */
    public String getPunchAddress() {
        if (main_info != null) {
            return main_info.address;
        }

        if (clock_info != null) {
            return clock_info.address;
        }

        return address;
    }

    public String getPunchMasterName() {
        if (main_info != null) {
            return main_info.nick_name;
        }
        if (clock_info != null) {
            return clock_info.nick_name;
        }

        return buyer_nick_name;
    }

    /**
     * Unlike the other punch getters, there is no field on the order itself to fall back to, so it
     * returns the empty string.
     */
    public String getPunchTitle() {
        if (main_info != null) {
            return main_info.title;
        }
        if (clock_info != null) {
            return clock_info.title;
        }

        return "";
    }

    public String getPunchLongitude() {
        if (main_info != null) {
            return main_info.longitude;
        }
        if (clock_info != null) {
            return clock_info.longitude;
        }
        return longitude;
    }

    public String getPunchLatitude() {
        if (main_info != null) {
            return main_info.latitude;
        }
        if (clock_info != null) {
            return clock_info.latitude;
        }

        return latitude;
    }

    /**
     * main_info is never consulted here, so the dates come from clock_info or the order itself.
     */
    public String getPunchStartDate() {
        if (clock_info != null) {
            return clock_info.start_date;
        }

        return start_date;
    }

    public String getPunchEndDate() {
        if (clock_info != null) {
            return clock_info.end_date;
        }

        return end_date;
    }

    /**
     * Passes an empty string to whichever holder answers; with neither holder it returns the empty
     * string.
     */
    public String getPunchStatusString() {
        if (main_info != null) {
            return main_info.getPunchStatusString("");
        }
        if (clock_info != null) {
            return clock_info.getPunchState("");
        }

        return "";
    }

    public boolean isCommitPunch() {
        if (main_info != null) {
            return main_info.isCommitOrder();
        }
        if (clock_info != null) {
            return clock_info.isCommitPz();
        }

        return false;
    }

    /**
     * Only 0 or 2 can come back: 0 for single orders, 2 for everything else.
     */
    public int getShowType() {
        if (isSingleOrder()) {
            return 0;
        }

        return 2;
    }

    /**
     * Share orders are identified by size_id and all others by order_id.
     */
    public String getShowId() {
        if (isSharePzOrder()) {
            return size_id;
        }

        return order_id;
    }

    /**
     * StringUtils.equals accepts null, so a null paid_type yields true.
     */
    public boolean isNeedSelectFood() {
        return !StringUtils.equals(paid_type, "12") && !StringUtils.equals(paid_type, "13");
    }

    /**
     * A null or unknown type counts as not single, which makes isSharePzOrder true for it.
     */
    public boolean isSingleOrder() {
        return "1".equals(type);
    }

    /**
     * Converts start_date to the local time zone string, parses it with formatWithTime, and
     * returns TimeUtils.isTodayAfterDate's answer directly.
     */
    public boolean isBeforeStart() {
        if (TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond, TimeUtils.getDateForString(TimeUtils.formatWithTime, TimeUtils
                .getLocalTimeZoneString(start_date)))) {
            return true;
        }

        return false;
    }

    public String getCancelStringForSell() {
        if (isSingleOrder()) {
            return CancelTipsUtils.SingleOrderSellCancel(buyer_nick_name, food_num, String.valueOf(food_fee));
        }

        // Share orders pass the fixed value 2 as the first argument instead of a count from this
        // order.
        return CancelTipsUtils.PunchSingleOrderSellCancel(2, String.valueOf(food_fee));
    }

    public String getCancelStringForCustom(String ending_date, int min_aa_food_num) {
        if (isSingleOrder()) {
            // Once isOutTime is true, food_num goes in as the third argument, otherwise 0. For
            // example, with food_num 3, a call 20 minutes after creation passes 3, 3, fee.
            return CancelTipsUtils.SingleOrderBuyerCancel(food_num, food_fee, isOutTime() ? food_num : 0);
        }

        return CancelTipsUtils.PunchSingleCancleClock(food_num, paid_fee, food_fee, no_refund_paid_food_num);
    }

    public int getPZPeopleNum() {
        return num;
    }

    public float getShowPriceValue() {
        if (isSharePzOrder()) {
            return share_total_price;
        }

        return total_price;
    }

    /**
     * Share orders get the total wrapped in full-width parentheses, for example "（ 总计 ¥ " plus the
     * formatted share_total_price and " ）". Other orders get only "¥ " plus the formatted
     * total_price.
     */
    public String getShowPrice() {
        if (isSharePzOrder()) {
            return "（ 总计 ¥ " + Utils.subZeroAndDot(String.valueOf(share_total_price)) + " ）";
        }

        return "¥ " + Utils.subZeroAndDot(String.valueOf(total_price));
    }

    /**
     * 0, 1 and 2 select the custom, master and sender labels. Any other value returns the empty
     * string.
     */
    public String getChatGroupStateString(int sender) {
        switch (sender) {
            case 0:
                return getOrderStringForCustom();
            case 1:
                return getOrderStringForMaster();
            case 2:
                return getOrderStringForSender();
        }
        return "";
    }

    public String getSizeModel() {
        // A switch on a null String throws NullPointerException, so this empty check comes first.
        // Empty, null and unknown codes all give the same default label.
        if (StringUtils.isEmpty(line_type)) {
            return "到店用餐";
        }

        switch (line_type) {
            case "0":
                return "私房外卖";
            case "1":
                return "来我家吃";
        }

        return "到店用餐";
    }

    public String getPriceTypeString() {
        // Guards the switch against null in the same way. Unknown codes return the empty string.
        if (StringUtils.isEmpty(paid_type)) {
            return "";
        }
        switch (paid_type) {
            case "0":
                return "你点菜 我买单";
            case "1":
                return "各付各";
            case "2":
                return "我请客";
            case "3":
                return "我点菜 AA付";
        }

        return "";
    }

    /**
     * Unlike isBeforeStart, parses start_date as given without the local time zone conversion.
     */
    public boolean isStartPre() {
        if (TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond,
                TimeUtils.getDateForString(TimeUtils.formatWithTime, start_date))) {
            return true;
        }
        return false;
    }

    public boolean outFoodIsSellCommit() {
        if ("16".equals(status)) {
            return true;
        }

        return false;
    }

    public boolean isOutFood() {
        return "0".equals(line_type);
    }

    public int getSignleFoodNum() {
        return food_num;
    }

    /**
     * Any status other than "0", null included, counts as ending.
     */
    public boolean orderIsEnding() {
        return !"0".equals(status);
    }

    public boolean orderIsCommit(int mOrderIndex) {
        return false;
    }

    public String getCancelString() {
        if (isSingleOrder()) {
            return "取消赴约";
        }

        return "取消拼桌";
    }

    public boolean isSharePzOrder() {
        return !isSingleOrder();
    }

    // True once more than 15 minutes have passed since the order was created
    public boolean isOutTime() {
        Date createDate;

        // A null or empty create_date returns false. For example, an order created at 12:00 gets a
        // 12:15 limit, and a call at 12:16 is past it.
        if (!StringUtils.isEmpty(create_date)) {
            createDate = TimeUtils.getLocalTimeZoneDate(create_date);

            Calendar createCalendar = Calendar.getInstance();
            createCalendar.setTime(createDate);
            createCalendar.add(Calendar.MINUTE, 15);

            return createCalendar.getTime().before(new Date());

        }

        return false;
    }

    /**
     * Checks end_date, converted to local time, the same way isBeforeStart checks start_date, then
     * returns the opposite answer.
     */
    public boolean isAfterEnd() {

        if (TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond, TimeUtils.getDateForString(TimeUtils.formatWithTime, TimeUtils
                .getLocalTimeZoneString(end_date)))) {
            return false;
        }

        return true;
    }

    private boolean isDistanceFar() {
        if (isOutFood() && buyer_address_info != null) {
            if (menu_info != null) {
                // Measures from the order's own longitude and latitude to the menu's coordinates.
                // Both guards must pass first, otherwise the result is false.
                long distance = DistanceUtils.getDistance(longitude, latitude, menu_info.longitude, menu_info.latitude);

                // Strictly greater than 10 * 1000 = 10000 in getDistance's units, so 12000 gives
                // true and exactly 10000 gives false.
                if (distance > 10 * 1000) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSystemOutFoodArrived() {
        if ("2".equals(is_arrive)) {
            return true;
        }

        return false;
    }

    /**
     * Chooses between the two activity names used by all three status-label methods.
     */
    public boolean isNeedPayPrice() {
        return StringUtils.equals(paid_type, "1") || StringUtils.equals(paid_type, "3");
    }

    /**
     * Unlike the master and custom labels, single orders are not delegated here, so every order
     * type goes through this switch.
     */
    public String getOrderStringForSender() {
        boolean orderIsPz = isNeedPayPrice();
        String activityName = orderIsPz ? "拼桌活动" : "蹭饭活动";

        String mRet = "";
        // Null or empty status skips the switch and returns the empty string. So do unlisted
        // codes, through the default.
        if (!StringUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    mRet = isOutFood() ? "发起人拼单未确认" : "发起人" + activityName + "未确认";
                    break;
                case "2":
                    if (isOutFood()) {
                        // A positive paid_fee adds a second line with the refunded amount. Zero or
                        // negative shows only the cancel text.
                        mRet = paid_fee > 0 ? String.format("发起人超时未确认 拼单已取消\n系统已退回餐费 ¥ %s ", Utils
                                .subZeroAndDot
                                        ("" + paid_fee
)) : "发起人超时未确认 拼单已取消";
                    } else {
                        mRet = paid_fee > 0 ? String.format("发起人超时未确认 %s已取消\n系统已退回餐费 ¥ %s ", activityName,
                                Utils
                                        .subZeroAndDot("" + paid_fee
))
                                : "发起人超时未确认 " + activityName + "已取消";
                    }
                    break;
                case "3":
                    // The signed-in suffix is added only for non-outer-food orders, when isArrived
                    // is true.
                    mRet = isOutFood() ? "私房外卖拼单已确认 商家接单中..." :
                            "已预约 等待发起人确认" + (isArrived() ? " 已签到" : "");
                    break;
                case "4":
                    if (isOutFood()) {
                        mRet = need_send_num > 0 ? "私房外卖配送中 待配送 " + String.valueOf(need_send_num) + " 人" : "私房外卖已全部送达";
                    } else {
                        mRet = isBeforeStart() ? activityName + "已确认 赴约中" : activityName + "进行中 注意举止礼仪";
                    }
                    break;
                case "16":
                    if (isOutFood()) {
                        // Before start only the delivering text shows. After that, isDistanceFar
                        // decides between the over-one-hour and within-one-hour estimate.
                        mRet = isBeforeStart() ? "私房外卖配送中" : "私房外卖配送中\n预计送达1小时以" + (isDistanceFar() ? "上" : "内");
                    } else {
                        mRet = isBeforeStart() ? activityName + "已确认 赴约中" : activityName + "进行中 注意举止礼仪";
                    }
                    break;
                case "5":
                    mRet = isOutFood() ? "私房外卖拼单未通过" : "拼桌未通过";
                    break;
                case "6":
                case "8":
                    // Statuses "6" and "8" share this branch. The deduction text appears only when
                    // paid_fee is above zero.
                    if (paid_fee > 0.0f) {
                        String strFee = String.valueOf(paid_fee);
                        if (isOutFood()) {
                            mRet = String.format("商家订单超时未处理 拼单已取消\n已按规则扣除发起人餐费 ¥ %s 粉丝餐费已退回", Utils.subZeroAndDot("" + strFee));
                        } else {
                            mRet = String.format("商家订单超时未处理 拼桌已取消\n已按规则扣除发起人全部餐费 ¥ %s 粉丝餐费已退回", Utils.subZeroAndDot("" + strFee));
                        }
                    } else {
                        mRet = isOutFood() ? "商家订单超时未处理 拼单已取消" : "商家订单超时未处理 " + activityName + "已取消";
                    }
                    break;
                case "7":
                    mRet = isOutFood() ? "我已取消拼单" : "我已取消赴约";
                    break;
                case "9":
                case "10":
                    mRet = isOutFood() ? (isSystemOutFoodArrived() ? "私房外卖已全部送达" : "私房外卖已送达") : activityName + "已结束";
                    break;
                case "11":
                    mRet = isSystemOutFoodArrived() ? "私房外卖已全部送达" : "私房外卖已送达";
                    break;
                // The "D0" to "D3" texts are the same in all three label methods and ignore
                // line_type.
                case "D0":
                    mRet = "骑手已接单";
                    break;
                case "D1":
                    mRet = "骑手已取货";
                    break;
                case "D2":
                    mRet = "已确认送达";
                    break;
                case "D3":
                    mRet = "骑手取消接单";
                    break;
                case "12":
                    mRet = "拼桌预约中";
                    break;
                case "14_0":
                    mRet = isOutFood() ? "发起人已取消拼单" : "发起人已取消" + activityName;
                    break;
                default:
                    break;
            }

        }

        return mRet;
    }

    public String getOrderStringForMaster() {
        if (StringUtils.isEmpty(status)) {
            return "";
        }

        // Orders that are not share orders hand off to OrderStatusUtils with true as the fourth
        // argument. The custom label passes false there.
        if (!isSharePzOrder()) {
            return OrderStatusUtils.SingleOrderStatusString(status, paid_fee, penalty, true, isBeforeStart());
        }

        boolean orderIsPz = isNeedPayPrice();
        String activityName = orderIsPz ? "拼桌活动" : "蹭饭活动";

        String mRet = "";
        switch (status) {
            case "0":
                mRet = isOutFood() ? "发起人拼单未确认" : "发起人" + activityName + "未确认";
                break;
            case "2":
                mRet = isOutFood() ? "发起人超时未确认 拼单已取消" : "发起人超时未确认 " + activityName + "已取消";
                break;
            case "3":
                mRet = isOutFood() ? "等待我接单" : "粉丝已排位 请准时接待";
                break;
            case "4":
                if (isOutFood()) {
                    // Once need_send_num reaches zero, the text switches to the all-delivered
                    // wording with paid_fee as income.
                    mRet = need_send_num > 0 ? "私房外卖配送中 待配送 " + String.valueOf(need_send_num) + " 人" : String.format("私房外卖已全部送达 " +
                            "订单收入 ¥ %s", Utils.subZeroAndDot("" + paid_fee));
                } else {
                    // Three outcomes for dine-in orders: not yet started, already past end_date
                    // (shows income), or in progress.
                    if (isBeforeStart()) {
                        mRet = activityName + "已确认 " + "赴约中";
                    } else if (isAfterEnd()) {
                        mRet = String.format("%s已结束 订单收入 ¥ %s", activityName, Utils.subZeroAndDot("" + paid_fee));
                    } else {
                        mRet = activityName + "进行中 注意举止礼仪";
                    }
                }
                break;
            case "6":
                mRet = isOutFood() ? String.format("商家订单超时未处理 拼单已取消\n系统已退回餐费 ¥ %s", Utils.subZeroAndDot("" + paid_fee)) : String
                        .format("商家订单超时未处理 %s已取消\n系统已退回餐费 ¥ %s", activityName, Utils.subZeroAndDot("" + paid_fee));
                break;
            case "7":
            // Statuses "7" and "14" share wording. A positive penalty shows the penalty credited
            // to the balance, otherwise the refunded paid_fee is shown.
            case "14":
                if (isOutFood()) {
                    mRet = penalty > 0 ? String.format("发起人已取消外卖预约\n违约金 ¥%s 已转入您的余额",
                            Utils.subZeroAndDot("" + penalty)) : String
                            .format("发起人已取消外卖预约\n系统已退回餐费 ¥ %s", Utils.subZeroAndDot("" + paid_fee));
                } else {
                    mRet = penalty > 0 ? String.format("发起人已取消%s\n违约金 ¥ %s 已转入您的余额", activityName,
                            Utils.subZeroAndDot("" + penalty)) : "发起人已取消" + activityName;
                }
                break;
            case "5":
            case "8":
                // Statuses "5" and "8" both report paid_fee as the amount deducted under the
                // rules.
                mRet = isOutFood() ? String.format("商家已取消订单 拼单已取消\n已按规则扣除发起人餐费 ¥ %s", Utils.subZeroAndDot("" + paid_fee)) : String
                        .format("商家已取消订单 %s已取消\n已按规则扣除发起人餐费 ¥ %s", activityName, Utils.subZeroAndDot("" + paid_fee));
                break;
            case "9":
            case "10":
                if (isOutFood()) {
                    mRet = isSystemOutFoodArrived() ? String.format("系统已默认全部送达 订单收入 ¥ %s", Utils.subZeroAndDot("" + paid_fee)) : String
                            .format("私房外卖已全部送达 订单收入 ¥ %s", Utils.subZeroAndDot("" + paid_fee));
                } else {
                    mRet = String.format("%s已结束 订单收入 ¥ %s", activityName, Utils.subZeroAndDot("" + paid_fee));
                }
                break;
            case "11":
                mRet = isSystemOutFoodArrived() ? "系统已默认全部送达" : "私房外卖已全部送达";
                break;
            case "12":
                mRet = "共享电子菜单 已支付";
                break;
            case "D0":
                mRet = "骑手已接单";
                break;
            case "D1":
                mRet = "骑手已取货";
                break;
            case "D2":
                mRet = "已确认送达";
                break;
            case "D3":
                mRet = "骑手取消接单";
                break;
            case "14_0":
                mRet = isOutFood() ? "发起人已取消外卖预约" : "发起人已取消" + activityName;
                break;
        }

        return mRet;
    }

    /**
     * Empty status returns the empty string before the switch, and single orders hand off to
     * OrderStatusUtils with false.
     */
    public String getOrderStringForCustom() {
        if (StringUtils.isEmpty(status)) {
            return "";
        }

        if (isSingleOrder()) {
            return OrderStatusUtils.SingleOrderStatusString(status, paid_fee, penalty, false, isBeforeStart());
        }

        boolean orderIsPz = isNeedPayPrice();
        String activityName = orderIsPz ? "拼桌活动" : "蹭饭活动";

        String mRet = "";
        switch (status) {
            case "0":
                mRet = "待支付";
                break;
            case "2":
                if (isOutFood()) {
                    mRet = paid_fee > 0 ? String.format("发起人超时未确认 拼单已取消\n系统已退回餐费 ¥ %s ", Utils.subZeroAndDot("" + paid_fee)) : "发起人超时未确认 拼单已取消";
                } else {
                    mRet = paid_fee > 0 ? String.format("发起人超时未确认 %s已取消\n系统已退回餐费 ¥ %s ", activityName, Utils.subZeroAndDot("" + paid_fee)) : "发起人超时未确认 " + activityName + "已取消";
                }
                break;
            case "3":
                // The signed-in suffix appears only for non-outer-food orders that isArrived
                // reports as arrived.
                mRet = isOutFood() ? ("拼单已预约 等待发起人确认") : ("已预约" + activityName + " 等待发起人确认" + (isArrived() ? " 已签到" : ""));
                break;
            case "4": {
                if (isOutFood()) {
                    // Outer-food orders show the joined text before start, and a delivery estimate
                    // from isDistanceFar after it.
                    if (isBeforeStart()) {
                        mRet = "已加入拼单\u00a0商家接单中...";
                    } else {
                        mRet = "私房外卖配送中\n预计送达1小时以" + (isDistanceFar() ? "上" : "内");
                    }
                } else {
                    if (isBeforeStart()) {
                        // The signed-in or not-signed-in text from isArrivedString always goes on
                        // a second line.
                        mRet = "已加入" + activityName + " 赴约中\n" + isArrivedString();
                    } else {
                        mRet = activityName + "进行中 注意举止礼仪\n" + isArrivedString();
                    }
                }
            }
            break;
            case "5":
                if (paid_fee > 0.0f) {
                    // String.valueOf(paid_fee) gives the shortest decimal form, so 0.1f prints
                    // as 0.1, as "" + paid_fee does in the other cases.
                    mRet = isOutFood() ? String.format("私房外卖拼单未通过\n系统已退回餐费 ¥ %s ", Utils.subZeroAndDot(String.valueOf(paid_fee))) : String
                            .format(activityName + "未通过\n系统已退回餐费 ¥ %s ", Utils.subZeroAndDot(String.valueOf(paid_fee)));
                } else {
                    mRet = isOutFood() ? "私房外卖拼单未通过" : activityName + "未通过";
                }
                break;
            case "6":
                if (paid_fee > 0.0f) {
                    mRet = isOutFood() ? String.format("商家订单超时未处理 拼单已取消\n系统已退回餐费 ¥ %s ", Utils.subZeroAndDot("" + paid_fee)) : String
                            .format("商家订单超时未处理 %s已取消\n系统已退回餐费 ¥ %s ", activityName, Utils.subZeroAndDot("" + paid_fee));
                } else {
                    mRet = isOutFood() ? "商家订单超时未处理 拼单已取消" : "商家订单超时未处理 " + activityName + "已取消";
                }
                break;
            case "7":
                // Cancel text with a penalty differs by order kind. Only the outer-food and
                // paying-share wordings add a line about the remaining fee being returned to the
                // balance.
                if (penalty > 0) {
                    mRet = isOutFood() ? String.format("我已取消拼单 已扣除违约金 ¥ %s\n剩余餐费系统已退回余额 ", Utils.subZeroAndDot(String.valueOf(penalty))) : String
                            .format(isNeedPayPrice() ? "我已取消拼桌赴约 已扣除违约金 ¥ %s\n剩余餐费系统已退回余额" : "我已取消蹭饭 已扣除违约金 ¥ %s",
                                    Utils.subZeroAndDot(String.valueOf(penalty)));
                } else {
                    mRet = isOutFood() ? "我已取消拼单" : "我已取消" + activityName + "赴约";
                }
                break;
            case "15":
            case "8":
                // Statuses "8" and "15" show a refund only when paid_fee minus penalty is above
                // zero. The amount shown goes through String.valueOf, so paid_fee 30.5f and
                // penalty 10.0f give BigDecimal 30.5 minus 10.0 = 20.5, passed to
                // Utils.subZeroAndDot. Equal amounts, such as 12 and 12, give zero and show only
                // the cancel text.
                mRet = new BigDecimal(paid_fee).subtract(new BigDecimal(penalty)).compareTo(BigDecimal.ZERO) > 0 ? (isOutFood() ? String.format
                        ("商家已取消订单 拼单已取消\n系统已退回餐费 ¥ %s ", Utils.subZeroAndDot("" + new BigDecimal(String.valueOf(paid_fee)).subtract
                                (new BigDecimal
                                        (String.valueOf(penalty))).toString()))
                        : String.format("商家已取消订单 %s已取消\n系统已退回餐费 ¥ %s ", activityName, Utils.subZeroAndDot("" + new BigDecimal(String.valueOf(paid_fee))
                        .subtract(new BigDecimal(String.valueOf(penalty))).toString()))) : (isOutFood() ? "商家已取消订单 拼单已取消" : "商家已取消订单 " + activityName + "已取消");

                break;
            case "9":
            case "10":
                if (isOutFood()) {
                    mRet = "私房外卖已送达";
                } else {
                    // Dine-in endings append the signed-in status after a space.
                    mRet = activityName + "活动已结束 " + isArrivedString();
                }
                break;
            case "11":
                mRet = "私房外卖已送达";
                break;
            case "12":
                mRet = "拼桌预约中";
                break;
            case "D0":
                mRet = "骑手已接单";
                break;
            case "D1":
                mRet = "骑手已取货";
                break;
            case "D2":
                mRet = "已确认送达";
                break;
            case "D3":
                mRet = "骑手取消接单";
                break;
            // Same wording as status "4" for dine-in orders. For outer food it adds the
            // distance-based estimate once the start has passed.
            case "16":
                if (isOutFood()) {
                    mRet = isBeforeStart() ? "私房外卖配送中" : ("私房外卖配送中\n预计送达1小时以" + (isDistanceFar() ? "上" : "内"));
                } else {
                    mRet = isBeforeStart() ? "已加入" + activityName + " 赴约中\n" + isArrivedString() : (activityName + "进行中 注意举止礼仪\n" + isArrivedString());
                }
                break;
            default:
                break;
        }

        return mRet;

    }

    public boolean isArrived() {
        if ("1".equals(is_arrive)) {
            return true;
        }

        return false;
    }

    /**
     * Used on second lines of custom labels and as a suffix to the dine-in ended text.
     */
    public String isArrivedString() {
        return isArrived() ? "已签到" : "未签到";
    }
}
