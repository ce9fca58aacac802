/*
 * Serializable detail record for one listing, holding raw server values, mostly strings, and
 * deriving display text, visibility flags, prices and countdown prefixes from them. Most branches
 * hang on four codes: type (category), price_type (payment mode), is_on_sell (status) and
 * size_type ("0" marks takeaway through isOutFood). Time-based methods parse start_time and
 * end_time through TimeUtils on every call and compare them with the current time, so their
 * answers change as the clock moves. getTimePreString, getTimePreString2 and getSingnDetail write
 * "1" into an empty type, which changes what later calls to type-based methods return. The two
 * countdown fields are read and written as one value through getDataDiff and setDataDiff.
 */
package com.calnoria.chating.model.issue;

import android.text.TextUtils;

import com.calnoria.chating.model.menu.FoodCart;
import com.calnoria.chating.model.menu.MenuBook_RoomJson;
import com.calnoria.chating.model.publish.InterestInfo;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.user.UserAAInfo;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.IssueUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 拼吧详情
 */
public class IssueDetailData_Configs_Sizes implements Serializable {

    public boolean isSelect = false; // 选中 状态
    /**
     * Payers in offline AA settlement; its size is the count printed in aaStateString, and it must
     * hold at least one entry for the AA pay window and the AA visibility shortcut to apply.
     */
    public List<UserAAInfo> users = new ArrayList(); // 参与aa 人的信息
    public int buyNum = 1; // 选购数据量
    public int textState = -1;
    /**
     * Countdown to the end; getDataDiff and setDataDiff use it only once start_date_diff is no
     * longer positive.
     */
    public long end_date_diff;
    /**
     * Countdown to the start; a positive value means the start is still ahead, which selects the
     * "before start" prefixes in getTimePreString and getTimePreString2.
     */
    public long start_date_diff;

    public String content;
    /**
     * Status code compared as a string across many methods; isOnSell treats "0", "2", "4" and "11"
     * as open, and "1", "2", "3" count as full in isFull for types other than "1".
     */
    public String is_on_sell;
    public String is_arrive;
    public String address;
    public String longitude;
    public String latitude;
    public String phone;
    public String type;// 拼桌类别 1是情绪料理 2是私家民宿 3是私家路线

    /**
     * Payment mode code; by the predicates below, "1" is isAAModel, "5" isAAUnderLine, "6"
     * isAAAll, "2" isFreeModel, "4" isHomeModel, and "10" or "12" isAANoPay. All comparisons are
     * null-safe, so a null code matches none of them.
     */
    public String price_type;
    /**
     * Decimal text; getRealPrice, getShareTagSimple, getTotalPrice and isFreePrice parse it with
     * new BigDecimal, which throws on null or non-numeric text on the paths that reach it.
     */
    public String price;
    public String size_id;
    public String size_type;// "0" 是私房外卖
    public String title;
    public String remark;// 备注 用来标记用户的特殊口味
    public String eat_first_type;
    public String eat_second_type;
    public String overdue;//('0' => '未过期', '1' => '已过期')
    /**
     * Seats left; zero makes isFull true for every type except "1", and getRemainNumString prints
     * it after "仅剩".
     */
    public int remain_num;//('剩余名额')
    public String description;
    public int arrive_num;// 到访数
    public int no_pay_num;// 未支付数
    /**
     * Paid count, printed by aaStateString when no_pay_num is zero.
     */
    public int pay_num;// 已支付数
    public int order_num;// 订单数量
    public int need_send_num;// 需要配送数量

    public String start_time;
    public String end_time;
    /**
     * Percentage text: getRealPrice takes (100 − discount) percent of price, getSubPrice takes
     * discount percent of the total, and the display methods pass it to Utils.subZeroAndDot.
     */
    public String discount;
    /**
     * Capacity, multiplied by price in getTotalPrice and getShareTagSimple and printed by
     * getLimitNumString.
     */
    public int total_num;// 限量人数
    public String toilet;
    public String balcony;
    public String infrastructure;
    public String bed;
    public String room;
    /**
     * Amount the organizer already paid; only a positive value enables isShowSenderWarn and the
     * fee line of status "9" in getTimeOutNoSellString.
     */
    public float paid_price;
    public float share_total_price;
    public float total_charge;
    public String first_order_id;
    public String line_id;
    public String seller_age;
    public String seller_sex;
    public String seller_nick_name;
    public String seller_icon_url;
    public String seller_professional;
    public int seller_size_subs;
    public int seller_status_code;
    public String menu_id;
    public String menu_user_id;// 用户id
    public String menu_nick_name;// 昵称
    public String menu_icon_url;// 头像
    public String menu_age;// 年龄
    public String menu_sex;// 性别
    public String menu_professional;// 职业
    public int menu_status_code;// 阿里认证的状态
    public float food_fee;
    public FoodCart food_cart;// 购物车
    public InterestInfo interest_info, join_user_info;// 感兴趣的朋友 参与拼友
    public MyAddress default_address_info, address_info; // 默认住址
    public MenuBook_RoomJson room_info; // 主人家的 私房场景
    public List<IssueDetailData_Urls> urls;

    // 获取主人地址
    public String getMasterAddress() {
        if (address_info != null) {
            return address_info.getShowAddress();
        } else if (default_address_info != null) {
            return default_address_info.getShowAddress();
        } else {
            return "[ 完善送餐地址 ]";
        }
    }

    /**
     * Same preference order as getMasterAddress, so the coordinate and the shown address come from
     * the same object; the "0" fallback is still parseable as a number.
     */
    public String getMasterLong() {
        if (address_info != null) {
            return address_info.longitude;
        } else if (default_address_info != null) {
            return default_address_info.longitude;
        } else {
            return "0";
        }
    }

    /**
     * Mirrors getMasterLong for latitude, with the same object order and "0" fallback.
     */
    public String getMasterLat() {
        if (address_info != null) {
            return address_info.latitude;
        } else if (default_address_info != null) {
            return default_address_info.latitude;
        } else {
            return "0";
        }
    }

    /**
     * Builds "age  profession"; the age is appended with two trailing spaces whether or not it is
     * all digits, and an empty builder comes back when both fields are empty.
     */
    public StringBuilder getUserInfo() {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(seller_age)) {
            if (TextUtils.isDigitsOnly(seller_age)) {
                builder.append(seller_age);
                builder.append("  ");
            } else {
                builder.append(seller_age);
                builder.append("  ");
            }
        }
        if (!StringUtils.isEmpty(seller_professional)) {
            builder.append(seller_professional);
        }
        return builder;
    }

    /**
     * Same layout as getUserInfo but from the menu owner's age and profession fields.
     */
    public StringBuilder getMenuUserInfo() {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(menu_age)) {
            if (TextUtils.isDigitsOnly(menu_age)) {
                builder.append(menu_age);
                builder.append("  ");
            } else {
                builder.append(menu_age);
                builder.append("  ");
            }
        }
        if (!StringUtils.isEmpty(menu_professional)) {
            builder.append(menu_professional);
        }
        return builder;
    }

    /**
     * "0" gives the male icon and any other non-empty code the female icon; -1 means no icon, so
     * callers must not pass it on as a resource id.
     */
    public int getMenuSexDrawable() {
        if (!StringUtils.isEmpty(menu_sex)) {
            if ("0".equals(menu_sex)) {
                return R.drawable.sex_man;
            } else {
                return R.drawable.sex_woman;
            }
        } else {
            return -1;
        }
    }

    /**
     * Same mapping as getMenuSexDrawable, applied to seller_sex.
     */
    public int getSexDrawable() {
        if (!StringUtils.isEmpty(seller_sex)) {
            if ("0".equals(seller_sex)) {
                return R.drawable.sex_man;
            } else {
                return R.drawable.sex_woman;
            }
        } else {
            return -1;
        }
    }

    // 主人阿里是否认证过
    public boolean menuIsPassAli() {
        // Only status code 1 counts as verified; any other value, including the default 0, yields
        // false.
        if (1 == menu_status_code) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as menuIsPassAli, applied to the seller status code.
     */
    public boolean sellerIsPassAli() {
        if (1 == seller_status_code) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isShowArrivedNum() {
        // Arrival counts apply only to type "1" listings that are not takeaway (size_type other
        // than "0").
        if (!isOutFood() && "1".equals(type)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Label for route-type listings: price_type "7", "8" and "9" each get their own text, and
     * anything else, null included, gets the generic service label; getTypeString uses it for type
     * "3".
     */
    public String getLineTypeString() {
        if (StringUtils.equals(price_type, "7")) {
            return "一起结伴旅行AA邀约";
        } else if (StringUtils.equals(price_type, "8")) {
            return "活动与邀约";
        } else if (StringUtils.equals(price_type, "9")) {
            return "私家导游";
        } else {
            return "私家服务";
        }
    }

    public int getFoodNum() {
        // Delegates to the cart; a missing cart reads as zero dishes.
        if (food_cart != null) {
            return food_cart.getFoodNum();
        } else {
            return 0;
        }
    }

    // 感兴趣的朋友头像
    public ArrayList<String> getInsterestUrl() {
        // One icon URL per interested user with no cap, so the list length equals getInterestNum;
        // an empty list is returned when either level is null.
        ArrayList<String> urls = new ArrayList<String>();
        if (interest_info != null && interest_info.info != null) {
            for (int i = 0; i < interest_info.info.size(); i++) {
                urls.add(interest_info.info.get(i).getIcon_url());
            }
        }
        return urls;
    }

    // 参与拼友的头像
    public ArrayList<String> getJoinUrls() {
        ArrayList<String> urls = new ArrayList<String>();
        if (join_user_info != null && join_user_info.info != null) {
            // At most the first eight participant icons are collected, while getJoinNum reports
            // the server's total_row; for example 12 participants give 8 icons but a count of 12.
            for (int i = 0, n = Math.min(join_user_info.info.size(), 8); i < n; i++) {
                urls.add(join_user_info.info.get(i).getIcon_url());
            }
        }
        return urls;
    }

    /**
     * Reads total_row from the server rather than the list size, so it can exceed the icons
     * returned by getJoinUrls.
     */
    public int getJoinNum() {
        if (join_user_info != null) {
            return join_user_info.total_row;
        } else {
            return 0;
        }
    }

    public int getInterestNum() {
        if (interest_info != null && interest_info.info != null) {
            return interest_info.info.size();
        } else {
            return 0;
        }
    }

    // 我点了的菜，是否存在
    public boolean haveMenuFood() {
        // True only when the cart exists and holds at least one entry.
        return food_cart != null && food_cart.info != null && food_cart.info.size() > 0;
    }

    public boolean timeOutStateVisity() {
        // False only while the listing is open and neither ended nor full; a closed status, a
        // passed end time or a full listing all show the time-out state.
        if (isOnSell()) {
            if (isEnding()) {
                return true;
            } else if (isFull()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public boolean aaStateVisibity() {
        // Order matters: an offline AA listing (price_type "5") with at least one payer is shown
        // even when it is no longer open; otherwise a closed listing hides it, and an open one
        // shows it only for price_type "1" or "5".
        if (users != null && isAAUnderLine() && users.size() > 0) {
            return true;
        } else if (!isOnSell()) {
            return false;
        } else {
            return isAAModel() || isAAUnderLine();
        }
    }

    public boolean isUserAABackGround() {
        // Only ended offline AA listings qualify, and then only for status "1" or "5", or for
        // status "4" while someone still owes; for example status "4" with no_pay_num 0 gives
        // false.
        if (isEnding() && isAAUnderLine()) {
            if ("1".equals(is_on_sell) || "5".equals(is_on_sell) || ("4".equals(is_on_sell) && no_pay_num > 0)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public String aaStateString() {
        // Phase is checked first (not started, running, ended), and only ended AA listings get a
        // settlement text. For example price_type "5", status "4" and no_pay_num 2 give "拼桌完成 2
        // 人待支付". Every other combination, such as a free listing after its end, returns the empty
        // string.
        if (isStartPre()) {
            return "拼桌未开始";
        } else if (isStarting()) {
            return "拼桌进行中...";
        } else if (isEnding()) {
            if (isAAModel()) {
                return "拼桌完成";
            } else if (isAAUnderLine()) {
                if ("1".equals(is_on_sell) || "5".equals(is_on_sell)) {
                    return String.format("拼桌完成发起 %d 人支付", users.size());
                } else if ("4".equals(is_on_sell)) {
                    if (no_pay_num > 0) {
                        return String.format("拼桌完成 %d 人待支付", no_pay_num);
                    } else {
                        return String.format("拼桌完成 %d 人已支付", pay_num);
                    }
                } else if ("6".equals(is_on_sell)) {
                    return "拼桌完成系统已确认支付 0 元";
                }
            }
        }
        return "";
    }

    // 用户是否可以继续aa 计算时间差
    public boolean isShowAAPayEndTimeDiff() {
        // All of these must hold: offline AA, status "1", at least one payer, end time passed, and
        // still inside three hours after the end. The log call only records getAAPayEndTimeDiff
        // and does not affect the result.
        if (users != null && isAAUnderLine() && "1".equals(is_on_sell) && users.size() > 0) {
            if (isEnding()) {
                if (isEnding3HInner()) {
                    MyLog.i("test", "diff:" + getAAPayEndTimeDiff());
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public long getAAPayEndTimeDiff() {
        // Milliseconds from now until three hours after end_time, from Date.getTime. For example,
        // end 18:00 and now 19:30 give 90 minutes, 5,400,000; the value turns negative once that
        // window has passed. If end_time fails to parse to a Date, Calendar.setTime throws.
        long diff = 0;
        Date endDate = TimeUtils.getDateForString(TimeUtils.formatWithTime, end_time);
        // 结束时间后 3 小时
        Calendar caltoday = new GregorianCalendar();
        caltoday.setTime(endDate);
        caltoday.add(Calendar.HOUR_OF_DAY, 3);
        endDate = caltoday.getTime();
        diff = endDate.getTime() - new Date().getTime();
        return diff;
    }

    public boolean aaStateEnable() {
        // Like the first branch of aaStateVisibity, but it also needs the listing to be closed and
        // ended, so the control is enabled only after the sale is over.
        return users != null && isAAUnderLine() && !isOnSell() && isEnding() && users.size() > 0;
    }

    // 开始 时间 未到
    public boolean isStartPre() {
        // The start time is parsed with seconds, while the comparison uses the no-seconds format;
        // the result is exactly what TimeUtils.isTodayAfterDate reports for start_time.
        Date startDate = TimeUtils.getDateForString(TimeUtils.formatWithTime, start_time);
        if (TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond, startDate)) {
            return true;
        } else {
            return false;
        }
    }

    // 正在进行中
    public boolean isStarting() {
        // Running means neither before start nor ended; each call parses both times again through
        // the two methods.
        return !isStartPre() && !isEnding();
    }

    // 结束了
    public boolean isEnding() {
        // The inverse of the isStartPre check, applied to end_time: the listing counts as ended
        // whenever isTodayAfterDate does not hold for the end time.
        Date endDate = TimeUtils.getDateForString(TimeUtils.formatWithTime, end_time);
        if (TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond, endDate)) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isEnding3HInner() {
        // Applies the isStartPre check to end_time plus three hours; combined with isEnding, which
        // needs that check to fail for end_time itself, a true result places now inside the
        // three-hour window after the end.
        Date endDate = TimeUtils.getDateForString(TimeUtils.formatWithTime, end_time);
        // 判断是否在3小时内
        Calendar caltoday = new GregorianCalendar();
        caltoday.setTime(endDate);
        caltoday.add(Calendar.HOUR_OF_DAY, 3);
        endDate = caltoday.getTime();
        if (TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond, endDate)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCanInnerPay() {
        // Only price_type "5" and "6" allow paying inside the app.
        if (StringUtils.equals(price_type, "5") || StringUtils.equals(price_type, "6")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNeedDistanceTime() {// 需要倒计时
        // A countdown is needed for price_type "1", "5" and "6".
        if (StringUtils.equals(price_type, "1") || StringUtils.equals(price_type, "5")
                || StringUtils.equals(price_type, "6")) {
            return true;
        } else {
            return false;
        }
    }

    public String getTimePreString() {
        // An empty type is overwritten with "1" first. With a positive start countdown the prefix
        // depends on type, and for type "1" also on price_type: "0" or "2" keep the "meal starts"
        // text, the codes listed in the second group give "距用餐  ", and any other code gives "".
        // Otherwise the prefix counts toward the end. For example type "1", price_type "11" and
        // start_date_diff 5 give "距用餐  ".
        String beginString = "";
        if (StringUtils.isEmpty(type)) {
            type = "1";
        }

        if (start_date_diff > 0) {
            switch (type) {
                case "1":
                    beginString = "用餐开始  ";
                    if (StringUtils.isEmpty(price_type)) {
                        return beginString;
                    }
                    switch (price_type) {
                        case "0":
                        case "2":
                            break;
                        case "1":
                        case "5":
                        case "6":
                        case "10":
                        case "11":
                        case "12":
                        case "13":
                            beginString = "距用餐  ";
                            break;
                        default:
                            beginString = "";
                            break;
                    }
                    break;
                case "2":
                    beginString = "住宿开始  ";
                    break;
                case "3":
                    beginString = "游玩开始  ";
                    break;
                default:
                    break;
            }
        } else {
            beginString = "距结束  ";
        }
        return beginString;
    }

    public String getTimePreString2() {
        // Same selection rules and the same write to type as getTimePreString, but the texts have
        // spaced-out characters and no trailing spaces, so changes to one should be mirrored in
        // the other.
        String beginString = "";
        if (StringUtils.isEmpty(type)) {
            type = "1";
        }

        if (start_date_diff > 0) {
            switch (type) {
                case "1":
                    beginString = "用餐开始";
                    if (StringUtils.isEmpty(price_type)) {
                        return beginString;
                    }

                    switch (price_type) {
                        case "0":
                        case "2":
                            break;
                        case "1":
                        case "5":
                        case "6":
                        case "10":
                        case "11":
                        case "12":
                        case "13":
                            beginString = "距  用  餐";
                            break;
                        default:
                            beginString = "";
                            break;
                    }
                    break;
                case "2":
                    beginString = "住宿开始";
                    break;
                case "3":
                    beginString = "游玩开始";
                    break;
                default:
                    break;
            }
        } else {
            beginString = "距  结  束";
        }

        return beginString;
    }

    public long getDataDiff() {
        // Returns the start countdown while it is positive and the end countdown after that;
        // setDataDiff uses the same test, so a reader and a writer always address the same field.
        if (start_date_diff > 0) {
            return start_date_diff;
        } else {
            return end_date_diff;
        }

    }

    public void setDataDiff(long diff) {
        // The target field is chosen before assignment: with start_date_diff 5, setDataDiff(0)
        // writes 0 into the start field, and every later call then writes to end_date_diff.
        if (this.start_date_diff > 0) {
            this.start_date_diff = diff;
        } else {
            this.end_date_diff = diff;
        }
    }

    public String getRealPrice() {
        // Branch order decides the price: free, offline AA and the organizer-pays modes return "0"
        // before any AA discount math; "11" totals the selected cart dishes; any other code
        // returns price unchanged, possibly null.
        if (isFreeModel() || isAAUnderLine() || isAANoPay()) {
            return "0";
        } else if (isAAModel() || isAAAll() || StringUtils.equals(price_type, "13")) {// 所有aa的 最终处理也是算出每人实付
            // Per-person price after the discount: price × (100 − discount) ÷ 100, rounded half-up
            // to two places. For example, price "88" and discount "10" give 88 × 90 ÷ 100 =
            // "79.20". An empty discount counts as 0. Price must be a numeric string, because new
            // BigDecimal throws on null, empty or non-numeric text.
            return new BigDecimal(price).multiply(new BigDecimal(100).subtract(new BigDecimal(StringUtils.isEmpty(discount) ? "0" : discount)))
                    .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toString();
        } else if (StringUtils.equals(price_type, "11")) {
            // food_cart must be non-null for price_type "11", or this line throws.
            return new BigDecimal(food_cart.getAllSelectFoodPrice()).toString();
        } else {
            return price;
        }
    }

    public boolean isAANoPay() {
        // 大家点菜 我请客、我点菜 我来付 都是true
        if (StringUtils.equals(price_type, "10") || StringUtils.equals(price_type, "12")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * False for price_type "1", "2", "3", "5" and "6"; every other value, including null or empty,
     * requires a cancellation payment.
     */
    public boolean isNeedPayCancelMoney() {
        if (StringUtils.equals(price_type, "6") || StringUtils.equals(price_type, "1")
                || StringUtils.equals(price_type, "5") || StringUtils.equals(price_type, "2")
                || StringUtils.equals(price_type, "3")) {
            return false;
        } else {
            return true;
        }
    }

    public String getShowDecription() {
        // Only type "1" listings with a non-empty description get the topic header line;
        // everything else returns description as is, which may be null.
        if ("1".equals(type) && !StringUtils.isEmpty(description)) {
            return "#聚餐话题#\n" + description;
        }
        return description;
    }

    public boolean isStopOrder() {
        // Status "3" is the code the status texts describe as paused.
        if ("3".equals(is_on_sell)) {
            return true;
        }
        return false;
    }

    // 显示地图
    public boolean isShowGoAddress() {
        // The map entry needs the address text and both coordinates; any one of them empty hides
        // it.
        if (!StringUtils.isEmpty(address) && !StringUtils.isEmpty(latitude) && !StringUtils.isEmpty(longitude)) {
            return true;
        } else {
            return false;
        }
    }

    // 发起人支付了餐费 才显示发起人这些状态的备注
    public boolean isShowSenderWarn() {
        if (("8".equals(is_on_sell) || "9".equals(is_on_sell) || "10".equals(is_on_sell)) && paid_price > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Never shown for takeaway; status "2" always shows it, and other statuses show it only once
     * someone has arrived.
     */
    public boolean isShowQianNum() {
        if (isOutFood()) {
            return false;
        }
        if ("2".equals(is_on_sell)) {
            return true;
        } else {
            return arrive_num > 0;
        }
    }

    public boolean isCommitOrder() {
        // Statuses "2", "11" and "12" count as a committed order.
        return "2".equals(is_on_sell) || "11".equals(is_on_sell) || "12".equals(is_on_sell);
    }

    public boolean isShowStartOrStop() {
        // The start or stop control appears only for status "0" (pending) and "3" (paused).
        return "0".equals(is_on_sell) || "3".equals(is_on_sell);
    }

    public boolean isShowHomeAway() {
        // Only takeaway listings with status "2", "4" or "11" show this.
        if (isOutFood()) {
            return ("2".equals(is_on_sell) || "4".equals(is_on_sell) || "11".equals(is_on_sell));
        } else {
            return false;
        }
    }

    public boolean isOnSell() {
        // The four open statuses; many visibility methods branch on this, so adding a status here
        // changes all of them.
        if ("0".equals(is_on_sell) || "2".equals(is_on_sell) || "4".equals(is_on_sell) || "11".equals(is_on_sell)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isAAUnderLine() {
        // These single-code predicates use StringUtils.equals, so a null price_type returns false
        // rather than throwing.
        if (StringUtils.equals(price_type, "5")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isAAAll() {
        if (StringUtils.equals(price_type, "6")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isAAModel() {
        if (StringUtils.equals(price_type, "1")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isHomeModel() {
        if (StringUtils.equals(price_type, "4")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFreeModel() {
        if (StringUtils.equals(price_type, "2")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNeedAddress() {
        // Equivalent to isHomeModel: an address is needed only for price_type "4".
        if (StringUtils.isEmpty(price_type)) {
            return false;
        } else {
            if (StringUtils.equals(price_type, "4")) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean isNeedPayDisportMoney() {
        // True for an empty code, "0" and any code not listed, such as "7" to "9"; the listed paid
        // and free modes return false.
        if (StringUtils.isEmpty(price_type)) {
            return true;
        } else {
            switch (price_type) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "10":
                case "11":
                case "12":
                case "13":
                    return false;

                case "0":
                default:
                    return true;
            }
        }
    }

    public boolean isNeedComparInfo() {
        // Unlike isNeedPayDisportMoney, codes "10" to "13" fall to the default here and return
        // true.
        if (StringUtils.isEmpty(price_type)) {
            return true;
        } else {
            switch (price_type) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                    return false;

                case "0":
                default:
                    return true;
            }
        }
    }

    public String getLimitNumString() {
        // Only price_type "4" counts in portions; every other case, including an empty code,
        // counts people. For example total_num 6 with "4" gives "限量 6 份".
        String limitPre = "";
        if (!StringUtils.isEmpty(price_type)) {
            switch (price_type) {
                case "0":
                    limitPre = "限量 " + total_num + " 人";
                    break;
                case "1":
                case "6":
                case "5":
                    limitPre = "限量 " + total_num + " 人";
                    break;
                case "2":
                    limitPre = "限量 " + total_num + " 人";
                    break;
                case "3":
                    limitPre = "限量 " + total_num + " 人";
                    break;
                case "4":
                    limitPre = "限量 " + total_num + " 份";
                    break;
                default:
                    limitPre = "限量 " + total_num + " 人";
                    break;
            }
        } else {
            limitPre = "限量 " + total_num + " 人";
        }

        return limitPre;
    }

    public String getRemainNumString() {

        String remainPre = "";
        if (isFull()) {
            remainPre = "";
        } else {
            if (!StringUtils.isEmpty(price_type)) {
                switch (price_type) {
                    case "0":
                        remainPre = "仅剩 " + remain_num + " 位";
                        break;
                    case "1":
                    case "6":
                    case "5":
                        remainPre = "仅剩 " + remain_num + " 位";
                        break;
                    case "2":
                        remainPre = "仅剩 " + remain_num + " 位";
                        break;
                    case "3":
                        remainPre = "仅剩 " + remain_num + " 位";
                        break;
                    case "4":
                        remainPre = "仅剩 " + remain_num + " 份";
                        break;
                    default:
                        remainPre = "仅剩 " + remain_num + " 位";
                        break;
                }
            } else {
                remainPre = "仅剩 " + remain_num + " 人";
            }
        }
        return remainPre;
    }

    public String getShareTagSimple() {
        StringBuilder builder = new StringBuilder();
        // Concatenating "" turns a null type into the text "null", which falls to the default case
        // instead of making the string switch throw.
        switch (type + "") {
            case "1":
                if (StringUtils.isEmpty(price_type)) {
                    return "Ta料理了私房美味，快约起~ ";
                }
                switch (price_type) {
                    // 线下
                    case "5":
                        builder.append("超人气拼桌大餐 我们都在等你来~");
                        break;
                    // 拼桌、 aa
                    case "6":
                    case "1":

                        // Total value is price × total_num; dividing by 1 at scale 2 only fixes
                        // two decimals. For example price "25.5" and total_num 4 give "102.00"
                        // before Utils.subZeroAndDot formats it; price must be numeric here.
                        String totalStr = new BigDecimal(price).multiply(new BigDecimal(total_num))
                                .divide(new BigDecimal(1), 2, RoundingMode.HALF_UP).toString();
                        builder.append("Ta");
                        builder.append("刚刚发起了拼桌，");
                        builder.append("每位 ¥ ");
                        builder.append(Utils.addZeroAndDot(price));
                        builder.append("  价值 ¥ ");
                        builder.append(Utils.subZeroAndDot(totalStr));
                        builder.append(" 快约起~ ");
                        break;
                    // 免单
                    case "2":
                        builder.append("Ta");
                        builder.append("刚刚发起了请客邀约，");
                        builder.append(" 免费吃大餐，");
                        builder.append("快预约~ ");
                        break;
                    case "0":
                        builder.append("Ta料理了一桌私房美味，来家吃" + " 快约起~");
                        break;
                    case "4":
                        builder.append("Ta刚刚料理了私房美味，附近可送到家，快预约～");
                        break;
                    case "3":
                        builder.append("这家店正在打折");
                        builder.append(Utils.subZeroAndDot(discount));
                        builder.append("%，快约起~");
                        break;

                    // 大家点菜 我请客
                    case "10":
                        builder.append("Ta");
                        builder.append("喊你来蹭饭");
                        break;
                    // 拼着吃
                    case "11":
                        builder.append("Ta");
                        builder.append("喊你来拼桌");
                        break;
                    // 我点菜 我来付
                    case "12":
                        builder.append("Ta");
                        builder.append("邀你来拼桌（付款：我点菜 我来付）");
                        break;
                    // 我点菜 AA付
                    case "13":
                        builder.append("Ta");
                        builder.append("邀你来拼桌（付款：我点菜 AA付）");
                        break;
                    default:
                        break;
                }
                // Every price_type under type "1" returns here, even an unknown one, which yields
                // the empty string.
                return builder.toString();
            case "2":
                return "TA家的民宿今晚有位，快预约~ ";
            case "3":
                // A type "3" listing whose price_type is non-empty but not "7", "8" or "9" breaks
                // out of the switch and gets the generic fallback after it.
                if (!StringUtils.isEmpty(price_type)) {
                    if (StringUtils.equals(price_type, "7")) {
                        return "Ta" + "有个好玩旅行计划，缺个伴邀你来～";
                    } else if (StringUtils.equals(price_type, "8")) {
                        return "Ta" + "策划了有趣活动，邀你来参加～";
                    } else if (StringUtils.equals(price_type, "9")) {
                        return "Ta" + "发布了有趣路线，快来预约一起玩～";
                    }
                } else {
                    return "TA的私家路线，等你一起出发，快约起~ ";
                }
                break;
            default:
                return "Ta刚刚推出了私家服务，看看都有啥？";
        }

        return "Ta刚刚推出了私家服务，看看都有啥？";
    }

    public String getShowPrice() {
        String str = "";
        // Most cases format price with Utils.addZeroAndDot, but an empty price_type uses
        // Utils.subZeroAndDot and a double space instead.
        if (!StringUtils.isEmpty(price_type)) {
            switch (price_type) {

                case "0":
                    str = "每位费用 ¥ " + Utils.addZeroAndDot(price);
                    break;
                // AA制
                case "1":
                case "6":
                    if (StringUtils.isEmpty(discount)) {
                        str = "一起拼桌AA 每位餐费 ¥ " + Utils.addZeroAndDot(price);
                    } else {
                        // "%%" is the format escape for a literal percent sign after the discount
                        // value.
                        str = String.format("一起拼桌AA 返现前均价 ¥ %s (拼的多 返的多 最高返现 %s%%)", Utils.addZeroAndDot(price),
                                Utils.subZeroAndDot(discount));
                    }

                    break;
                // 免单
                case "2":
                    str = "今天我来请客 快来预约免单大餐~";
                    break;
                case "3":
                    str = "店内结算 所有菜系打折" + Utils.subZeroAndDot(discount) + "% 等你来~";
                    break;
                case "4":
                    str = "送餐到家 每份 ¥ " + Utils.addZeroAndDot(price);
                    break;
                // AA 支付
                case "5":
                    str = "一起拼桌  现场AA支付";
                    break;
                default:
                    str = "每位 ¥ " + Utils.addZeroAndDot(price);
                    break;
            }
        } else {
            return "每位  ¥ " + Utils.subZeroAndDot(price);
        }

        return str;
    }

    public String[] getTipsStrings() {
        // The empty branch returns the result of splitting "", a one-element array holding an
        // empty string, so callers see length 1, not 0.
        if (StringUtils.isEmpty(eat_first_type)) {
            return "".split(",");
        } else {
            return eat_first_type.split(",");
        }
    }

    public String getTipsTypeString() {
        if (StringUtils.isEmpty(eat_first_type)) {
            return "";
        } else {
            String[] strings = eat_first_type.split(",");
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < strings.length; i++) {
                // Before the third tag a line break is inserted, but only when the raw text is
                // longer than 20 characters; for example "a,b,c" gives "#a#  #b#  #c#  " on one
                // line.
                if (i == 2 && eat_first_type.length() > 20) {
                    builder.append("\n");
                }
                builder.append("#");
                builder.append(strings[i]);
                builder.append("#");
                builder.append("  ");
            }
            return builder.toString();
        }
    }

    public String getTipsTypeShareString() {
        if (StringUtils.isEmpty(eat_first_type)) {
            return "";
        } else {
            String[] strings = eat_first_type.split(",");
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < strings.length; i++) {
                // The share text keeps at most the first two tags.
                if (i == 2) {
                    break;
                }
                builder.append("#");
                builder.append(strings[i]);
                builder.append("#");
                builder.append("  ");
            }
            return builder.toString();
        }
    }

    public boolean isEatModel() {
        // Only type "1" counts as the meal category.
        if ("1".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isShowBase() {
        // Lodging (type "2") always shows the base section, and route listings (type "3") show it
        // only when infrastructure is filled in.
        if ("2".equals(type)) {
            return true;
        } else if ("3".equals(type) && !StringUtils.isEmpty(infrastructure)) {
            return true;
        }
        return false;
    }

    public int getBaseLine() {
        // Uses the same conditions as isShowBase: 6 for type "2", 5 for type "3" with
        // infrastructure, and 1 otherwise; the two methods should change together.
        if ("2".equals(type)) {
            return 6;
        } else if ("3".equals(type) && !StringUtils.isEmpty(infrastructure)) {
            return 5;
        }
        return 1;
    }

    public boolean isHaveTwoAddress() {
        // Route listings have both a departure and a reception address unless price_type is "8"; a
        // null price_type also counts as not "8".
        if ("3".equals(type) && !StringUtils.equals(price_type, "8")) {
            return true;
        }
        return false;
    }

    public String getAddressPre() {
        // The default label survives for an empty type or any type not handled below; for type "1"
        // only price_type "0" or "4" switch to the home-kitchen label.
        String pre = "地    址";
        if (StringUtils.isEmpty(type)) {
            return pre;
        }
        // The concatenation keeps a null type from reaching the switch, which would throw.
        switch (type + "") {
            case "1":
                pre = "用餐地址";
                if (StringUtils.isEmpty(price_type)) {
                    return pre;
                }
                switch (price_type) {
                    case "0":
                    case "4":
                        pre = "私房菜位置";
                        break;

                    case "1":
                    case "2":
                    case "5":
                    case "6":
                    default:
                        break;
                }
                break;
            case "2":
                pre = "住宿地址";
                break;
            case "3":
                if (isHaveTwoAddress()) {
                    pre = "出  发  地";
                } else {
                    pre = "接待地址";
                }
                break;
            default:
                break;
        }
        return pre;
    }

    public String getServerTimePre() {
        // For type "1" with a non-empty price_type, "4" gets the delivery-time label and every
        // other code the table label; type "3" uses the service label only for price_type "8".
        String pre = "";
        if (StringUtils.isEmpty(type)) {
            return pre;
        }

        switch (type + "") {
            case "1":
                pre = "时    间：";
                if (StringUtils.isEmpty(price_type)) {
                    return pre;
                }
                switch (price_type) {
                    case "4":
                        pre = "送餐时段：";
                        break;
                    default:
                        pre = "拼    桌：";
                        break;
                }
                break;
            case "2":
                pre = "住宿时段：";
                break;
            case "3":
                pre = "游玩时段：";
                if (StringUtils.isEmpty(price_type)) {
                    break;
                }
                switch (price_type) {
                    case "8":
                        pre = "服务时段：";
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
        return pre;
    }

    // 服务时间
    public String getServerTime() {
        String beginString = "";
        // Both times must be present; TimeUtils formats the range and an empty string is returned
        // otherwise.
        if (!StringUtils.isEmpty(start_time) && !StringUtils.isEmpty(end_time)) {
            return TimeUtils.getIssueTimeDuring(start_time, end_time);
        } else {
            return beginString;
        }
    }

    public String getEatAllSellString() {
        // Maps each status to text, with takeaway variants for "0", "2" and "11"; "1", "4" and "6"
        // share the ended text. The refund sentence for "8", "9" and "10" is added only when
        // otherPeopleNeedPay holds. Unlisted statuses, including null, reach the final else.
        if ("0".equals(is_on_sell)) {
            if (isOutFood()) {
                return "私房外卖预约中 待确认";
            }
            return "拼桌预约中 待确认";
        } else if ("2".equals(is_on_sell)) {
            if (isOutFood()) {
                return "私房外卖接单中...";
            } else {
                return "拼桌已确认 进行中...";
            }
        } else if ("3".equals(is_on_sell)) {
            return "已暂停接单";
        } else if ("5".equals(is_on_sell)) {
            return "拼桌已取消";
        } else if ("4".equals(is_on_sell)) {
            return "拼桌已结束";
        } else if ("1".equals(is_on_sell) || "6".equals(is_on_sell)) {
            return "拼桌已结束";
        } else if ("7".equals(is_on_sell)) {
            if ("1".equals(type)) {
                return "拼桌超时未确认";
            } else {
                return "订单超时未确认";
            }

        } else if ("9".equals(is_on_sell)) {
            if (otherPeopleNeedPay()) {
                return "商家超时未接单 拼桌已取消 参与人餐费24小时内退回至余额";
            } else {
                return "商家超时未接单 拼桌已取消";
            }
        } else if ("8".equals(is_on_sell) || "10".equals(is_on_sell)) {
            if (otherPeopleNeedPay()) {
                return "商家未接单 拼桌已取消 参与人餐费24小时内退回至余额";
            } else {
                return "商家未接单 拼桌已取消";
            }
        } else if ("11".equals(is_on_sell)) {
            if (isOutFood()) {
                return "私房外卖配送中...";
            } else {
                return "拼桌已确认 进行中...";
            }
        } else if ("12".equals(is_on_sell)) {
            return "私房外卖已送达";
        } else {

            // In this last branch type "1" gets the ended text and every other type the
            // closed-service text.
            if ((users != null && StringUtils.equals(price_type, "5")) && "1".equals(is_on_sell)
                    && users.size() > 0) {
                return "";
            } else if("1".equals(type)) {
                return "拼桌已结束";
            } else {
                return "服务已关闭";
            }
        }
    }

    public String getTimeOutNoSellString() {
        // A null or empty status returns at once, which also keeps the string switch from throwing
        // on null.
        if (StringUtils.isEmpty(is_on_sell)) {
            return "";
        }
        switch (is_on_sell) {
            case "0":
                // Each case first splits takeaway from table listings; table texts then choose the
                // treat wording when isAANoPay holds, otherwise the shared-table wording.
                if (isOutFood()) {
                    return "私房外卖拼单中...";
                } else {
                    if (isAANoPay()) {
                        return "发起人蹭饭活动未确认";
                    } else {
                        return "发起人拼桌活动未确认";
                    }
                }
            case "2":
                if (isOutFood()) {
                    return "已加入拼单 商家接单中...";
                } else {
                    // For a confirmed table listing, not yet started means on the way and
                    // otherwise the activity is in progress.
                    if (isStartPre()) {
                        if (isAANoPay()) {
                            return "蹭饭活动已确认 赴约中";
                        } else {
                            return "拼桌活动已确认 赴约中";
                        }
                    } else {
                        if (isAANoPay()) {
                            return "蹭饭活动进行中 注意举止礼仪";
                        } else {
                            return "拼桌活动进行中 注意举止礼仪";
                        }
                    }
                }
            case "3":
                if (isOutFood()) {
                    return "我已暂停拼单";
                } else {
                    return "我已暂停拼桌";
                }
            case "5":
                if (isOutFood()) {
                    return "发起人已取消拼单";
                } else {
                    if (isAANoPay()) {
                        return "发起人已取消蹭饭活动";
                    } else {
                        return "发起人已取消拼桌活动";
                    }
                }
            case "4":
            case "6":
                if (isOutFood()) {
                    // Takeaway delivery texts depend on is_arrive: "1" delivered by everyone, "2"
                    // delivered by system default, anything else a plain delivered text.
                    if ("1".equals(is_arrive)) {
                        return "私房外卖已全部送达";
                    } else if ("2".equals(is_arrive)) {
                        return "系统已默认全部送达";
                    } else {
                        return "私房外卖送达";
                    }
                } else {
                    if (isAANoPay()) {
                        return "蹭饭活动已结束 给大家贴印象吧";
                    } else {
                        return "拼桌活动已结束 给大家贴印象吧";
                    }
                }
            case "7":
                if (isOutFood()) {
                    return "发起人超时未确认 拼单已取消";
                } else {
                    if (isAANoPay()) {
                        return "发起人超时未确认 蹭饭活动已取消";
                    } else {
                        return "发起人超时未确认 拼桌活动已取消";
                    }
                }
            case "9":
                if (isOutFood()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("商家订单超时未处理");
                    // The fee line appears only when the organizer actually paid; the float is
                    // concatenated into text (12.5f gives "12.5") before Utils.addZeroAndDot
                    // formats it.
                    if (paid_price > 0) {
                        builder.append(" 已按规则扣除发起人全部餐费 ¥ ");
                        builder.append(Utils.addZeroAndDot("" + paid_price));
                    }
                    // The participant-refund sentence is left out for the modes where the
                    // organizer pays for everyone.
                    if (!isAANoPay()) {
                        builder.append(" 拼单粉丝餐费已退回");
                    }
                    return builder.toString();
                } else {
                    return "商家超时未接单 系统已取消拼桌";
                }
            case "10":
            case "8":
                return "商家已取消订单 " + "拼桌已取消";
            case "11":
                if (isOutFood()) {
                    // The pending delivery count is added only when positive.
                    if (need_send_num > 0) {
                        return "私房外卖配送中...  " + "待配送 " + need_send_num + " 人";
                    } else {
                        return "私房外卖配送中...";
                    }
                } else {
                    return "拼桌已确认 进行中...";
                }
            case "12":
                return "私房外卖已送达";
            default:
                if ((users != null && StringUtils.equals(price_type, "5")) && "1".equals(is_on_sell)
                        && users.size() > 0) {
                    return "";
                }else if ("1".equals(type)) {
                    return "拼桌已结束";
                } else {
                    return "服务已关闭";
                }

        }
    }

    public boolean otherPeopleNeedPay() {
        // Exactly the negation of isAANoPay: participants pay unless price_type is "10" or "12".
        return !StringUtils.equals(price_type, "10") && !StringUtils.equals(price_type, "12");
    }

    // 显示位置
    public boolean isShowSit() {
        // Takeaway never shows a seat; other listings show one only when getShowScene yields text.
        if (isOutFood()) {
            return false;
        }
        String showScene = getShowScene();
        if (StringUtils.isEmpty(showScene)) {
            return false;
        } else {
            return true;
        }
    }

    public String getShowScene() {
        // Takeaway returns "" before room_info is read; otherwise the room tag is required, and
        // the room name and number are appended with single spaces, so tag "A" with room_no "3"
        // gives "A 3".
        if (StringUtils.equals("0", size_type)) {// 外卖 返回空
            return "";
        } else {
            if (room_info != null && !StringUtils.isEmpty(room_info.tag)) {
                StringBuilder builder = new StringBuilder();
                builder.append(room_info.tag);
                if (!StringUtils.isEmpty(room_info.room_name)) {
                    builder.append(" ");
                    builder.append(room_info.room_name);
                }

                if (!StringUtils.isEmpty(room_info.room_no)) {
                    builder.append(" ");
                    builder.append(room_info.room_no);
                }
                // A tag made only of spaces, with no name or number, counts as empty.
                if (StringUtils.isEmpty(builder.toString().trim())) {
                    return "";
                } else {
                    return builder.toString();
                }
            } else {
                return "";
            }
        }
    }

    // 情绪料理 用餐模式
    public String getEatSizeModel() {
        // Only type "1" has a dining mode; size_type "0" is takeaway, "1" is eating at the host's
        // home, and any other value, null included, means dining at the shop.
        if ("1".equals(type)) {
            if ("0".equals(size_type)) {
                return "私房外卖";
            } else if ("1".equals(size_type)) {
                return "来我家吃";
            } else {
                return "到店用餐";
            }
        }
        return "";
    }

    public String getRemarkString() {
        // Remark is JSON parsed by JSONUtil.getMap; the six taste keys are read in a fixed order,
        // values equal to the standard marker are skipped, and the kept ones are joined with three
        // spaces. For example {"spicy":"微辣","salt":"标准"} gives "微辣". An empty remark, a failed
        // parse or no kept value gives the standard marker.
        if (StringUtils.isEmpty(remark)) {
            return "标准";
        }
        StringBuilder builder = new StringBuilder();
        Map map = JSONUtil.getMap(remark);
        if (map == null) {
            return "标准";
        }

        if (map.get("spicy") != null) {
            // The value is turned into text by concatenating "" before the comparison, so
            // non-string JSON values are compared by their string form.
            if (!StringUtils.equals(map.get("spicy") + "", "标准")) {
                builder.append(map.get("spicy"));
                builder.append("   ");
            }
        }

        if (map.get("salt") != null) {
            if (!StringUtils.equals(map.get("salt") + "", "标准")) {
                builder.append(map.get("salt"));
                builder.append("   ");
            }
        }

        if (map.get("oil") != null) {
            if (!StringUtils.equals(map.get("oil") + "", "标准")) {
                builder.append(map.get("oil"));
                builder.append("   ");
            }
        }

        if (map.get("sugar") != null) {
            if (!StringUtils.equals(map.get("sugar") + "", "标准")) {
                builder.append(map.get("sugar"));
                builder.append("   ");
            }
        }

        if (map.get("cook") != null) {
            if (!StringUtils.equals(map.get("cook") + "", "标准")) {
                builder.append(map.get("cook"));
                builder.append("   ");
            }
        }

        if (map.get("ice") != null) {
            if (!StringUtils.equals(map.get("ice") + "", "标准")) {
                builder.append(map.get("ice"));
                builder.append("   ");
            }
        }

        // The last separator is trimmed away only on this final return.
        if (builder.length() == 0 || builder.toString().trim().length() == 0) {
            return "标准";
        }

        return builder.toString().trim();
    }

    public String getDescription() {
        // Reads content, not the description field that getShowDecription uses, and shows the
        // "none" text when it is empty.
        if (StringUtils.isEmpty(content)) {
            return "无";
        }
        return content;
    }

    public String getNoRemarkString() {
        // Reads only the "no_add" key from the remark JSON; an empty remark, a failed parse, a
        // missing key or the standard marker all give the "none" text.
        if (StringUtils.isEmpty(remark)) {
            return "无";
        }
        StringBuilder builder = new StringBuilder();
        Map map = JSONUtil.getMap(remark);
        if (map == null) {
            return "无";
        }

        if (map.get("no_add") != null) {
            if (!StringUtils.equals(map.get("no_add") + "", "标准")) {
                builder.append(map.get("no_add"));
            }

        }
        if (StringUtils.isEmpty(builder.toString().trim())) {
            return "无";
        } else {
            return builder.toString();
        }
    }

    public String MorePeopleString() {
        // Only type "1" gets a suffix, with the takeaway wording when size_type is "0".
        if ("1".equals(type)) {
            if (isOutFood()) {
                return "（ 多人拼单 ）";
            }
            return "（ 多人拼桌 ）";
        }
        return "";
    }

    // 是否是 私房外卖
    public boolean isOutFood() {
        // size_type "0" marks takeaway, which switches status texts, hides seats and arrival
        // counts, and enables isShowHomeAway.
        if ("0".equals(size_type)) {
            return true;
        }
        return false;
    }

    public String getStatueString() {
        // Only statuses "0", "2" and "11" produce text; every other status, and an empty one,
        // returns "".
        if (StringUtils.isEmpty(is_on_sell)) {
            return "";
        }
        switch (is_on_sell) {
            case "0":
                if (isOutFood()) {
                    return "私房外卖预约中 待确认";
                }
                return "拼桌预约中 待确认";
            case "2":
                return isOutFood() ? "私房外卖接单中..." : "拼桌已确认 进行中...";
            case "11":
                return isOutFood() ? "私房外卖配送中..." : "拼桌已确认 进行中...";
            default:
                return "";
        }
    }

    public String getFullString() {
        // Status "1" or "5" reads as closed and "3" as not receiving guests. For type "1" AA
        // listings (price_type "1" or "5") the start time decides between the full text, when the
        // isStartPre check holds, and the in-progress text; other type "1" listings are full,
        // types "2" to "4" get the full-staff text, and any other type returns "".
        if ("1".equals(is_on_sell) || "5".equals(is_on_sell)) {
            return "服务已关闭";
        } else if ("5".equals(is_on_sell)) {
            return "服务已关闭";
        } else if ("3".equals(is_on_sell)) {
            return "主人暂不接待";
        } else {
            switch (type + "") {
                case "1":
                    if (isAAModel() || isAAUnderLine()) {// AA 制 不 显示已满员
                        Date startDate = TimeUtils.getDateForString(TimeUtils.formatWithTime, start_time);
                        Calendar caltoday = Calendar.getInstance();
                        caltoday.setTime(startDate);
                        // Adding zero hours leaves the parsed start time unchanged.
                        caltoday.add(Calendar.HOUR_OF_DAY, 0);
                        startDate = caltoday.getTime();
                        if (TimeUtils.isTodayAfterDate(TimeUtils.formatWithTimeNoSecond, startDate)) {
                            return "已满席";
                        } else {
                            return "拼桌进行中...";
                        }

                    } else {
                        return "已满席";
                    }
                case "2":
                    return "已满员";
                case "4":
                    return "已满员";
                case "3":
                    return "已满员";
                default:
                    break;
            }
        }

        return "";
    }

    public String getSubPrice() {

        // Empty discount or price gives "0"; otherwise the result is discount percent of
        // getTotalPrice, rounded half-up to two places. A discount equal to 100, compared by value
        // so "100.00" matches too, returns the total directly. For example price "30", total_num 4
        // and discount "80" give 120.00 × 80 ÷ 100 = "96.00".
        if (StringUtils.isEmpty(discount) || StringUtils.isEmpty(price)) {
            return "0";
        } else {
            String totalPrice = getTotalPrice();
            BigDecimal bigDecimal = new BigDecimal(discount);
            if (bigDecimal.compareTo(new BigDecimal(100)) == 0) {
                return totalPrice;
            } else {
                return new BigDecimal(totalPrice).multiply(new BigDecimal(discount))
                        .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
            }
        }
    }

    // 没有优惠之前 总价
    public String getTotalPrice() {
        // Undiscounted total price × total_num, scaled to two places; "12.5" with 3 seats gives
        // "37.50", and total_num 0 gives "0.00".
        if (StringUtils.isEmpty(price)) {
            return "0";
        }

        return new BigDecimal(price).multiply(new BigDecimal(total_num)).divide(new BigDecimal(1), 2,
                BigDecimal.ROUND_HALF_UP).toString();
    }

    public String getEatModelString() {
        // Only the four ordering modes "10" to "13" have a label; every other code, and an empty
        // one, returns "".
        String modelString = "";
        if (StringUtils.isEmpty(price_type)) {
            return modelString;
        }
        switch (price_type) {
            case "10":
                modelString = "大家点菜 我请客";
                break;
            case "11":
                modelString = "拼着吃 各付各";
                break;
            case "13":
                modelString = "我点菜 AA付";
                break;
            case "12":
                modelString = "我点菜 我来付";
                break;
            default:
                break;
        }
        return modelString;
    }

    // 详情的签名
    public String getSingnDetail() {
        // Writes "1" into an empty type before building, like getTimePreString. For type "1" the
        // layout depends on price_type; the "0" case adds the remaining-seats line only when
        // getRemainNumString is non-empty. Types "2" and "3" share one layout, and type "4" or any
        // other type returns "".
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isEmpty(type)) {
            type = "1";
        }
        switch (type + "") {
            case "1":
                if (StringUtils.isEmpty(price_type)) {
                    builder.append("主人料理了一桌私房美味");
                    builder.append("  ");
                    builder.append(getLimitNumString());
                    builder.append("  ");
                    builder.append(getRemainNumString());
                    builder.append("\n");
                    builder.append("每位餐费 ¥ ");
                    builder.append(Utils.addZeroAndDot(price));
                    break;
                }
                switch (price_type) {

                    // AA
                    case "1":
                    case "6":
                        builder.append("店内AA拼桌  我们都在等你来~  \n");
                        builder.append(getLimitNumString());
                        builder.append("  ");
                        builder.append(getRemainNumString());
                        builder.append("\n\n");
                        // The AA total and discount texts come from IssueUtils, which gets the
                        // price and capacity, the capacity passed as text for the total.
                        builder.append(IssueUtils.aaTotalPriceString(price, total_num + ""));
                        builder.append("   ");
                        builder.append(IssueUtils.discountString(discount, price, total_num));
                        break;
                    case "2":
                        builder.append("主人发起了请客邀约  价值 ¥ ");
                        builder.append(Utils.addZeroAndDot(price));
                        builder.append(" 免费吃");
                        builder.append("\n");
                        builder.append(getLimitNumString());
                        builder.append("  ");
                        builder.append(getRemainNumString());
                        break;
                    case "0":
                        builder.append("主人料理了一桌私房美味 快约起~");
                        builder.append("  ");
                        builder.append(getLimitNumString());
                        if (!StringUtils.isEmpty(getRemainNumString())) {
                            builder.append("\n");
                            builder.append(getRemainNumString());
                        }
                        builder.append("\n");
                        builder.append("每位餐费 ¥ ");
                        builder.append(Utils.addZeroAndDot(price));
                        break;
                    case "3":
                        builder.append("这家店正在打折 ");
                        builder.append(Utils.subZeroAndDot(discount));
                        builder.append("%");
                        builder.append("  ");
                        builder.append(getLimitNumString());
                        builder.append("  ");
                        builder.append(getRemainNumString());
                        break;
                    case "4":
                        builder.append("主人家的私房外卖");
                        builder.append("  ");
                        builder.append(getLimitNumString());
                        builder.append("  ");
                        builder.append(getRemainNumString());
                        builder.append("\n");
                        builder.append("每份餐费 ¥ ");
                        builder.append(Utils.addZeroAndDot(price));
                        break;
                    case "5":
                        builder.append("店内AA拼桌  我们都在等你来~  \n");
                        builder.append(getLimitNumString());
                        builder.append("  ");
                        builder.append(getRemainNumString());
                        builder.append("\n\n");
                        builder.append("吃完再付  ");
                        builder.append(IssueUtils.aaTotalPriceString(price, total_num + ""));
                        builder.append("   ");
                        builder.append(IssueUtils.discountString(discount, price, total_num));
                        break;


                    // 大家点菜 我请客
                    case "10":
                        builder.append("大家点菜 我请客");
                        builder.append("\n");
                        builder.append("价值 ¥ ");
                        builder.append(Utils.subZeroAndDot(price));
                        builder.append("   ");
                        builder.append(getLimitNumString());
                        builder.append("\n");
                        // The three organizer or shared modes pass "0" instead of price to the
                        // discount text.
                        builder.append(IssueUtils.discountString(discount, "0", total_num));
                        break;
                    // 拼着吃
                    case "11":
                        builder.append("拼着吃 各付各");
                        builder.append("\n");
                        builder.append("价值 ¥ ");
                        builder.append(Utils.subZeroAndDot(price));
                        builder.append("   ");
                        builder.append(getLimitNumString());
                        builder.append("\n");
                        builder.append(IssueUtils.discountString(discount, "0", total_num));
                        break;
                    // 我点菜 我来付
                    case "12":
                        builder.append("我点菜 我来付");
                        builder.append("\n");
                        builder.append("价值 ¥ ");
                        builder.append(Utils.subZeroAndDot(price));
                        builder.append("   ");
                        builder.append(getLimitNumString());
                        builder.append("\n");
                        builder.append(IssueUtils.discountString(discount, "0", total_num));
                        break;
                    // 我点菜 AA付
                    case "13":
                        builder.append("我点菜 AA付");
                        builder.append("\n");
                        builder.append(IssueUtils.aaTotalPriceString(price, total_num + ""));
                        builder.append("   ");
                        builder.append(getLimitNumString());
                        builder.append("\n");
                        builder.append(IssueUtils.discountString(discount, price, total_num));
                        break;
                    default:
                        builder.append(getLimitNumString());
                        builder.append("  ");
                        builder.append(getRemainNumString());
                        builder.append("\n");
                        builder.append("每位餐费 ¥ ");
                        builder.append(Utils.addZeroAndDot(price));
                        break;
                }
                break;
            // 民宿
            case "2":
            case "3":
                builder.append(getTypeString());
                builder.append("  ");
                builder.append(getLimitNumString());
                builder.append("\n");
                builder.append(getShowPrice());
                builder.append("  ");
                builder.append(getRemainNumString());
                break;
            case "4":
                break;
            default:
                break;
        }

        return builder.toString();
    }

    /**
     * Compares by value, so "0.00" also counts as free; price must be numeric text, or the
     * BigDecimal constructor throws.
     */
    public boolean isFreePrice() {

        if (new BigDecimal(price).compareTo(BigDecimal.ZERO) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Route listings (type "3") take their label from getLineTypeString; an empty or unknown type
     * yields "".
     */
    public String getTypeString() {
        String typestring = "";
        if (StringUtils.isEmpty(type)) {
            return typestring;
        }
        switch (type + "") {
            case "1":
                typestring = "情绪料理";
                break;
            case "2":
                typestring = "私家民宿";
                break;
            case "3":
                typestring = getLineTypeString();
                break;
            case "4":
                typestring = "蜜月";
                break;
            default:
                break;
        }
        return typestring;
    }

    public boolean isOverdue() {
        // Only the code "1" counts as expired.
        if (!StringUtils.isEmpty(overdue) && "1".equals(overdue)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Type "1" listings are never reported full; other types are full when the status is "1", "2"
     * or "3", or when no seats remain.
     */
    public boolean isFull() {

        if ("1".equals(type)) {
            return false;
        } else {
            if ("3".equals(is_on_sell) || "2".equals(is_on_sell) || "1".equals(is_on_sell)) {
                return true;
            } else {
                if (remain_num == 0) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Same rule as isFull.
     */
    public boolean isFullWithoutAA() {
        if ("1".equals(type)) {
            return false;
        } else {
            if ("3".equals(is_on_sell) || "2".equals(is_on_sell) || "1".equals(is_on_sell)) {
                return true;
            } else {
                if (remain_num == 0) {
                    return true;
                }
            }
            return false;
        }
    }

    public String getSitDesc() {
        return "";
    }

    public boolean isNeedComparNormalInfo() {
        return true;
    }
}
