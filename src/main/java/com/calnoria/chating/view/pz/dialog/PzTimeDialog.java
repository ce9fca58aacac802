/*
 * Dialog that lets the user pick one date plus a start and an end time of day, and reports them as
 * two Date values. initData seeds the date picker and both time pickers, and installs listeners
 * that copy every change into the year, month, day, hour and minute fields. getStartTime and
 * getEndTime rebuild Dates from those fields, so they reflect whatever the pickers last reported.
 * On confirm, onClick moves an end that falls before the start to the next day, hands both times
 * to the SelectTimeListener given to setData, and closes. Helper checks compare a selection with
 * opening windows read from the "timeJson" argument.
 */
package com.calnoria.chating.view.pz.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.menu.MenuBook_RoomJson;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDatePicker;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.CustomTimePicker;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class PzTimeDialog extends BaseBottomDialog {

    @BindView(R.id.date_picker)
    CustomDatePicker datePicker;

    @BindView(R.id.time_picker_start)
    CustomTimePicker timePickerStart;

    @BindView(R.id.time_picker_end)
    CustomTimePicker timePickerEnd;

    /**
     * The selected date. month holds Calendar's zero-based month index, where 0 is January.
     */
    private int selectYear;
    private int month;
    private int day;

    /**
     * The start time is hour and startMinute, and the end time is endHour and endMinute, all as
     * 24-hour values reported by the pickers.
     */
    private int hour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    private Date miniDate;

    private SelectTimeListener listener;
    /**
     * These strings use the form "HH:mm". Only initTimeData uses them: it reads them to preset the
     * pickers, and its listeners rewrite them.
     */
    private String startTime;
    private String endTime;


    /**
     * Registers the callback that onClick and showHalfHourDialog notify. Without it, confirming
     * still closes the dialog but reports nothing.
     */
    public void setData(SelectTimeListener l) {
        listener = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_time;
    }

    @Override
    public void initData() {
        // Every selection field is seeded from a calendar moved one year past now. The date, hour
        // and minute all come from that moment, and both time pickers start at the same time.
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.add(Calendar.YEAR, 1);
        //限制最小时间
        miniDate = new Date();
        datePicker.setPickerMargin(5);
        datePicker.setNumberPickerTextSize(20);
        // The lower bound is one second before the current moment, in milliseconds.
        datePicker.setMinDate((new Date().getTime() - 1000));
        datePicker.setDividerColor(R.color.transparent_color);
        selectYear = instance.get(Calendar.YEAR);
        month = instance.get(Calendar.MONTH);
        day = instance.get(Calendar.DAY_OF_MONTH);

        hour = instance.get(Calendar.HOUR_OF_DAY);
        startMinute = instance.get(Calendar.MINUTE);
        endHour = hour;
        endMinute = startMinute;

        timePickerStart.setCurrentHour(hour);
        timePickerStart.setCurrentMinute(startMinute);
        timePickerStart.setDividerColor(R.color.transparent_color);
        timePickerStart.setIs24HourView(true);

        // Keeps hour and startMinute in step with the start picker. getStartTime reads these
        // fields, not the picker.
        timePickerStart.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                hour = hourOfDay;
                startMinute = minute;
            }
        });

        timePickerEnd.setCurrentHour(hour);
        timePickerEnd.setCurrentMinute(startMinute);
        timePickerEnd.setIs24HourView(true);

        // endHour and endMinute start at the shown time, and after that they are written only by
        // this listener.
        timePickerEnd.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                endHour =hourOfDay;
                endMinute =minute;
            }
        });


        // The month is stored exactly as the picker reports it, and getStartTime and getEndTime
        // add one when formatting it.
        datePicker.init(selectYear, (month), day, (picker, year, mon, day) -> {
            selectYear = year;
            month = mon;
            PzTimeDialog.this.day = day;
        });

    }

    /**
     * The confirm button builds both Dates and reports them. The cancel button only closes the
     * dialog.
     */
    @OnClick({R.id.tv_confirm_time, R.id.tv_time_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm_time) {
            Date startTime = getStartTime();
            Date endTime = getEndTime();
            // A null means TimeUtils could not parse the built string. The dialog then stays open
            // and nothing is reported.
            if (startTime == null || endTime == null) {
                return;
            }

            // Both Dates share the chosen day, so an end earlier in the day is read as the next
            // day: start 22:00 and end 01:30 give an end one day later at 01:30. Equal times are
            // kept as a zero-length span.
            if (endTime.getTime() < startTime.getTime()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endTime);
                calendar.add(Calendar.DATE, 1);
                endTime = calendar.getTime();
            }

            if (listener != null) {
                listener.onTime(startTime, endTime);
            }
            dismiss();
        } else if (view.getId() == R.id.tv_time_cancel) {
            dismiss();
        }

    }

    /**
     * Returns whether the selected start falls inside a selected opening window of the "timeJson"
     * list and within 30 minutes of that window's close. A missing list gives false. Only the
     * first three entries are examined, and a list with two or fewer entries gives true without
     * any check.
     */
    private boolean checkHalfHour(Date start, Date end) {
        MyLog.i("test", "checkHalfHour----------------------------");
        @SuppressWarnings("unchecked")
        ArrayList<MenuBook_RoomJson> timeJson = (ArrayList<MenuBook_RoomJson>) getArguments().getSerializable(
            "timeJson");
        if (timeJson == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        // Minutes since midnight: 13:40 becomes 13*60+40 = 820.
        int selectStart = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

        calendar.setTime(end);
        int selectEnd = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        MyLog.i("test", "start:" + selectStart + "  end:" + selectEnd);
        if (timeJson.size() > 2) {
            if (!StringUtils.isEmpty(timeJson.get(0).start_time) && timeJson.get(0).isSelect()) {
                // Parses "HH:mm" into minutes, so a window of 11:00 to 14:00 gives time1=660 and
                // time2=840.
                int time1 = Utils.getIntStr(timeJson.get(0).start_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(0).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(0).end_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(0).end_time.split(":")[1]);
                MyLog.i("1test", "time1:" + time1 + "  time2:" + time2);
                // The start is in the window when it equals the opening. For a window past
                // midnight (time1 > time2), it is in when it is before the close or after the
                // opening. For a same-day window, it must lie strictly between them.
                if (selectStart == time1 || ((time1 > time2) && ((selectStart < time2) || (selectStart > time1)))
                    || ((time2 > time1) && (selectStart > time1) && (selectStart < time2))) {
                    // 判断最后30分钟
                    if (time2 < time1) {
                        // For an overnight window, the result is true only when the start is
                        // before the close and within 30 minutes of it: close 02:00=120 and start
                        // 01:45=105 give 135 ≥ 120.
                        return selectStart + 30 >= time2 && selectStart < time2;
                    }
                    // In a same-day window, the end must also lie inside the window before the
                    // 30-minute test applies: 13:40 in 11:00 to 14:00 gives 820+30=850 ≥ 840, so
                    // the result is true.
                    if (selectStart >= time1 && selectEnd <= time2) {
                        return selectStart + 30 >= time2;
                    }
                }
            }

            if (!StringUtils.isEmpty(timeJson.get(1).start_time) && timeJson.get(1).isSelect()) {
                int time1 = Utils.getIntStr(timeJson.get(1).start_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(1).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(1).end_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(1).end_time.split(":")[1]);

                MyLog.i("2test", "time1:" + time1 + "  time2:" + time2);
                if (selectStart == time1 || ((time1 > time2) && ((selectStart < time2) || (selectStart > time1)))
                    || ((time2 > time1) && (selectStart > time1) && (selectStart < time2))) {
                    // 判断最后30分钟
                    if (time2 < time1) {
                        return selectStart + 30 >= time2 && selectStart < time2;
                    }
                    // For the second entry, a start inside a same-day window returns the 30-minute
                    // test directly, without checking the end, and no later entry is examined.
                    return selectStart + 30 >= time2;
                }
            }

            if (!StringUtils.isEmpty(timeJson.get(2).start_time) && timeJson.get(2).isSelect()) {
                int time1 = Utils.getIntStr(timeJson.get(2).start_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(2).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(2).end_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(2).end_time.split(":")[1]);
                MyLog.i("3test", "time1:" + time1 + "  time2:" + time2);
                if (selectStart == time1 || ((time1 > time2) && ((selectStart < time2) || (selectStart > time1)))
                    || ((time2 > time1) && (selectStart > time1) && (selectStart < time2))) {
                    // 判断最后30分钟
                    if (time2 < time1) {
                        // The third entry returns only when its test is true. Otherwise control
                        // falls through to false.
                        if (selectStart + 30 >= time2 && selectStart < time2) {
                            return true;
                        }
                    } else if (selectStart >= time1 && selectEnd <= time2) {
                        if (selectStart + 30 >= time2) {
                            return true;
                        }
                    }
                }
            }
            return false;

        } else {
            return true;
        }
    }

    /**
     * Returns whether the selected span fits any of the first three selected opening windows in
     * "timeJson". A missing list, or a list with two or fewer entries, accepts any selection. When
     * no window matches, a notice is shown and the result is false.
     */
    private boolean isInMenuBookTime(Date start, Date end) {
        @SuppressWarnings("unchecked")
        ArrayList<MenuBook_RoomJson> timeJson = (ArrayList<MenuBook_RoomJson>) getArguments().getSerializable(
            "timeJson");
        if (timeJson == null) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        int selectStart = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

        calendar.setTime(end);
        int selectEnd = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        MyLog.i("test", "start:" + selectStart + "  end:" + selectEnd);
        // Each window is tested in turn, and the first match returns true.
        if (timeJson.size() > 2) {

            if (!StringUtils.isEmpty(timeJson.get(0).start_time) && timeJson.get(0).isSelect()) {
                int time1 = Utils.getIntStr(timeJson.get(0).start_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(0).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(0).end_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(0).end_time.split(":")[1]);
                MyLog.i("1test", "time1:" + time1 + "  time2:" + time2);
                //跨天的
                if (time2 < time1) {
                    if (isOutDayCanUser(selectStart, selectEnd, time1, time2)) {
                        return true;
                    }
                } else {
                    // In a same-day window, the start and the end must both lie inside it, and a
                    // start equal to the close is rejected: 11:00 to 14:00 accepts 12:00 to 13:00
                    // (720 and 780).
                    if (selectStart >= time1 && selectEnd <= time2 && selectStart < time2) {
                        return true;
                    }
                }
            }
            if (!StringUtils.isEmpty(timeJson.get(1).start_time) && timeJson.get(1).isSelect()) {
                int time1 = Utils.getIntStr(timeJson.get(1).start_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(1).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(1).end_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(1).end_time.split(":")[1]);

                MyLog.i("2test", "time1:" + time1 + "  time2:" + time2);
                //跨天的
                if (time2 < time1) {
                    if (isOutDayCanUser(selectStart, selectEnd, time1, time2)) {
                        return true;
                    }
                } else {
                    if (selectStart >= time1 && selectEnd <= time2 && selectStart < time2) {
                        return true;
                    }
                }
            }

            if (!StringUtils.isEmpty(timeJson.get(2).start_time) && timeJson.get(2).isSelect()) {
                int time1 = Utils.getIntStr(timeJson.get(2).start_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(2).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(2).end_time.split(":")[0]) * 60
                    + Utils.getIntStr(timeJson.get(2).end_time.split(":")[1]);
                MyLog.i("3test", "time1:" + time1 + "  time2:" + time2);
                //跨天的
                if (time2 < time1) {
                    if (isOutDayCanUser(selectStart, selectEnd, time1, time2)) {
                        return true;
                    }
                } else {
                    if (selectStart >= time1 && selectEnd <= time2 && selectStart < time2) {
                        return true;
                    }
                }
            }
            // Reached only when no selected window matched.
            showTipsDialog(" 不在该餐厅营业时间内\n请调整时间");
            return false;
        } else {
            return true;
        }

    }

    /**
     * Shows a one-button notice with an empty title. The button only closes the notice.
     */
    protected void showTipsDialog(String msg) {
        new ConfirmDialog.Builder(getContext()).setTitle("").setMessage(msg).setPositiveButton("知道了",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
    }

    /**
     * Builds a digit string of year, month+1, day, hour and minute, each part after the year
     * zero-padded to two digits, plus "00" seconds. Month index 2, day 5, hour 9 and minute 7 give
     * "0305", "0907", "00" after the year. The string is parsed with TimeUtils.formatLiveTime, and
     * null is returned when the parse yields null.
     */
    public Date getStartTime() {
        StringBuilder month = new StringBuilder();

        month.append(selectYear);
        month.append(String.format("%02d", this.month + 1));
        month.append(String.format("%02d", day));

        month.append(String.format("%02d", hour));
        month.append(String.format("%02d", startMinute));
        month.append("00");


        MyLog.i("test", "time:" + month.toString());
        Date date = TimeUtils.formatDateForString(TimeUtils.formatLiveTime, month.toString());
        if (date == null) {
            return null;
        }

        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.add(Calendar.HOUR_OF_DAY, 1);

        return date;
    }

    /**
     * Built the same way as getStartTime but from endHour and endMinute, so the result is always
     * on the selected day. Only onClick moves the end to the next day.
     */
    public Date getEndTime() {
        StringBuilder month = new StringBuilder();

        month.append(selectYear);
        month.append(String.format("%02d", this.month + 1));
        month.append(String.format("%02d", day));

        month.append(String.format("%02d", endHour));
        month.append(String.format("%02d", endMinute));
        month.append("00");

        return TimeUtils.formatDateForString(TimeUtils.formatLiveTime, month.toString());
    }

    /**
     * Warns about booking close to the end of opening hours. "知道了" reports the current start and
     * end and closes this dialog as well, without the next-day shift that onClick applies. "调整时间"
     * closes only the warning, so the pickers stay open for editing.
     */
    public void showHalfHourDialog() {
        new CustomDialog.Builder(getContext()).setMessage("离营业结束小于半小时 商家有可能不接待")
            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onTime(getStartTime(), getEndTime());
                    }
                    dismiss();
                }
            }).setNegativeButton("调整时间", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();

    }

    /**
     * Receives the chosen start and end. onClick and the confirm button of showHalfHourDialog call
     * it.
     */
    public interface SelectTimeListener {
        void onTime(Date start, Date end);
    }

    /**
     * Sets both pickers to 24-hour mode, keeps their child views from taking focus, and hides
     * their dividers. It presets the pickers from startTime and endTime when both are set, then
     * keeps those strings in step with the pickers.
     */
    private void initTimeData() {
        timePickerStart.setIs24HourView(true);
        timePickerEnd.setIs24HourView(true);

        timePickerStart.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        timePickerEnd.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        setTimePickerDividerColor(this.timePickerStart);
        setTimePickerDividerColor(this.timePickerEnd);

        // Both strings must contain ':' with digits on each side: "9:05" sets hour 9 and minute 5.
        // Without a ':', indexOf returns -1 and substring throws.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // setHour and setMinute exist from API 23. Older releases use setCurrentHour and
            // setCurrentMinute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePickerStart.setHour(Integer.parseInt(startTime.substring(0, startTime.indexOf(":"))));
                timePickerStart.setMinute(Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1)));

                timePickerEnd.setHour(Integer.parseInt(endTime.substring(0, endTime.indexOf(":"))));
                timePickerEnd.setMinute(Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1)));
            } else {
                timePickerStart.setCurrentHour(Integer.parseInt(startTime.substring(0, startTime.indexOf(":"))));
                timePickerStart.setCurrentMinute(Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1)));

                timePickerEnd.setCurrentHour(Integer.parseInt(endTime.substring(0, endTime.indexOf(":"))));
                timePickerEnd.setCurrentMinute(Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1)));
            }
        }
        // Zero-pads both parts, so hour 9 and minute 5 become "09:05", the form the preset step
        // above parses.
        timePickerStart.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            String hour = "";
            if (hourOfDay < 10) {
                hour += "0";
            }
            hour = hour + hourOfDay;
            String minu = "";
            if (minute < 10) {
                minu += "0";
            }
            minu = minu + minute;
            startTime = hour + ":" + minu;
        });
        timePickerEnd.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            String hour = "";
            if (hourOfDay < 10) {
                hour += "0";
            }
            hour = hour + hourOfDay;
            String minu = "";
            if (minute < 10) {
                minu += "0";
            }
            minu = minu + minute;
            endTime = hour + ":" + minu;
        });
    }

    /**
     * Uses reflection to replace the picker's private mSelectionDivider drawable with a
     * transparent color, then redraws. If the field is missing or inaccessible, only a warning is
     * logged.
     */
    private void setTimePickerDividerColor(TimePicker timePicker) {
        int mChildCount = timePicker.getChildCount();
        for (int i = 0; i < mChildCount; i++) {
            try {
                Field mSelectionDivider = timePicker.getClass().getDeclaredField("mSelectionDivider");
                mSelectionDivider.setAccessible(true);
                mSelectionDivider.set(timePicker, new ColorDrawable(
                    ContextCompat.getColor(getContext(), android.R.color.transparent)));
                timePicker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                Log.w("setNumberPickerTxtClr", e);
            }
        }
    }

    /**
     * Pulls the picker 16 dp into its neighbours on both sides by setting negative margins on its
     * existing layout params. The cast requires a LinearLayout parent. Start and end margins are
     * also set on API levels above 17.
     */
    private void setPickerMargin(NumberPicker picker) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)picker.getLayoutParams();
        params.setMargins(-getDensityValue(16, getContext()), 0, -getDensityValue(16, getContext()), 0);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.setMarginStart(-getDensityValue(16, getContext()));
            params.setMarginEnd(-getDensityValue(16, getContext()));
        }
    }

    /**
     * Converts dp to pixels, rounding up: 10 dp at density 1.33 gives 13.3, which becomes 14.
     */
    public static int getDensityValue(float value, Context context) {
        return (int)Math.ceil((double)(value * context.getResources().getDisplayMetrics().density));
    }


    /**
     * Tests a selection against an overnight window, where start > end. A selection that crosses
     * midnight must begin at or after the opening and end at or before the close: window 22:00 to
     * 02:00 (1320, 120) and selection 23:00 to 01:00 (1380, 60) give true. A same-day selection
     * passes if it starts at or after the opening or ends at or before the close.
     */
    public boolean isOutDayCanUser(int select_start, int select_end, int start, int end) {
        if (select_end < select_start) { //跨天的
            if (select_start >= start && select_end <= end) {
                return true;
            }
        } else { //不跨天的
            if (select_start >= start || select_end <= end) {
                return true;
            }
        }
        return false;
    }

}
