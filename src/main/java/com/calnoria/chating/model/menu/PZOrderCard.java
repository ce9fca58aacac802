/*
 * Table-share order card as seen by a participant, with derived display state. orderIsEnding
 * combines a fixed set of closed statuses with isAfterEnd, which compares the current local time
 * against end_date. The new-order badge, the uncommitted flag and the section label all test
 * orderIsEnding first. isNoPayOrder combines is_first, paid_type and is_paid to find unpaid
 * orders, which get their own section when they start within the week. getCurrentDataTypeString
 * and getCurrentDataTypeNum share one ordered chain of tests, so the label and the count chosen
 * for a card correspond.
 */
package com.calnoria.chating.model.menu;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

//点餐订单数据类
public class PZOrderCard {
	public String order_id;// 订单id
	public String order_type;
	public String status;// 订单状态
	public String group_id;// 拼桌id
	public String seller_id;// 商家id
	public String buyer_id;// 发起人id
	public int food_num; // 菜品-数量
	public String buyer_name;// 发起人名称
	public String buyer_icon_url;// 发起人头像
	public String start_date;// 预定开始时间
	public String end_date;// 预定结束时间
	public String is_first;
	public int group_subs;// 社交人数
	public int order_subs;// 拼桌人数
	public String is_paid;// 是否支付
	public String paid_type;// 支付类型
	public String price_type;
	public String seller_icon_url;// 商家头像
	public String seller_name;// 商家昵称
	public String size_id;// 桌子尺寸id
	public String line_type;// "0" 为线下订单
	public String share_total_price;//已经分享出去的菜品总价格
	public String order_read;
	public int order_num; //预点菜品数量

	public int aa_food_subs;
	public int aa_food_add_subs;
	public int aa_food_sub_subs;
	
	public boolean isCardTop;
	public int cardRealNum; //真实的卡片数量
	public String cardTopDesc; //卡片顶部是描述

	public String getCreatMounthString() {
		if (StringUtils.isEmpty(start_date)) {
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String today = sdf.format(new Date());
		if (start_date.contains(today)) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd");
			return TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, sdf1, start_date);
		} else {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd");
			return TimeUtils.getLocalTimeZoneString(TimeUtils.formatWithTime, sdf1, start_date);
		}
	}
	public boolean isOutFood(){
		return "0".equals(line_type);
	}

	public String getChangeFoodDesc() {
		StringBuilder builder = new StringBuilder();
		if (aa_food_add_subs > 0) {
			builder.append("新增");
			builder.append(aa_food_add_subs);
			builder.append("份");
		}
		if (aa_food_sub_subs > 0) {
			// The space is added only when both parts are present; for example, an add count of 1
			// and a sub count of 3 give "新增1份 新减3份".
			builder.append(aa_food_add_subs > 0 ? " " : "");
			builder.append("新减");
			builder.append(aa_food_sub_subs);
			builder.append("份");
		}

		return builder.toString();
	}
	/**
	 * True exactly when getChangeFoodDesc returns a non-empty string.
	 */
	public boolean isShowChangeFood(){
		if(aa_food_add_subs>0||aa_food_sub_subs>0){
			return true;
		}
		return false;
	}

	/**
	 * An unread mark ("1") counts only while the order is still open, so ended orders never show
	 * as new.
	 */
	public boolean IsNewOrder() {
		if ("1".equals(order_read)) {
			if(!orderIsEnding()){
				return true;
			}
		}
		return false;
	}

	public boolean isNeedPay() {
		// Payment is needed for any paid_type other than "0" or "2", null included.
		if (!"0".equals(paid_type) && !"2".equals(paid_type)) {
			return true;
		}
		return false;
	}
	/**
	 * Ended orders never show as uncommitted. For is_first "0", statuses "0" and "3" count as
	 * uncommitted; otherwise only status "0" does.
	 */
	public boolean isShowNoCommit(){
		if(orderIsEnding()){
			return false;
		}
		if("0".equals(is_first)){
			if("0".equals(status)||"3".equals(status)){
				return true;
			}
		}else{
			if("0".equals(status)){
				return true;
			}
		}
		return false;
	}

	/**
	 * is_first "1" shows the buyer's icon; any other value, null included, shows the seller's
	 * icon.
	 */
	public String getShowIconUrl() {
		if ("1".equals(is_first)) {
			return buyer_icon_url;
		}
		return seller_icon_url;
	}

	// 判断是否在最后时刻后面
	public boolean isAfterEnd() {
		// A missing end_date counts as already past, so such an order is always treated as ended.
		if (StringUtils.isEmpty(end_date)) {
			return true;
		}
		String mEndDate = TimeUtils.getLocalTimeZoneString(end_date);
		String currentDate = TimeUtils.getLocalTimeStr();
		// Compares the two local time strings as text, which orders them by time only when both
		// share the same fixed-width layout. Equal strings do not count as after the end.
		boolean b = currentDate.compareTo(mEndDate) > 0;
		if (b) {
			return true;
		}
		return false;
	}

	public String getApplyNameShow() {
		return buyer_name;
	}

	/**
	 * 订单是否结束
	 * 
	 * @return
	 */
	public boolean orderIsEnding() {
		// StringUtils.equals accepts a null status. A status outside this list still ends the
		// order once the end time has passed.
		if (StringUtils.equals(status, "1")
				|| StringUtils.equals(status, "2")
				|| StringUtils.equals(status, "5")
				|| StringUtils.equals(status, "6")
				|| StringUtils.equals(status, "7")
				|| StringUtils.equals(status, "8")
				|| StringUtils.equals(status, "9")
				|| StringUtils.equals(status, "10")
				|| StringUtils.equals(status, "13")
				|| StringUtils.equals(status, "14")
				|| StringUtils.equals(status, "14_0")
				|| StringUtils.equals(status, "15")) {
			return true;
		} else if (isAfterEnd()) {
			return true;
		}
		return false;
	}

	/**
	 * Unpaid means is_first is "0", paid_type requires payment, and is_paid is exactly "0".
	 */
	public boolean isNoPayOrder() {
		if ("0".equals(is_first) && isNeedPay() && "0".equals(is_paid)) {
			return true;
		}
		return false;
	}

	// 按开始日期分组, 卡片顶部返回 "-1"
	public String getCurrentDataType() {
		// Unlike the seller card, this key ignores end_date. start_date must be non-null for
		// non-header cards.
		if (!isCardTop) {
			if (start_date.length() > 10) {
				return start_date.substring(0, 10);
			} else {
				return start_date;
			}
		} else {
			return "-1";
		}
	}
	 public String getCurrentDataTypeString() {
			MyLog.i("teststartData", "startDate:" + start_date);
			// Converts start_date once and reuses the result across all the date tests below; the
			// log line records the raw value.
			Date mDate = TimeUtils.getLocalTimeZoneDate(start_date);
			if (!isCardTop) {
				if (orderIsEnding()) {
					return "已结束活动";
				} else if (isNoPayOrder() && isInWeekDay(mDate)) {
					return "待支付";
				} else if(isTodayData(mDate)) {
					return "今日拼桌";
				} else if (isTomorrow(mDate)) {
					return "明日拼桌";
				} else if(isInWeekDay(mDate)){
					return "最近一周";
				}else{
					return "一周后";
				}
			}
			return "";
		}

		/**
		 * Uses the same test order as getCurrentDataTypeString and returns the matching count. For
		 * example, an open unpaid order starting within the week returns noPayNum. Header cards
		 * give 0.
		 */
		public int getCurrentDataTypeNum(int TodayNum, int TomorrowNum, int WeekNum, int laterDay,int endingNum, int noPayNum) {
			Date mDate = TimeUtils.getLocalTimeZoneDate(start_date);
			if (!isCardTop) {
				 if(orderIsEnding()){
					 return endingNum;
				 }else if (isNoPayOrder() && isInWeekDay(mDate)) {
					return noPayNum;
				}else if(isTodayData(mDate)) {
					return TodayNum;
				 }else if (isTomorrow(mDate)) {
					return TomorrowNum;
				} else if (isInWeekDay(mDate)){
					return WeekNum;
				}else{
					return laterDay;
				}
			}
			return 0;
		}
    /**
     * Matches when either the passed start date or end_date falls today, so an order ending today
     * is filed under today.
     */
    public boolean isTodayData(Date mDate){
    	return TimeUtils.isToday(mDate)|| TimeUtils.isToday(TimeUtils
				.getLocalTimeZoneDate(end_date));
    }
	public boolean isTomorrow(Date mDate) {
		return TimeUtils.isTomorrow(mDate);
	}
	public boolean isInWeekDay(Date mDate) {
		return TimeUtils.isInWeekDay(mDate);
	}
}
