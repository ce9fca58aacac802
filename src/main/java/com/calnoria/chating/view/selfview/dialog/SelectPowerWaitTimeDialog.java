/*
 * Lets the user pick a start time and an end time of day through a dialog built on
 * BaseBottomDialog, then hands both as strings to an OnSelectTimeListener. initData builds every
 * picker and, from the clock at that moment, the today-only hour and minute lists. The day
 * picker's listener switches between the today pickers and the plain hour and minute pickers
 * through reSetTodayValue and reSetNormalValue. On commit, getSelectTime reads whichever start
 * pickers match the chosen day and builds dates from a fresh Calendar. It moves the end onto the
 * next day whenever the end is not later than the start.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomNumPicker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectPowerWaitTimeDialog extends BaseBottomDialog {

    private final int RequestCode_Select = 0x101;

    /**
     * Gets the start and end on commit; it may stay null, and then commit only dismisses the
     * dialog.
     */
    OnSelectTimeListener listener;
    /**
     * Day picker whose index 0, 1 or 2 shows the matching entry of days and becomes a day offset
     * of 0, 1 or 2 in getSelectTime.
     */
    @BindView(R.id.number_day)
    CustomNumPicker numberDay;
    /**
     * Start pickers used only when the day is not today; the hour shows 0 to 23 and the minute
     * value is an index into minutes.
     */
    @BindView(R.id.number_hour)
    CustomNumPicker numberHour;
    @BindView(R.id.number_muinter)
    CustomNumPicker numberMuinter;

    /**
     * Today-only start pickers; the hour index points into hourList, and the minute index points
     * into minuteList for hour index 1 and into minutes otherwise.
     */
    @BindView(R.id.number_today_hour)
    CustomNumPicker numberTodayHour;
    @BindView(R.id.number_today_muinter)
    CustomNumPicker numberTodayMuniter;

    /**
     * End time of day only; getSelectTime derives the end date from the start.
     */
    @BindView(R.id.number_end_hour)
    CustomNumPicker numberEndHour;
    @BindView(R.id.number_end_muinter)
    CustomNumPicker numberEndMuniter;

    /**
     * Separator between hour and minute columns, hidden whenever the today minute column is
     * hidden.
     */
    @BindView(R.id.tv_point_1)
    TextView tvPoint1;

    private String[] days = {"今天", "明天", "后天"};
    /**
     * Minute pickers store an index, so a picker value of 3 stands for "30" in this array.
     */
    private String[] minutes = {"00", "10", "20", "30", "40", "50"};

    /**
     * Both lists are built once in initData: hourList is the "now" entry followed by the remaining
     * whole hours, and minuteList holds the ten-minute slots left in the first of those hours.
     */
    private List<String> hourList;
    private List<String> minuteList;

    public SelectPowerWaitTimeDialog() {
    }

    public void setOnSelectTimeListener(OnSelectTimeListener listener) {
        this.listener = listener;
    }

    /**
     * Packs both dates into the argument bundle under "initDate" and "endDate"; the listener has
     * to be set separately with setOnSelectTimeListener.
     */
    public static SelectPowerWaitTimeDialog getInstance(Date initDate, Date endDate) {
        SelectPowerWaitTimeDialog dialog = new SelectPowerWaitTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("initDate", initDate);
        bundle.putSerializable("endDate", endDate);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_power_time;
    }

    @Override
    public void initData() {
        // Every picker goes through initConfige before its range is set. The day listener only
        // rearranges the start pickers and leaves the end pickers as they are.
        initConfige(numberDay);
        numberDay.setDisplayedValues(days);
        numberDay.setMinValue(0);
        numberDay.setMaxValue(days.length - 1);
        numberDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                //设置第二个滚轮刷新数据
                if (newVal == 0) {
                    reSetTodayValue();
                } else {
                    reSetNormalValue();
                }

            }
        });
        initConfige(numberEndHour);
        numberEndHour.setMinValue(0);
        numberEndHour.setMaxValue(23);
        initConfige(numberEndMuniter);
        numberEndMuniter.setDisplayedValues(minutes);
        numberEndMuniter.setMinValue(0);
        numberEndMuniter.setMaxValue(minutes.length - 1);
        initConfige(numberHour);
        numberHour.setMinValue(0);
        numberHour.setMaxValue(23);
        numberHour.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return i + "";
            }
        });
        initConfige(numberMuinter);
        numberMuinter.setDisplayedValues(minutes);
        numberMuinter.setMinValue(0);
        numberMuinter.setMaxValue(minutes.length - 1);
        // The clock is read once, so the today lists stay fixed even if the dialog stays open past
        // the next ten-minute mark.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int numberHourValue = calendar.get(Calendar.HOUR_OF_DAY);
        int numberMinterValue = calendar.get(Calendar.MINUTE);
        hourList = new ArrayList<>();
        hourList.add("现在");
        // From minute 50 onward this hour has no ten-minute slot left, so the first hour offered
        // is the next one. At 14:52 the list is "now", 15, ..., 23; at 23:52 the loop adds nothing
        // and only "now" remains.
        if (numberMinterValue > 49) {
            numberHourValue += 1;
        }
        for (; numberHourValue < 24; numberHourValue++) {
            hourList.add(numberHourValue + "");
        }
        initConfige(numberTodayHour);
        numberTodayHour.setMinValue(0);
        // The range is set before the labels so the label array covers exactly max minus min plus
        // one entries, which NumberPicker requires.
        numberTodayHour.setMaxValue(hourList.size() - 1);
        numberTodayHour.setDisplayedValues(hourList.toArray(new String[hourList.size()]));
        numberTodayHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                //设置分钟
                if (numberDay.getValue() == 0) {
                    if (numberTodayHour.getValue() == 0) {
                        numberTodayMuniter.setVisibility(View.GONE);
                        tvPoint1.setVisibility(View.GONE);
                    } else {
                        if (numberTodayHour.getValue() == 1) {
                            if (minuteList != null) {
                                numberTodayMuniter.setMaxValue(minuteList.size() - 1);
                                numberTodayMuniter.setDisplayedValues(minuteList.toArray(new String[minuteList.size()]));
                            }
                        } else {
                            numberTodayMuniter.setDisplayedValues(minutes);
                            numberTodayMuniter.setMaxValue(minutes.length - 1);
                        }
                        numberTodayMuniter.setVisibility(View.VISIBLE);
                        tvPoint1.setVisibility(View.VISIBLE);
                    }
                } else {
                    numberTodayMuniter.setVisibility(View.GONE);
                    numberTodayHour.setVisibility(View.GONE);
                    tvPoint1.setVisibility(View.GONE);
                }
            }
        });
        minuteList = new ArrayList<>();
        // Keeps only the slots after the current ten-minute block. Minute 37 gives currentStart 3
        // and the list "40", "50"; minute 52 already moved to the next hour above, so all six
        // slots apply.
        if (numberMinterValue > 49) {
            for (int i = 0; i < 6; i++) {
                minuteList.add(i + "0");
            }
        } else {
            int currentStart = numberMinterValue / 10;
            for (int i = currentStart + 1; i < 6; i++) {
                minuteList.add(i + "0");
            }
        }
        initConfige(numberTodayMuniter);
        MyLog.i("test", "numberminute:" + numberMinterValue + "  size:" + minuteList.size());
        numberTodayMuniter.setMinValue(0);
        if (minuteList.size() > 0) {
            numberTodayMuniter.setMaxValue(minuteList.size() - 1);
            numberTodayMuniter.setDisplayedValues(minuteList.toArray(new String[minuteList.size()]));
        }
        // Opens in today mode with "now" selected, so the minute column and separator start
        // hidden.
        reSetTodayValue();
    }

    /**
     * NumberPicker.setValue does not fire the change listener, so the minute column and separator
     * are hidden here explicitly rather than through the today-hour listener.
     */
    private void reSetTodayValue() {
        numberMuinter.setVisibility(View.GONE);
        numberHour.setVisibility(View.GONE);
        numberTodayHour.setVisibility(View.VISIBLE);
        numberTodayHour.setValue(0);
        numberTodayMuniter.setVisibility(View.GONE);
        tvPoint1.setVisibility(View.GONE);
    }

    /**
     * Other-day layout: full 0 to 23 hour and six-slot minute pickers with their separator, and
     * the today pickers hidden.
     */
    private void reSetNormalValue() {
        numberMuinter.setVisibility(View.VISIBLE);
        numberHour.setVisibility(View.VISIBLE);
        numberTodayHour.setVisibility(View.GONE);
        numberTodayMuniter.setVisibility(View.GONE);
        tvPoint1.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_commit, R.id.img_close})
    void itemClick(View view) {
        // Commit computes the times only when a listener exists and then dismisses either way;
        // close just dismisses.
        switch (view.getId()) {
            case R.id.tv_commit:
                if (listener != null) {
                    String[] str = getSelectTime();
                    listener.selectTime(str[0], str[1]);
                }
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * Returns start in index 0 and end in index 1. The plain picker values are read first for days
     * 1 and 2, and the today branches overwrite them. Dates are zero-padded as year-month-day
     * hour:minute:00, with one added to the month because Calendar.MONTH is zero-based. Each
     * branch uses builder for only one result, so no text carries over.
     */
    private String[] getSelectTime() {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        StringBuilder builder = new StringBuilder();
        String[] result = new String[2];
        int endHourValue = numberEndHour.getValue();
        int endMinuteValue = Utils.getIntStr(minutes[numberEndMuniter.getValue()]);
        int startHourValue = numberHour.getValue();
        int startMinuteValue = Utils.getIntStr(minutes[numberMuinter.getValue()]);
        MyLog.i("test", "startH:" + startHourValue + " startM:" + startMinuteValue + " endH:" + endHourValue + " endM:" + endMinuteValue);
        if (numberDay.getValue() == 0) {
            // With "now" selected, the start is the current instant. The end date is today unless
            // the end is not after the current time: at 22:15 with an end of 07:00, 1335 is not
            // below 420, so the end falls on tomorrow.
            if (numberTodayHour.getValue() == 0) {
                result[0] = TimeUtils.getCurrentTimeFormat(currentCalendar.getTime());
                startHourValue = currentCalendar.get(Calendar.HOUR_OF_DAY);
                startMinuteValue = currentCalendar.get(Calendar.MINUTE);
                boolean isTomorrow = !isAfterTime(startHourValue, startMinuteValue, endHourValue, endMinuteValue);
                if (isTomorrow)
                    currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
                result[1] = builder.append(currentCalendar.get(Calendar.YEAR)).append("-")
                        .append(String.format("%02d", currentCalendar.get(Calendar.MONTH) + 1)).append("-")
                        .append(String.format("%02d", currentCalendar.get(Calendar.DAY_OF_MONTH))).append(" ")
                        .append(String.format("%02d", endHourValue)).append(":")
                        .append(String.format("%02d", endMinuteValue)).append(":00").toString();
            } else {
                MyLog.i("test", "hourValue:" + numberTodayHour.getValue() + " minValue:" + numberTodayMuniter.getValue());
                // The hour label is turned into a number, and the minute comes from the same list
                // the today-hour listener put on the minute picker for this hour index.
                startHourValue = Utils.getIntStr(hourList.get(numberTodayHour.getValue()));
                //第一个整点使用剩余分钟列表，其余整点使用完整分钟列表
                String todayMinute = numberTodayHour.getValue() == 1
                        ? minuteList.get(numberTodayMuniter.getValue())
                        : minutes[numberTodayMuniter.getValue()];
                startMinuteValue = Utils.getIntStr(todayMinute);
                result[0] = builder.append(currentCalendar.get(Calendar.YEAR)).append("-")
                        .append(String.format("%02d", currentCalendar.get(Calendar.MONTH) + 1)).append("-")
                        .append(String.format("%02d", currentCalendar.get(Calendar.DAY_OF_MONTH))).append(" ")
                        .append(String.format("%02d", startHourValue)).append(":")
                        .append(String.format("%02d", startMinuteValue)).append(":00").toString();
                boolean isTomorrow = !isAfterTime(startHourValue, startMinuteValue, endHourValue, endMinuteValue);
                if (isTomorrow)
                    currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
                result[1] = currentCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", currentCalendar.get(Calendar.MONTH) + 1) + "-"
                        + String.format("%02d", currentCalendar.get(Calendar.DAY_OF_MONTH)) + " "
                        + String.format("%02d", endHourValue) + ":"
                        + String.format("%02d", endMinuteValue) + ":00";
            }
        } else if (numberDay.getValue() == 1) {
            // Tomorrow: the start date is one day ahead, and the end moves one further day when it
            // is not after the start. A start of 23:00 with an end of 01:00 puts the end two days
            // from today.
            currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
            result[0] = builder.append(currentCalendar.get(Calendar.YEAR)).append("-")
                    .append(String.format("%02d", currentCalendar.get(Calendar.MONTH) + 1)).append("-")
                    .append(String.format("%02d", currentCalendar.get(Calendar.DAY_OF_MONTH))).append(" ")
                    .append(String.format("%02d", startHourValue)).append(":")
                    .append(String.format("%02d", startMinuteValue)).append(":00").toString();
            boolean isTomorrow = !isAfterTime(startHourValue, startMinuteValue, endHourValue, endMinuteValue);
            if (isTomorrow)
                currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
            result[1] = currentCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", currentCalendar.get(Calendar.MONTH) + 1) + "-"
                    + String.format("%02d", currentCalendar.get(Calendar.DAY_OF_MONTH)) + " "
                    + String.format("%02d", endHourValue) + ":"
                    + String.format("%02d", endMinuteValue) + ":00";
        } else if (numberDay.getValue() == 2) {
            // The day after tomorrow works the same way, so an overnight range puts the end three
            // days from today.
            currentCalendar.add(Calendar.DAY_OF_MONTH, 2);
            result[0] = builder.append(currentCalendar.get(Calendar.YEAR)).append("-")
                    .append(String.format("%02d", currentCalendar.get(Calendar.MONTH) + 1)).append("-")
                    .append(String.format("%02d", currentCalendar.get(Calendar.DAY_OF_MONTH))).append(" ")
                    .append(String.format("%02d", startHourValue)).append(":")
                    .append(String.format("%02d", startMinuteValue)).append(":00").toString();
            boolean isTomorrow = !isAfterTime(startHourValue, startMinuteValue, endHourValue, endMinuteValue);
            if (isTomorrow)
                currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
            result[1] = currentCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", currentCalendar.get(Calendar.MONTH) + 1) + "-"
                    + String.format("%02d", currentCalendar.get(Calendar.DAY_OF_MONTH)) + " "
                    + String.format("%02d", endHourValue) + ":"
                    + String.format("%02d", endMinuteValue) + ":00";
        }
        return result;
    }

    /**
     * Clears margins and dividers, stops wrap-around and keyboard editing, then moves the wheel
     * one step through the private changeValueByOne(true). A reflection failure is only printed,
     * and the picker keeps that part of its default behaviour.
     */
    private void initConfige(NumberPicker numberPicker) {
        //去掉滚轮外边距
        setPickerMargin(numberPicker);
        //去掉中间的灰色分割线
        setDividerColor(numberPicker);
        //去掉分割线
        setNumberPickerDivider(numberPicker);
        //禁止循环滚动
        numberPicker.setWrapSelectorWheel(false);
        //禁止滚轮直接编辑值
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //通过反射让滚轮前进一格
        try {
            Method method = numberPicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            method.setAccessible(true);
            method.invoke(numberPicker, true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    //去掉滚轮的外边距
    private void setPickerMargin(NumberPicker numberPicker) {
        // Requires the picker's layout params to be LinearLayout.LayoutParams; under any other
        // parent layout the cast throws. Start and end margins are cleared only on versions above
        // JELLY_BEAN_MR1.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) numberPicker.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginStart(0);
                params.setMarginEnd(0);
            }
    }

    //去掉中间的灰色分割线
    private void setDividerColor(NumberPicker picker) {
        try {
            // Swaps the private selection divider drawable for a transparent one; if the field is
            // missing, the exception is printed and the divider stays.
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            if (field != null) {
                field.setAccessible(true);
                field.set(picker, new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    //去掉滚轮的分割线
    private void setNumberPickerDivider(NumberPicker p){
        // From API level 29 a public setter exists. The reflection loop still runs on every
        // version, sets the private height field to 0 if present and stops at the first match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            p.setSelectionDividerHeight(0);
        }
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(p, 0);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * True only when the start is strictly earlier than the end in minutes since midnight. Equal
     * times count as not after: 08:00 against 08:00 gives 480 < 480, false, so callers push the
     * end to the next day.
     */
    private boolean isAfterTime(int startHourValue, int startMinuteValue, int endHourValue, int endMinuteValue) {
        if (startHourValue * 60 + startMinuteValue < endHourValue * 60 + endMinuteValue)
            return true;
        else return false;
    }

    /**
     * Gets the pair from getSelectTime, start first and end second.
     */
    public interface OnSelectTimeListener {
        void selectTime(String start, String end);
    }
}
