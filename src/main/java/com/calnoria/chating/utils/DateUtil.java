/*
 * Static helpers that convert between epoch milliseconds, Date objects and formatted strings,
 * measure gaps between dates in units from seconds to months, and format durations and daily clock
 * windows. Each method builds its own SimpleDateFormat or Calendar, so calls share no state. The
 * nested Format class supplies the pattern strings, and YMD is the default wherever an empty
 * pattern is passed. Parsing helpers such as stringToDate return null on bad input, which
 * stringToLong turns into 0 and daysBetween(String, String) turns into 1. Calendars and formatters
 * use the device time zone and locale unless a method sets one itself.
 */
package com.calnoria.chating.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

	/**
	 * 将毫秒数转化为日期格式
	 * 
	 * @param time
	 *            毫秒数
	 * @param format
	 *            日期格式化码
	 */
	public static String longToTime(long time, String format) {
		// The pattern is compiled on every call, so a malformed format throws
		// IllegalArgumentException here.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
		return sDateFormat.format(new Date(time));
	}

	/***
	 * 
	 * 计算两个时间差，返回多少秒、分钟、小时、天或周前，超出范围则返回开始时间
	 * 
	 * @param startDate
	 * @param date2
	 * 
	 */
	public static String twoDateDistance(Date startDate, Date date2) {
		if (startDate == null || date2 == null)
			return null;

		// Positive when date2 is later. Each branch below truncates, e.g. 5,400,000 ms (90
		// minutes) is not under 3,600,000 but is under 86,400,000, so the result is 5,400,000 /
		// 3,600,000 = 1 "小时前".
		long timeLong = date2.getTime() - startDate.getTime();
		if (timeLong < 60 * 1000)// 秒
		{
			return timeLong / 1000 + "秒前";
		} else if (timeLong < 60 * 60 * 1000)// 分钟
		{
			timeLong = timeLong / 1000 / 60;
			return timeLong + "分钟前";
		} else if (timeLong < 60 * 60 * 24 * 1000)// 小时
		{
			timeLong = timeLong / 60 / 60 / 1000;
			return timeLong + "小时前";
		} else if (timeLong < 60 * 60 * 24 * 7 * 1000)// 天
		{
			timeLong = timeLong / 1000 / 60 / 60 / 24;
			return timeLong + "天前";
		} else if (timeLong < 60L * 60 * 24 * 28 * 1000)// 月
		{
			// The 60L in the guard keeps the 28-day product in long arithmetic, because
			// 2,419,200,000 ms exceeds int range; gaps of 7 to 27 days give 1 to 3 weeks.
			timeLong = timeLong / 1000 / 60 / 60 / 24 / 7;
			return timeLong + "周前";
		} else {
			// Gaps of 28 days or more return the start date itself, printed in a fixed UTC+8 zone
			// rather than the device zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));

			return sdf.format(startDate);
		}
	}

	/**
	 * 计算两个时间差，返回的是天
	 * 
	 * @param smdate
	 * @param bdate
	 */
	public static int daysBetween(Date smdate, Date bdate) {
		// Formatting and then reparsing through yyyy-MM-dd moves both dates to local midnight, so
		// 23:00 one day and 01:00 the next count as 1 day, not 0.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			smdate = sdf.parse(sdf.format(smdate));
			bdate = sdf.parse(sdf.format(bdate));
			Calendar cal = Calendar.getInstance();
			cal.setTime(smdate);
			long time1 = cal.getTimeInMillis();
			cal.setTime(bdate);
			long time2 = cal.getTimeInMillis();
			// Signed: negative when bdate falls before smdate.
			long between_days = (time2 - time1) / (1000 * 3600 * 24);

			// Converts the long day count to int through its decimal text.
			return Integer.parseInt(String.valueOf(between_days));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Reached only after a ParseException, so the caller then gets 1.
		return 1;
	}

	/**
	 * 计算两个时间差，返回的是月
	 * 
	 * @param smdate
	 * @param bdate
	 */
	public static int daysBetweenMonth(Date smdate, Date bdate) {
		Calendar aCalendar = Calendar.getInstance();
		aCalendar.setTime(smdate);
		Calendar aCalendar1 = Calendar.getInstance();
		aCalendar1.setTime(bdate);
		// Whole calendar months from bdate to smdate, ignoring the day of the month, e.g. smdate
		// in March and bdate in the previous November give 1 * 12 + (3 - 11) = 4.
		int day1 = getYear(smdate) - getYear(bdate);
		int day2 = getMonth(smdate) - getMonth(bdate);
		return day1 * 12 + day2;
	}

	public static int getYear(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR);
	}

	public static int getMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
		return calendar.get(Calendar.MONTH) + 1;
	}

	public static int compare_date(String DATE1, String DATE2, String formatString) {
		SimpleDateFormat df = new SimpleDateFormat(formatString);
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			// Returns 1 when DATE1 parses later than DATE2, -1 when earlier, and 0 when equal.
			if (dt1.getTime() > dt2.getTime()) {
				System.out.println("dt1 在dt2前");
				return 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				System.out.println("dt1在dt2后");
				return -1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Any exception while parsing also ends here, so bad input returns 0, the same value as
		// equal dates.
		return 0;
	}

	public static String getDateTime4Format(String format, Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String x = sdf.format(date);// 转换成字符串
		return x;
	}

	/**
	 * 将自定义的时间转为Date
	 * 
	 * @param format
	 * @param sDate
	 * @throws ParseException
	 */
	public static Date getCoustomDate(String format, String sDate) throws ParseException {
		String sf = "yyyy-MM-dd";
		// A null or empty format falls back to yyyy-MM-dd; an unparseable sDate passes its
		// ParseException to the caller.
		if (!TextUtils.isEmpty(format)) {
			sf = format;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(sf);
		return sdf.parse(sDate);
	}

	/**
	 * 获得今天、本月、或是今年
	 * 
	 * @param target
	 * @param current
	 */
	public static String getSpecialDateTitle(Context context, String target, String current){

		// Starts as one space so that any suffix added below is separated from target.
		String title = " ";
		try {
			Date selecDate = getCoustomDate("yyyy-MM-dd", target);
			Date currDate = getCoustomDate("yyyy-MM-dd", current);
			
			Calendar selectDate = Calendar.getInstance();
			Calendar currentDate = Calendar.getInstance();
			selectDate.setTime(selecDate);
			currentDate.setTime(currDate);

			// Compares by year, then month, then day. A different year appends the whole current
			// string, a different month appends current as MM-dd, and a different day appends
			// current's two-digit day, e.g. target plus " 07". The same day leaves target alone.
			if (selectDate.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR)) {
				title = title + current;
			} else if (selectDate.get(Calendar.MONTH) != currentDate.get(Calendar.MONTH)) {
				title = title + toDoubleNum(currentDate.get(Calendar.MONTH) + 1) + "-" + toDoubleNum(currentDate.get(Calendar.DATE));
			} else if (selectDate.get(Calendar.DATE) != currentDate.get(Calendar.DATE)) {
				title = title + toDoubleNum(currentDate.get(Calendar.DATE));
			} else {
				title = "";
			}

			title = target + title;

		} catch (ParseException e) {
			// On a parse failure the method returns the initial single space, not target.
			e.printStackTrace();
		}

		return title;

		
	}
	/**
	 * Pads a single digit with a leading zero, e.g. 7 becomes "07"; 10 and above pass through
	 * unchanged.
	 */
	private static String toDoubleNum(int num){
		if(num<10)return "0"+num;
		return num+"";
	}
	/**
	 * 时间转换
	 */
	public static String getDateTime4Format2Text(String num, Date date, Context context) {
		// Delegates to the yyyy-MM-dd HH:mm formatter below.
		return getDateTime4Format2TextForNewSms(date, context);
	}

	/**
	 * 时间转换，格式为 yyyy-MM-dd HH:mm
	 */
	public static String getDateTime4Format2TextForNewSms(Date date, Context context) {
		String h = getDateTime4Format("HH:mm", date);
		Date day_after = new Date(new Date().getTime() + (-24 * 60 * 60 * 1000));
		Date week_after = new Date(new Date().getTime() + (-7 * 24 * 60 * 60 * 1000));
		String y = getDateTime4Format("yyyy-MM-dd", date);
		String yesterday = getDateTime4Format("yyyy-MM-dd", day_after);
		String today = getDateTime4Format("yyyy-MM-dd", new Date());

		StringBuffer sb = new StringBuffer();
		// The result is the date as yyyy-MM-dd, a space, and the time as HH:mm, all in the device
		// zone.
		sb = sb.append(y).append(" ").append(h);

		return sb.toString();
	}

	public static Date addDate(Date date, int n) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// A negative n moves backward, and DAY_OF_YEAR carries across year boundaries.
		c.add(Calendar.DAY_OF_YEAR, n);
		return c.getTime();
	}

	public static Date addMin(Date date, int n) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.MINUTE, n);
		return c.getTime();
	}

	public static Date addMonth(Date date, int n) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Calendar.add clamps the day when the target month is shorter, so the 31st plus one month
		// lands on the last day of a 30-day month.
		c.add(Calendar.MONTH, n);
		return c.getTime();
	}

	public static String dateFormat(java.util.Date date, String formatStr) {
		// A null date returns null, and an empty format uses Format.YMD.
		if (TextUtils.isEmpty(formatStr)) {
			formatStr = Format.YMD;
		}
		if (date != null) {
			return new SimpleDateFormat(formatStr).format(date);
		}
		return null;
	}

	public static String timeFormat(String time) {
		int tempTime = 0;
		// A null time throws NullPointerException here, before the try block.
		time = time.replaceAll(" ", "");
		try {
			tempTime = Integer.parseInt(time);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} finally {
			// The return sits in finally, so a non-numeric string logs its error and formats 0 as
			// "00"; " 5" becomes "05", and values of 100 or more keep all their digits.
			DecimalFormat df = new DecimalFormat();
			String style = "00";
			df.applyPattern(style);// 将格式应用于格式化器
			return df.format(tempTime);
		}
	}

	public static Date stringToDate(String dateStr, String formatStr) {
		if (TextUtils.isEmpty(formatStr)) {
			formatStr = Format.YMD;
		}
		// Returns null for an empty dateStr or on a ParseException. Parsing reads from the start
		// of the text, so trailing characters after a complete match are accepted.
		if (!TextUtils.isEmpty(dateStr)) {
			SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
			try {
				return sdf.parse(dateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 将日期字符串转换为毫秒数，无法解析时返回0
	 * @param time
	 */
	public static long stringToLong(String time, String formatStr) {
		Date tempDate = stringToDate(time, formatStr);
		// An unparseable or empty string gives 0 instead of throwing.
		if(tempDate==null){
			return 0;
		}
		return dateToLong(tempDate);
	}

	public static long dateToLong(Date tempDate) {
		return tempDate.getTime();
	}

	public static Date stringToDate(String str) {
		// A null format makes the two-argument overload use Format.YMD.
		return stringToDate(str, null);
	}

	/**
	 * 判断当前时间是否在[开始时间, 结束时间]区间
	 *
	 * @param time
	 *            当前时间
	 * @param stH
	 *            开始时间（小时）
	 * @param stM
	 *            开始时间（分钟）
	 * @param endH
	 *            结束时间（小时）
	 * @param endM
	 *            结束时间（分钟）
	 */
	public static boolean isCurrentInTimeScope(long time, int stH, int stM, int endH, int endM) {
		// All three Time objects start from the same instant and then have only hour and minute
		// overwritten, so they share today's local date and the seconds of time.
		Time nowTime = new Time();
		nowTime.set(time);
		Time startTime = new Time();
		startTime.set(time);
		startTime.hour =stH;
		startTime.minute =stM;
		Time endTime = new Time();
		endTime.set(time);
		endTime.hour = endH;
		endTime.minute = endM;
		
		boolean result = false;

		// Same-day window, inclusive at both ends: with 09:00 to 18:00, a time of exactly 18:00
		// returns true.
		if (startTime.before(endTime)) {
			result = !nowTime.before(startTime) && !nowTime.after(endTime);
		} else {// 结束时间在第二天，开始时间取前一天
			// Overnight window such as 22:00 to 06:00: the start moves back one day, so any time
			// from yesterday 22:00 to today 06:00 matches. Equal start and end also take this
			// branch and cover the whole day.
			startTime.set(startTime.toMillis(true)-24*60*60*1000);
			if(!nowTime.before(startTime) && !nowTime.after(endTime)) {
				result = true;
			}
			Time startTimeNextDay = new Time();
			// startTime now holds yesterday's start, so adding a day restores today's start, and
			// any time at or after it also matches.
			startTimeNextDay.set(startTime.toMillis(true)+24*60*60*1000);
			if(!nowTime.before(startTimeNextDay)) {
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * 获取友好时间格式
	 * @param totalSecond 时间的总长度（秒）
	 * @param durationType 1: HH:mm:ss，2: mm:ss，3: ss
	 */
	public static String getDuration(int totalSecond, int durationType) {
		// Worked example: 3725 seconds gives hour 1, remainder 125, minute 2 and second 5.
		int hour = totalSecond / 3600;
		int remainSecond = totalSecond % 3600;
		int minute = remainSecond / 60;
		int second = remainSecond % 60;

		StringBuffer sb = new StringBuffer();
		// Type 1 gives "01:02:05", type 2 drops the hours and gives "02:05", type 3 gives "05",
		// and any other type gives an empty string.
		if (durationType == 1) {
			// 添加小时
			sb.append(addZeroPrefix(hour)).append(":");
			// 添加分钟
			sb.append(addZeroPrefix(minute)).append(":");
			// 添加秒数
			sb.append(addZeroPrefix(second));
		} else if (durationType == 2) {
			// 添加分钟
			sb.append(addZeroPrefix(minute)).append(":");
			// 添加秒数
			sb.append(addZeroPrefix(second));
		} else if (durationType == 3) {
			sb.append(addZeroPrefix(second));
		}
		return sb.toString();
	}

	/**
	 * 给时间添加 “0”
	 * @param time
	 */
	public static String addZeroPrefix(int time) {
		// Values of 100 or more print in full, so hours are never capped.
		if (time < 10) {
			return "0" + time;
		}
		return time + "";
	}

	/**
	 * 将秒数格式化为 mm:ss
	 * @param second
	 */
	public static String getTime(int second) {
		// Unlike getDuration type 2, the minutes here keep the hours, so 3725 gives "62:05".
		int mm = second / 60;
		int ss = second % 60;

		StringBuffer sb = new StringBuffer();

		if (mm < 10) {
			sb.append("0" + mm);
		} else {
			sb.append(mm);
		}
		sb.append(":");
		if (ss < 10) {
			sb.append("0" + ss);
		} else {
			sb.append(ss);
		}

		return sb.toString();
	}

	/**
	 * 格式化时间为 yyyy-MM-dd
	 * @param date
	 */
	public static String formatDate(Date date) {
		// A null date gives an empty string, whereas dateFormat gives null.
		if (date != null) {
			SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
			return d.format(date);
		}
		return "";
	}

	/**
	 * 获取两个时间相差的分钟（绝对值）
	 * @param beginTime
	 * @param endTime
	 */
	public static int getDifferentMins(Date beginTime, Date endTime) {
		// The second count is cast to int before dividing by 60, and the sign is dropped, so the
		// order of the arguments does not matter.
		int mins = (int) ((endTime.getTime() - beginTime.getTime()) / 1000L) / 60;
		return mins < 0 ? -mins : mins;
	}

	/**
	 * 获取两个时间相差的小时
	 * @param beginTime
	 * @param endTime
	 */
	public static int getDifferentHours(Date beginTime, Date endTime) {
		// Signed and truncated toward zero: an endTime 90 minutes before beginTime gives -5400 /
		// 3600 = -1.
		return (int) ((endTime.getTime() - beginTime.getTime()) / 1000L) / 3600;
	}

	/**
	 * 获取两个时间相差的天
	 * @param beginTime
	 * @param endTime
	 */
	public static int getDifferentDays(Date beginTime, Date endTime) {
		// Counts fixed 86,400-second days without aligning to midnight, so 23 hours across
		// midnight gives 0, where getGapCount gives 1.
		return (int) ((endTime.getTime() - beginTime.getTime()) / 1000L) / 3600 / 24;
	}

	/**
	 * 获取指定时间的月份第一天
	 * @param date
	 */
	public static String getFirstDayOfMon(Date date,String formatStr) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.MONTH, 0);
		// Setting DAY_OF_MONTH keeps the year, month and time of day; an empty formatStr falls
		// back to YMD inside dateFormat.
		c.set(Calendar.DAY_OF_MONTH, 1);
		return dateFormat(c.getTime(), formatStr);

	}
	public static String getFirstDayOfMon(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 1);
		// Same as the two-argument overload with Format.YMD.
		return dateFormat(c.getTime(), Format.YMD);

	}

	/**
	 * 获取指定时间的月份最后一天
	 * @param date
	 */
	public static String getLastDayOfMon(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.MONTH, 1);
		// Day 0 of the next month rolls back to the last day of the original month. If the 31st is
		// moved into a shorter month, add clamps it first, so the result is still the original
		// month's last day.
		c.set(Calendar.DATE, 0);
		return dateFormat(c.getTime(), Format.YMD);

	}

	/**
	 * 获取date的星期天，一周开始于星期天
	 */
	public static String getSunday(Date date) {
		Calendar d = Calendar.getInstance(Locale.CHINA);
		// With Sunday as the first day of the week, setting DAY_OF_WEEK to SUNDAY selects the
		// Sunday that starts the week of date, or of the current time when date is null.
		d.setFirstDayOfWeek(Calendar.SUNDAY);
		if (date == null) {
			d.setTimeInMillis(System.currentTimeMillis());
		} else {
			d.setTime(date);
		}
		d.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		return DateUtil.dateFormat(d.getTime(), Format.YMD);

	}

	public static String getAddDateFromSun(Date date, int offset) {
		Calendar d = Calendar.getInstance(Locale.CHINA);
		d.setFirstDayOfWeek(Calendar.SUNDAY);
		if (date == null) {
			d.setTimeInMillis(System.currentTimeMillis());
		} else {
			d.setTime(date);
		}
		d.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		// The offset counts days from that Sunday, e.g. 6 gives the Saturday that ends the week.
		d.add(Calendar.DATE, offset);
		return DateUtil.dateFormat(d.getTime(), Format.YMD);

	}

	/**
	 * 是否date1 >= date2
	 * 
	 * @param date1
	 * @param date2
	 */
	public static boolean isDateAfter(Date date1, Date date2) {

		// Either date being null gives false, the same result as date1 being earlier.
		if (date1 == null || date2 == null) {
			return false;
		}

		return date1.getTime() >= date2.getTime();
	}

	public static String longToTime(String time, String format) {
		SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
		// time must hold epoch milliseconds as decimal text, or Long.valueOf throws
		// NumberFormatException.
		long longTime = Long.valueOf(time);
		return sDateFormat.format(new Date(longTime));
	}

	public static String transform(String s) {
		// Reformats a yyyy-MM-dd string with a 00:00:00 time; unparseable text gives null, because
		// dateFormat returns null for a null date.
		return dateFormat(stringToDate(s, Format.YMD), Format.YMDHMS);

	}

	public static int daysBetween(String startDate, String endDate) {
		// Both strings are read as yyyy-MM-dd; because parsing stops after a complete match, a
		// trailing time part has no effect.
		Date start = stringToDate(startDate, Format.YMD);
		Date end = stringToDate(endDate, Format.YMD);
		// Unparseable input yields 1, as a parse failure does in the Date overload.
		if (start == null || end == null) {
			return 1;
		}
		return daysBetween(start, end);
	}

	public static int getGapCount(Date startDate, Date endDate) {
		Calendar fromCalendar = Calendar.getInstance();
		fromCalendar.setTime(startDate);
		// Clearing the time fields aligns both dates to local midnight, so the result counts
		// calendar days and is negative when endDate is earlier.
		fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
		fromCalendar.set(Calendar.MINUTE, 0);
		fromCalendar.set(Calendar.SECOND, 0);
		fromCalendar.set(Calendar.MILLISECOND, 0);

		Calendar toCalendar = Calendar.getInstance();
		toCalendar.setTime(endDate);
		toCalendar.set(Calendar.HOUR_OF_DAY, 0);
		toCalendar.set(Calendar.MINUTE, 0);
		toCalendar.set(Calendar.SECOND, 0);
		toCalendar.set(Calendar.MILLISECOND, 0);

		return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
	}

	public static String replace(String string) {
		// Turns slash separators into dashes so that yyyy/MM/dd text can be parsed with YMD; null
		// and empty strings are returned unchanged.
		if (!TextUtils.isEmpty(string)) {
			if (string.contains("/")) {
				return string.replace("/", "-");
			}
		}
		return string;
	}

	/**
	 * 判断两个时间段是否重叠
	 */
	public static boolean isOverLapTime(Date startTime, Date endTime, Date timeStart, Date timeEnd) {
		// True when either range's start lies within the other range. Ranges that only touch still
		// count: for 10:00 to 11:00 against 11:00 to 12:00, the last clause holds because 11:00 >
		// 10:00 and 11:00 <= 11:00.
		return (startTime.getTime() >= timeStart.getTime() && startTime.getTime() < timeEnd.getTime())
				|| (startTime.getTime() > timeStart.getTime() && startTime.getTime() <= timeEnd.getTime())
				|| (timeStart.getTime() >= startTime.getTime() && timeStart.getTime() < endTime.getTime())
				|| (timeStart.getTime() > startTime.getTime() && timeStart.getTime() <= endTime.getTime());
	}

	/**
	 * 获取当前月的第一天
	 */
	public static Date getFirstDayOfMonth() {
		// Adds 1 to the zero-based Calendar.MONTH to match the 1-based month the overloads expect.
		return getFirstDayOfMonth(Calendar.getInstance()
				.get(Calendar.MONTH) + 1);
	}
	/**
	 * 获取参数月的第一天
	 */
	public static Date getFirstDayOfMonth(int month) {
		return getFirstDayOfMonth(Calendar.getInstance()
				.get(Calendar.YEAR),month);
	}
	/**
	 * 获取参数年月的第一天
	 * @param year
	 * @param month
	 * @return Date
	 */
	public static Date getFirstDayOfMonth(int year, int month) {
		// A non-positive year or a month outside 1 to 12 returns the current moment instead of
		// throwing.
		if (year <= 0) {
			return new Date();
		}
		if (month < 1 || month > 12) {
			return new Date();
		}
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DATE, 1);
		// Only year, month and date are set, so the time of day is the time of the call.
		return cal.getTime();
	}
	
	 /**
     * 描述：根据年月日取得date对象.
     * @param year int
     * @param month int
     * @param day int
     * @return Date
     */
    public static Date getSpecifiedDate(int year, int month, int day) {
        Date date = null;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // month is 1-based. A day beyond the month's length rolls forward under the default
            // lenient Calendar, e.g. day 32 of a 31-day month becomes day 1 of the next month.
            calendar.set(Calendar.MONTH, month-1);
            calendar.set(Calendar.DATE, day);
            date = calendar.getTime();
        } catch (Exception e) {
            date = null;
            e.printStackTrace();
        } 
        return date;
    }
    
    
    /**
     * 将 yyyy-MM-dd'T'HH:mm:ss 格式的createTime转换为指定格式
     * @param createTime
     * @param formStr
     */
    public static String switchCreateTime(String createTime,String formStr) {
    	String result = null;
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    	try {
			// Parses in the device zone, then reads the Date.toString text back with a fixed
			// English pattern before formatting it with formStr; a parse failure at either step
			// returns null.
			Date  d =  sdf.parse(createTime);
			String localTime = d.toString();
			Date date= new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",Locale.US).parse(localTime);
			SimpleDateFormat format=   new SimpleDateFormat(formStr);
			result = format.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		} 
		return result;
	}

	/**
	 * Shared pattern strings. YMDHM and YMD_HM are the same pattern, and so are YMDHMS and
	 * YMD_HMS.
	 */
	public static class Format {
		public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
		public static final String YMDHM = "yyyy-MM-dd HH:mm";
		public static final String YMD = "yyyy-MM-dd";
		public static final String YM = "yyyy-MM";
		public static final String MD = "MM-dd";
		public static final String HMS = "HH:mm:ss";
		public static final String HM = "HH:mm";

		public static final String Y_MD = "yyyy/MM/dd";
		public static final String Y_MD_HM = "yyyy/MM/dd HH:mm";

		public static final String MD_Y = "dd/MM/yyyy";
		public static final String MD_C = "MM月dd日";
		public static final String YMD_W = "yyyy年MM月dd日 E";
		public static final String MD_HM = "MM-dd HH:mm";

		public static final String YMD_HM = "yyyy-MM-dd HH:mm";
		public static final String YMD_HMS2 = "yyyy/MM/dd HH:mm:ss";
		public static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
	}
}
