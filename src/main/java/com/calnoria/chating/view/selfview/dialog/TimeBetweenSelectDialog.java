/*
 * Shows a bottom-sheet picker for one date plus a start and an end time, optionally limited to an
 * opening window given as "HH:mm" strings. initData turns that window into minutes since midnight
 * in min and max, adding a day to max when the window crosses midnight. It then seeds a Bundle
 * from startTime and endTime and keeps that Bundle updated from the picker listeners. canUser
 * filters each time the user picks. On OK, itemClick reads the Bundle back, rejects a start in the
 * past or an end before the start, and warns when the start is within 30 minutes of closing. Only
 * then does it pass the Bundle to OnTimeChangeListener.saveTime.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDatePicker;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.CustomTimePicker;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class TimeBetweenSelectDialog extends BaseBottomDialog {
    @BindView(R.id.date_picker)
    CustomDatePicker datePicker;
    @BindView(R.id.time_picker1)
    CustomTimePicker timePicker1;
    @BindView(R.id.time_picker2)
    CustomTimePicker timePicker2;


    /**
     * maxDateTime caps the date picker, so it must be non-null when initData runs; otherwise
     * getTime throws a NullPointerException.
     */
    Date minDateTime, maxDateTime;
    /**
     * Hour and minute parts of the window's opening (min*) and closing (max*) times, parsed from
     * the optional strings.
     */
    int minHour, minMinute, maxHour, maxMinute;
    /**
     * The window in minutes since midnight; max can exceed 1440 for an overnight window. Both stay
     * 0 when no window string was given, which canUser and itemClick treat as no time limit.
     */
    public int min, max;
    /**
     * The current selection as strings under year, month, day, hour1, minute1, hour2 and minute2.
     * initData fills it, the picker listeners change it, and itemClick both parses it and hands
     * this same object to the listener.
     */
    Bundle bundle;
    Date startTime, endTime;
    OnTimeChangeListener listener;

    public void setTimeChangeListener(OnTimeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Without window strings, min and max stay 0, so any time of day can be picked.
     */
    public static TimeBetweenSelectDialog getInstance(Date startTime, Date endTime, Date minDate, Date maxDate) {
        TimeBetweenSelectDialog dialog = new TimeBetweenSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("startTime", startTime);
        bundle.putSerializable("endTime", endTime);
        bundle.putSerializable("minTime", minDate);
        bundle.putSerializable("maxTime", maxDate);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * min and max are read by character position (0-2 for hours, 3-5 for minutes), so they must
     * look like "HH:mm".
     */
    public static TimeBetweenSelectDialog getInstance(Date startTime, Date endTime, Date minDate, Date maxDate, String min, String max) {
        TimeBetweenSelectDialog dialog = new TimeBetweenSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("startTime", startTime);
        bundle.putSerializable("endTime", endTime);
        bundle.putSerializable("minTime", minDate);
        bundle.putSerializable("maxTime", maxDate);
        bundle.putString("minHourTime", min);
        bundle.putString("maxHourTime", max);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData() {
        minDateTime = (Date) getArguments().getSerializable("minTime");
        maxDateTime = (Date) getArguments().getSerializable("maxTime");
        startTime = (Date) getArguments().getSerializable("startTime");
        endTime = (Date) getArguments().getSerializable("endTime");
        String minHourTime = getArguments().getString("minHourTime");
        String maxHourTime = getArguments().getString("maxHourTime");
        // Only the opening string is checked for emptiness. Example: "22:00" and "02:00" give min
        // 1320 and max 120; since 120 <= 1320, max becomes 1560.
        if (!StringUtils.isEmpty(minHourTime)) {
            minHour = getHourTime(minHourTime);
            maxHour = getHourTime(maxHourTime);
            minMinute = getMinuteTime(minHourTime);
            maxMinute = getMinuteTime(maxHourTime);
            min = minHour * 60 + minMinute;
            max = maxHour * 60 + maxMinute;
            // 营业结束时间不大于开始时间时视为跨天
            if (max <= min) {
                max += 24 * 60;
            }
        }


        datePicker.setDividerColor(R.color.bg_no);
        datePicker.setPickerMargin(8);
        datePicker.setNumberPickerTextSize(20);
        //不能选择今天之前的日期
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        datePicker.setMaxDate(maxDateTime.getTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        // Seeded from startTime so that OK works even if the user never touches a picker.
        // Calendar.MONTH counts from 0, so 1 is added.
        bundle = new Bundle();
        bundle.putString("year", String.valueOf(calendar.get(Calendar.YEAR)));
        bundle.putString("month", Utils.getStringDate(calendar.get(Calendar.MONTH) + 1));
        bundle.putString("day", Utils.getStringDate(calendar.get(Calendar.DAY_OF_MONTH)));
        bundle.putString("hour1", Utils.getStringDate(calendar.get(Calendar.HOUR_OF_DAY)));
        bundle.putString("minute1", Utils.getStringDate(calendar.get(Calendar.MINUTE)));
        // Date changes are not checked here; the picker's own min and max dates bound them.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                bundle.putString("year", String.valueOf(year));
                bundle.putString("month", Utils.getStringDate(monthOfYear + 1));
                bundle.putString("day", Utils.getStringDate(dayOfMonth));

            }
        });


        timePicker1.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker1.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker1.setIs24HourView(true);
        timePicker1.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // A pick outside the window moves this picker to the opening time; the Bundle is
                // not written for the rejected value.
                if (canUser(hourOfDay, minute)) {
                    bundle.putString("hour1", Utils.getStringDate(hourOfDay));
                    bundle.putString("minute1", Utils.getStringDate(minute));
                } else {
                    timePicker1.setCurrentHour(minHour);
                    timePicker1.setCurrentMinute(minMinute);
                }

            }
        });


        // The same Calendar is reused for the end time, and only its hour and minute are used; the
        // date comes from the date picker alone.
        calendar.setTime(endTime);

        timePicker2.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker2.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker2.setIs24HourView(true);
        bundle.putString("hour2", Utils.getStringDate(calendar.get(Calendar.HOUR_OF_DAY)));
        bundle.putString("minute2", Utils.getStringDate(calendar.get(Calendar.MINUTE)));
        timePicker2.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                if (canUser(hourOfDay, minute)) {
                    bundle.putString("hour2", Utils.getStringDate(hourOfDay));
                    bundle.putString("minute2", Utils.getStringDate(minute));
                } else {
                    // The end picker is moved to the closing time when the pick falls outside the
                    // window.
                    timePicker2.setCurrentHour(maxHour);
                    timePicker2.setCurrentMinute(maxMinute);
                }
            }
        });
    }

    /**
     * Both ends of the range are inclusive. In overnight mode, a time before the opening is moved
     * to the next day and checked against max. Times at or after the opening always pass. Example
     * with min 1320 and max 1560: 01:30 gives 90 + 1440 = 1530, which is allowed; 05:00 gives
     * 1740, which is rejected.
     */
    public boolean canUser(int hour, int minute) {
        if (min == 0 && max == 0) {
            return true;
        }
        int time = hour * 60 + minute;
        if (isOutDay()) {
            if (time < min) {
                time += 24 * 60;
                if (time > max) {
                    return false;
                }
            }
        } else {
            if (time < min || time > max) {
                return false;
            }
        }
        return true;
    }

    public int getHourTime(String time) {
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        // Needs at least 2 characters, or substring throws. getMinuteTime needs 5.
        return Utils.getIntStr(time.substring(0, 2));
    }

    public int getMinuteTime(String time) {
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        return Utils.getIntStr(time.substring(3, 5));
    }

    /**
     * The test is strictly greater than 1440. A window from 10:00 to 00:00 gets max 1440 and is
     * therefore handled as a same-day window ending at midnight.
     */
    public boolean isOutDay() {
        if (max > 24 * 60) {
            return true;
        }
        return false;
    }

    /**
     * 判断跨天选择时间是否能选中
     *
     * @param startTime 当前选中开始时间
     * @param endTime   当前选中结束时间
     */
    public boolean isOutDayCanUser(int startTime, int endTime) {
        // realMax is the closing time on the clock face, without the added day. Example with min
        // 1320 and realMax 120: start 1380 with end 60 passes, because neither falls in the closed
        // gap 121-1319. Start 60 with end 1380 fails, because end > min and start < realMax.
        int realMax = maxHour * 60 + maxMinute;
        MyLog.i("test", "realMax:" + realMax + " min:" + min + " currentStart:" + startTime + " currentEnd:" + endTime);
        if (endTime < startTime) {
            if (endTime > realMax && endTime < min) {
                return false;
            } else if (startTime > realMax && startTime < min) {
                return false;
            }
        } else {
            if (endTime > min && startTime < realMax) {
                return false;
            }

        }
        return true;
    }


    /**
     * Tapping the root view or cancel closes the dialog without calling the listener.
     */
    @OnClick({R.id.rl_root, R.id.tv_cancel, R.id.tv_ok})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.rl_root:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Hours and minutes are parsed back from the Bundle strings so they can be
                // compared in minutes since midnight.
                int hour1 = Utils.getIntStr(bundle.getString("hour1"));
                int hour2 = Utils.getIntStr(bundle.getString("hour2"));
                int minute1 = Utils.getIntStr(bundle.getString("minute1"));
                int minute2 = Utils.getIntStr(bundle.getString("minute2"));
                int currentEnd = hour2 * 60 + minute2;
                int currentStart = hour1 * 60 + minute1;

                // Only the start date and time are compared with now. A past start calls
                // timeNeedBigNow and keeps the dialog open.
                Date date = TimeUtils.formatDateForString(TimeUtils.formatWithTimeNoSecond, bundle.getString("year") + "." + bundle.getString("month") + "." + bundle.getString("day") + " " + bundle.getString("hour1") + ":" + bundle.getString("minute1"));
                if (date.before(new Date())) {
                    if (listener != null) {
                        listener.timeNeedBigNow();
                    }
                    return;
                }

                if (isOutDay()) {
                    MyLog.i("test", "有跨天");
                    if (!isOutDayCanUser(currentStart, currentEnd)) {
                        showToastMessage("结束时间需大于开始时间");
                        return;
                    } else if (currentStart + 30 + 24 * 60 >= max && currentStart < maxHour * 60 + maxMinute) {
                        showMaxHourDialog();
                        return;
                    }
                } else {
                    MyLog.i("test", "无跨天");
                    if (currentEnd < currentStart) {
                        showToastMessage("结束时间需大于开始时间");
                        return;
                    } else if (max != 0 && currentStart + 30 >= max) {
                        showMaxHourDialog();
                        return;
                    }
                }

                // Reached only after every check passes; the listener gets the live Bundle, then
                // the dialog closes.
                if (listener != null) {
                    listener.saveTime(bundle);
                }
                dismiss();
                break;
        }
    }

    /**
     * "Got it" saves anyway and closes both dialogs; "Adjust time" closes only the warning so the
     * user can pick again.
     */
    private void showMaxHourDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("离营业结束小于半小时 商家有可能不接待").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.saveTime(bundle);
                }
                dismiss();
            }
        }).setNegativeButton("调整时间", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hour_between_select;

    }

    @Override
    public int getStyle() {
        return R.style.myTimePickDialog;
    }

    /**
     * saveTime receives the selection Bundle itself. timeNeedBigNow is called when the chosen
     * start lies before the current time.
     */
    public interface OnTimeChangeListener {
        void saveTime(Bundle bundle);

        void timeNeedBigNow();
    }
}
