/*
 * A bottom dialog for choosing one date (year, month and day wheels) plus a start hour and minute
 * and an end hour and minute on that same date, returned as two Date values. The factory methods
 * put the title, the initial times and an optional list of business-hour windows into the
 * arguments bundle. initData styles and sizes every wheel, attaches listeners, then loads the
 * initial values. Today's date, captured in the min fields, is the lower bound the listeners and
 * arrows keep. On confirm, both times are rebuilt from the wheels, checked for order and against
 * the windows, then passed to OnItemSelectListener before the dialog closes.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class SelectHourMinTimeDialog extends BaseBottomDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_time_title)
    TextView tv_time_title;

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * Today's year, month (1 to 12) and day, captured in initData; the month and day listeners and
     * stepDay refuse dates before them.
     */
    private int minYear;
    private int minMonth;
    private int minDay;

    /**
     * Receives the chosen times on confirm; when null, confirming only closes the dialog.
     */
    OnItemSelectListener listener;

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public SelectHourMinTimeDialog() {
    }

    /**
     * Arguments that are null are left out of the bundle. No "timeJson" entry is stored, so
     * isInMenuBookTime accepts any time for dialogs built here.
     */
    public static SelectHourMinTimeDialog getInstance(String title, Date startTime, Date endTime) {
        SelectHourMinTimeDialog dialog = new SelectHourMinTimeDialog();
        Bundle bundle = new Bundle();
        if (title != null) {
            bundle.putString("title", title);
        }
        if (startTime != null) {
            bundle.putSerializable("startTime", startTime);
        }
        if (endTime != null) {
            bundle.putSerializable("endTime", endTime);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Same as the other factory, but it also stores the business-hour windows under "timeJson",
     * which isInMenuBookTime and checkHalfHour read back.
     */
    public static SelectHourMinTimeDialog getInstance(Date startTime, Date endTime, ArrayList<MenuBook_RoomJson> timeList, String title) {
        SelectHourMinTimeDialog dialog = new SelectHourMinTimeDialog();
        Bundle bundle = new Bundle();
        if (startTime != null) {
            bundle.putSerializable("startTime", startTime);
        }
        if (endTime != null) {
            bundle.putSerializable("endTime", endTime);
        }
        if (timeList != null) {
            bundle.putSerializable("timeJson", timeList);
        }
        if (title != null) {
            bundle.putSerializable("title", title);
        }

        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData() {
        // The layout's own title stays when no title was passed or it is empty.
        String string = getArguments().getString("title");
        if (!TextUtils.isEmpty(string)) {
            tvTitle.setText(string);
        }
        // Each wheel is styled before its range is set, and initListener runs before
        // setCurrentData.
        initConfige(numberYear);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;//第一个月从0开始
        minYear = year;
        minMonth = month;
        minDay = calendar.get(Calendar.DAY_OF_MONTH);
        numberYear.setMinValue(year);
        // In November or December, the year wheel also offers next year. For example, with month
        // 11 in year Y the range is Y to Y+1; otherwise it is Y only.
        if (month > 10) {
            numberYear.setMaxValue(year + 1);
        } else {
            numberYear.setMaxValue(year);
        }
        numberYear.setWrapSelectorWheel(false);

        initConfige(numberMonth);
        numberMonth.setMinValue(1);
        numberMonth.setMaxValue(12);

        initConfige(numberDay1);
        numberDay1.setMinValue(1);
        // 30 is only a placeholder; setCurrentData and the listeners replace it with the real
        // length of the chosen month.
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

        initListener();
        setCurrentData();
    }

    private void setCurrentData() {
        Calendar calendar = Calendar.getInstance();
        Date startTime;
        Date endTime;
        // With a start time in the arguments, the end time is read from the arguments too.
        // Otherwise the start defaults to one hour from now and the end to four hours from now
        // (one hour plus three more).
        if (getArguments().getSerializable("startTime") != null) {
            startTime = (Date) getArguments().getSerializable("startTime");
            endTime = (Date) getArguments().getSerializable("endTime");
        } else {
            calendar.setTime(new Date());
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            startTime = calendar.getTime();

            calendar.add(Calendar.HOUR_OF_DAY, 3);
            endTime = calendar.getTime();
        }
        // The result is read as digit positions: 0 to 4 year, 4 to 6 month, 6 to 8 day, 8 to 10
        // hour, 10 to 12 minute. A string shorter than 12 characters leaves the wheels at their
        // minimums.
        String currentTime = TimeUtils.getCurrentTime(startTime);
        if (currentTime.length() < 12) {
            return;
        }
        int year = Integer.parseInt(currentTime.substring(0, 4));
        // A year outside the wheel's range is ignored, so the wheel keeps its minimum (the current
        // year).
        if (year >= numberYear.getMinValue() && year <= numberYear.getMaxValue()) {
            numberYear.setValue(year);
        }

        numberMonth.setValue(Integer.parseInt(currentTime.substring(4, 6)));
        // The day maximum is set before the day value, so a day such as 31 is not cut off by the
        // 30 placeholder.
        numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(), numberMonth.getValue()));
        numberDay1.setValue(Integer.parseInt(currentTime.substring(6, 8)));
        numberHour1.setValue(Integer.parseInt(currentTime.substring(8, 10)));
        numberMin1.setValue(Integer.parseInt(currentTime.substring(10, 12)));

        String currentTime2 = TimeUtils.getCurrentTime(endTime);
        if (currentTime2.length() < 12) {
            return;
        }
        // Only the hour and minute of the end time are used; its date is ignored, because
        // getEndTime always reuses the start's date wheels.
        numberHour2.setValue(Integer.parseInt(currentTime2.substring(8, 10)));
        numberMin2.setValue(Integer.parseInt(currentTime2.substring(10, 12)));
    }

    private void initListener() {
        //点击左右箭头 天数-1 +1
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one calendar day back, carrying into the month and year; a day before
                // today is not reached.
                stepDay(-1);
                // After the step, the title shows the start date as month and day. When that
                // matches the current month and day, it shows the fixed label used for the current
                // date instead.
                Date startTime = getStartTime();
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                if (!sdf.format(Calendar.getInstance().getTime()).equals(sdf.format(startTime.getTime())))
                    tv_time_title.setText(sdf.format(startTime.getTime()));
                else
                    tv_time_title.setText("今天");
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one calendar day forward, carrying into the month and year.
                stepDay(1);
                Date startTime = getStartTime();
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                if (!sdf.format(Calendar.getInstance().getTime()).equals(sdf.format(startTime.getTime())))
                    tv_time_title.setText(sdf.format(startTime.getTime()));
                else
                    tv_time_title.setText("今天");
            }
        });

        //年
        numberYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                // Recomputes the day limit so February follows the leap rule. For example, moving
                // from 2024 to 2025 with February selected lowers the maximum from 29 to 28;
                // NumberPicker clamps a current 29 down to 28.
                numberDay1.setMaxValue(getMonthOfDay(newValue, numberMonth.getValue()));
            }
        });
        //月
        numberMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                // In today's year, scrolling to an earlier month snaps back to today's month. In
                // any other case, the day limit follows the new month.
                if (newValue < minMonth && numberYear.getValue() == minYear) {
                    numberMonth.setValue(minMonth);
                } else {
                    numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(), newValue));
                }
            }
        });
        //天
        numberDay1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                // The lower bound of today is enforced here on user scrolls, and by stepDay for the
                // arrows. setCurrentData changes values without notifying.
                if (newValue < minDay && numberMonth.getValue() == minMonth && numberYear.getValue() == minYear) {
                    numberDay1.setValue(minDay);
                }
            }
        });
    }

    private void stepDay(int amount) {
        // clear() zeroes the time fields, so add() carries only across days, months and years. For
        // example, 2024-02-29 plus 1 gives 2024-03-01, and 2024-01-01 minus 1 gives 2023-12-31.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(numberYear.getValue(), numberMonth.getValue() - 1, numberDay1.getValue());
        calendar.add(Calendar.DAY_OF_MONTH, amount);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The step is dropped without change if it would pass the year wheel's maximum or land
        // before today. For example, at December 31 of the maximum year, plus 1 does nothing.
        if (year > numberYear.getMaxValue() || year < minYear
                || (year == minYear && (month < minMonth || (month == minMonth && day < minDay)))) {
            return;
        }
        numberYear.setValue(year);
        numberMonth.setValue(month);
        // The maximum is raised before the day is set, so stepping from Feb 29 back to Jan 31 is
        // not clamped to 29.
        numberDay1.setMaxValue(getMonthOfDay(year, month));
        numberDay1.setValue(day);
    }

    private void initConfige(NumberPicker numberPicker) {
        setPickerMargin(numberPicker);
        setDividerColor(numberPicker);//设置中间栏颜色
        setNumberPickerDivider(numberPicker);
        // Shows every value with two digits, for example 5 as "05".
        numberPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });

        // Blocks focus from the picker's child views, so its inner text field cannot take focus.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        Method method = null;
        try {
            // The method is looked up on the picker's runtime class and called with true if found.
            // Any reflection failure is only printed, and setup goes on.
            method = numberPicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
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
        // The cast requires the picker's layout parameters to be LinearLayout ones; other
        // parameters would throw here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picker.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
        }
    }

    private void setDividerColor(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            // Replaces the framework picker's private divider drawable with a ColorDrawable of
            // color 0, which is fully transparent. If no field of that name exists, nothing
            // changes.
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(0);
                    pf.set(numberPicker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private void setNumberPickerDivider(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    // Sets the private divider height to 0 and redraws. A missing field leaves the
                    // picker as it was.
                    pf.set(numberPicker, 0);
                    numberPicker.invalidate();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public static int getMonthOfDay(int mCurrentYear, int mCurrentMonth) {
        switch (mCurrentMonth) {
            case 2:
                // Gregorian leap rule, grouped as (divisible by 4 and not by 100) or divisible by
                // 400. For example, 2024 gives 29, 1900 gives 28 and 2000 gives 29.
                if ((mCurrentYear % 4 == 0) && (mCurrentYear % 100 != 0) || (mCurrentYear % 400 == 0)) {
                    return 29;
                } else {
                    return 28;
                }
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
        }
        // A month outside 1 to 12 gives 0.
        return 0;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                Date startTime = getStartTime();
                Date endTime = getEndTime();
                // A null result means a built time string failed to parse; confirm then does
                // nothing and shows no message.
                if (startTime == null || endTime == null) {
                    return;
                }
                // Only an end strictly earlier than the start is rejected, so equal times pass.
                // Both times share one date, so 22:00 to 01:00 is rejected here, because 01:00
                // falls on the same day and is earlier.
                if (endTime.getTime() < startTime.getTime()) {
                    showToastMessage("结束时间需大于开始时间");
                    return;
                }
                // isInMenuBookTime shows its own message before returning false.
                if (!isInMenuBookTime(startTime, endTime)) {
                    return;
                }

                if (listener != null) {
                    listener.onSelectTime(startTime, endTime);
                }
                dismiss();
                break;

            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public Date getStartTime() {
        // Builds a 14-digit year, month, day, hour, minute, seconds string with seconds fixed at
        // "00", and parses it with TimeUtils.formatLiveTime. For example, 2024, 3, 5, 9, 7 gives
        // "20240305090700".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(numberYear.getValue());
        stringBuilder.append(String.format("%02d", numberMonth.getValue()));
        stringBuilder.append(String.format("%02d", numberDay1.getValue()));
        stringBuilder.append(String.format("%02d", numberHour1.getValue()));
        stringBuilder.append(String.format("%02d", numberMin1.getValue()));
        stringBuilder.append("00");
        MyLog.i("test", "time:" + stringBuilder.toString());
        Date date = TimeUtils.formatDateForString(TimeUtils.formatLiveTime, stringBuilder.toString());
        // A failed parse returns null, which itemClick treats as "do nothing".
        if (date == null) {
            return null;
        }
        int year = numberYear.getValue();
        String month = String.format("%02d", numberMonth.getValue());
        String day = String.format("%02d", numberDay1.getValue());
        String hour = String.format("%02d", numberHour1.getValue());
        String min = String.format("%02d", numberMin1.getValue());
        String minMax = year + month + day + hour + min + "59";
        Date maxDate = TimeUtils.formatDateForString(TimeUtils.formatLiveTime, minMax);

        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date());
        ca.add(Calendar.HOUR_OF_DAY, 1);

        return date;
    }

    public Date getEndTime() {
        // Uses the same date wheels as getStartTime with the second hour and minute wheels, so the
        // end always falls on the start's calendar date.
        int year = numberYear.getValue();
        String month = String.format("%02d", numberMonth.getValue());
        String day = String.format("%02d", numberDay1.getValue());
        String hour = String.format("%02d", numberHour2.getValue());
        String min = String.format("%02d", numberMin2.getValue());
        Date date = TimeUtils.formatDateForString(TimeUtils.formatLiveTime, year + month + day + hour + min + "00");

        return date;
    }

    /**
     * 离营业结束不足半小时，弹框提示
     */
    public void showHalfHourDialog() {
        // "Acknowledge" sends the wheels' current times to the listener and closes this dialog.
        // "Adjust time" closes only the prompt, leaving the wheels open for editing.
        new CustomDialog.Builder(getContext())
                .setMessage("离营业结束小于半小时 商家有可能不接待")
                .setPositiveButton("知道了",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (listener != null) {
                                    if (listener != null) {
                                        listener.onSelectTime(getStartTime(), getEndTime());
                                    }
                                    dismiss();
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

    /**
     * 判断开始时间是否在营业结束前半小时内
     */
    private boolean checkHalfHour(Date startTime, Date endTime) {
        MyLog.i("test", "checkHalfHour----------------------------");
        // Returns true when the start lies within the last 30 minutes of a selected business
        // window. Times are minutes after midnight, and each window's "HH:mm" strings are
        // converted the same way.
        ArrayList<MenuBook_RoomJson> timeJson = (ArrayList<MenuBook_RoomJson>) getArguments().getSerializable("timeJson");
        // No window list gives false. A list with fewer than two entries gives true.
        if (timeJson == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        int startMin = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        calendar.setTime(endTime);
        int endMin = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        MyLog.i("test", "start:" + startMin + "  end:" + endMin);
        if (timeJson.size() > 1) {
            if (!StringUtils.isEmpty(timeJson.get(0).start_time) && timeJson.get(0).isSelect()) {
                String[] split1 = timeJson.get(0).start_time.split(":");
                String[] split2 = timeJson.get(0).end_time.split(":");
                int time1 = Utils.getIntStr(split1[0]) * 60 + Utils.getIntStr(split1[1]);
                int time2 = Utils.getIntStr(split2[0]) * 60 + Utils.getIntStr(split2[1]);
                MyLog.i("1test", "time1:" + time1 + "  time2:" + time2);
                // A start counts as inside a window when it equals the opening minute, lies
                // strictly inside a same-day window, or lies after the opening or before the
                // closing of a window that crosses midnight.
                if (startMin == time1 || ((time2 < time1 && (time1 < startMin || startMin < time2)) || (time2 > time1 && startMin > time1 && startMin < time2))) {
                    if (time2 < time1) {
                        // For a window crossing midnight, true only when the start is before the
                        // closing minute and within 30 minutes of it. For example, with a 22:00 to
                        // 02:00 window (1320 to 120), a start of 01:40 (100) gives true, and 23:00
                        // gives false.
                        if (startMin + 30 < time2) {
                            return false;
                        } else {
                            if (startMin < time2) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else if (startMin >= time1 && endMin <= time2) {
                        // For a same-day window, the whole range must fit and the start must be at
                        // least 30 minutes before closing. For example, with 10:00 to 14:00 (600
                        // to 840), a start at 13:50 (830) gives true, since 860 is not below 840.
                        if (startMin + 30 < time2) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
            // The second window is checked the same way. Unlike the first, its same-day branch
            // does not require the end to fit inside it.
            if (!StringUtils.isEmpty(timeJson.get(1).start_time) && timeJson.get(1).isSelect()) {
                String[] split1 = timeJson.get(1).start_time.split(":");
                String[] split2 = timeJson.get(1).end_time.split(":");
                int time1 = Utils.getIntStr(split1[0]) * 60 + Utils.getIntStr(split1[1]);
                int time2 = Utils.getIntStr(split2[0]) * 60 + Utils.getIntStr(split2[1]);
                MyLog.i("2test", "time1:" + time1 + "  time2:" + time2);
                if (startMin == time1 || ((time2 < time1 && (time1 < startMin || startMin < time2)) || (time2 > time1 && startMin > time1 && startMin < time2))) {
                    if (time2 < time1) {
                        if (startMin + 30 < time2) {
                            return false;
                        } else {
                            if (startMin < time2) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else {
                        if (startMin + 30 < time2) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 判断所选时间是否在营业时段内，不在则弹框提示
     */
    private boolean isInMenuBookTime(Date startTime, Date endTime) {
        // Only the first two entries are checked, each only when its start time is non-empty and
        // it is selected. One passing window is enough. No list, or a list with fewer than two
        // entries, accepts any time.
        ArrayList<MenuBook_RoomJson> timeJson = (ArrayList<MenuBook_RoomJson>) getArguments().getSerializable("timeJson");
        if (timeJson == null) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        int startMin = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        calendar.setTime(endTime);
        int endMin = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        MyLog.i("test", "start:" + startMin + "  end:" + endMin);
        if (timeJson.size() > 1) {
            if (!StringUtils.isEmpty(timeJson.get(0).start_time) && timeJson.get(0).isSelect()) {
                String[] split1 = timeJson.get(0).start_time.split(":");
                String[] split2 = timeJson.get(0).end_time.split(":");
                // "HH:mm" becomes minutes after midnight. For example, "10:30" gives 630; the
                // split assumes both parts are present.
                int time1 = Utils.getIntStr(split1[0]) * 60 + Utils.getIntStr(split1[1]);
                int time2 = Utils.getIntStr(split2[0]) * 60 + Utils.getIntStr(split2[1]);
                MyLog.i("1test", "time1:" + time1 + "  time2:" + time2);
                if (time2 < time1) {//跨天容器是否符合
                    if (isOutDayCanUser(startMin, endMin, time1, time2)) {
                        return true;
                    }
                } else if (startMin >= time1 && endMin <= time2) {//时间在容器范围内
                    if (startMin < time2) {//开始时间小于结束容器
                        return true;
                    }
                }
            }


            if (!StringUtils.isEmpty(timeJson.get(1).start_time) && timeJson.get(1).isSelect()) {

                String[] split1 = timeJson.get(1).start_time.split(":");
                String[] split2 = timeJson.get(1).end_time.split(":");
                int time1 = Utils.getIntStr(split1[0]) * 60 + Utils.getIntStr(split1[1]);
                int time2 = Utils.getIntStr(split2[0]) * 60 + Utils.getIntStr(split2[1]);
                MyLog.i("2test", "time1:" + time1 + "  time2:" + time2);
                if (time2 < time1) {//跨天容器是否符合
                    if (isOutDayCanUser(startMin, endMin, time1, time2)) {
                        return true;
                    }
                } else if (startMin >= time1 && endMin <= time2) {//时间在容器范围内
                    if (startMin < time2) {
                        return true;
                    }
                }
            }

            // Reached when neither window accepted the time. The message dialog is shown and
            // confirm stops.
            showTipsDialog(" 不在该餐厅营业时间内\n请调整时间");
            return false;
        }
        return true;
    }

    /**
     * Shows a one-button message whose button closes only that message, leaving the time dialog
     * open.
     */
    protected void showTipsDialog(String content) {
        new ConfirmDialog.Builder(getContext())
                .setTitle("")
                .setMessage(content)
                .setPositiveButton("知道了",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hour_min_time_select;
    }

    /**
     * 判断跨天时间是否合适
     *
     * @param userStart 开始时间期
     * @param userEnd   结束时间段
     * @param bookStart 容器的开始时间
     * @param bookEnd   容器的结束时间
     */
    public boolean isOutDayCanUser(int userStart, int userEnd, int bookStart, int bookEnd) {
        // Checks a user range against a window that crosses midnight, all in minutes after
        // midnight. When the user range also wraps, both ends must fit. For example, window 22:00
        // to 02:00 (1320 to 120) with 23:00 to 01:00 (1380 to 60) passes.
        if (userEnd < userStart) {
            if (userStart >= bookStart && userEnd <= bookEnd) {

                return true;
            } else {
                return false;
            }
        } else {
            // A user range that does not wrap passes if it starts at or after the window's opening
            // or ends at or before its closing. For example, 23:00 to 23:30 passes on its start,
            // and 00:30 to 01:30 (30 to 90) passes on its end.
            if (userStart >= bookStart || userEnd <= bookEnd) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Callback receiving the confirmed start and end, both on the same date.
     */
    public interface OnItemSelectListener {
        void onSelectTime(Date startTime, Date endTime);
    }
}
