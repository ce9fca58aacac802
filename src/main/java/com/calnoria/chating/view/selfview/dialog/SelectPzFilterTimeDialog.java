/*
 * Bottom dialog that lets the user pick a start date-time and an end time of day, and returns both
 * as Date objects. A factory stores optional start and end dates in the arguments, and one
 * overload also stores a title and a list. initData sets each picker's range and look, then
 * registers listeners that keep the day picker's maximum in step with the chosen year and month.
 * Last, it loads the stored or default times into the pickers. On OK, getStartTime and getEndTime
 * rebuild 14-digit strings from the picker values and parse them, and the listener receives the
 * pair before the dialog closes.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.menu.MenuBook_RoomJson;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomNumPicker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SelectPzFilterTimeDialog extends BaseBottomDialog {
    /**
     * Today's year, month and day, captured in initData. The month is 1-based because
     * Calendar.MONTH starts at 0, and minYear is the lower bound of the year picker.
     */
    private int minYear;
    private int minMonth;
    private int minDay;
    /**
     * Receives the chosen start and end when OK is pressed; the start is null if its built string
     * fails to parse.
     */
    public interface OnItemSelectListener{
        void onSelectTime(Date startTime, Date endTime);
    }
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.number_hour2)
    CustomNumPicker numberHour2;
    @BindView(R.id.number_min2)
    CustomNumPicker numberMin2;
    /**
     * Set through setOnItemSelectListener; when it is null, OK only dismisses.
     */
    OnItemSelectListener listener;

    public void setOnItemSelectListener(OnItemSelectListener listener){
        this.listener = listener;
    }
    /**
     * A null date is left out of the bundle; a missing start makes setCurrentData fall back to its
     * one-hour-ahead defaults.
     */
    public static SelectPzFilterTimeDialog getInstance(Date startDate, Date endDate){
        SelectPzFilterTimeDialog instance = new SelectPzFilterTimeDialog();
        Bundle bundle = new Bundle();
        if (startDate!=null) {
            bundle.putSerializable("startTime",startDate);
        }
        if (endDate!=null) {
            bundle.putSerializable("endTime",endDate);
        }
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Same as the two-argument factory, but it also stores the list under "timeJson" and the
     * title. The title is stored with putSerializable yet initData reads it back with getString,
     * which works because the stored value is a String.
     */
    public static SelectPzFilterTimeDialog getInstance(Date startDate, Date endDate, ArrayList<MenuBook_RoomJson> timeJson,String title){
        SelectPzFilterTimeDialog instance = new SelectPzFilterTimeDialog();
        Bundle bundle = new Bundle();
        if (startDate!=null) {
            bundle.putSerializable("startTime",startDate);
        }
        if (endDate!=null) {
            bundle.putSerializable("endTime",endDate);
        }
        if (timeJson!=null){
            bundle.putSerializable("timeJson",timeJson);
        }
        if (title!=null){
            bundle.putSerializable("title",title);
        }
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initData() {
        // A missing or empty title keeps the layout's own title text.
        String title = getArguments().getString("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        initConfige(numberYear);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        minYear = calendar.get(Calendar.YEAR);
        minMonth = calendar.get(Calendar.MONTH)+1;
        minDay = calendar.get(Calendar.DAY_OF_MONTH);
        numberYear.setMinValue(minYear);
        // The year range starts at this year and extends to next year only when the current month
        // is November or December. For example, with minMonth 11 the range is minYear to
        // minYear+1; with minMonth 10 it is minYear alone.
        if (minMonth>10) {
            numberYear.setMaxValue(minYear+1);
        }else {
            numberYear.setMaxValue(minYear);
        }
        // Wrapping is turned off only for the year, so scrolling past the last year stops instead
        // of jumping back to the first.
        numberYear.setWrapSelectorWheel(false);
        initConfige(numberMonth);
        numberMonth.setMinValue(1);
        numberMonth.setMaxValue(12);
        initConfige(numberDay1);
        numberDay1.setMinValue(1);
        // 30 is only a starting bound; setCurrentData and the year/month listeners replace it with
        // the real length of the chosen month.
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
        // Listeners are registered before the values are loaded; setCurrentData sets the day
        // maximum itself rather than relying on them.
        initListener();
        // Values are loaded last because NumberPicker.setValue clamps to the current min and max,
        // so the ranges must already be in place.
        setCurrentData();
    }

    /**
     * Fills the pickers from the stored start and end dates, or from now plus one hour and now
     * plus four hours when no start date was given.
     */
    private void setCurrentData(){
        Date startTime;
        Date endTime;
        if (getArguments().getSerializable("startTime")!=null) {
            startTime = (Date) getArguments().getSerializable("startTime");
            endTime = (Date) getArguments().getSerializable("endTime");
        }else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.HOUR_OF_DAY,1);
            startTime = calendar.getTime();
            // The second add builds on the first, so the end is three hours after the start; for
            // example, at 10:20 the defaults are 11:20 to 14:20.
            calendar.add(Calendar.HOUR_OF_DAY,3);
            endTime = calendar.getTime();
        }
        // The formatted string is read by position as yyyyMMddHHmm: characters 0-4 are the year,
        // 4-6 the month, 6-8 the day, 8-10 the hour and 10-12 the minute.
        String startString = TimeUtils.getCurrentTime(startTime);
        // A string shorter than 12 characters cannot be sliced this way, so loading stops and the
        // pickers keep their configured values.
        if (startString.length()<12){
            return;
        }
        int year = Integer.parseInt(startString.substring(0, 4));
        // A start year outside the picker's range is not applied, so the year picker keeps its
        // current value.
        if (year>=numberYear.getMinValue()&&year<=numberYear.getMaxValue()) {
            numberYear.setValue(year);
        }
        numberMonth.setValue(Integer.parseInt(startString.substring(4, 6)));
        // The day range is set from the chosen year and month before the day value; otherwise a
        // day such as the 31st would be clamped by the initial maximum of 30.
        numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(), numberMonth.getValue()));
        numberDay1.setValue(Integer.parseInt(startString.substring(6, 8)));

        numberHour1.setValue(Integer.parseInt(startString.substring(8, 10)));
        numberMin1.setValue(Integer.parseInt(startString.substring(10, 12)));
        String endString = TimeUtils.getCurrentTime(endTime);
        if (endString.length()<12){
            return;
        }
        // Only the hour and minute of the end date are loaded, because getEndTime reuses the
        // start's date.
        numberHour2.setValue(Integer.parseInt(endString.substring(8, 10)));
        numberMin2.setValue(Integer.parseInt(endString.substring(10, 12)));
    }

    /**
     * The year and month listeners recompute the day maximum through getMonthOfDay. NumberPicker
     * clamps the selected day when the new maximum is smaller, so day 31 becomes 28 on switching
     * to February of a non-leap year.
     */
    private void initListener(){
        numberYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                numberDay1.setMaxValue(getMonthOfDay(newVal,numberMonth.getValue()));
            }
        });
        numberMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(),newVal));
            }
        });
        numberDay1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });

    }

    /**
     * Applies the shared look and behaviour to one picker: no margins, an invisible zero-height
     * selection divider, two-digit labels and no text editing.
     */
    private void initConfige(NumberPicker numberPicker){
        /**设置number距离TextView的大小*/
        setPickerMargin(numberPicker);
        /**设置number选中线颜色为透明*/
        setDividerColor(numberPicker);
        /**设置number选中线高度为0*/
        setNumberPickerDivider(numberPicker);
        numberPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads to two digits, so 5 shows as "05"; four-digit years are unchanged.
                return String.format("%02d", value);
            }
        });
        //禁止EdiiText输入。
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Call the hidden changeValueByOne(true) through reflection
        try {
            // getDeclaredMethod searches only the picker's own runtime class. Any reflection
            // failure is just printed, and configuration continues.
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
        // The cast requires the picker's parent to be a LinearLayout; other layout params would
        // throw ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) picker.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        // Relative start and end margins are also cleared on versions above Jelly Bean MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginStart(0);
            lp.setMarginEnd(0);
        }
    }


    private void setDividerColor(NumberPicker picker) {
        // Fields are looked up on NumberPicker itself, so this also works for subclasses. The loop
        // stops at the first match and does nothing if the field is absent.
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // A ColorDrawable with color 0 is fully transparent, so the selection lines
                    // become invisible.
                    ColorDrawable colorDrawable = new ColorDrawable(0);
                    pf.set(picker, colorDrawable);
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

    private void setNumberPickerDivider(NumberPicker picker){
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    // Invalidating after setting the height to 0 makes the next draw use the new
                    // divider height.
                    pf.set(picker,0);
                    picker.invalidate();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    /**
     * Returns the number of days in a month (1-12) of the given year, or 0 for any other month
     * value.
     */
    public static int getMonthOfDay(int intYear,int intMonth){
        //判断这一年是否闰年
        int intDay = 0;
        boolean judgeLeap;

        // Gregorian leap rule: 1900 is not a leap year (divisible by 100 but not by 400), while
        // 2000 is (divisible by 400).
        judgeLeap = (intYear % 4 == 0 && intYear % 100 != 0) || (intYear % 400 == 0);
        switch(intMonth) {
            //需要判断是否闰年，2月份天数不同
            case 2:
                if(judgeLeap) {
                    intDay = 29;
                }else {
                    intDay = 28;
                }
                break;
            //大月，31天
            case 1: case 3: case 5: case 7: case 8: case 10: case 12:
                intDay = 31;
                break;
            //小月，30天
            case 4: case 6: case 9: case 11:
                intDay = 30;
                break;
            // Months outside 1-12 end up here, and the result stays 0.
            default:
                break;
        }
        return intDay;
    }

    /**
     * Cancel only closes the dialog. OK reads both times before dismissing, notifies the listener
     * if one is set, and closes in every case, even when a time is null.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    void itemClick(View view){
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                Date startTime = getStartTime();
                Date endTime = getEndTime();

                if (listener !=null){
                    listener.onSelectTime(startTime,endTime);
                }
                dismiss();
                break;
        }
    }

    /**
     * When start < oldValue, returns true only if both oldValue >= newValue and start <=
     * validityDay hold; otherwise either condition is enough. Example: with oldValue 5, newValue 6
     * and validityDay 7, start 3 gives false, but start 6 gives true.
     */
    public boolean isOutDayCanUser(int oldValue,int start,int newValue,int validityDay){
        if (start<oldValue){
            if (oldValue>=newValue&&start<=validityDay){
                return true;
            }
        }else if (oldValue>=newValue||start<=validityDay){
            return true;
        }
        return false;
    }

    /**
     * Builds a yyyyMMddHHmmss string from the year, month and day pickers and the first
     * hour/minute pair, with seconds 00, and parses it with TimeUtils.formatLiveTime. For example,
     * year Y, month 3, day 7 and 9:05 give Y followed by 0307090500. A failed parse returns null.
     */
    public Date getStartTime(){
        StringBuilder timeBuilder = new StringBuilder();
        timeBuilder.append(numberYear.getValue());
        timeBuilder.append(String.format("%02d",numberMonth.getValue()));
        timeBuilder.append(String.format("%02d",numberDay1.getValue()));
        timeBuilder.append(String.format("%02d",numberHour1.getValue()));
        timeBuilder.append(String.format("%02d",numberMin1.getValue()));
        timeBuilder.append("00");
        MyLog.i("test","time:"+timeBuilder.toString());
        Date startTime = TimeUtils.formatDateForString(TimeUtils.formatLiveTime,timeBuilder.toString());
        if (startTime==null){
            return null;
        }
        timeBuilder = new StringBuilder();
        timeBuilder.append(numberYear.getValue());
        timeBuilder.append(String.format("%02d",numberMonth.getValue()));
        timeBuilder.append(String.format("%02d",numberDay1.getValue()));
        timeBuilder.append(String.format("%02d",numberHour1.getValue()));
        timeBuilder.append(String.format("%02d",numberMin1.getValue()));
        timeBuilder.append("59");
        Date endTime = TimeUtils.formatDateForString(TimeUtils.formatLiveTime,timeBuilder.toString());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.HOUR_OF_DAY,1);
        return startTime;
    }

    /**
     * Uses the same year, month and day pickers as getStartTime, so the end always falls on the
     * start's date. Only the hour and minute come from the second pair, with seconds 00.
     */
    public Date getEndTime(){
        StringBuilder timeBuilder = new StringBuilder();
        timeBuilder.append(numberYear.getValue());
        timeBuilder.append(String.format("%02d",numberMonth.getValue()));
        timeBuilder.append(String.format("%02d",numberDay1.getValue()));
        timeBuilder.append(String.format("%02d",numberHour2.getValue()));
        timeBuilder.append(String.format("%02d",numberMin2.getValue()));
        timeBuilder.append("00");
        // Returns whatever TimeUtils.formatDateForString yields for the built string, with no null
        // check here.
        return TimeUtils.formatDateForString(TimeUtils.formatLiveTime,timeBuilder.toString());
    }

    @Override
    public int getLayoutId() {
        // This layout must hold every view id that the binding class looks up.
        return R.layout.dialog_pz_filter_select;
    }
}
