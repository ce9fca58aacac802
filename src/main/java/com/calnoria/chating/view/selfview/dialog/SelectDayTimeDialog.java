/*
 * Shows a bottom dialog with three number pickers for year, month and day, capped by a maximum
 * date passed in as arguments. getInstance packs the initial date string, the maximum year, month
 * and day, and a title into the argument bundle. initData reads them back, styles each picker,
 * presets it from the parsed initial date, and adds change listeners that pull month and day back
 * to the maximum and resize the day range with getMonthOfDay. OK sends getSaveTime's formatted
 * date to the listener and closes; every dismiss drops the listener.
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
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.myInterface.SimpleDialogInterface;
import com.calnoria.chating.view.selfview.CustomNumPicker;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class SelectDayTimeDialog extends BaseBottomDialog {
    /**
     * Gets the formatted date with code 0 when OK is pressed. onDismiss sets it to null, so it has
     * to be set again before each showing.
     */
    SimpleDialogInterface listener;
    @BindView(R.id.number_year)
    CustomNumPicker numberYear;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.number_month)
    CustomNumPicker numberMonth;
    @BindView(R.id.number_day)
    CustomNumPicker numberDay;

    /**
     * Latest date the pickers may reach, read in initData. maxMounth is 1-based, like the values
     * of the month picker (1 to 12).
     */
    int maxYear;
    int maxMounth;
    int maxDay;

    public void setListener(SimpleDialogInterface listener) {
        this.listener = listener;
    }

    /**
     * initData must be a string that TimeUtils.getLocalTimeZoneDate can parse. An empty or null
     * title keeps the title from the layout.
     */
    public static SelectDayTimeDialog getInstance(String initData,int maxYear,int maxMounth,int maxDay,String title){
        SelectDayTimeDialog dialog = new SelectDayTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("initData",initData);
        bundle.putInt("maxYear",maxYear);
        bundle.putInt("maxMounth",maxMounth);
        bundle.putInt("maxDay",maxDay);
        bundle.putString("title",title);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_day;
    }

    @Override
    public void initData() {
        maxYear = getArguments().getInt("maxYear");
        maxMounth = getArguments().getInt("maxMounth");
        maxDay = getArguments().getInt("maxDay");
        if(!StringUtils.isEmpty(getArguments().getString("title"))) {
            // This uses tvTitle, so initData must run after the views are bound.
            tvTitle.setText(getArguments().getString("title"));
        }
        initConfige(numberYear);
        // The year range is six values, from maxYear-5 up to maxYear, so no year after the maximum
        // can be picked.
        numberYear.setMinValue(maxYear-5);
        numberYear.setMaxValue(maxYear);
        //月份选择器
        initConfige(numberMonth);
        // The parsed initial date presets all three pickers through this calendar.
        Date date = TimeUtils.getLocalTimeZoneDate(getArguments().getString("initData"));
        Calendar calendar = Calendar.getInstance();//获取日历对象
        calendar.setTime(date);
        numberYear.setValue(calendar.get(Calendar.YEAR));
        // The listener reads numberMonth and numberDay before their ranges are set below. That is
        // fine because it only fires on user changes, which come after initData has finished.
        numberYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // In the latest year, a month after maxMounth snaps back to maxMounth.
                if(maxYear == numberYear.getValue() && numberMonth.getValue()>maxMounth){
                    numberMonth.setValue(maxMounth);
                }
                // A year change can switch February between 28 and 29 days, so the day range is
                // recomputed. In the latest month, a day after maxDay snaps back to maxDay.
                numberDay.setMaxValue(getMonthOfDay(numberYear.getValue(),numberMonth.getValue()));
                if(maxYear == numberYear.getValue() && maxMounth == numberMonth.getValue() && numberDay.getValue()>maxDay){
                    numberDay.setValue(maxDay);
                }
            }
        });
        numberMonth.setMaxValue(12);
        numberMonth.setMinValue(1);
        // Calendar.MONTH counts from 0, so January comes back as 0 and has to show as 1 on the
        // picker.
        numberMonth.setValue(calendar.get(Calendar.MONTH)+1);//这里要加1
        numberMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // In the latest year, months after maxMounth snap back to maxMounth, and in
                // maxMounth a day after maxDay snaps back to maxDay.
                if(maxYear == numberYear.getValue()){
                    // The snap uses newVal, the month just scrolled to, and clamps it in the
                    // maximum year only.
                    if(newVal>maxMounth){
                        numberMonth.setValue(maxMounth);
                    }
                    // Day count comes from the month after any snap. Shrinking the range clamps a
                    // day that no longer fits: moving from a 31st to February of a non-leap year
                    // leaves day 28.
                    numberDay.setMaxValue(getMonthOfDay(numberYear.getValue(),numberMonth.getValue()));
                    if(maxMounth == numberMonth.getValue() && numberDay.getValue()>maxDay){
                        numberDay.setValue(maxDay);
                    }
                } else {
                    numberDay.setMaxValue(getMonthOfDay(numberYear.getValue(),numberMonth.getValue()));
                }
            }
        });
        //日期选择器
        initConfige(numberDay);
        numberDay.setMinValue(1);
        // The day range is set from the already preset year and month before the day itself, so
        // the initial day lands inside that month's length.
        numberDay.setMaxValue(getMonthOfDay(numberYear.getValue(),numberMonth.getValue()));
        MyLog.i("test","day:"+calendar.get(Calendar.DAY_OF_MONTH)+" max:"+maxDay+" maxV:"+numberDay.getMaxValue());
        // This comes after setMaxValue so that a day such as 31 is not clamped against the
        // picker's earlier default maximum.
        numberDay.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        numberDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The day is only capped when both year and month equal the maximum. In any other
                // month every day of that month stays selectable.
                if(maxYear == numberYear.getValue() && maxMounth == numberMonth.getValue()){
                    if(newVal>maxDay){
                        numberDay.setValue(maxDay);
                    }
                }
            }
        });
    }

    /**
     * Cancel and OK both close the dialog. Only OK reports a value, and only when a listener is
     * set.
     */
    @OnClick({R.id.tv_cancel,R.id.tv_ok})
    void itemClick(View view){
        switch (view.getId()){
            case R.id.tv_ok:
                if(listener!=null){
                    listener.onSelectChange(getSaveTime(),0);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * The picker month (1 to 12) is turned back into Calendar's 0-based month, so picker value 2
     * becomes Calendar month 1, February. The time-of-day fields keep the current time; the
     * formatter is named to write the date without it.
     */
    public String getSaveTime(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(numberYear.getValue(),numberMonth.getValue()-1,numberDay.getValue());
        return TimeUtils.formatDateSplitNoTime(calendar.getTime());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(listener!=null){
            listener = null;
        }
        super.onDismiss(dialog);
    }

    /**
     * Applied to each of the three pickers. Blocking descendant focus keeps the picker's inner
     * text field from taking focus, so values change only by scrolling.
     */
    private void initConfige(NumberPicker numberPicker) {
        setPickerMargin(numberPicker);
        setDividerColor(numberPicker);
        setNumberPickerDivider(numberPicker);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private void setPickerMargin(NumberPicker np) {
        // The cast needs the picker's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams npLp = (LinearLayout.LayoutParams) np.getLayoutParams();
        npLp.setMargins(0, 0, 0, 0);
        // The start and end margin setters are only called on API levels above JELLY_BEAN_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1){
            npLp.setMarginStart(0);
            npLp.setMarginEnd(0);
        }
    }

    private void setDividerColor(final NumberPicker picker) {
        try {
            // Writes NumberPicker's private divider drawable by reflection. If the field is
            // missing, the exception is printed and the default divider stays.
            Field selectionDivider = NumberPicker.class.getDeclaredField("mSelectionDivider");

            if (selectionDivider != null) {
                selectionDivider.setAccessible(true);
                selectionDivider.set(picker, new ColorDrawable(Color.GREEN));
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    private void setNumberPickerDivider(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            // Searches the declared fields by name and sets the divider height to 2. If no field
            // matches, nothing changes.
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, 2);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 获取当前年份月份的天数
     * @param year
     * @param month
     * @return
     */
    public static int getMonthOfDay(int year, int month) {
        // Returns the number of days in a month from 1 to 12, or 0 for any other month. The switch
        // has no default, so the initial 0 is what remains.
        int day = 0;
        boolean leayyear = false;
        if(year%4==0 && year%100!=0){
            leayyear = true;
        } else {
            leayyear = false;
        }
        // A year divisible by 400 counts as a leap year even though it is divisible by 100. So
        // 2000 gives February 29 days, while 1900 fails both tests and gives 28.
        if(year%400==0){
            leayyear = true;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day=31;
                break;
            case 2:
                day = 28;
                if(leayyear){
                    day = 29;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day=30;
                break;
        }
        return day;
    }
}
