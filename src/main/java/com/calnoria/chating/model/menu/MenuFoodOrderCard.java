/*
 * Seller-side food order card: the fields hold one order as received, and the methods derive
 * display text from them. getShowTypeForSell sorts the order into one of four kinds using type,
 * clock_id and the nested clock info. The isPunch and isSingelOrder checks and
 * getCancelTipsStringForSell all branch on that kind. The date helpers read start_date and
 * end_date through TimeUtils to group cards by day and to pick a section label and a count.
 * orderIsEnding is tested before any date test, so a finished order is filed as ended whatever its
 * dates are, and isCardTop marks a header card that skips the grouping.
 */
package com.calnoria.chating.model.menu;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.StatusUtils.CancelTipsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

//点餐订单数据类
public class MenuFoodOrderCard {
	public String order_id;// 订单id
	public String status;// 订单状态
	public String seller_id;// 商家id
	public String buyer_id;// 发起人id
	public String menu_id;
	public String buyer_name;// 发起人名称
	public String buyer_icon_url;// 发起人头像
	public String type; // 订单类型, 3 为拼桌
	public String start_date;// 预定开始时间
	public String end_date;// 预定结束时间
	public String order_read;
	public int order_num;
	public String size_id;
	public String is_first;
	public String clock_id;// 为空时是没有购物车的拼桌
	public MenuFoodOrderCard_ClockInfo clock_info;// 拼桌订单状态信息
	public int aa_food_subs;

	public boolean isCardTop; // 是否是卡片最顶部
	public int cardRealNum; // 真实的卡片数量
	public String cardTopDesc; // 卡片顶部描述
	public int aa_user_subs;
	public int aa_food_add_subs;
	public int aa_food_sub_subs;
	public int food_num;
	public String food_fee;

	/**
	 * Picks a cancel tip by show type, testing 1, then 2, then 3, and falling back to 0. Only the
	 * ordinary branch passes buyer_name and food_num; the table-share branches pass fixed literals
	 * instead.
	 */
	public String getCancelTipsStringForSell() {
		if (isPunchMore()) {
			return CancelTipsUtils.PunchMoreOrderSellCancel(buyer_name, 1, food_fee);
		} else if (isPunchSingle()) {
			return CancelTipsUtils.PunchSingleOrderSellCancel(2, food_fee);
		} else if (isPunchNoCart()) {
			return CancelTipsUtils.PunchNoCartSellCancel(food_fee);
		} else {
			return CancelTipsUtils.SingleOrderSellCancel(buyer_name, food_num, food_fee);
		}
	}

	/**
	 * Returns start_date reformatted in local time: month and day when the text contains the
	 * current four-digit year, otherwise with the year in front. An empty or null start_date gives
	 * an empty string.
	 */
	public String getCreatMounthString() {
		if (StringUtils.isEmpty(start_date)) {
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String today = sdf.format(new Date());
		// The year test is a substring match, so the current year appearing anywhere in start_date
		// counts, not only in the leading year position.
		if (start_date.contains(today)) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd");
			return TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, sdf1, start_date);
		} else {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd");
			return TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, sdf1, start_date);
		}
	}

	public boolean isOutFood() {
		return false;
	}

	/**
	 * Builds text such as "新增2份 新减1份" for an add count of 2 and a sub count of 1. Add only gives
	 * "新增2份", sub only gives "新减1份" with no leading space, and when both counts are zero or
	 * negative the result is an empty string.
	 */
	public String getChangeFoodDesc() {
		int num = 0;
		StringBuilder builder = new StringBuilder();
		if (aa_food_add_subs > 0) {
			builder.append("新增");
			builder.append(aa_food_add_subs);
			builder.append("份");
		}
		if (aa_food_sub_subs > 0) {
			// num only decides whether a space separates the sub part from an add part before it.
			num = aa_food_add_subs > 0 ? 1 : 0;
			builder.append(num == 1 ? " " : "");
			builder.append("新减");
			builder.append(aa_food_sub_subs);
			builder.append("份");
		}

		return builder.toString();
	}

	public String getApplyNameShow() {
		return buyer_name;
	}

	/**
	 * Only an order_read of exactly "1" counts as new; null or any other value does not.
	 */
	public boolean isNewOrder() {
		if ("1".equals(order_read)) {
			return true;
		}
		return false;
	}

	/**
	 * True only for type "3" when clock_info's type is "0" or "3". A null clock_info gives false.
	 */
	public boolean isSharePzOrder() {
		if ("3".equals(type)) {
			if (clock_info != null && clock_info.isMorePunch()) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isNeedPay() {
		return true;
	}

	/**
	 * 单笔拼桌订单 for sell
	 * 
	 * @return
	 */
	public boolean isPunchSingle() {
		return 2 == getShowTypeForSell();
	}

	/**
	 * for sell
	 * 
	 * @return
	 */
	public boolean isPunchMore() {
		return 1 == getShowTypeForSell();
	}

	/**
	 * for sell
	 * 
	 * @return
	 */
	public boolean isSingelOrder() {
		return getShowTypeForSell() == 0;
	}

	public boolean isPunchNoCart() {
		return 3 == getShowTypeForSell();
	}
	
	/**
	 * for sell
	 * 
	 * @return 0 普通订单, 1 拼桌订单, 2 单笔拼桌订单, 3 没有购物车的拼桌
	 */
	public int getShowTypeForSell() {
		// Any type other than "3", null included, is an ordinary order (kind 0).
		if (!"3".equals(type)) {
			return 0;
		}
		// A type-3 order with an empty or null clock_id is kind 3 (no cart), and this is decided
		// before clock_info is looked at.
		if(StringUtils.isEmpty(clock_id)){
			return 3;
		}
		// With a clock_id present, clock_info yields 1 or 2. If clock_info is null the order falls
		// back to 0.
		if (clock_info != null) {
			return clock_info.getShowTypeForSell();
		}
		return 0;
	}

	/**
	 * Only status "0" is still open; null or any other status counts as ended.
	 */
	public boolean orderIsEnding() {
		if (!"0".equals(status)) {
			return true;
		}
		return false;
	}
	/**
	 * Grouping key: "-1" for an empty end_date or a header card, otherwise the first ten
	 * characters of start_date, or all of it if shorter. start_date must be non-null whenever
	 * end_date is non-empty and the card is not a header.
	 */
	public String getCurrentDataType() {
		MyLog.i("testCurrentDateType", "M endDate:" + end_date);
		if (StringUtils.isEmpty(end_date)) {
			return "-1";
		} else if (isCardTop) {
			return "-1";
		} else {
			if (start_date.length() > 10) {
				return start_date.substring(0, 10);
			} else {
				return start_date;
			}
		}
	}

	/**
	 * Section label from the first matching test in this order: ended, today, tomorrow, within the
	 * week, else later. getCurrentDataTypeNum uses the same order, so a card's label and its count
	 * stay paired.
	 */
	public String getCurrentDataTypeString() {
		if (isCardTop) {
			return "";
		}
		if (orderIsEnding()) {
			return "已结束订单";
		}else if (isTodayData()) {
			return "今日订单";
		} else if (isTomorrow()) {
			return "明日订单";
		} else if (isInWeekDay()) {
			return "最近一周";
		} else {
			return "一周后";
		}
	}

	/**
	 * Returns whichever of the caller's counts matches this card's section. For example, an open
	 * status "0" card starting tomorrow returns TomorrowNum. Header cards return 0.
	 */
	public int getCurrentDataTypeNum(int TodayNum, int TomorrowNum,
			int WeekNum, int laterDay, int endingNum) {
		if (isCardTop) {
			return 0;
		}
		if (orderIsEnding()) {
			return endingNum;
		}else if (isTodayData()) {
			return TodayNum;
		} else if (isTomorrow()) {
			return TomorrowNum;
		} else if (isInWeekDay()) {
			return WeekNum;
		} else {
			return laterDay;
		}
	}

	/**
	 * Today matches on either start_date or end_date, so an order that started earlier but ends
	 * today is still filed under today. The tomorrow and week tests use start_date only.
	 */
	public boolean isTodayData() {
		return TimeUtils.isToday(TimeUtils.getLocalTimeZoneDate(start_date))
				|| TimeUtils.isToday(TimeUtils.getLocalTimeZoneDate(end_date));
	}

	public boolean isTomorrow() {
		return TimeUtils.isTomorrow(TimeUtils
				.getLocalTimeZoneDate(start_date));
	}

	public boolean isInWeekDay() {
		return TimeUtils.isInWeekDay(TimeUtils
				.getLocalTimeZoneDate(start_date));
	}
}
