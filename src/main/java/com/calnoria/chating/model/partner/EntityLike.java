/*
 * Record of one like on an entity, with the liking user, the liked object and its type;
 * getDateTitle turns createDate into a relative label for grouping a list by age.
 */
package com.calnoria.chating.model.partner;

import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * @ClassName EntityLike
 * @Description 点赞
 **/

public class EntityLike {

    public UserDetailInfo2 userVo;
    public Object entityVo;
    public String entityType;
    public String createDate;
    public String viewType;
    public String id;
    public String titleMsg;
    public int titleSize;

    /**
     * Compares the first 10 characters of createDate (the yyyy-MM-dd part) with today, yesterday
     * and the day before, stepping the calendar back one day each time; older dates use TimeUtils'
     * minute distance cut to whole days. Example: 10 days gives "一个月内", 400 days gives 400/365+1 =
     * 2, "2年内". Empty gives "", and text shorter than 10 characters makes substring throw.
     */
    public String getDateTitle() {
        if (StringUtils.isEmpty(createDate)) return "";

        String createDateTemp = createDate.substring(0, 10);
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        //今天
        if (StringUtils.equals(sdf.format(calendar.getTime()), createDateTemp)) return "今天";

        //昨天
        calendar.add(Calendar.DATE, -1);
        if (StringUtils.equals(sdf.format(calendar.getTime()), createDateTemp)) return "昨天";

        //前天
        calendar.add(Calendar.DATE, -1);
        if (StringUtils.equals(sdf.format(calendar.getTime()), createDateTemp)) return "前天";

        int minute = TimeUtils.getTimeDistanceMinute(createDate, TimeUtils.getCurrentTimeFormat(new Date()));
        MyLog.i("testMinute","minute:"+minute);


        int day = minute/60/24;
        if (day < 7) return "一周内";
        if (day < 30) return "一个月内";
        if (day < 90) return "三个月内";//90天
        if (day < 365) return "一年内";//365天
        return day/365+1+"年内";

    }
}
