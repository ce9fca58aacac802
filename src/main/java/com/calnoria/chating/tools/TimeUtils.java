/*
 * Formats, parses and compares dates and times, and turns time gaps into short Chinese labels.
 * Server times are yyyy-MM-dd HH:mm:ss strings, parsed in the device zone with the shared static
 * formatter fields. getLocalTimeZoneDate then uses isSameTimeZone and changeTimeZone to shift them
 * from SeverTimeZone by the raw-offset difference. The distance labellers subtract such a Date
 * from the current clock and reduce the gap through the truncating toSeconds, toMinutes, toHours,
 * toDays, toMonths and toYears chain. The range formatters take a start and end Date and pick a
 * layout by whether the two share a day, month or year; their String overloads parse first and
 * then delegate. isFastClick keeps one lastClickTime shared by both of its overloads.
 */
package com.calnoria.chating.tools;

import android.text.TextUtils;
import android.util.Log;

import com.calnoria.chating.utils.MyLog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

/**
 * All members are static and are called on the class, so the formatter fields, SeverTimeZone and
 * lastClickTime are process-wide state shared by every caller.
 */
public class TimeUtils extends Utils {

	/**
	 * Returned by friendlyTime, getTimeDistance and getChatTimeDistance for small gaps. A time in
	 * the future has a negative gap, so it also lands on this label.
	 */
	private final static String NEAR_AGO = "刚 刚";
	private final static String ONE_SECOND_AGO = "秒前";
	private final static String ONE_MINUTE_AGO = "分钟前";
	private final static String ONE_HOUR_AGO = "小时前";
	private final static String ONE_DAY_AGO = "天前";
	private final static String ONE_MONTH_AGO = "月前";
	private final static String ONE_YEAR_AGO = "年前";
	/**
	 * Unit lengths in milliseconds: 60,000 per minute, 3,600,000 per hour, 86,400,000 per day and
	 * 604,800,000 per week. The distance labellers compare raw gaps against multiples of these.
	 */
	private final static long ONE_MINUTE = 60000L;
	private final static long ONE_HOUR = 3600000L;
	private final static long ONE_DAY = 86400000L;
	private final static long ONE_WEEK = 604800000L;

	// 上次点击按钮时间
	private static long lastClickTime;

	/**
	 * Returns true when fewer than 500 ms have passed since the last accepted click. Only a
	 * non-fast call stores the new time, so a burst is measured from its first click: if a click
	 * is accepted at t, calls at t+400 and t+900 give true and then false. lastClickTime starts at
	 * 0, so the first call returns false. synchronized keeps the read and the write of
	 * lastClickTime together.
	 */
	public static synchronized boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * Same rule with a window in milliseconds chosen by the caller. It shares lastClickTime with
	 * the no-argument overload, so an accepted click through either one restarts the window for
	 * both.
	 */
	public static synchronized boolean isFastClick(int msec) {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < msec) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 此处所有日期格式都和用到，当需要调整格式的时候只要修改此处即可
	 * 
	 */
	public static SimpleDateFormat formatNoTimeDot = new SimpleDateFormat(
			"yyyy.MM.dd");
	/**
	 * These public static formatters are shared by the methods below and carry no explicit time
	 * zone. parse therefore reads a string as device-local wall-clock time, and format writes
	 * device-local wall-clock time.
	 */
	public static SimpleDateFormat formatWithTimeDot = new SimpleDateFormat(
			"yyyy.MM.dd HH:mm:ss");

	public static SimpleDateFormat formatNoTimeSplit = new SimpleDateFormat(
			"yyyy-MM-dd");
	/**
	 * yyyy-MM-dd HH:mm:ss, the layout every server-time helper here (getLocalTimeZoneDate and the
	 * String overloads) expects its input in.
	 */
	public static SimpleDateFormat formatWithTime = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public static SimpleDateFormat formatWithTimeChinese = new SimpleDateFormat(
			"yyyy年MM月dd日 HH:mm");
	public static SimpleDateFormat formatWithTimeChineseSimple = new SimpleDateFormat(
			"MM月dd日 HH:mm");
	public static SimpleDateFormat formatWithTimeChineseAll = new SimpleDateFormat(
			"yyyy年MM月dd日 HH:mm:ss");
	public static SimpleDateFormat formatWithTimeChineseNoTime = new SimpleDateFormat(
			"yyyy年MM月dd日");
	public static SimpleDateFormat formatWithTimeChineseNoYear = new SimpleDateFormat(
			"MM月dd日");

	public static SimpleDateFormat formatWithTimeChineseNoYearSplit = new SimpleDateFormat(
			"MM/dd");

	public static SimpleDateFormat formatWithSpritNoTime = new SimpleDateFormat(
			"yyyy/MM/dd", Locale.getDefault());

	public static SimpleDateFormat formatNoDate = new SimpleDateFormat("HH:mm",
			Locale.getDefault());

	/**
	 * Fixed-width yyyyMMddHHmmss, so getCurMonth and getCurYear can cut the month and year out by
	 * character position.
	 */
	public static SimpleDateFormat formatLiveTime = new SimpleDateFormat(
			"yyyyMMddHHmmss");
	/**
	 * The compact layout plus milliseconds; getSaveFileTime formats with it.
	 */
	public static SimpleDateFormat formatTimeMS = new SimpleDateFormat(
			"yyyyMMddHHmmssSSS");

	public static SimpleDateFormat formatDetailIssue = new SimpleDateFormat(
			"yyyy-MM-dd");

	public static SimpleDateFormat formatWithTimeNoSecond = new SimpleDateFormat(
			"yyyy.MM.dd HH:mm");

	public static SimpleDateFormat formatJustTime = new SimpleDateFormat(
			"HH:mm");

	/**
	 * isSameTimeZone compares this zone's raw offset with the device zone, and changeTimeZone
	 * shifts by the difference. The field is public and mutable, so reassigning it changes every
	 * later server-to-device conversion.
	 */
	public static String SeverTimeZone = "GMT+8"; // 默认为北京时间

	/**
	 * StringUtils.isEmpty treats null and "" alike, and both give an empty string, as does a parse
	 * failure. The value goes through getLocalTimeZoneString(String), is parsed as yyyy-MM-dd
	 * HH:mm:ss and written back without seconds, so a value ending 10:30:45 comes back ending
	 * 10:30.
	 */
	public static String getSimpleTimeNoSecond(String mServiceTime) {
		if (StringUtils.isEmpty(mServiceTime)) {
			return "";
		}

		try {
			Date date = TimeUtils.formatWithTime
					.parse(getLocalTimeZoneString(mServiceTime));
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			return format.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * 是否为后天
	 * 
	 * @param d
	 *            Date
	 * 
	 * @return boolean
	 */
	public static boolean isAfterDay(Date d) {

		// Both sides are reduced to yyyyMMdd strings, so only the calendar day counts: any hour on
		// the day two days from now matches. Calendar.add rolls over the ends of months and years.
		Date date = new Date();

		Calendar caler = Calendar.getInstance();
		caler.setTime(date);
		// 得到日
		caler.add(Calendar.DATE, 2);

		SimpleDateFormat datef = new SimpleDateFormat("yyyyMMdd");
		String time = datef.format(caler.getTime());

		String timeSatr = datef.format(d);
		if (timeSatr.equals(time)) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * 毫秒转化为月天、小时或分钟
	 */
	public static String getFormatDistanceForMsMounth(long ms) {
		// 获得天
		int day = (int) (ms / (24 * 60 * 60 * 1000));

		// 获取小时
		int hour = (int) (ms % (24 * 60 * 60 * 1000) / (1000 * 60 * 60));

		// 获取分钟
		int minute = (int) (ms % (1000 * 60 * 60) / (1000 * 60));

		// 获取秒
		long second = ms % (1000 * 60) / 1000;

		// Only the largest nonzero unit is shown: days, split into 30-day months once past 30
		// days, else hours, else minutes. Smaller units are dropped, so 40 days gives 1月10天, 30
		// days gives 30天 and 3 h 20 min gives 3小时. Anything under a minute, including 0, gives
		// 1分钟.
		StringBuffer sb = new StringBuffer();
		if (day > 0) {
			if (day > 30) {
				int mounth = day / 30;
				sb.append(mounth);
				sb.append("月");
				sb.append(day % 30);
				sb.append("天");
			} else {
				sb.append(day);
				sb.append("天");
			}
		} else if (hour > 0) {
			sb.append(hour);
			sb.append("小时");
		} else {
			if (minute == 0 && sb.length() == 0) {
				minute = 1;
			}
			sb.append(minute);
			sb.append("分钟");
		}
		return sb.toString();
	}

	// 获得时间差 （分钟）
	public static int getTimeDistanceMinute(String startTimeStr,
			String endTimeStr) {
		// Both strings are read as server-zone times through getLocalTimeZoneDate. Empty,
		// unparseable or reversed inputs give 0. A gap under one minute is raised to 1, and longer
		// gaps are truncated, so 150 s gives 2.
		if (StringUtils.isEmpty(startTimeStr)
				|| StringUtils.isEmpty(endTimeStr)) {
			return 0;
		}
		Date endTime = getLocalTimeZoneDate(endTimeStr);
		Date startTime = getLocalTimeZoneDate(startTimeStr);

		if (endTime == null || startTime == null) {
			MyLog.i("testTime", "startTime" + startTimeStr + " endTime:"
					+ endTimeStr);
			return 0;
		}
		long distance = endTime.getTime() - startTime.getTime();
		if (distance < 0) {
			return 0;
		} else {
			if (distance < ONE_MINUTE) {
				return 1;
			} else {
				return (int) toMinutes(distance);
			}
		}
	}

	/**
	 * 格式化毫秒
	 * 
	 * @param durationSec
	 * @return
	 */
	public static String getFormatMillSecond(double durationSec) {
		// The argument is a millisecond count. The integer part of value/1000 gives the seconds
		// and value%1000 the milliseconds: 12345 gives 12.345 and 345 gives 00.345. Seconds are
		// padded to two digits only, so 123456 gives 123.456.
		int sec = Double.valueOf(durationSec / 1000).intValue();
		int ms = Double.valueOf(durationSec % 1000).intValue();
		if (sec > 0) {
			return String.format("%02d", sec) + "." + String.format("%03d", ms);
		} else {
			return "00." + String.format("%03d", ms);
		}
	}

	// 计算两个日期之间的天数差
	public static int daysBetween(String smdate, String bdate) {
		// Both strings must be yyyy-MM-dd HH:mm:ss in device time. The gap is divided by
		// 86,400,000 with integer division, so partial days are dropped toward zero: 1 day 23
		// hours gives 1, and an end before the start gives a negative count.
		Date sdate = null, bddate = null;
		try {
			sdate = formatWithTime.parse(smdate);
			bddate = formatWithTime.parse(bdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(sdate);
		long time1 = cal.getTimeInMillis();
		cal.setTime(bddate);
		long time2 = cal.getTimeInMillis();
		long between_days = (time2 - time1) / (1000 * 3600 * 24);

		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * 获得时间差（小时）
	 * 
	 * @param smdate
	 * @param bdata
	 * 
	 * @return
	 */
	public static int hoursBetween(String smdate, String bdata) {

		// Empty or unparseable input gives 1, not 0. The gap is taken as an absolute value, so
		// argument order does not matter, and it is divided by one hour rounding up: 61 minutes
		// gives 2, exactly 2 hours gives 2, and equal times give 0.
		if (StringUtils.isEmpty(smdate) || StringUtils.isEmpty(bdata)) {
			return 1;
		}
		Date sdate = null, bddate = null;
		try {
			sdate = formatWithTime.parse(smdate);
			bddate = formatWithTime.parse(bdata);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (sdate != null && bddate != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(sdate);
			long time1 = cal.getTimeInMillis();
			cal.setTime(bddate);
			long time2 = cal.getTimeInMillis();
			long between_mills = Math.abs((time2 - time1));

			return new BigDecimal(between_mills).divide(new BigDecimal(
					ONE_HOUR), 0, BigDecimal.ROUND_UP).intValue();
		} else {
			return 1;
		}

	}

	@SuppressWarnings("deprecation")
	public static int hoursBetween(Date beforedata, Date beenddata) {

		// Same absolute, round-up hour count as the String overload, but a null argument gives 0
		// here.
		if (beforedata != null && beenddata != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(beforedata);
			long time1 = cal.getTimeInMillis();
			cal.setTime(beenddata);
			long time2 = cal.getTimeInMillis();
			long between_mills = Math.abs((time2 - time1));

			return new BigDecimal(between_mills).divide(new BigDecimal(
					ONE_HOUR), 0, BigDecimal.ROUND_UP).intValue();
		} else {
			return 0;
		}

	}

	public static String formatDateSplitNoTime(Date date) {
		// A null date stands for now, so the result is today's date as yyyy-MM-dd.
		Date now = date;
		if (date == null) {
			now = new Date();
		}

		return formatNoTimeSplit.format(now);
	}

	public static boolean isTodayAfterDate(SimpleDateFormat dateFormat,
			Date timeSatr) {
		if (timeSatr == null) {
			return true;
		}

		try {
			// Formatting now and parsing it back truncates now to the precision of dateFormat, for
			// example to local midnight with yyyy-MM-dd. The result is true when that truncated
			// now equals or is later than timeSatr, so timeSatr must be truncated the same way to
			// match on equality. A null timeSatr gives true, and any exception gives false.
			Date time = dateFormat.parse(dateFormat.format(new Date()));

			if (time.getTime() == timeSatr.getTime()) {
				return true;
			} else {
				return time.after(timeSatr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isTodayDate(SimpleDateFormat dateFormat,
			Date timeSatr) {
		if (timeSatr == null) {
			return true;
		}

		try {
			// Now is truncated to the precision of dateFormat in the same way. The result is true
			// only when timeSatr is strictly later than the truncated now, so with yyyy-MM-dd any
			// moment after local midnight today gives true. Null gives true, and exceptions give
			// false.
			Date time = dateFormat.parse(dateFormat.format(new Date()));

			return !(time.getTime() >= timeSatr.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 是否在一周内
	 * 
	 * @param d
	 * 
	 * @return boolean
	 */
	public static boolean isInWeekDay(Date d) {
		// Compares exact instants against now plus 7 days, so every past date also returns true,
		// and a date exactly 7 days ahead returns false.
		Date date = new Date();
		Calendar caler = Calendar.getInstance();

		caler.setTime(date);
		caler.add(Calendar.DATE, +7);

		return d.before(caler.getTime());
	}

	/**
	 * 是否为明天
	 * 
	 * @param d
	 * 
	 * @return boolean
	 */
	public static boolean isTomorrow(Date d) {
		// Matches on the yyyyMMdd string of now plus one day in the device zone, so any hour of
		// tomorrow counts.
		Date date = new Date();
		Calendar caler = Calendar.getInstance();

		caler.setTime(date);
		caler.add(Calendar.DATE, +1);

		SimpleDateFormat datef = new SimpleDateFormat("yyyyMMdd");

		String time = datef.format(caler.getTime());

		String timeSatr = datef.format(d);
		if (timeSatr.equals(time)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 描述：是否是今天
	 * 
	 * @return
	 */
	public static boolean isToday(Date d) {

		// Same day-string comparison as isTomorrow without the offset. The device time zone
		// decides where the day boundary falls.
		Date date = new Date();
		SimpleDateFormat datef = new SimpleDateFormat("yyyyMMdd");

		String time = datef.format(date);

		String timeSatr = datef.format(d);
		if (timeSatr.equals(time)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 描述：是否是今年
	 */
	public static boolean isThisYear(Date d) {
		if (d == null) {
			return false;
		}
		// One Calendar is read for the current year first and then reset to d, so these two reads
		// must stay in this order.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		calendar.setTime(d);
		return calendar.get(Calendar.YEAR) == year;
	}

	/**
	 * 描述：友好时间：刚刚、n分钟前、n小时前、昨天、n天前，更早的显示 MM-dd
	 */
	public static String friendlyTime(Date time) {
		if (time == null) {
			return "";
		}
		// Measures the time elapsed since time, with no time-zone shift on the Date. The ladder
		// truncates: 59 s gives 刚 刚, 90 min gives 1小时前, 36 h gives 昨天 and 10 days gives 10天前. From
		// 30 days on it switches to an MM-dd date without the year.
		long distance = new Date().getTime() - time.getTime();
		if (distance < ONE_MINUTE) {
			return NEAR_AGO;
		} else if (distance < ONE_HOUR) {
			return toMinutes(distance) + ONE_MINUTE_AGO;
		} else if (distance < ONE_DAY) {
			return toHours(distance) + ONE_HOUR_AGO;
		} else if (distance < 2 * ONE_DAY) {
			return "昨天";
		} else if (distance < 30 * ONE_DAY) {
			return toDays(distance) + ONE_DAY_AGO;
		}
		return new SimpleDateFormat("MM-dd").format(time);
	}

	public static boolean isSomeDay(Date mostTime, Date date) {
		// True when both Dates fall on the same yyyyMMdd calendar day in the device zone.
		SimpleDateFormat datef = new SimpleDateFormat("yyyyMMdd");

		String time = datef.format(mostTime);

		String timeSatr = datef.format(date);
		if (timeSatr.equals(time)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 描述：是否是同一天
	 * 
	 * @return
	 */
	public static boolean isSomeDay(String mostTime, String date) {
		// Compares the first ten characters, the yyyy-MM-dd part of the usual layout, and only
		// when both strings have the same length and at least ten characters. A yyyy-MM-dd
		// HH:mm:ss string therefore never matches a bare yyyy-MM-dd string, even on the same day.
		if (mostTime.length() != date.length() || mostTime.length() <= 9) {
			return false;
		}

		return StringUtils.equals(mostTime.substring(0, 10),
				date.substring(0, 10));

	}

	public static long getTimeDistanceForSecond(String dateStr) {

		// Seconds elapsed since the server-zone time, truncated toward zero. Past times give a
		// positive count and future ones a negative count; an empty or unparseable string gives 0.
		Date time = getLocalTimeZoneDate(dateStr);

		if (time == null) {
			return 0;
		}

		long distance = new Date().getTime() - time.getTime();

		return toSeconds(distance);
	}

	/** 当前时间与另一个时间的相差毫秒 */
	public static long getTimeDistanceToNow(String dateStr) {

		// The sign is the reverse of getTimeDistanceForSecond: the result, in milliseconds, is
		// positive while the time is still ahead. An empty or unparseable string also gives 0,
		// which looks the same as a time equal to now.
		Date time = getLocalTimeZoneDate(dateStr);

		if (time == null) {
			return 0;
		}

		return time.getTime() - new Date().getTime();
	}

	/**
	 * 格式化秒（时:分:秒）
	 * 
	 * @param durationSec
	 * @return
	 */
	public static String getFormatDurationHMS(double durationSec) {
		// Here s holds whole hours, m whole minutes and h the leftover whole seconds, so 3725
		// gives 01:02:05. Under an hour the hour field is left out, so 125 gives 02:05. Fractions
		// of a second are dropped.
		int s = Double.valueOf(durationSec / 3600).intValue();
		int m = Double.valueOf((durationSec - s * 3600) / 60).intValue();
		int h = Double.valueOf((durationSec - s * 3600 - m * 60)).intValue();
		if (s > 0) {
			return String.format("%02d", s) + ":" + String.format("%02d", m)
					+ ":" + String.format("%02d", h);
		} else {
			return String.format("%02d", m) + ":" + String.format("%02d", h);
		}
	}

	/**
	 * 格式化秒
	 * 
	 * @param durationSec
	 * @return
	 */
	public static String getFormatDurationLocal(double durationSec) {
		// Minutes and seconds with ' and " marks, so 125 gives 02'05". Under a minute only the
		// unpadded seconds are shown, so 45 gives 45".
		int m = Double.valueOf(durationSec / 60).intValue();
		int s = Double.valueOf((durationSec - m * 60)).intValue();
		if (m > 0) {
			return String.format("%02d", m) + "'" + String.format("%02d", s)
					+ "\"";
		} else {
			return s + "\"";
		}

	}

	/**
	 * 将毫秒转换成 N小时N分钟、N分钟或N秒
	 * 
	 * @param millisecond
	 * @return
	 */
	public static String getFormatDurationTime(long millisecond) {
		// durationSec is a long, so durationSec/3600 is integer division before Double.valueOf.
		// Only the largest units are kept: 3,725,000 ms gives 1 小时 02 分钟 with the seconds dropped,
		// 125,000 ms gives 2 分钟, and 45,000 ms gives 45 秒.
		long durationSec = millisecond / 1000L;
		int s = Double.valueOf(durationSec / 3600).intValue();
		int m = Double.valueOf((durationSec - s * 3600) / 60).intValue();
		int h = Double.valueOf((durationSec - s * 3600 - m * 60)).intValue();
		if (s > 0) {
			return s + " 小时 " + String.format("%02d", m) + " 分钟";
		} else if (m > 0){
			return m + " 分钟";
		} else {
			return h + " 秒";
		}
	}

	public static boolean isTodayAfterDate(SimpleDateFormat dateFormat,
			String dataStr) {
		if (dataStr == null) {
			return true;
		}
		try {
			// Now and dataStr pass through the same dateFormat, so they share its precision. The
			// result is true when the truncated now is the same as or later than dataStr. A null
			// dataStr gives true; an unparseable one ends in the catch and gives false.
			Date time = dateFormat.parse(dateFormat.format(new Date()));
			Date timeSatr = dateFormat.parse(dataStr);
			if (time.getTime() == timeSatr.getTime()) {
				return true;
			} else {
				return time.after(timeSatr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 时间格式转换 Date 转为 yyyyMMddHHmmss
	 * 
	 * @param d
	 * @return
	 */
	public static String getCurrentTime(Date d) {
		return formatLiveTime.format(d);
	}

	public static String getSaveFileTime(Date d) {
		// Millisecond precision, so calls a few milliseconds apart still produce different
		// strings.
		return formatTimeMS.format(d);
	}

	/**
	 * 时间格式转换 Date 转为 yyyy-MM-dd HH:mm:ss
	 * 
	 * @param d
	 * @return
	 */
	public static String getCurrentTimeFormat(Date d) {
		// Null gives an empty string rather than reaching the formatter.
		if (d == null) {
			return "";
		}
		return formatWithTime.format(d);

	}

	/**
	 * rsa加密的时间戳格式
	 * 
	 * @return
	 */
	public static String getRSATimeFormat() {
		// Builds a new formatter on each call, in the device zone with millisecond precision.
		SimpleDateFormat RsaTimeMilli = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.SSS");
		return RsaTimeMilli.format(new Date());
	}

	/**
	 * 时间格式转换 格式 Date转为 yyyy/MM/dd
	 * 
	 * @param d
	 * @return
	 */
	public static String getCurrentDateFormatWithSprit(Date d) {
		return formatWithSpritNoTime.format(d);

	}

	/**
	 * 时间格式转换 格式 HH:mm
	 * 
	 * @param d
	 * @return
	 */
	public static String getCurrentTimeNoDateFormat(Date d) {
		return formatNoDate.format(d);
	}

	/**
	 * 获取当前月
	 * 
	 */
	public static int getCurMonth() {
		// Characters 4 to 5 of the yyyyMMddHHmmss string are the month, so the result is 1 to 12,
		// with parseInt dropping any leading zero.
		return Integer.parseInt(formatLiveTime.format(new Date()).substring(4,
				6));
	}

	/**
	 * 获取当前年（后两位）
	 * 
	 */
	public static int getCurYear() {
		// Characters 2 to 3 are the last two digits of the year, so a year ending in 07 gives 7.
		return Integer.parseInt(formatLiveTime.format(new Date()).substring(2,
				4));
	}

	/**
	 * 描述：获取指定日期的下一天，以 yyyyMMddHHmmss 的格式返回
	 * 
	 * @param time
	 * @return String
	 */
	public static String getAfterDayTime(Date time) {
		// Calendar.add on DATE carries into the next month and year and keeps the time of day. The
		// result is written as yyyyMMddHHmmss.
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(time);
		calendar.add(Calendar.DATE, +1);

		return formatLiveTime.format(calendar.getTime());
	}

	/**
	 * 描述：获取指定日期的第num天后的时间
	 * 
	 * @param time
	 * @return Date
	 */
	public static Date getAfterDayTime(Date time, int num) {
		// num may be negative to move back. The result has the same time of day, num calendar days
		// away.
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(time);
		calendar.add(Calendar.DATE, +num);

		return calendar.getTime();
	}

	/**
	 * 字符转换时间
	 * 
	 * @param sdf
	 * @param date
	 * 
	 * @return Date
	 */
	public static Date getDateForString(SimpleDateFormat sdf, String date) {
		// Empty input and the literal text null both give null, as does a parse failure. An
		// ArrayIndexOutOfBoundsException thrown by parse is caught as well and also yields null.
		if (StringUtils.isEmpty(date) || "null".equals(date)) {
			return null;
		}
		try {
			return sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获得时间差 （分钟，小时，天）
	 * 
	 * @param dateStr
	 * 
	 * @return
	 */
	public static String getTimeDistanceOnly(String dateStr) {
		// Measures how far a server-zone time lies in the future. Past, empty or unparseable times
		// give an empty string.
		if (StringUtils.isEmpty(dateStr)) {
			return "";
		}

		Date time = getLocalTimeZoneDate(dateStr);

		if (time == null) {
			return "";
		}

		long distance = time.getTime() - new Date().getTime();

		if (distance < 0) {
			return "";
		} else if (distance < ONE_MINUTE) {
			return "1分钟";
		} else if (distance < 45 * ONE_MINUTE) { // 注意括号 表示 (distance
													// < 45分钟)
			long minute = toMinutes(distance);
			// Under three whole minutes the label stays 1分钟: 2 min 30 s truncates to 2 and shows
			// 1分钟, while 3 min shows 3分钟.
			if (minute > 2) {
				return (minute > 0 ? minute : 1) + "分钟";
			} else {
				return "1分钟"; // 小于2分钟时 显示 1分钟
			}
		} else if (distance < ONE_DAY) {
			long hour = toHours(distance);
			return (hour > 0 ? hour : 1) + "小时";
		} else {
			long day = toDays(distance);
			return (day > 0 ? day : 1) + "天";
		}
	}

	/**
	 * 
	 * 描述：根据服务器时间获取当地中文时间格式 年月日 时分
	 * 
	 * @param severTime
	 * @return
	 */
	public static String getDateTimeChinese(String severTime) {

		try {
			// Parses with formatWithTime without any time-zone shift and rewrites the value as
			// yyyy年MM月dd日 HH:mm. A parse failure returns null rather than an empty string.
			Date date = formatWithTime.parse(severTime);
			return formatWithTimeChinese.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 
	 * 描述：根据服务器时间获取当地中文时间格式 年月日
	 * 
	 * @param severTime
	 * @return
	 */
	public static String getDateTimeChineseNoTime(String severTime) {
		try {
			// Same parsing as getDateTimeChinese, keeping only the date part; a failure also
			// returns null.
			Date date = formatWithTime.parse(severTime);
			return formatWithTimeChineseNoTime.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 秒数获取播放进度显示 （ 分 ： 秒 ）
	 * 
	 * @param sec
	 *            按秒
	 * 
	 * @return
	 */
	public static String getPlayerFormatTime(double sec) {

		// sec is split into whole minutes and whole seconds, with fractions dropped and each part
		// padded to two digits, so 65.7 gives 01:05. Minutes are never folded into hours, so 6000
		// gives 100:00.
		int m = Double.valueOf(sec / 60).intValue();
		int s = Double.valueOf((sec - m * 60)).intValue();

		String mStr = m + "";
		if (m < 10) {
			mStr = "0" + m;
		}

		String sStr = s + "";
		if (s < 10) {
			sStr = "0" + s;
		}

		return mStr + ":" + sStr;
	}

	/**
	 * 格式化秒
	 * 
	 * @param durationSec
	 * @return
	 */
	public static String getFormatDuration(double durationSec) {
		// Unlike getFormatDurationLocal, both fields are always padded, so 45 gives 00'45".
		int m = Double.valueOf(durationSec / 60).intValue();
		int s = Double.valueOf((durationSec - m * 60)).intValue();
		return String.format("%02d", m) + "'" + String.format("%02d", s) + "\"";
	}

	/**
	 * 格式化时间
	 * 
	 * @param time
	 * @return
	 */
	public static String getRecTimeStr(int time) {
		// time / 1000 is int division done before the value becomes a double, so the milliseconds
		// are cut off first: 65999 gives 01:05.
		double durationSec = time / 1000;
		int m = Double.valueOf(durationSec / 60).intValue();
		int s = Double.valueOf((durationSec - m * 60)).intValue();
		return String.format("%02d", m) + ":" + String.format("%02d", s);
	}

	/**
	 * 
	 * 描述：根据的sdf转换时间
	 * 
	 * @param dateStr
	 * @return
	 */
	public static Date formatDateForString(SimpleDateFormat sdf, String dateStr) {
		// Empty input or a failed parse gives null, and a NumberFormatException thrown by parse is
		// caught too. getLocalTimeZoneDate passes this null on, and changeTimeZone keeps it null.
		if (StringUtils.isEmpty(dateStr)) {
			return null;
		}
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 
	 * 描述：获取发布显示(多行)
	 * 
	 * @param s
	 * @param e
	 * 
	 * @return String
	 */
	public static String getIssueTimeDuringMoreLine(Date s, Date e) {
		// Chooses the layout by how much the start and end share. The same day gives the full date
		// on one line and HH:mm - HH:mm below it. The same month keeps the full start and shows
		// the end as dd日 HH:mm, the same year shows the end as MM月dd日 HH:mm, and otherwise both
		// are written in full. Every branch after the first puts the end on a second line after a
		// dash.
		if (formatNoTimeSplit.format(s).equals(formatNoTimeSplit.format(e))) {
			StringBuilder sb = new StringBuilder();
			sb.append(formatStringForDate(new SimpleDateFormat("yyyy年MM月dd日"),
					s));
			sb.append("\n");
			sb.append(formatStringForDate(formatJustTime, s));
			sb.append(" - ");
			sb.append(formatStringForDate(formatJustTime, e));
			return sb.toString();
		} else {
			// yyyy-MM includes the year, so the same month in different years does not match here.
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
			String s1 = f.format(s);
			String s2 = f.format(e);
			if (s1.equals(s2)) {
				return formatWithTimeChinese.format(s) + "\n- "
						+ new SimpleDateFormat("dd日 HH:mm").format(e);
			} else {
				f = new SimpleDateFormat("yyyy");
				s1 = f.format(s);
				s2 = f.format(e);
				if (s1.equals(s2)) {
					return formatWithTimeChinese.format(s) + "\n- "
							+ new SimpleDateFormat("MM月dd日 HH:mm").format(e);
				} else {
					return formatWithTimeChinese.format(s) + "\n- "
							+ formatWithTimeChinese.format(e);
				}
			}
		}
	}

	/**
	 * 
	 * 描述：获取发布显示 (单行显示的) 精简日期
	 * 
	 * @param s
	 * @param e
	 * 
	 * @return String
	 */
	public static String getIssueTimeDuringMoreLineSimple(Date s, Date e) {
		// Same tiers as getIssueTimeDuringMoreLine with shorter text. A same-day range is just
		// HH:mm - HH:mm, and a same-month range shows dd日 HH:mm on both sides, each on one line.
		// Same-year and cross-year ranges still break onto a second line.
		if (formatNoTimeSplit.format(s).equals(formatNoTimeSplit.format(e))) {
			return formatStringForDate(formatJustTime, s) + " - "
					+ formatStringForDate(formatJustTime, e);
		} else {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
			String s1 = f.format(s);
			String s2 = f.format(e);
			if (s1.equals(s2)) {
				return new SimpleDateFormat("dd日 HH:mm").format(s) + " - "
						+ new SimpleDateFormat("dd日 HH:mm").format(e);
			} else {
				f = new SimpleDateFormat("yyyy");
				s1 = f.format(s);
				s2 = f.format(e);
				if (s1.equals(s2)) {
					return new SimpleDateFormat("MM月dd日 HH:mm").format(s)
							+ "\n- "
							+ new SimpleDateFormat("MM月dd日 HH:mm").format(e);
				} else {
					return formatWithTimeChinese.format(s) + "\n- "
							+ formatWithTimeChinese.format(e);
				}
			}
		}
	}

	/**
	 * 获取简单时间显示
	 * 
	 * @param s
	 * 
	 * @return String
	 */
	public static String getSimpleTimeShow(Date s) {
		// Both formatters use yyyy. The year is left out when s falls in the current year in the
		// device zone.
		SimpleDateFormat fNow = new SimpleDateFormat("yyyy");
		SimpleDateFormat fs = new SimpleDateFormat("yyyy");
		String nowStr = fNow.format(new Date());
		String sStr = fs.format(s);

		if (sStr.equals(nowStr)) {
			return new SimpleDateFormat("MM月dd日 HH:mm").format(s);
		} else {
			return formatWithTimeChinese.format(s);
		}
	}

	/**
	 * 获取简单日期显示
	 * 
	 * @param s
	 * 
	 * @return String
	 */
	public static String getSimpleTimeShowDay(Date s) {

		// Date-only counterpart of getSimpleTimeShow, using the same current-year test.
		SimpleDateFormat fNow = new SimpleDateFormat("yyyy");
		SimpleDateFormat fs = new SimpleDateFormat("yyyy");
		String nowStr = fNow.format(new Date());
		String sStr = fs.format(s);

		if (sStr.equals(nowStr)) {
			return new SimpleDateFormat("MM月dd日").format(s);
		} else {
			return new SimpleDateFormat("yyyy年MM月dd日").format(s);
		}

	}

	/**
	 * 
	 * 描述：获取发布显示
	 * 
	 * @param s
	 * @param e
	 * 
	 * @return String
	 */
	public static String getIssueTimeDuring(Date s, Date e) {
		// The outer test looks only at the start: in the current year the start is shown without
		// its year as MM月dd日 HH:mm, otherwise with it. Inside, the end is shortened by what it
		// shares with the start: the time only for the same day, dd日 HH:mm for the same month and
		// MM月dd日 HH:mm for the same year. The output stays on one line.
		SimpleDateFormat fNow = new SimpleDateFormat("yyyy");
		SimpleDateFormat fs = new SimpleDateFormat("yyyy");
		String nowStr = fNow.format(new Date());
		String sStr = fs.format(s);
		if (sStr.equals(nowStr)) {
			if (formatNoTimeSplit.format(s).equals(formatNoTimeSplit.format(e))) {
				StringBuilder sb = new StringBuilder();
				sb.append(formatStringForDate(formatWithTimeChineseSimple, s));
				sb.append(" - ");
				sb.append(formatStringForDate(formatJustTime, e));
				return sb.toString();
			} else {
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
				String s1 = f.format(s);
				String s2 = f.format(e);
				if (s1.equals(s2)) {
					return formatWithTimeChineseSimple.format(s) + " - "
							+ new SimpleDateFormat("dd日 HH:mm").format(e);
				} else {
					f = new SimpleDateFormat("yyyy");
					s1 = f.format(s);
					s2 = f.format(e);
					if (s1.equals(s2)) {
						return formatWithTimeChineseSimple.format(s) + " - "
								+ new SimpleDateFormat("MM月dd日 HH:mm").format(e);
					} else {
						return formatWithTimeChineseSimple.format(s) + " - "
								+ formatWithTimeChineseSimple.format(e);
					}
				}
			}
		} else {
			if (formatNoTimeSplit.format(s).equals(formatNoTimeSplit.format(e))) {
				StringBuilder sb = new StringBuilder();
				sb.append(formatStringForDate(formatWithTimeChinese, s));
				sb.append(" - ");
				sb.append(formatStringForDate(formatJustTime, e));
				return sb.toString();
			} else {
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
				String s1 = f.format(s);
				String s2 = f.format(e);
				if (s1.equals(s2)) {
					return formatWithTimeChinese.format(s) + " - "
							+ new SimpleDateFormat("dd日 HH:mm").format(e);
				} else {
					f = new SimpleDateFormat("yyyy");
					s1 = f.format(s);
					s2 = f.format(e);
					if (s1.equals(s2)) {
						return formatWithTimeChinese.format(s) + " - "
								+ new SimpleDateFormat("MM月dd日 HH:mm").format(e);
					} else {
						return formatWithTimeChinese.format(s) + " - "
								+ formatWithTimeChinese.format(e);
					}
				}
			}
		}
	}

	/**
	 * 
	 * 描述：获取发布显示
	 * 
	 * @param s
	 * @param e
	 * 
	 * @return String
	 */
	public static String getIssueTimeDuringDay(Date s, Date e) {

		// Differs from getIssueTimeDuring only when the start is in the current year and the range
		// spans several days. Then the start is a yyyy-MM-dd date and the end a date without a
		// time, so a same-month range reads yyyy-MM-dd - dd日. A same-day range, or any start
		// outside the current year, gives the same text as getIssueTimeDuring.
		SimpleDateFormat fNow = new SimpleDateFormat("yyyy");
		SimpleDateFormat fs = new SimpleDateFormat("yyyy");
		String nowStr = fNow.format(new Date());
		String sStr = fs.format(s);

		if (sStr.equals(nowStr)) {
			if (formatNoTimeSplit.format(s).equals(formatNoTimeSplit.format(e))) {
				StringBuilder sb = new StringBuilder();
				sb.append(formatStringForDate(formatWithTimeChineseSimple, s));
				sb.append(" - ");
				sb.append(formatStringForDate(formatJustTime, e));
				return sb.toString();
			} else {
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
				String s1 = f.format(s);
				String s2 = f.format(e);
				if (s1.equals(s2)) {
					return formatNoTimeSplit.format(s) + " - "
							+ new SimpleDateFormat("dd日").format(e);
				} else {
					f = new SimpleDateFormat("yyyy");
					s1 = f.format(s);
					s2 = f.format(e);
					if (s1.equals(s2)) {
						return formatNoTimeSplit.format(s) + " - "
								+ new SimpleDateFormat("MM月dd日").format(e);
					} else {
						return formatNoTimeSplit.format(s) + " - "
								+ formatNoTimeSplit.format(e);
					}
				}
			}
		} else {
			if (formatNoTimeSplit.format(s).equals(formatNoTimeSplit.format(e))) {
				StringBuilder sb = new StringBuilder();
				sb.append(formatStringForDate(formatWithTimeChinese, s));
				sb.append(" - ");
				sb.append(formatStringForDate(formatJustTime, e));
				return sb.toString();
			} else {
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
				String s1 = f.format(s);
				String s2 = f.format(e);
				if (s1.equals(s2)) {
					return formatWithTimeChinese.format(s) + " - "
							+ new SimpleDateFormat("dd日 HH:mm").format(e);
				} else {
					f = new SimpleDateFormat("yyyy");
					s1 = f.format(s);
					s2 = f.format(e);
					if (s1.equals(s2)) {
						return formatWithTimeChinese.format(s) + " - "
								+ new SimpleDateFormat("MM月dd日 HH:mm").format(e);
					} else {
						return formatWithTimeChinese.format(s) + " - "
								+ formatWithTimeChinese.format(e);
					}
				}
			}
		}
	}

	/**
	 * 
	 * 描述：获取发布显示--程序显示
	 * 
	 * @param s
	 * @param e
	 * 
	 * @return String
	 */
	public static String getIssueTimeDuringForIssue(Date s, Date e) {
		// Same tiers and line breaks as getIssueTimeDuringMoreLine, with 至 in place of the dash.
		if (formatNoTimeSplit.format(s).equals(formatNoTimeSplit.format(e))) {
			StringBuilder sb = new StringBuilder();
			sb.append(formatStringForDate(new SimpleDateFormat("yyyy年MM月dd日"),
					s));
			sb.append("\n");
			sb.append(formatStringForDate(formatJustTime, s));
			sb.append(" 至 ");
			sb.append(formatStringForDate(formatJustTime, e));
			return sb.toString();
		} else {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
			String s1 = f.format(s);
			String s2 = f.format(e);
			if (s1.equals(s2)) {
				return formatWithTimeChinese.format(s) + "\n至 "
						+ new SimpleDateFormat("dd日 HH:mm").format(e);
			} else {
				f = new SimpleDateFormat("yyyy");
				s1 = f.format(s);
				s2 = f.format(e);
				if (s1.equals(s2)) {
					return formatWithTimeChinese.format(s) + "\n至 "
							+ new SimpleDateFormat("MM月dd日 HH:mm").format(e);
				} else {
					return formatWithTimeChinese.format(s) + "\n至 "
							+ formatWithTimeChinese.format(e);
				}
			}
		}
	}

	/**
	 * 
	 * 描述：获取发布显示(多行)
	 * 
	 * @param s
	 * @param e
	 * 
	 * @return String
	 */
	public static String getIssueTimeDuringMoreLine(String s, String e) {
		// If either side is empty, the raw strings are joined around a newline and a dash instead
		// of being parsed.
		if (StringUtils.isEmpty(s) || StringUtils.isEmpty(e)) {
			return s + "\n-" + e;
		}

		try {
			// Each string goes through getLocalTimeZoneString(String) and is then parsed as
			// yyyy-MM-dd HH:mm:ss. A parse failure falls through to the plain s-e join at the end.
			Date start = formatWithTime.parse(getLocalTimeZoneString(s));
			Date end = formatWithTime.parse(getLocalTimeZoneString(e));

			if (start == null || end == null) {
				return "";
			}

			return getIssueTimeDuringMoreLine(start, end);

		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		return s + "-" + e;
	}

	/**
	 * 
	 * 描述：获取发布显示 精简时间
	 * 
	 * @param s
	 * @param e
	 * 
	 * @return String
	 */
	public static String getIssueTimeDuringMoreLineSimple(String s, String e) {
		// Unlike the other String overloads, an empty side gives an empty string here.
		if (StringUtils.isEmpty(s) || StringUtils.isEmpty(e)) {
			return "";
		}

		try {
			Date start = formatWithTime.parse(getLocalTimeZoneString(s));
			Date end = formatWithTime.parse(getLocalTimeZoneString(e));

			if (start == null || end == null) {
				return "";
			}

			return getIssueTimeDuringMoreLineSimple(start, end);

		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		return s + "-" + e;
	}

	/**
	 * 
	 * 描述：获取发布显示
	 * 
	 * @param s
	 * @param e
	 * 
	 * @return String
	 */
	public static String getIssueTimeDuring(String s, String e) {
		// Parses both sides the same way as getIssueTimeDuringMoreLine(String, String) and hands
		// the Dates to the single-line getIssueTimeDuring. Empty or unparseable input comes back
		// as s-e.
		if (StringUtils.isEmpty(s) || StringUtils.isEmpty(e)) {
			return s + "-" + e;
		}

		try {
			Date start = formatWithTime.parse(getLocalTimeZoneString(s));
			Date end = formatWithTime.parse(getLocalTimeZoneString(e));

			if (start == null || end == null) {
				return "";
			}

			return getIssueTimeDuring(start, end);

		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		return s + "-" + e;
	}

	/**
	 * 
	 * 描述：获取发布显示
	 * 
	 * @param s
	 * @param e
	 * 
	 * @return String
	 */
	public static String getIssueTimeDuringDay(String s, String e) {
		// Same parsing and fallbacks as the other String overloads, delegating to the date-only
		// getIssueTimeDuringDay.
		if (StringUtils.isEmpty(s) || StringUtils.isEmpty(e)) {
			return s + "-" + e;
		}

		try {
			Date start = formatWithTime.parse(getLocalTimeZoneString(s));
			Date end = formatWithTime.parse(getLocalTimeZoneString(e));

			if (start == null || end == null) {
				return "";
			}

			return getIssueTimeDuringDay(start, end);

		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		return s + "-" + e;
	}

	/**
	 * 获得当前时间后时间差值
	 * 
	 * @param dateStr
	 * 
	 * @return String
	 */
	public static String getTimeAfterDistance(String dateStr) {
		// Time elapsed since a server-zone time, as a day/hour/minute/second string from
		// getFormatDistanceForMsString. Empty or unparseable input gives an empty string.
		if (StringUtils.isEmpty(dateStr)) {
			return "";
		}

		Date time = getLocalTimeZoneDate(dateStr);

		if (time == null) {
			return "";
		}

		long distance = new Date().getTime() - time.getTime();

		return getFormatDistanceForMsString(distance);
	}

	/**
	 * 描述：个时间格式转换为指定formatDate的格式
	 * 
	 * @param sdf
	 * @param date
	 * @return String
	 */
	public static String formatStringForDate(SimpleDateFormat sdf, Date date) {
		return sdf.format(date);
	}

	/**
	 * 描述：个时间格式 由yyyy-MM-dd 转为 yyyy.MM.dd
	 * 
	 * @param time
	 * @return String
	 */
	public static String formatDateTimeChange(String time) {
		// Every hyphen is replaced, so a yyyy-MM-dd HH:mm:ss value keeps its time part and only
		// its date separators change.
		if (StringUtils.isEmpty(time)) {
			return "";
		}
		return time.replace("-", ".");
	}

	/**
	 * 描述：获取指定日期的第N秒后的时间 以format的格式返回
	 * 
	 * @param currentTime
	 * @param formatStr
	 * @param seconds
	 * 
	 * @return String
	 */
	public static String getAfterTimeOfSecond(Date currentTime,
			SimpleDateFormat formatStr, int seconds) {
		// Calendar.add carries seconds into minutes, hours and days, and a negative count moves
		// back.
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(currentTime);
		calendar.add(Calendar.SECOND, +seconds);
		return formatStr.format(calendar.getTime());
	}

	/**
	 * 描述：获取指定日期的第N分钟后的时间
	 * 
	 * @param currentTime
	 * @param minutes
	 * 
	 * @return Date
	 */
	public static Date getAfterTimeDateOfMinute(Date currentTime, int minutes) {
		// Minute-based counterpart of getAfterTimeOfSecond that returns a Date rather than a
		// formatted string.
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(currentTime);
		calendar.add(Calendar.MINUTE, +minutes);
		return calendar.getTime();
	}

	// 获取本地时区
	public static TimeZone getLocalTimeZone() {
		// The device's default zone. Every formatter here without an explicit zone also works in
		// it.
		return TimeZone.getDefault();
	}

	/**
	 * 
	 * 描述：转换时间
	 * 
	 * @param date
	 * @param sourceTime
	 * @param targetTime
	 * @return
	 */
	public static Date changeTimeZone(Date date, TimeZone sourceTime,
			TimeZone targetTime) {
		// Moves the instant by the difference between the two raw offsets. Take a Date parsed as
		// 10:00 device time on a GMT+0 device but meant as 10:00 at GMT+8: timeOffset is
		// 28,800,000, so it becomes 02:00 GMT+0, the same moment. getRawOffset leaves out daylight
		// saving, and a null date gives null.
		Date finalDate = null;
		if (date != null) {
			int timeOffset = sourceTime.getRawOffset()
					- targetTime.getRawOffset();
			finalDate = new Date(date.getTime() - timeOffset);
		}
		return finalDate;
	}

	/**
	 * 根据时区转换时间
	 * 
	 * @param sourceFormat
	 * @param targetFormat
	 * @param timeStr
	 * @return
	 */
	public static String getLocalTimeZoneString(SimpleDateFormat sourceFormat,
			SimpleDateFormat targetFormat, String timeStr) {

		// Returns timeStr untouched when it is empty or when both formats have the same toString,
		// which includes passing the same formatter object twice.
		if (StringUtils.isEmpty(timeStr)
				|| StringUtils.equals(sourceFormat.toString(),
						targetFormat.toString())) {
			return timeStr;
		}

		// Reads timeStr as device time with sourceFormat. When the zones differ, the Date is
		// shifted from SeverTimeZone to the device zone before targetFormat writes it.
		Date newDate = formatDateForString(sourceFormat, timeStr);

		if (isSameTimeZone()) {
			return formatStringForDate(targetFormat, newDate);
		}

		Date finalDate = changeTimeZone(newDate, TimeZone
				.getTimeZone(SeverTimeZone), getLocalTimeZone());
		return formatStringForDate(targetFormat, finalDate);
	}

	/**
	 * Reverse of the server-to-device shift: a device-zone Date is moved so that formatting it in
	 * the device zone shows the server's wall-clock time. The Date is returned unchanged when the
	 * raw offsets match.
	 */
	public static Date getServiesTime(Date newDate) {

		if (isSameTimeZone()) {
			return newDate;
		}

		Date finalDate = changeTimeZone(newDate, getLocalTimeZone(), TimeZone
				.getTimeZone(SeverTimeZone));

		return finalDate;
	}

	/**
	 * 根据时区转换时间
	 * 
	 * @param targetFormat
	 * @param timeStr
	 * @return
	 */
	public static String getLocalTimeZoneString(SimpleDateFormat targetFormat,
			String timeStr) {
		// Uses formatWithTime as the source layout.
		return getLocalTimeZoneString(formatWithTime, targetFormat, timeStr);
	}

	/**
	 * 根据时区转换时间 到默认的标准时间
	 * 
	 * @param dateStr
	 * @return
	 */
	public static String getLocalTimeZoneString(String dateStr) {
		// formatWithTime is passed as both source and target, so the same-format check in the
		// three-argument overload returns dateStr as given.
		return getLocalTimeZoneString(formatWithTime, dateStr);
	}

	/*
	 * 本地时区与服务器时区是否相同
	 */
	public static boolean isSameTimeZone() {
		// 获取本地时区与服务器时区的时差
		int defOffset = getLocalTimeZone().getRawOffset();
		// Only raw offsets are compared, so two zones with the same standard offset count as the
		// same even if their daylight-saving rules differ.
		TimeZone severTime = TimeZone.getTimeZone(SeverTimeZone);
		int serOffset = severTime.getRawOffset();
		if (defOffset == serOffset) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * 描述：获取当地时间
	 * 
	 * @param sourceTime
	 * @return
	 */
	public static Date getLocalTimeZoneDate(String sourceTime) {

		// Reads a yyyy-MM-dd HH:mm:ss string as a server-zone time and returns the matching
		// instant. Empty or unparseable input gives null. Most distance helpers in this class get
		// their Date from here.
		if (StringUtils.isEmpty(sourceTime)) {
			return null;
		}

		if (isSameTimeZone()) {
			return formatDateForString(formatWithTime, sourceTime);
		}

		Date time = changeTimeZone(
				formatDateForString(formatWithTime, sourceTime), TimeZone
						.getTimeZone(SeverTimeZone), getLocalTimeZone());
		return time;
	}

	/*
	 * 毫秒转化天时分秒 如 2小时23分45秒
	 */
	public static String getFormatDistanceForMsString(long ms) {
		// 获取天数
		int day = (int) (ms / (24 * 60 * 60 * 1000));

		// 获取小时
		int hour = (int) (ms % (24 * 60 * 60 * 1000) / (1000 * 60 * 60));

		// 获取分钟
		int minute = (int) (ms % (1000 * 60 * 60) / (1000 * 60));

		// 获取秒
		int second = (int) (ms % (1000 * 60) / 1000);

		// Minutes and seconds are always written; days and hours only when above zero. 2 h 23 min
		// 45 s gives 2小时23分45秒, 45 s gives 0分45秒, and 1 day 5 s gives 1天0分5秒.
		return new StringBuilder().append(day > 0 ? day + "天" : "").append(
				hour > 0 ? hour + "小时" : "").append(minute + "分").append(
				second + "秒").toString();
	}

	/***************************************************************************
	 * 描述：获取时间的公用方法供其它代码使用
	 * 
	 **************************************************************************/

	/**
	 * 
	 * 描述：获取当前时间
	 * 
	 * @return
	 */
	public static String getLocalTimeStr() {
		// Current device time in the server string layout, with no shift to SeverTimeZone.
		return formatWithTime.format(new Date());
	}

	/**
	 * Labels a server-zone time that lies ahead. Past, empty or unparseable times give an empty
	 * string.
	 */
	public static String getTimeBeforeDistance(String dateStr) {
		if (StringUtils.isEmpty(dateStr)) {
			return "";
		}

		Date time = getLocalTimeZoneDate(dateStr);

		if (time == null) {
			return "";
		}

		long distance = time.getTime() - new Date().getTime();

		if (distance < 0) {
			return "";
		} else {
			if (distance < ONE_MINUTE) {
				return "马上";
			} else if (distance < 45 * ONE_MINUTE) {
				long minute = toMinutes(distance);
				if (minute > 2) {
					return (minute > 0 ? minute : 1) + "分钟后";
				} else {
					return "马上";
				}
			} else if (distance < ONE_DAY) { // 一天内
				long hour = toHours(distance);
				return (hour > 0 ? hour : 1) + "小时后";
			} else if (distance < 2 * ONE_DAY) {
				return "1天后";
			} else if (distance < 30 * ONE_DAY) {
				long day = toDays(distance);
				return (day > 0 ? day : 1) + "天后";
			} else {
				// Beyond 30 days and up to 48 weeks (336 days), months are days/30, so 40 days
				// gives 1个月后. Past that, years are days/365 raised to at least 1, so 340 days
				// gives 1年后.
				if (distance < 48 * ONE_WEEK) {// 48周
					long month = toMonths(distance);
					return (month > 0 ? month : 1) + "个月后";
				} else {
					long year = toYears(distance);
					return (year > 0 ? year : 1) + "年后";
				}
			}
		}
	}

	/**
	 * 聊天时间要求 一分钟内 显示刚刚 其他显示 yyyy.MM.dd HH:mm
	 * 
	 * @param dateStr
	 * 
	 * @return
	 */
	public static String getChatTimeDistance(String dateStr) {
		// After the first minute, the absolute device-local time is shown as yyyy.MM.dd HH:mm. A
		// time in the future also gives 刚 刚 because its gap is negative.
		if (StringUtils.isEmpty(dateStr)) {
			return "";
		}

		Date time = getLocalTimeZoneDate(dateStr);

		if (time == null) {
			return "";
		}

		long distance = new Date().getTime() - time.getTime();

		if (distance < ONE_MINUTE) {
			return NEAR_AGO;
		} else {
			return formatWithTimeNoSecond.format(time);
		}

	}

	public static int getTimeDistanceDay(Date time) {
		// Whole days since time, truncated toward zero; negative for future times.
		long distance = new Date().getTime() - time.getTime();
		return (int) toDays(distance);
	}

	/**
	 * 获得时间差 （分钟，小时，天）
	 * 
	 * @param dateStr
	 * 
	 * @return
	 */
	public static String getTimeDistance(String dateStr) {
		// Past-time counterpart of getTimeBeforeDistance with the same cut-offs: 刚 刚 under three
		// whole minutes, n分钟前 up to 45 minutes, then hours up to a day. After that it shows 昨天 for
		// the second day, days up to 30, 30-day months up to 48 weeks, and then 365-day years.
		// Future times fall into the first branch.
		if (StringUtils.isEmpty(dateStr)) {
			return "";
		}

		Date time = getLocalTimeZoneDate(dateStr);

		if (time == null) {
			return "";
		}

		long distance = new Date().getTime() - time.getTime();

		if (distance < ONE_MINUTE) {
			return NEAR_AGO; // 显示 刚刚
		} else if (distance < 45 * ONE_MINUTE) { // 注意括号 表示 (distance
													// < 45分钟)
			long minute = toMinutes(distance);
			if (minute > 2) {
				return (minute > 0 ? minute : 1) + "分钟前";
			} else {
				return NEAR_AGO; // 小于2分钟时 显示 刚刚
			}
		} else if (distance < ONE_DAY) {
			long hour = toHours(distance);
			return (hour > 0 ? hour : 1) + "小时前";
		} else if (distance < 2 * ONE_DAY) {
			return "昨天";
		} else if (distance < 30 * ONE_DAY) {
			long day = toDays(distance);
			return (day > 0 ? day : 1) + "天前";
		} else {
			if (distance < 48 * ONE_WEEK) {
				long month = toMonths(distance);
				return (month > 0 ? month : 1) + "月前";
			} else {
				long year = toYears(distance);
				return (year > 0 ? year : 1) + "年前";
			}
		}
	}

	/**
	 * 根据时间差显示 分钟，小时，天
	 * 
	 * @param minute
	 * @return
	 */
	public static String getTimeDistanceForMinuteToDay(long minute) {
		// Takes a minute count rather than milliseconds, and 0 or a negative count gives an empty
		// string. 1 or 2 minutes give 1分钟, 50 minutes falls into the hour branch and gives 1小时, 30
		// hours gives 1天, and 72 hours gives 3天.
		if (minute == 0) {
			return "";
		}

		long milliscond = minute * 60 * 1000;

		if (milliscond < 0) {
			return "";
		} else {
			if (milliscond < ONE_MINUTE) {
				return 1 + "分钟";
			} else if (milliscond < 45 * ONE_MINUTE) { // 注意括号 表示 (distance
				// < 45分钟)
				long minu = toMinutes(milliscond);
				if (minu > 2) {
					return (minu > 0 ? minu : 1) + "分钟";
				} else {
					return 1 + "分钟"; // 小于2分钟时 显示 1分钟
				}
			} else if (milliscond < ONE_DAY) { // 一天内
				long hour = toHours(milliscond);
				return (hour > 0 ? hour : 1) + "小时";
			} else if (milliscond < 2 * ONE_DAY) {
				return 1 + "天";
			} else {
				long day = toDays(milliscond);
				return (day > 0 ? day : 1) + "天";
			}
		}
	}

	private static long toSeconds(long date) {
		// The unit converters chain by integer division, so each step truncates toward zero:
		// 59,999 ms is 0 minutes, and -90,000 ms is -1 minute.
		return date / 1000L;
	}

	private static long toMinutes(long date) {
		return toSeconds(date) / 60L;
	}

	private static long toHours(long date) {
		return toMinutes(date) / 60L;
	}

	public static long toDays(long date) {
		return toHours(date) / 24L;
	}

	// 月 一个月 按30天
	private static long toMonths(long date) {
		return toDays(date) / 30L;
	}

	/**
	 * Years are 365-day blocks of the truncated day count, with no leap-year handling.
	 */
	private static long toYears(long date) {
		return toDays(date) / 365L;
	}

	// 计算两个日期之间的天数差
	public static int daysBetween(Date smdate, Date bdate) {
		// Each Date is cut to local midnight by a yyyy-MM-dd format and parse. The gap is then
		// divided by a day and rounded, so a 23- or 25-hour gap across a daylight-saving change
		// still counts as 1. A parse failure returns 1.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			smdate = sdf.parse(sdf.format(smdate));
			bdate = sdf.parse(sdf.format(bdate));
		} catch (ParseException e) {
			e.printStackTrace();

			return 1;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(smdate);
		long time1 = cal.getTimeInMillis();
		cal.setTime(bdate);
		long time2 = cal.getTimeInMillis();
		long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));

		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * 将字符串按 yyyy-MM-dd 转为时间
	 * 
	 * @param dateString
	 * 
	 * @return Date
	 */
	public static Date stringToDate(String dateString) {

		// Passing a null pattern makes the two-argument overload fall back to yyyy-MM-dd.
		return stringToDate(dateString, null);
	}

	public static String longToTime(long mills, String sdfFormat) {

		// Builds a formatter from sdfFormat on each call and shows the epoch milliseconds in the
		// device zone.
		SimpleDateFormat formatNoTimeDot2 = new SimpleDateFormat(sdfFormat);
		Date date = new Date(mills);
		return formatNoTimeDot2.format(date);
	}

	/**
	 * 将字符串转为时间戳
	 * 
	 * @param dateString
	 * @param sdfFormat
	 * 
	 * @return long
	 */
	public static long stringToLong(String dateString, String sdfFormat) {
		// Epoch milliseconds of the parsed string, or 0 when the string is empty or does not
		// parse.
		Date date = stringToDate(dateString, sdfFormat);
		if (date == null) {
			return 0;
		}

		return dateToLong(date);

	}

	/**
	 * 将Date类型转为时间戳
	 * 
	 * @param date
	 * 
	 * @return long
	 */

	public static long dateToLong(Date date) {
		return date.getTime();
	}

	/**
	 * 将字符串转为时间
	 * 
	 * @param dateString
	 * @param sdfFormat
	 * 
	 * @return Date
	 */
	public static Date stringToDate(String dateString, String sdfFormat) {
		// An empty or null pattern defaults to yyyy-MM-dd. Empty input or a parse failure gives
		// null, and the string is read in the device zone with no server shift.
		if (TextUtils.isEmpty(sdfFormat)) {
			sdfFormat = "yyyy-MM-dd";
		}
		Date date = null;
		if (!TextUtils.isEmpty(dateString)) {
			SimpleDateFormat sdf = new SimpleDateFormat(sdfFormat);
			try {
				date = sdf.parse(dateString);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	// 正点对比时,需拼接当天时间
	public static Date getStartTime(String startTime) {
		// startTime is expected as HH:mm. Today's device date and :00 seconds are added around it,
		// so 09:30 becomes today's date followed by 09:30:00, which getLocalTimeZoneDate then
		// reads as a server-zone time.
		Date nowTime = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String signStartTime = sdf.format(nowTime) + " " + startTime + ":00";
		Log.d("TEST", "选择的时间---------: " + signStartTime);
		return TimeUtils.getLocalTimeZoneDate(signStartTime);
	}

}
