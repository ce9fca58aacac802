/*
 * Bottom dialog that lets the user pick a start and an end date-time, each as year, month, day,
 * hour and minute on separate number pickers, and reports both to a listener. getInstance packs
 * the initial times and a title into the arguments. initData then styles every picker, sets ranges
 * from today's date, installs change listeners and calls setCurrentData to load the arguments into
 * the pickers. The listeners keep each day picker's maximum in step with the chosen year and
 * month, and push month and day back up when they fall before today in the current year. On
 * confirm, the picker values are rebuilt into Dates, checked, and passed to the listener before
 * the dialog closes.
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
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomNumPicker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class SelectBetweenTimeDialog extends BaseBottomDialog {
    public interface OnItemSelectListener {
        void onSelectTime(Date startTime, Date endTime);
    }

    /**
     * Receives the confirmed pair; it may stay null, in which case confirm only closes the dialog.
     */
    OnItemSelectListener listener;

    public void setOnItemSelectListener(
            OnItemSelectListener listener) {
        this.listener = listener;
    }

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
    @BindView(R.id.number_year2)
    CustomNumPicker numberYear2;

    @BindView(R.id.number_month2)
    CustomNumPicker numberMonth2;
    @BindView(R.id.number_day2)
    CustomNumPicker numberDay2;
    @BindView(R.id.number_hour2)
    CustomNumPicker numberHour2;
    @BindView(R.id.number_min2)
    CustomNumPicker numberMin2;
    @BindView(R.id.tv_year_tip2)
    TextView tvYearTip2;

    /**
     * Today's year, month (1 to 12) and day, captured in initData; both the start and the end
     * pickers use them as the lower bound for month and day.
     */
    private int minYear;
    private int minMonth;
    private int minDay;

    /**
     * The values go into the fragment arguments rather than fields, and are read back later in
     * initData and setCurrentData.
     */
    public static SelectBetweenTimeDialog getInstance(Date startTime, Date endTime, String title) {
        SelectBetweenTimeDialog dialog = new SelectBetweenTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("startTime", startTime);
        bundle.putSerializable("endTime", endTime);
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData() {
        // An empty or null title leaves the title text from the layout unchanged.
        String title = getArguments().getString("title");
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The year pickers are styled before their ranges are set; each other picker is styled
        // just before its own range.
        initConfige(numberYear);
        initConfige(numberYear2);
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        minYear = year;
        minMonth = month;
        minDay = cal.get(Calendar.DAY_OF_MONTH);
        // Example: on a date in November 2024 the start year runs from 2024 to 2025. In March 2024
        // it is fixed at 2024, and the end year picker, which always allows 2024 to 2025, is
        // hidden along with its tip.
        numberYear.setMinValue(year);
        numberYear2.setMinValue(year);
        numberYear2.setMaxValue(year + 1);
        numberYear2.setWrapSelectorWheel(false);
        if (month > 10) {
            numberYear.setMaxValue(year + 1);
        } else {
            numberYear.setMaxValue(year);
            numberYear2.setVisibility(View.INVISIBLE);
            tvYearTip2.setVisibility(View.INVISIBLE);
        }
        numberYear.setWrapSelectorWheel(false);
        initConfige(numberMonth);
        numberMonth.setMinValue(1);
        numberMonth.setMaxValue(12);

        // Days start with a maximum of 30 here; setCurrentData and the listeners replace it with
        // the real month length.
        initConfige(numberDay1);
        numberDay1.setMinValue(1);
        numberDay1.setMaxValue(30);

        initConfige(numberHour1);
        numberHour1.setMinValue(0);
        numberHour1.setMaxValue(23);

        initConfige(numberMin1);
        numberMin1.setMinValue(0);
        numberMin1.setMaxValue(59);

        initConfige(numberMonth2);
        numberMonth2.setMinValue(1);
        numberMonth2.setMaxValue(12);

        initConfige(numberDay2);
        numberDay2.setMinValue(1);
        numberDay2.setMaxValue(30);

        initConfige(numberHour2);
        numberHour2.setMinValue(0);
        numberHour2.setMaxValue(23);

        initConfige(numberMin2);
        numberMin2.setMinValue(0);
        numberMin2.setMaxValue(59);
        // Listeners are attached before setCurrentData, but NumberPicker does not report setValue
        // calls to its change listener, so the minimum-date checks do not run on restored values.
        initListener();
        setCurrentData();
    }

    private void setCurrentData() {
        // Each argument is read back as a digit string: four digits for year, then two each for
        // month, day, hour and minute. For example, "202403150930" gives 2024, 3, 15, 9, 30. A
        // string shorter than twelve characters leaves all pickers at their defaults.
        Date startTime = (Date) getArguments().getSerializable("startTime");
        Date endTime = (Date) getArguments().getSerializable("endTime");
        String currentTime = TimeUtils.getCurrentTime(startTime);
        if (currentTime.length() < 12) {
            return;
        }
        int year = Integer.parseInt(currentTime.substring(0, 4));
        // A start year outside the picker's range is skipped and the picker keeps its current
        // value. Month, day, hour and minute are set without such a check.
        if (year >= numberYear.getMinValue() && year <= numberYear.getMaxValue()) {
            numberYear.setValue(year);
        }
        numberMonth.setValue(Integer.parseInt(currentTime.substring(4, 6)));
        // The day maxima are updated before the day value is set, so a day such as 31 is not
        // limited by the 30 set in initData.
        numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(), numberMonth.getValue()));
        numberDay2.setMaxValue(getMonthOfDay(numberYear2.getValue(), numberMonth2.getValue()));
        numberDay1.setValue(Integer.parseInt(currentTime.substring(6, 8)));
        numberHour1.setValue(Integer.parseInt(currentTime.substring(8, 10)));
        numberMin1.setValue(Integer.parseInt(currentTime.substring(10, 12)));

        // For the end time year, month, day, hour and minute are restored. A year outside the
        // picker range is ignored, and the picker keeps its minimum.
        currentTime = TimeUtils.getCurrentTime(endTime);
        if (currentTime.length() < 12) {
            return;
        }
        int endYear = Integer.parseInt(currentTime.substring(0, 4));
        if (endYear >= numberYear2.getMinValue() && endYear <= numberYear2.getMaxValue()) {
            numberYear2.setValue(endYear);
        }
        numberMonth2.setValue(Integer.parseInt(currentTime.substring(4, 6)));
        numberDay2.setMaxValue(getMonthOfDay(numberYear2.getValue(), numberMonth2.getValue()));
        numberDay2.setValue(Integer.parseInt(currentTime.substring(6, 8)));
        numberHour2.setValue(Integer.parseInt(currentTime.substring(8, 10)));
        numberMin2.setValue(Integer.parseInt(currentTime.substring(10, 12)));
    }

    /**
     * Year and month changes only resize the day picker. NumberPicker lowers the shown day when
     * the new maximum is below it; for example, 31 becomes 29 when moving to February 2024.
     */
    private void initListener() {
        numberYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                numberDay1.setMaxValue(getMonthOfDay(newVal, numberMonth.getValue()));
            }
        });
        numberMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Scrolling to a month before the current one, in the current year, snaps back to
                // the current month; in that case the day maximum is left as it was.
                if (numberYear.getValue() == minYear && newVal < minMonth) {
                    numberMonth.setValue(minMonth);
                } else {
                    numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(), newVal));
                }
            }
        });
        numberDay1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The same rule applies one level down: in today's year and month, a day before
                // today snaps to today.
                if (numberYear.getValue() == minYear && numberMonth.getValue() == minMonth && newVal < minDay) {
                    numberDay1.setValue(minDay);
                }
            }
        });
        numberYear2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                numberDay2.setMaxValue(getMonthOfDay(newVal, numberMonth2.getValue()));
            }
        });
        numberMonth2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The end pickers are held to the same lower bound of today, not to the chosen
                // start; whether the end comes after the start is checked only on confirm.
                if (numberYear2.getValue() == minYear && newVal < minMonth) {
                    numberMonth2.setValue(minMonth);
                } else {
                    numberDay2.setMaxValue(getMonthOfDay(numberYear2.getValue(), newVal));
                }
            }
        });
        numberDay2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (numberYear2.getValue() == minYear && numberMonth2.getValue() == minMonth && newVal < minDay) {
                    numberDay2.setValue(minDay);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_betweenttime_select;
    }

    /**
     * 初始化选择器的样式与格式
     */
    private void initConfige(NumberPicker numberPicker) {
        setPickerMargin(numberPicker);
        setDividerColor(numberPicker);
        setNumberPickerDivider(numberPicker);
        numberPicker.setFormatter(new NumberPicker.Formatter() {  //显示特定格式
            @Override
            public String format(int i) {
                return String.format("%02d", i);
            }
        });
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);// 禁止弹出软键盘
        // Looks up a method named changeValueByOne declared on the picker's own runtime class and
        // calls it with true. If the lookup or the call fails, the exception is printed and
        // initData carries on.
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

    /**
     * 去掉两边margin
     *
     * @param numberPicker
     */
    private void setPickerMargin(NumberPicker numberPicker) {
        // The cast requires each picker to sit directly in a LinearLayout; any other parent makes
        // it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) numberPicker.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        // Start and end margins are also cleared when the API level is above JELLY_BEAN_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
        }
    }

    /**
     * 设置分割线颜色，此处设置透明，可根据需要自定义。
     *
     * @param picker
     */
    private void setDividerColor(NumberPicker picker) {
        try {
            // Reaches the private divider drawable by name. Where that field does not exist, the
            // exception is printed and the default divider stays.
            Field pf = NumberPicker.class.getDeclaredField("mSelectionDivider");
            if (pf != null) {
                pf.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                pf.set(picker, colorDrawable);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 去除分割线，此处分割线高度设置为0
     *
     * @param numberPicker
     */
    private void setNumberPickerDivider(NumberPicker numberPicker) {
        // Scans all declared fields for the divider height and stops after the first match; if
        // none matches, the picker is left unchanged.
        java.lang.reflect.Field[] numberpickerFields = NumberPicker.class
                .getDeclaredFields();

        for (Field field : numberpickerFields) {
            if (field.getName().equals("mSelectionDividerHeight")) {
                field.setAccessible(true);
                try {
                    field.set(numberPicker, 0);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }

    /**
     * Returns the number of days in the month of that year, taken from the switch. February gives
     * 29 in 2024 and 2000, and 28 in 1900, since 1900 divides by 100 but not by 400. Any month
     * outside 1 to 12 gives 0.
     */
    public static int getMonthOfDay(int year, int month) {
        int day = 0;
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            day = 29;
        } else {
            day = 28;
        }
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
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                // 判断是否闰年
                day = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29 : 28;
                break;
            default:
                day = 0;
                break;
        }
        return day;
    }

    @OnClick({R.id.tv_cancel,
            R.id.tv_ok})
    void itemClick(View v) {
        // Confirm keeps the dialog open when either time cannot be built, when the start lies in
        // the past, or when the end is before the start. An end equal to the start is accepted.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // getStartTime shows its own message when it returns null because the start is in
                // the past.
                Date startTime = getStartTime();
                Date endTime = getEndTime();
                if (startTime == null || endTime == null) {
                    return;
                }
                if (endTime.getTime() < startTime.getTime()) {
                    showToastMessage("结束时间需大于开始时间");
                    return;
                }
                if (listener != null) {
                    listener.onSelectTime(startTime, endTime);
                }
                dismiss();
                break;
        }
    }

    public Date getStartTime() {
        // Builds a fourteen-digit string of year, month, day, hour, minute and zero seconds, then
        // parses it with TimeUtils.formatLiveTime. For example, 2024, 3, 5, 9, 7 gives
        // "20240305090700".
        StringBuilder sb = new StringBuilder();
        sb.append(numberYear.getValue());
        sb.append(String.format("%02d", numberMonth.getValue()));
        sb.append(String.format("%02d", numberDay1.getValue()));
        sb.append(String.format("%02d", numberHour1.getValue()));
        sb.append(String.format("%02d", numberMin1.getValue()));
        sb.append("00");
        MyLog.i("test", "time:" + sb.toString());
        final Date time = TimeUtils.formatDateForString(TimeUtils.formatLiveTime,
                sb.toString());
        if (time == null) {
            return null;
        }
        // The start is compared with the clock at the moment of confirming. Because seconds are
        // fixed at 00, choosing the current minute is rejected once any seconds of it have passed.
        if (time.getTime() < new Date().getTime()) {
            showToastMessage("开始时间需大于现在时间");
            return null;
        }
        return time;
    }

    public Date getEndTime() {
        // Built the same way as the start time, but with no check against the current time; a null
        // result means parsing failed.
        StringBuilder sb = new StringBuilder();
        sb.append(numberYear2.getValue());
        sb.append(String.format("%02d", numberMonth2.getValue()));
        sb.append(String.format("%02d", numberDay2.getValue()));
        sb.append(String.format("%02d", numberHour2.getValue()));
        sb.append(String.format("%02d", numberMin2.getValue()));
        sb.append("00");
        final Date time = TimeUtils.formatDateForString(TimeUtils.formatLiveTime,
                sb.toString());
        return time;
    }
}
