/*
 * Bottom dialog for picking a dining date with a start and an end time of day, checked against up
 * to three opening periods passed in as arguments. getInstance stores the optional start, end and
 * period list in the fragment arguments; initData reads them back, fills the number pickers and
 * the PickerView hour and minute lists, and shows the selected periods as text. The year, month
 * and day pickers serve both times, so the end is always built on the start's day, and the confirm
 * handler moves it one day later when it falls before the start. On confirm, a time outside every
 * selected period is refused with a tip, and a start close to a period's end raises a warning;
 * otherwise the times go to OnItemSelectListener before the dialog closes. With no list both
 * checks pass, and with fewer than three entries the warning always shows.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.DialogInterface;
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
import com.calnoria.chating.model.menu.MenuBook_RoomJson;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.CustomNumPicker;
import com.calnoria.chating.view.selfview.PickerView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 弹出底部款 日历
 *
 */
public class SelectEatTimeDialogNew extends BaseBottomDialog {

    /**
     * Row listing the selected opening periods; initData hides it when no period list was passed.
     */
    @BindView(R.id.ll_menu_time)
    View llMenuTime;
    @BindView(R.id.tv_menu_time)
    TextView tvMenuTime;
    /**
     * Year, month and day set the date of both the start and the end time; hour1 and min1 give the
     * start time of day, hour2 and min2 the end.
     */
    @BindView(R.id.number_year)
    CustomNumPicker numberYear;
    @BindView(R.id.number_month)
    CustomNumPicker numberMonth;
    @BindView(R.id.number_day1)
    CustomNumPicker numberDay1;
    @BindView(R.id.number_hour1)
    CustomNumPicker numberHour1;
    @BindView(R.id.number_min1)
    CustomNumPicker numberMin1;
    @BindView(R.id.number_hour2)
    CustomNumPicker numberHour2;
    @BindView(R.id.number_min2)
    CustomNumPicker numberMin2;

    /**
     * Three part labels; clicking one highlights it and writes a date label into tv_select_time,
     * see showPart1 to showPart3.
     */
    @BindView(R.id.tv_part_1)
    TextView part1;
    @BindView(R.id.tv_part_2)
    TextView part2;
    @BindView(R.id.tv_part_3)
    TextView part3;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;


    /**
     * minute_pv is filled with hours and second_pv with minutes of the start, the _end pair
     * likewise for the end; their picks go only into the hour, min, endHourStr and endMinStr
     * fields.
     */
    @BindView(R.id.minute_pv)
    PickerView minute_pv;
    @BindView(R.id.second_pv)
    PickerView second_pv;
    @BindView(R.id.minute_pv_end)
    PickerView minute_pv_end;
    @BindView(R.id.second_pv_end)
    PickerView second_pv_end;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Today's year, month (1-based) and day, set in initData; the month and day listeners use them
     * as the earliest date that can be picked.
     */
    private int minYear;
    private int minMonth;
    private int minDay;


    /**
     * Notified with the confirmed times; may stay null, in which case confirming only closes the
     * dialog.
     */
    OnItemSelectListener listener;

    //选中的时间段
    private String hour;
    private String min;

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the start and end once both confirm checks pass, or after the half-hour warning is
     * acknowledged.
     */
    public interface OnItemSelectListener {
        void onSelectTime(Date startTime, Date endTime);
    }


    /**
     * Each argument goes into the Bundle only when non-null, so absent keys read back as null
     * later; initData and the checks call getArguments() without a null test, so the dialog has to
     * be built through this method.
     */
    public static SelectEatTimeDialogNew getInstance(Date startTime, Date endTime, ArrayList<MenuBook_RoomJson> timeJson) {
        SelectEatTimeDialogNew editFragment = new SelectEatTimeDialogNew();
        Bundle b = new Bundle();
        if (startTime != null) {
            b.putSerializable("startTime", startTime);
        }
        if (endTime != null) {
            b.putSerializable("endTime", endTime);
        }
        if (timeJson != null) {
            b.putSerializable("timeJson", timeJson);
        }
        editFragment.setArguments(b);

        return editFragment;
    }


    @Override
    public void initData() {
        // A null list hides the period row and switches the title to the default text colour;
        // otherwise up to the first three entries are shown.
        ArrayList<MenuBook_RoomJson> timeJson = (ArrayList<MenuBook_RoomJson>) getArguments().getSerializable("timeJson");
        if (timeJson == null) {
            llMenuTime.setVisibility(View.GONE);
            tvTitle.setTextColor(getResources().getColor(R.color.text_default));
        } else {
            timeJson = (ArrayList<MenuBook_RoomJson>) getArguments().getSerializable("timeJson");
            StringBuilder menuTime = new StringBuilder();
            // An entry is shown only with a non-empty start_time and isSelect() true, as one
            // "start - end" line followed by a newline; e.g. 11:00 and 14:00 give "11:00 - 14:00".
            if (timeJson.size() > 0 && !StringUtils.isEmpty(timeJson.get(0).start_time) && timeJson.get(0).isSelect()) {
                menuTime.append(timeJson.get(0).start_time);
                menuTime.append(" - ");
                menuTime.append(timeJson.get(0).end_time);
                menuTime.append("\n");

            }

            if (timeJson.size() > 1 && !StringUtils.isEmpty(timeJson.get(1).start_time) && timeJson.get(1).isSelect()) {
                menuTime.append(timeJson.get(1).start_time);
                menuTime.append(" - ");
                menuTime.append(timeJson.get(1).end_time);
                menuTime.append("\n");
            }

            if (timeJson.size() > 2 && !StringUtils.isEmpty(timeJson.get(2).start_time) && timeJson.get(2).isSelect()) {
                menuTime.append(timeJson.get(2).start_time);
                menuTime.append(" - ");
                menuTime.append(timeJson.get(2).end_time);
                menuTime.append("\n");
            }
            tvMenuTime.setText(menuTime.toString());
        }

        // The year range starts at the current year and reaches into the next year only late in
        // the year.
        initConfige(numberYear);
        Calendar c = Calendar.getInstance();
        Date date = new Date();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        minYear = year;
        minMonth = month;
        minDay = day;
        numberYear.setMinValue(year);
        // month is 1-based here, so this holds in November and December; e.g. November 2024 gives
        // a range of 2024 to 2025.
        if (month > 10) {
            numberYear.setMaxValue(year + 1);
        } else {
            numberYear.setMaxValue(year);
        }
        // Keeps the year from cycling back to the first year after the last.
        numberYear.setWrapSelectorWheel(false);

        initConfige(numberMonth);
        numberMonth.setMinValue(1);
        numberMonth.setMaxValue(12);

        initConfige(numberDay1);
        numberDay1.setMinValue(1);
        // Provisional day limit; setCurrentData and the listeners replace it with the real length
        // of the chosen month.
        numberDay1.setMaxValue(30);

        initConfige(numberHour1);
        numberHour1.setMinValue(0);
        numberHour1.setMaxValue(23);

        initConfige(numberMin1);
        numberMin1.setMinValue(0);
        numberMin1.setMaxValue(59);

        initConfige(numberHour2);
        numberHour2.setMinValue(0);
        numberHour2.setMaxValue(23);

        initConfige(numberMin2);
        numberMin2.setMinValue(0);
        numberMin2.setMaxValue(59);

        // setCurrentData writes values into these ranges, so the ranges are set first.
        initListener();
        setCurrentData();
        // c still holds the moment read above, so endDate becomes now plus two hours.
        c.add(Calendar.HOUR_OF_DAY, 2);
        endDate = c.getTime();

        Date date1 = null;
        Date date2 = null;
        // Without a passed start time, the start defaults to one hour from now and the end to
        // three hours after that; e.g. at 10:20 they are 11:20 and 14:20. setCurrentData works out
        // the same defaults again.
        if (getArguments().getSerializable("startTime") != null) {
            date1 = (Date) getArguments().getSerializable("startTime");
            date2 = (Date) getArguments().getSerializable("endTime");
        } else {
            Calendar startC = Calendar.getInstance();
            Date startTime1 = new Date();
            startC.setTime(startTime1);
            int hour = 1;

            startC.add(Calendar.HOUR_OF_DAY, hour);
            date1 = startC.getTime();
            startC.add(Calendar.HOUR_OF_DAY, hour + 2);
            date2 = startC.getTime();

        }

        List<String> hourList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();

        List<String> hourList_end = new ArrayList<>();
        List<String> minuteList_end = new ArrayList<>();

        if (date1 != null) {
            SimpleDateFormat format2 = new SimpleDateFormat("HH");
            String hour = format2.format(date1);

            // Hours from the start hour up to 23, unpadded; e.g. a start of 11:20 gives "11" to
            // "23".
            for (int i = Integer.parseInt(hour.toString()); i < 24; i++) {
                hourList.add(i + "");
            }

            SimpleDateFormat format3 = new SimpleDateFormat("mm");
            String minute = format3.format(date1);
            // Minutes from the start minute to 59; e.g. 11:20 gives "20" to "59".
            for (int i = Integer.parseInt(minute.toString()); i < 60; i++) {
                minuteList.add(i + "");
            }

        }

        minute_pv.setData(hourList);
        minute_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                hour = text;
            }
        });

        second_pv.setData(minuteList);
        // Copy of date1 for the lambda below, since date1 is assigned more than once and a lambda
        // needs an effectively final variable.
        Date finalDate = date1;
        second_pv.setOnSelectListener(text -> {
            SimpleDateFormat format2 = new SimpleDateFormat("mm");
            String min = format2.format(finalDate);

            // Once a minute later than the start minute is picked from the shortened list, the
            // list is rebuilt as 0 to 59 and the pick re-selected by its value, which in that list
            // is also its position; e.g. start minute 20 gives 40 entries, and picking "35"
            // rebuilds and re-selects 35. With 60 entries present the rebuild does not repeat.
            if (Integer.parseInt(text) > Integer.parseInt(min) && minuteList.size() < 60) {
                minuteList.clear();
                for (int i = 0; i < 60; i++) {
                    minuteList.add(i + "");
                }

                second_pv.setData(minuteList);
                second_pv.setSelected(Integer.parseInt(text));
            }
            // Writes the field, not the local min above.
            this.min = text;

        });
        // The start hour list opens on its first entry, the start hour.
        minute_pv.setSelected(0);


        if (date2 != null) {
//            小时
            SimpleDateFormat format2 = new SimpleDateFormat("HH");
            String hour = format2.format(date2);

            // End hours start from the end time's hour, while the end minutes below always cover 0
            // to 59.
            for (int i = Integer.parseInt(hour.toString()); i < 24; i++) {
                hourList_end.add(i + "");
            }
//            分钟
            SimpleDateFormat format3 = new SimpleDateFormat("mm");
            String minute = format3.format(date2);

            for (int i = 0; i < 60; i++) {
                minuteList_end.add(i + "");
            }
        }

        minute_pv_end.setData(hourList_end);
        minute_pv_end.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endHourStr = text;
            }
        });

        second_pv_end.setData(minuteList_end);
        second_pv_end.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endMinStr = text;
            }
        });

        /////////////选择早中晚餐
        part1.setOnClickListener(view -> {
            showPart1();
        });

        part2.setOnClickListener(view -> {
            showPart2();
        });

        part3.setOnClickListener(view -> {
            showPart3();
        });


    }

    /**
     * First part labels the date two days from today; only the label and colours change, the date
     * pickers keep their values.
     */
    private void showPart1() {
        part1.setTextColor(getResources().getColor(R.color.picker_select));
        part2.setTextColor(getResources().getColor(R.color.picker_noselect));
        part3.setTextColor(getResources().getColor(R.color.picker_noselect));
        String moutianMD = getmoutianMD(2);
        tv_select_time.setText(moutianMD);
    }


    /**
     * Second part labels today's date.
     */
    private void showPart2() {
        part1.setTextColor(getResources().getColor(R.color.picker_noselect));
        part2.setTextColor(getResources().getColor(R.color.picker_select));
        part3.setTextColor(getResources().getColor(R.color.picker_noselect));
        String moutianMD = getmoutianMD(0);
        tv_select_time.setText(moutianMD);
    }


    /**
     * Third part labels tomorrow's date.
     */
    private void showPart3() {
        part1.setTextColor(getResources().getColor(R.color.picker_noselect));
        part2.setTextColor(getResources().getColor(R.color.picker_noselect));
        part3.setTextColor(getResources().getColor(R.color.picker_select));
        String moutianMD = getmoutianMD(1);
        tv_select_time.setText(moutianMD);
    }

    /**
     * Puts the start date and time and the end hour and minute into the number pickers, using the
     * passed times or the same one-hour and four-hour defaults as initData, then labels today.
     */
    private void setCurrentData() {

        Date date1 = null;
        Date date2 = null;
        if (getArguments().getSerializable("startTime") != null) {
            date1 = (Date) getArguments().getSerializable("startTime");
            date2 = (Date) getArguments().getSerializable("endTime");
        } else {
            Calendar startC = Calendar.getInstance();
            Date startTime = new Date();
            startC.setTime(startTime);
            int hour = 1;
            startC.add(Calendar.HOUR_OF_DAY, hour);
            date1 = startC.getTime();
            startC.add(Calendar.HOUR_OF_DAY, hour + 2);
            date2 = startC.getTime();
        }
        String startTimeStr = TimeUtils.getCurrentTime(date1);
        // The string is read as year, month, day, hour and minute at positions 0-4, 4-6, 6-8, 8-10
        // and 10-12, so anything shorter than 12 characters leaves the pickers untouched.
        if (startTimeStr.length() < 12) {
            return;
        }

        /******************设置年UI显示数据
         * */
        int yearTemp = Integer.parseInt(startTimeStr.substring(0, 4));
        // A year outside the picker's range is skipped and the picker keeps its current value,
        // while month, day and time are still applied.
        if (yearTemp >= numberYear.getMinValue() && yearTemp <= numberYear.getMaxValue())
            numberYear.setValue(Integer.parseInt(startTimeStr.substring(0, 4)));//设置年份
        numberMonth.setValue(Integer.parseInt(startTimeStr.substring(4, 6)));
        // The day limit is fixed before the day is written, so a day 31 is not held to the
        // provisional limit of 30.
        numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(), numberMonth.getValue()));
        numberDay1.setValue(Integer.parseInt(startTimeStr.substring(6, 8)));
        numberHour1.setValue(Integer.parseInt(startTimeStr.substring(8, 10)));
        numberMin1.setValue(Integer.parseInt(startTimeStr.substring(10, 12)));

        String endTimeStr = TimeUtils.getCurrentTime(date2);
        if (endTimeStr.length() < 12) {
            return;
        }
        // The end shares the date pickers, so only its hour and minute are set.
        numberHour2.setValue(Integer.parseInt(endTimeStr.substring(8, 10)));
        numberMin2.setValue(Integer.parseInt(endTimeStr.substring(10, 12)));

        tv_select_time.setText(getmoutianMD(0));
    }


    /**
     * Keeps the day limit in step with the chosen year and month, and stops month and day from
     * going before today.
     */
    private void initListener() {

        numberYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // E.g. with February selected, 2024 gives 29 days and 2025 gives 28.
                numberDay1.setMaxValue(getMonthOfDay(newVal, numberMonth.getValue()));//根据月来切换当月对应天数
            }
        });

        numberMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Months before today's are pulled back only in the current year; e.g. with
                // minMonth 6, scrolling to 4 snaps back to 6, while next year any month is
                // allowed.
                if (newVal < minMonth && numberYear.getValue() == minYear) {
                    numberMonth.setValue(minMonth);
                } else {
                    numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(), newVal));
                }
            }
        });

        numberDay1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The day floor applies only when both month and year are today's.
                if (newVal < minDay && numberMonth.getValue() == minMonth && numberYear.getValue() == minYear) {
                    numberDay1.setValue(minDay);
                }
            }
        });

    }

    /**
     * Common setup for each number picker: no margins, hidden selection divider, two-digit labels,
     * no editable text field, then one reflective call.
     */
    private void initConfige(NumberPicker numberPicker) {
        setPickerMargin(numberPicker);
        setDividerColor(numberPicker);
        setNumberPickerDivider(numberPicker);
        numberPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // E.g. 7 is shown as "07".
                return String.format("%02d", value);
            }
        });
        // Blocks focus from reaching the picker's children, so its text field cannot be edited by
        // keyboard.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        try {
            // Looks up changeValueByOne on the picker's runtime class and calls it with true; any
            // reflection failure is only printed and setup carries on.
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


    private void setPickerMargin(NumberPicker picker) {
        // Casts to LinearLayout.LayoutParams, so the picker must sit in a LinearLayout; start and
        // end margins are cleared only on versions above JELLY_BEAN_MR1.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) picker.getLayoutParams();
        param.setMargins(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            param.setMarginStart(0);
            param.setMarginEnd(0);
        }
    }


    private void setDividerColor(NumberPicker picker) {

        try {
            // Replaces the private selection divider drawable with a transparent one by
            // reflection; a missing field is printed and ignored.
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            if (field != null) {
                field.setAccessible(true);
                field.set(picker, new ColorDrawable(Color.TRANSPARENT));//设置透明
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    private void setNumberPickerDivider(NumberPicker numberPicker) {
        // Sets the private divider height to 0 when a field of that name exists; when none
        // matches, nothing happens.
        Field pickerFields[] = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName()
                    .equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, 0);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 时
     */
    private String endHourStr;
    /**
     * 分
     */
    private String endMinStr;


    /**
     * endDate is set in initData to two hours after opening.
     */
    private Date startDate;
    private Date endDate;

    /**
     * Days in a 1-based month under the Gregorian leap rule, divisible by 4 but not by 100, or
     * divisible by 400 (&& binds before ||); e.g. 2000 is leap and 1900 is not, giving February 29
     * and 28 days. A month outside 1 to 12 gives 0.
     */
    public static int getMonthOfDay(int year, int month) {
        int day = 0;
        boolean leayyear = false;
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
            leayyear = true;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                if (leayyear)
                    day = 29;
                else
                    day = 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
        }
        return day;
    }

    /**
     * Confirm builds both times from the pickers and runs the checks; cancel only closes.
     */
    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:

                Date startTime = getStartTime();
                Date endTime = getEndTime();
                // A failed parse leaves the dialog open with no message.
                if (startTime == null || endTime == null) {
                    return;
                }
                //以防明天时间
                if (endTime.getTime() < startTime.getTime()) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(endTime);
                    // The end uses the start's date, so an earlier end is taken as the next day;
                    // e.g. start 22:00 and end 01:00 become 01:00 of the following day.
                    calendar.add(Calendar.DATE, 1);
                    endTime = calendar.getTime();
                }
                // On failure isInMenuBookTime has already shown its tip, and the dialog stays
                // open.
                if (!isInMenuBookTime(startTime, endTime))
                    return;
                // A start close to a period's end asks for confirmation first; the listener is
                // then called from the warning dialog.
                if (checkHalfHour(startTime, endTime)) {
                    showHalfHourDialog(startTime, endTime);
                } else {
                    if (listener != null) {
                        listener.onSelectTime(startTime, endTime);
                    }
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Joins the pickers into a 14-digit string of year, month, day, hour, minute and seconds 00,
     * e.g. 2024, 3, 5, 9, 7 gives "20240305090700", and parses it with TimeUtils.formatLiveTime;
     * null when parsing fails.
     */
    public Date getStartTime() {
        StringBuilder time = new StringBuilder();
        time.append(numberYear.getValue());
        time.append(String.format("%02d", numberMonth.getValue()));
        time.append(String.format("%02d", numberDay1.getValue()));
        time.append(String.format("%02d", numberHour1.getValue()));
        time.append(String.format("%02d", numberMin1.getValue()));
        time.append("00");
        MyLog.i("test", "time:" + time.toString());
        Date date = TimeUtils.formatDateForString(TimeUtils.formatLiveTime, time.toString());
        if (date == null) {
            return null;
        }

        int year = numberYear.getValue();
        String month = String.format("%02d", numberMonth.getValue());
        String day = String.format("%02d", numberDay1.getValue());
        String hour = String.format("%02d", numberHour1.getValue());
        String min = String.format("%02d", numberMin1.getValue());
        String startTimes = year + month + day + hour + min + "59";
        Date date1 = TimeUtils.formatDateForString(TimeUtils.formatLiveTime, startTimes);
        Calendar startC = Calendar.getInstance();
        Date nowDate = new Date();
        startC.setTime(nowDate);
        startC.add(Calendar.HOUR_OF_DAY, 1);
        return date;
    }

    /**
     * Same date pickers with the end hour and minute, so the result is always on the start's day;
     * itemClick rolls it forward when needed.
     */
    public Date getEndTime() {

        int year = numberYear.getValue();
        String month = String.format("%02d", numberMonth.getValue());
        String day = String.format("%02d", numberDay1.getValue());
        String hour = String.format("%02d", numberHour2.getValue());
        String min = String.format("%02d", numberMin2.getValue());
        String time = year + month + day + hour + min + "00";
        return TimeUtils.formatDateForString(TimeUtils.formatLiveTime, time);
    }


    /**
     * Warns that business ends in under half an hour; the positive button reports the times to the
     * listener and closes this dialog, the negative one closes only the warning so the time can be
     * changed.
     */
    public void showHalfHourDialog(Date startTime, Date endTime) {
        new CustomDialog.Builder(getContext()).setMessage("离营业结束小于半小时 商家有可能不接待").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            if (listener != null) {
                                listener.onSelectTime(startTime, endTime);
                            }
                            dismiss();
                        }
                        dismiss();
                    }
                })
                .setNegativeButton("调整时间", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();

    }

    /**
     * 判断离营业结束小于半小时
     */
    private boolean checkHalfHour(Date startTime, Date endTime) {

        // Decides whether to show the half-hour warning. No list means no warning, a list of fewer
        // than three entries always warns, and otherwise the first three entries are tried in
        // order against the start time.
        MyLog.i("test", "checkHalfHour----------------------------");
        ArrayList<MenuBook_RoomJson> timeJson = (ArrayList<MenuBook_RoomJson>) getArguments().getSerializable("timeJson");
        if (timeJson == null) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(startTime);
        // Times become minutes since midnight, e.g. 18:45 gives 1125; the date is dropped, so a
        // next-day end compares by clock time only.
        int start = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        c.setTime(endTime);
        int end = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        MyLog.i("test", "start:" + start + "  end:" + end);
        if (timeJson.size() > 2) {
            if (!StringUtils.isEmpty(timeJson.get(0).start_time) && timeJson.get(0).isSelect()) {
                // "HH:mm" text is split on ':' into minutes since midnight; e.g. "22:00" gives
                // 1320.
                int time1 = Utils.getIntStr(timeJson.get(0).start_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(0).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(0).end_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(0).end_time.split(":")[1]);
                MyLog.i("1test", "time1:" + time1 + "  time2:" + time2);

                // An entry is taken up when start equals its opening, falls in an overnight period
                // (close before open) after opening or before close, or lies strictly inside a
                // same-day period.
                if (start == time1 || (time2 < time1 && ((time1 < start) || (start < time2))) ||               //跨天
                        (time2 > time1 && start > time1 && start < time2))                       //同天
                {
                    if (time2 < time1)              //跨天
                    {
                        // Overnight: warns only when start is before close and within 30 minutes
                        // of it; e.g. 22:00-02:00 (1320, 120) with start 01:40 (100) gives 130 >=
                        // 120, true. This returns at once, so later entries are not tried.
                        return (start + 30 >= time2) && start < time2;
                    } else {
                        // Same-day: answers only when start and end both fit the period; e.g.
                        // 11:00-14:00 (660, 840) with start 13:40 (820) gives 850 >= 840, true. If
                        // the end runs past close, the next entry is tried.
                        if (start >= time1 && end <= time2) {
                            return (start + 30) >= time2;
                        }
                    }
                }
            }

            if (!StringUtils.isEmpty(timeJson.get(1).start_time) && timeJson.get(1).isSelect()) {
                int time1 = Utils.getIntStr(timeJson.get(1).start_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(1).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(1).end_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(1).end_time.split(":")[1]);
                MyLog.i("2test", "time1:" + time1 + "  time2:" + time2);
                if ((start == time1) || (time2 < time1 && ((time1 < start) || (start < time2))) ||               //跨天
                        (time2 > time1 && start > time1 && start < time2))                       //同天
                {
                    if (time2 < time1)              //跨天
                    {
                        return (start + 30 >= time2) && start < time2;
                    } else {
                        // Unlike the first entry, the second answers without checking the end.
                        return (start + 30) >= time2;
                    }
                }
            }

            if (!StringUtils.isEmpty(timeJson.get(2).start_time) && timeJson.get(2).isSelect()) {
                int time1 = Utils.getIntStr(timeJson.get(2).start_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(2).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(2).end_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(2).end_time.split(":")[1]);
                MyLog.i("3test", "time1:" + time1 + "  time2:" + time2);
                if ((start == time1) || (time2 < time1 && ((time1 < start) || (start < time2))) ||               //跨天
                        (time2 > time1 && start > time1 && start < time2))                       //同天
                {
                    if (time2 < time1)              //跨天
                    {
                        return (start + 30 >= time2) && start < time2;
                    } else {
                        // The third entry can return only true; a fitting but earlier start falls
                        // through to false below.
                        if (start >= time1 && end <= time2) {
                            if ((start + 30) >= time2) {
                                return true;
                            }
                        }
                    }
                }
            }

        } else {
            // Fewer than three entries always warn.
            return true;
        }


        // No entry took up the start time.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_eattime_select_new;
    }


    private boolean isInMenuBookTime(Date startTime, Date endTime) {
        // Accepts the time when no list is given or it has fewer than three entries; otherwise any
        // of the first three selected periods that contains the booking accepts it, and when none
        // does a tip is shown and false returned.
        ArrayList<MenuBook_RoomJson> timeJson = (ArrayList<MenuBook_RoomJson>) getArguments().getSerializable("timeJson");
        if (timeJson == null) {
            return true;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(startTime);
        int start = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        c.setTime(endTime);
        int end = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        MyLog.i("test", "start:" + start + "  end:" + end);
        if (timeJson.size() > 2) {
            if (!StringUtils.isEmpty(timeJson.get(0).start_time) && timeJson.get(0).isSelect()) {
                int time1 = Utils.getIntStr(timeJson.get(0).start_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(0).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(0).end_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(0).end_time.split(":")[1]);
                MyLog.i("1test", "time1:" + time1 + "  time2:" + time2);
                // Overnight periods go to isOutDayCanUser; same-day periods need start and end
                // both inside, e.g. 11:00-14:00 accepts 12:00-13:30 (720 to 810) but not
                // 12:00-14:30 (end 870 > 840).
                if (time2 < time1)              //跨天
                {
                    if (isOutDayCanUser(start, end, time1, time2)) return true;
                } else {
                    if ((start >= time1 && end <= time2) && start < time2) {
                        return true;
                    }
                }
            }

            if (!StringUtils.isEmpty(timeJson.get(1).start_time) && timeJson.get(1).isSelect()) {
                int time1 = Utils.getIntStr(timeJson.get(1).start_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(1).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(1).end_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(1).end_time.split(":")[1]);
                MyLog.i("2test", "time1:" + time1 + "  time2:" + time2);
                if (time2 < time1)              //跨天
                {
                    if (isOutDayCanUser(start, end, time1, time2)) return true;
                } else {
                    if ((start >= time1 && end <= time2) && start < time2) {
                        return true;
                    }
                }
            }

            if (!StringUtils.isEmpty(timeJson.get(2).start_time) && timeJson.get(2).isSelect()) {
                int time1 = Utils.getIntStr(timeJson.get(2).start_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(2).start_time.split(":")[1]);
                int time2 = Utils.getIntStr(timeJson.get(2).end_time.split(":")[0]) * 60 + Utils.getIntStr(timeJson.get(2).end_time.split(":")[1]);
                MyLog.i("3test", "time1:" + time1 + "  time2:" + time2);
                if (time2 < time1)              //跨天
                {
                    if (isOutDayCanUser(start, end, time1, time2)) return true;
                } else {
                    if ((start >= time1 && end <= time2) && start < time2) {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }


        // Tip that the time is outside the restaurant's hours and should be adjusted.
        showTipsDialog(" 不在该餐厅营业时间内\n请调整时间");
        return false;
    }


    public boolean isOutDayCanUser(int start, int end, int time1, int time2) {
        // For an overnight period (time1 after time2). A booking crossing midnight must start
        // after opening and end before close, e.g. period 22:00-02:00 (1320, 120) with 23:00-01:00
        // (1380, 60) passes. A booking on one side of midnight needs start after opening or end
        // before close: 23:00-23:30 passes by its start, 00:30-01:30 by its end, and 21:00-23:00
        // fails both.
        if (end < start) {
            if (start >= time1 && end <= time2) {
                return true;
            }
        } else {
            if (start >= time1 || end <= time2) {
                return true;
            }
        }
        return false;
    }


    protected void showTipsDialog(String content) {
        // Single-button tip with an empty title; the button only closes the tip.
        new ConfirmDialog.Builder(getContext())
                .setTitle("")
                .setMessage(content)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Formats today plus num days as an unpadded month and a two-digit day with 月 and 日, e.g. on
     * March 5 num 2 gives "3月07日"; Calendar rolls over months, so January 31 plus 2 gives "2月02日".
     * An exception is printed and leaves dateString at its initial value.
     */
    public static String getmoutianMD(int num) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月dd日");
        String dateString = "";
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        try {
            calendar.add(Calendar.DAY_OF_MONTH, num);
            date = calendar.getTime();
            dateString = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }
}
