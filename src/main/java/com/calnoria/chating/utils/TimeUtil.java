/*
 * Turns the millisecond difference between two times into text: day and hour counts, h:m:s
 * strings, zero-padded countdowns, and formatted dates from epoch seconds. Each method takes the
 * difference itself from its arguments, and the class holds no state. Java's integer division
 * truncates toward zero, so a later-first argument order gives negative parts.
 */
package com.calnoria.chating.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /**
     * 计算两个日期之间相差的天数和小时数
     * @param bd date1更大
     * @param xd date2更小
     * @return 相差天数和小时数
     */
    public static String getDatePoor(Date bd, Date xd) {
        //毫秒ms
        long diff = bd.getTime() - xd.getTime();

        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        // Hours are taken modulo 24 so that whole days are counted only in diffDays.
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);
        return diffDays+" 天 "+diffHours+" 时";
    }


    /**
     * 两个时间差，精确到秒
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String dateDiff(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long n = 0;
        long l = 0;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        String timeDiffS = "";
        try {
            java.util.Date endDate = sdf.parse(endTime);
            java.util.Date nowDate = sdf.parse(startTime);
            l = endDate.getTime() - nowDate.getTime();
            n = l;
            // 获得剩余天数
            day = n / (1000 * 60 * 60 * 24);
            // Each field is what is left after removing the larger units. 93,784,000 ms gives day
            // 1, hour 2, min 3, sec 4.
            hour = (n % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            min = (n % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
            sec = ((n % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60) / 1000;
            if (day == 0) {
                if (hour == 0) {
                    if (min == 0) {
                        timeDiffS = hour + ":" + min + ":" + sec;
                    } else {
                        timeDiffS = hour + ":" + min + ":" + sec;
                    }
                } else {
                    timeDiffS = hour + ":" + min + ":" + sec;
                }
            } else {
                timeDiffS = day + "天" + hour + ":" + min + ":" + sec;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeDiffS;
    }
    /**
     * 相差多少天
     *
     * @param endTime
     * @param startTime
     * @return
     */
    public static String getDatePoorDay(Date endTime,Date startTime) {
        long ms = endTime.getTime()-startTime.getTime();
        return ms / (1000 * 60 * 60 * 24) +"";
    }

    //相差多少天
    public static long getDatePoorLongDay(Date endTime,Date startTime) {
        long ms = endTime.getTime()-startTime.getTime();
        return ms / (1000 * 60  * 60 * 24);
    }

    public static long getPoorMil(Date endTime,Date startTime) {
        return endTime.getTime()-startTime.getTime();
    }

    /**
     * 秒转换为日期
     *
     * @param seconds
     * @param format
     * @return
     */
    public static String secondToDate(long seconds, String format) {
        Date date = new Date(seconds * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 两个日期之间倒计时
     * @param endTime
     * @param startTime
     * @return
     */
    public static String getTwoDateCountDown(Date endTime,Date startTime){
        // 得到时间
        long second = endTime.getTime() - startTime.getTime();
        // 秒
        long diffSeconds = second / 1000 % 60;
        // 分钟
        long diffMinutes = second / (60 * 1000) % 60;
        // 小时
        long diffHours = second / (60 * 60 * 1000) % 24;

        String hour = diffHours + "";
        if (diffHours < 10) {
            hour = "0" + hour;
        }
        String minuteS = (diffMinutes) + "";
        if (diffMinutes < 10) {
            minuteS = "0" + minuteS;
        }

        String seconds = (diffSeconds) + "";
        if (diffSeconds < 10) {
            seconds = "0" + seconds;
        }
        return hour + ":" + minuteS + ":" + seconds;
    }

    /**
     * Despite its name, the argument is read as milliseconds. 3,661,000 gives "01:01:01", and
     * hours still wrap at 24.
     */
    public static String getTwoDateCountDownHour(long second) {
        // 秒
        long diffSeconds = second / 1000 % 60;
        // 分钟
        long diffMinutes = second / (60 * 1000) % 60;
        // 小时
        long diffHours = second / (60 * 60 * 1000) % 24;

        String hour = diffHours + "";
        if (diffHours < 10) {
            hour = "0" + hour;
        }
        String minuteS = (diffMinutes) + "";
        if (diffMinutes < 10) {
            minuteS = "0" + minuteS;
        }

        String seconds = (diffSeconds) + "";
        if (diffSeconds < 10) {
            seconds = "0" + seconds;
        }
        return hour + ":" + minuteS + ":" + seconds;
    }


    /**
     * 两个日期之间倒计时
     * @param second
     * @return
     */
    public static String getTwoDateCountDown(long second){

        // 秒
        long diffSeconds = second / 1000 % 60;
        // 分钟
        long diffMinutes = second / (60 * 1000) % 60;

        String minuteS = (diffMinutes) + "";
        if (diffMinutes < 10) {
            minuteS = "0" + minuteS;
        }

        String seconds = (diffSeconds) + "";
        if (diffSeconds < 10) {
            seconds = "0" + seconds;
        }
        return minuteS + ":" + seconds;
    }

    /**
     * 转换时间
     * @param second
     * @return
     */
    public static String seconds2Time(int second) {
        int hour = second / 3600;
        int minute = (second / 60) % 60;
        second = second % 60;

        String secondStr = "";
        String minuteStr = "";
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = Integer.toString(second);
        }

        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = Integer.toString(minute);
        }

        if (hour > 0) {
            return hour + ":" + minuteStr + ":" + secondStr;
        } else {
            return minuteStr + ":" + secondStr;
        }
    }
}
