/*
 * A bottom-sheet dialog for picking one booking day plus a start and an end clock time, then
 * checking the choice against the restaurant's meal periods. A factory stores the optional
 * start/end dates, meal-period list and title in the fragment arguments. initData configures the
 * pickers, wires the listeners and then fills the pickers from those arguments or from the current
 * time. The arrow buttons and value listeners keep the day range consistent and stop dates before
 * today. The OK button assembles Date objects from the pickers, validates them in a fixed order
 * and only then hands them to the listener and dismisses.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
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

public class SelectEatTimeDialog extends BaseBottomDialog{

    /**
     * Shows the default title unless a non-empty title argument replaces it in initData.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Rewritten by both arrow buttons with the picked month and day, or with the today label when
     * the picked day matches today.
     */
    @BindView(R.id.tv_time_title)
    TextView tv_time_title;
    /**
     * Range is the current year, extended to the next year only in November and December (see
     * initData).
     */
    @BindView(R.id.number_year)
    CustomNumPicker numberYear;
    @BindView(R.id.number_month)
    CustomNumPicker numberMonth;
    /**
     * The only day picker: getStartTime and getEndTime both read it, so start and end always fall
     * on the same date.
     */
    @BindView(R.id.number_day1)
    CustomNumPicker numberDay1;
    @BindView(R.id.number_hour1)
    CustomNumPicker numberHour1;
    @BindView(R.id.number_min1)
    CustomNumPicker numberMin1;
    /**
     * End hour; the end time has no date pickers of its own and borrows year, month and day from
     * the start pickers.
     */
    @BindView(R.id.number_hour2)
    CustomNumPicker numberHour2;
    @BindView(R.id.number_min2)
    CustomNumPicker numberMin2;
    /**
     * Always hidden in initData.
     */
    @BindView(R.id.ll_menu_time)
    View llMenuTime;
    @BindView(R.id.tv_menu_time)
    TextView tvMenuTime;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * Receives the confirmed start and end times; itemClick and showHalfHourDialog call it only
     * when it is non-null.
     */
    OnItemSelectListener listener;

    /**
     * The minYear, minMonth and minDay fields hold today's date, captured in initData, and are the
     * floor the month and day change listeners clamp to.
     */
    private int minYear;
    private int minMonth;
    private int minDay;

    public interface  OnItemSelectListener{
        void onSelectTime(Date startTime,Date endTime);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener){
        this.listener = listener;
    }

    /**
     * Null arguments are simply left out of the bundle. setCurrentData tests only the startTime
     * key, so endTime is read only when startTime was also given.
     */
    public static SelectEatTimeDialog getInstance(Date startTime, Date endTime, ArrayList<MenuBook_RoomJson> timeJson){
        SelectEatTimeDialog eatTimeSelectDialog = new SelectEatTimeDialog();
        Bundle args = new Bundle();
        if(startTime!=null){
            args.putSerializable("startTime",startTime);
        }
        if(endTime!=null){
            args.putSerializable("endTime",endTime);
        }
        if(timeJson!=null){
            args.putSerializable("timeJson",timeJson);
        }
        eatTimeSelectDialog.setArguments(args);
        return eatTimeSelectDialog;
    }

    /**
     * Same as the three-argument factory plus a title. The title is stored with putSerializable,
     * and initData reads it back with getString, which returns the stored String.
     */
    public static SelectEatTimeDialog getInstance(Date startTime, Date endTime, ArrayList<MenuBook_RoomJson> timeJson,String title){
        SelectEatTimeDialog eatTimeSelectDialog = new SelectEatTimeDialog();
        Bundle args = new Bundle();
        if(startTime!=null){
            args.putSerializable("startTime",startTime);
        }
        if(endTime!=null){
            args.putSerializable("endTime",endTime);
        }
        if(timeJson!=null){
            args.putSerializable("timeJson",timeJson);
        }
        if(title!=null){
            args.putSerializable("title",title);
        }
        eatTimeSelectDialog.setArguments(args);
        return eatTimeSelectDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_eattime_select;
    }

    /**
     * Order matters: every picker goes through initConfige before its range is set, the ranges are
     * set before initListener, and setCurrentData runs last so the values it sets fall inside the
     * final ranges.
     */
    @Override public void initData() {
        String title = getArguments().getString("title");
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        llMenuTime.setVisibility(View.GONE);
        initConfige(numberYear);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int currentYear = calendar.get(calendar.YEAR);
        int currentMonth = calendar.get(calendar.MONTH) + 1;
        minYear = currentYear;
        minMonth = currentMonth;
        minDay = calendar.get(calendar.DATE);
        numberYear.setMinValue(currentYear);
        // currentMonth is 1-based here, so the next year becomes selectable only when today is in
        // November (11) or December (12).
        if(currentMonth>10){
            numberYear.setMaxValue(currentYear+1);
        }else {
            numberYear.setMaxValue(currentYear);
        }
        // Wrapping is turned off so the year wheel cannot jump from the last year back to the
        // first.
        numberYear.setWrapSelectorWheel(false);

        initConfige(numberMonth);
        numberMonth.setMinValue(1);
        numberMonth.setMaxValue(12);

        initConfige(numberDay1);
        numberDay1.setMinValue(1);
        // A provisional 30: setCurrentData replaces it with the real length of the selected month.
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

    /**
     * Fills the pickers from the startTime/endTime arguments or, when no startTime was passed,
     * from now plus one hour to now plus four hours. Example: at 18:20 the start is 19:20 and the
     * end is 22:20.
     */
    private void setCurrentData() {
        Date sdate,edate;
        if(getArguments().getSerializable("startTime")!=null){
            sdate = (Date) getArguments().getSerializable("startTime");
            edate = (Date) getArguments().getSerializable("endTime");
        }else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            sdate = calendar.getTime();
            calendar.add(Calendar.HOUR_OF_DAY, 3);
            edate = calendar.getTime();
        }

        // The formatted string is read by position: characters 0–4 give the year, 4–6 the month,
        // 6–8 the day, 8–10 the hour and 10–12 the minute. Anything shorter than 12 characters
        // leaves the defaults in place.
        String sTime = TimeUtils.getCurrentTime(sdate);
        if(sTime.length()<12) return;
        int year = Integer.parseInt(sTime.substring(0, 4));
        // A year outside the picker range is not applied, and the year picker keeps its current
        // value.
        if(year>=numberYear.getMinValue()&& year<=numberYear.getMaxValue()){
            numberYear.setValue(year);
        }
        numberMonth.setValue(Integer.parseInt(sTime.substring(4, 6)));
        // The day maximum is set before the day value, so that a day such as 31 lies within range
        // when it is set.
        numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(),numberMonth.getValue()));
        numberDay1.setValue(Integer.parseInt(sTime.substring(6, 8)));
        numberHour1.setValue(Integer.parseInt(sTime.substring(8, 10)));
        numberMin1.setValue(Integer.parseInt(sTime.substring(10, 12)));

        String eTime = TimeUtils.getCurrentTime(edate);
        // Only the hour and minute of the end date are used. Its date is discarded because
        // getEndTime takes the date from the start pickers.
        if(eTime.length()<12) return;;
        numberHour2.setValue(Integer.parseInt(eTime.substring(8, 10)));
        numberMin2.setValue(Integer.parseInt(eTime.substring(10, 12)));

    }

    /**
     * Wires the arrows, which step the day with month and year rollover, and the value-change
     * listeners. The listeners refresh the number of days in the month and push the month or day
     * back to today when the user scrolls before it.
     */
    private void initListener() {
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At day 1 the left arrow also steps the month back. Values set from code do not
                // fire the change listeners below, so the minimum-date rule is not applied on this
                // path.
                if(numberDay1.getValue()-1==0){
                    if(numberMonth.getValue()==1){
                        numberYear.setValue(numberYear.getValue()-1);
                        numberMonth.setValue(12);
                    }else{
                        numberMonth.setValue(numberMonth.getValue()-1);
                    }
                    numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(),numberMonth.getValue()));
                    numberDay1.setValue(numberDay1.getMaxValue());
                }else{
                    numberDay1.setValue(numberDay1.getValue()-1);
                }
                Date date = getStartTime();
                if (date == null) {
                    return;
                }
                SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日");
                String nowTime = sdf1.format(Calendar.getInstance().getTime());
                String dateTime = sdf1.format(date.getTime());
                if (!nowTime.equals(dateTime)) {
                    tv_time_title.setText(sdf1.format(date.getTime()));
                } else {
                    tv_time_title.setText("今天");
                }
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Past the month's last day the right arrow rolls to day 1 of the next month, and
                // from December to January of the next year. Example: 31 Dec moves to 1 Jan of
                // year+1.
                if(numberDay1.getValue()+1>numberDay1.getMaxValue()){
                    if(numberMonth.getValue()==12){
                        numberYear.setValue(numberYear.getValue()+1);
                        numberMonth.setValue(1);
                    }else{
                        numberMonth.setValue(numberMonth.getValue()+1);
                    }
                    numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(),numberMonth.getValue()));
                    numberDay1.setValue(1);
                }else{
                    numberDay1.setValue(numberDay1.getValue()+1);
                }
                // getStartTime returns null and shows its own toast when the new day is already in
                // the past. The header label is then left unchanged.
                Date date = getStartTime();
                if (date == null) {
                    return;
                }
                // The comparison uses month and day only, so the same month and day in another
                // year also shows the today label.
                SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日");
                String nowTime = sdf1.format(Calendar.getInstance().getTime());
                String dateTime = sdf1.format(date.getTime());
                if (!nowTime.equals(dateTime)) {
                    tv_time_title.setText(sdf1.format(date.getTime()));
                } else {
                    tv_time_title.setText("今天");
                }
            }
        });

        numberYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Keeps February's length right when the year changes. Example: month 2 in 2024
                // gives 29 days, and in 2023 gives 28.
                numberDay1.setMaxValue(getMonthOfDay(newVal,numberMonth.getValue()));
            }
        });

        numberMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Scrolling to a month before today's month within the current year snaps back to
                // today's month. On that path the day range is left as it was.
                if(newVal<minMonth && numberYear.getValue()==minYear){
                    numberMonth.setValue(minMonth);
                }else {
                    numberDay1.setMaxValue(getMonthOfDay(numberYear.getValue(), newVal));
                }
            }
        });

        numberDay1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A day before today's date, in the current month and year, snaps back to today's
                // day.
                if(newVal<minDay && numberMonth.getValue() == minMonth && numberYear.getValue()==minYear){
                    numberDay1.setValue(minDay);
                }
            }
        });
    }

    /**
     * Applies the shared look and behaviour to one picker. It removes the margins, hides the
     * selection divider, adds two-digit formatting, blocks keyboard focus, and then makes a
     * reflective changeValueByOne(true) call. Any reflection failure is only printed, so setup
     * carries on either way.
     */
    private void initConfige(NumberPicker numPicker) {
        setPickerMargin(numPicker);
        setDividerColor(numPicker);
        setNumberPickerDivider(numPicker);
        numPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads single digits, so 5 shows as 05. Four-digit years are unchanged.
                return String.format("%02d",value);
            }
        });

        // FOCUS_BLOCK_DESCENDANTS keeps the picker's inner text field from taking focus, so values
        // are chosen by scrolling rather than typed.
        numPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        try {
            // getDeclaredMethod is looked up on the runtime class of the picker, and
            // changeValueByOne is reached through reflection because it is not public API.
            Method method = numPicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            method.setAccessible(true);
            method.invoke(numPicker, true);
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

    /* 删除系统自带外边距 */
    private void setPickerMargin(NumberPicker numPicker) {
        // Precondition: the picker's parent must be a LinearLayout, or this cast throws. The
        // layout params object is changed in place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)numPicker.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR1){
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
        }
    }

    private void setDividerColor(NumberPicker numPicker) {
        // Finds NumberPicker's private mSelectionDivider field by name and swaps in a transparent
        // drawable. The loop stops at the first match, and nothing changes if no field has that
        // name.
        final Field[] numPickerFields = NumberPicker.class.getDeclaredFields();
        for (Field field : numPickerFields) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    field.set(numPicker,new ColorDrawable(Color.TRANSPARENT) );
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

    /**
     * Sets the private divider height field to 0, then invalidates the picker so it redraws
     * without the divider.
     */
    private void setNumberPickerDivider(NumberPicker numPicker) {
        final Field[] numPickerFields = NumberPicker.class.getDeclaredFields();
        for (Field field : numPickerFields) {
            if (field.getName().equals("mSelectionDividerHeight")) {
                field.setAccessible(true);
                try {
                    field.set(numPicker, 0);
                    numPicker.invalidate();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }


    /**
     *<p/>Description:得到当前月的天数<br/>
     ***/
    public static int getMonthOfDay(int year, int month){
        int day = 0;
        boolean flag = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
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
                day = flag ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * On OK the checks run in this order: start not in the past (inside getStartTime), end not
     * before start, then the meal-period check, which shows its own dialog. Only when all pass is
     * the listener called and the dialog dismissed. An end equal to the start is accepted.
     */
    @OnClick({R.id.tv_cancel,R.id.tv_ok})
    void itemClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                Date sTime = getStartTime();
                Date eTime = getEndTime();
                // A null here means getStartTime already showed a toast for a past start, or a
                // date string failed to parse. The dialog stays open.
                if(sTime==null || eTime==null)
                    return;
                // Both times share the picked date, so a range that crosses midnight is rejected
                // here. Example: start 22:00 with end 01:00 gives an end earlier than the start.
                if(eTime.getTime()<sTime.getTime()){
                    showToastMessage("结束时间需大于开始时间");
                    return;
                }

                if(!isInMenuBookTime(sTime,eTime)){
                    return;
                }

                if(listener!=null){
                    listener.onSelectTime(sTime,eTime);
                }
                dismiss();
                break;
        }
    }

    /** 获取开始时间*/
    public Date getStartTime(){
        StringBuilder stb = new StringBuilder();
        stb.append(numberYear.getValue());
        stb.append(String.format("%02d",numberMonth.getValue()));
        stb.append(String.format("%02d",numberDay1.getValue()));
        stb.append(String.format("%02d",numberHour1.getValue()));
        stb.append(String.format("%02d",numberMin1.getValue()));
        stb.append("00");
        MyLog.i("test","time:"+stb.toString());
        Date date = TimeUtils.formatDateForString(TimeUtils.formatLiveTime, stb.toString());
        if(date == null)
            return null;

        int year = numberYear.getValue();
        String month =String.format("%02d",numberMonth.getValue());
        String day = String.format("%02d",numberDay1.getValue());
        String hour = String.format("%02d",numberHour1.getValue());
        String min = String.format("%02d",numberMin1.getValue());
        // The past check uses second 59 of the picked minute, so the current minute still counts
        // as valid. Example: at 12:30:40, picking 12:30 compares 12:30:59 against now and is
        // accepted.
        Date dateHourOfTime = TimeUtils.formatDateForString(TimeUtils.formatLiveTime, year + month + day + hour + min +"59");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        if(dateHourOfTime.getTime() < new Date().getTime()){
            showToastMessage("开始时间不能早于当前时间");
            return null;
        }
        return date;
    }
    
    /** 获取结束时间 */
    public Date getEndTime(){
        int year = numberYear.getValue();
        String month =String.format("%02d",numberMonth.getValue());
        String day = String.format("%02d",numberDay1.getValue());
        String hour = String.format("%02d",numberHour2.getValue());
        String min = String.format("%02d",numberMin2.getValue());
        Date date = TimeUtils.formatDateForString(TimeUtils.formatLiveTime, year + month + day + hour + min +"00");

        return date;
    }

    /** 半小时<提示框>*/
    public void showHalfHourDialog(){
        CustomDialog customDialog = new CustomDialog.Builder(getContext())
                .setMessage("离营业结束小于半小时 商家有可能不接待")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(listener!=null){
                            if(listener!=null){
                                listener.onSelectTime(getStartTime(),getEndTime());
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
                .create();
        customDialog.show();
    }

    /**
     * Returns true when the start lies within 30 minutes of the end of one of the first two
     * selected meal periods, with all times counted in minutes since midnight. A null list gives
     * false, and a list with fewer than two entries gives true. Example: period 11:00–14:00 is
     * 660–840, and a start of 13:40 is 820, and 820+30 ≥ 840, so the result is true.
     */
    private boolean checkHalfHour(Date sTime, Date eTime){
        MyLog.i("test","checkHalfHour----------------------------");
        ArrayList<MenuBook_RoomJson> menuBook_roomJsons = (ArrayList<MenuBook_RoomJson>) getArguments().getSerializable("timeJson");
        if(menuBook_roomJsons==null)
            return false;

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(sTime);
        int sHour = calendarStart.get(Calendar.HOUR_OF_DAY);
        int sMine = calendarStart.get(Calendar.MINUTE);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(eTime);
        int eHour = calendarEnd.get(Calendar.HOUR_OF_DAY);
        int eMine = calendarEnd.get(Calendar.MINUTE);

        int time1 = sHour*60+sMine;
        int time2 = eHour*60+eMine;
        MyLog.i("test","start:"+time1+"  end:"+time2);

        // Only entries 0 and 1 are examined, and an entry counts only if its start_time is
        // non-empty and isSelect() is true. The start_time and end_time strings are split on ":"
        // as hour and minute.
        if(menuBook_roomJsons.size() > 1 ) {
            if(StringUtils.isEmpty(menuBook_roomJsons.get(0).start_time) || !menuBook_roomJsons.get(0).isSelect()){
                /** 如果第一个餐时间为空*/
            }else{
                int startFood = (Utils.getIntStr(menuBook_roomJsons.get(0).start_time.split(":")[0])*60) + Utils.getIntStr(menuBook_roomJsons.get(0).start_time.split(":")[1]);
                int endFood = (Utils.getIntStr(menuBook_roomJsons.get(0).end_time.split(":")[0])*60) + Utils.getIntStr(menuBook_roomJsons.get(0).end_time.split(":")[1]);
                MyLog.i("1test","time1:" + startFood + "  time2:" + endFood);
                // Matches when the start equals the period start, lies inside a period that
                // crosses midnight, or lies strictly inside a normal period.
                if( time1 == startFood //开始时间刚好在餐时间
                        || ((endFood < startFood && (startFood < time1 || time1 < endFood))) /** 跨天选中*/
                        || ( endFood>startFood && time1>startFood && time1<endFood) ){ //开始时间在餐时间段内
                    if(endFood < startFood){ /** 结束时间跨天*/
                        // For a period crossing midnight, such as 22:00–02:00 (1320–120), a start
                        // of 01:45 (105) gives 135 ≥ 120 and 105 < 120, so the result is true.
                        if((time1 + 30) >= endFood && time1 < endFood){
                            return true;
                        }else{
                            return false;
                        }


                    }else{
                        // For the first entry the booking end must also fall inside the period. If
                        // it does not, checking continues with the second entry.
                        if(time1>=startFood && time2<=endFood){
                            return (time1+30)>=endFood;
                        }
                    }
                }


            }

            if(StringUtils.isEmpty(menuBook_roomJsons.get(1).start_time) || !menuBook_roomJsons.get(1).isSelect()){
                /** 如果第2个餐时间为空*/

            }else{
                int startFood = (Utils.getIntStr(menuBook_roomJsons.get(1).start_time.split(":")[0])*60) + Utils.getIntStr(menuBook_roomJsons.get(1).start_time.split(":")[1]);
                int endFood = (Utils.getIntStr(menuBook_roomJsons.get(1).end_time.split(":")[0])*60) + Utils.getIntStr(menuBook_roomJsons.get(1).end_time.split(":")[1]);
                MyLog.i("2test","time1:" + startFood + "  time2:" + endFood);
                if(time1 == startFood //开始时间刚好在餐时间
                        || ((endFood < startFood && (startFood < time1 || time1 < endFood))) /** 跨天选中*/
                        || ( endFood>startFood && time1>startFood && time1<endFood) ){ //开始时间在餐时间段内
                    if(endFood < startFood){ /** 结束时间跨天*/
                            if((time1 + 30) >= endFood && time1 < endFood){
                                return true;
                            }else{
                                return false;
                            }


                    }else{
                        // Unlike the first entry, the second one does not check the booking end
                        // before applying the 30-minute rule.
                        if((time1+30)>=endFood){
                            return true;
                        }else{
                            return false;
                        }
                    }
                }
            }
        }else {
            return true;
        }
        return false;
    }

    /**  跨天可预订时间*/
    public boolean isOutDayCanUser(int time1, int time2, int startFood, int endFood){
        // Through itemClick the end is never earlier than the start, since both share one date, so
        // only the later branch is reached on that path.
        if(time2 < time1){ // 结束时间在次日
            return time1>=startFood && time2<=endFood;
        }
        return time1>=startFood || time2<=endFood;
    }

    /***
     * 判断当前时间是够在用餐时间段内
     * */
    private boolean isInMenuBookTime(Date sTime, Date eTime) {
        ArrayList<MenuBook_RoomJson> menuBook_roomJsons = (ArrayList<MenuBook_RoomJson>) getArguments().getSerializable("timeJson");
        if(menuBook_roomJsons==null)
            return true;

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(sTime);
        int sHour = calendarStart.get(Calendar.HOUR_OF_DAY);
        int sMine = calendarStart.get(Calendar.MINUTE);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(eTime);
        int eHour = calendarEnd.get(Calendar.HOUR_OF_DAY);
        int eMine = calendarEnd.get(Calendar.MINUTE);

        int time1 = sHour*60+sMine;
        int time2 = eHour*60+eMine;
        MyLog.i("test","start:"+time1+"  end:"+time2);

        boolean result = false;
        if(menuBook_roomJsons.size() > 1 ) {
            if(StringUtils.isEmpty(menuBook_roomJsons.get(0).start_time) || !menuBook_roomJsons.get(0).isSelect()){
                /** 如果第一个餐时间为空*/
            }else{
                int startFood = (Utils.getIntStr(menuBook_roomJsons.get(0).start_time.split(":")[0])*60) + Utils.getIntStr(menuBook_roomJsons.get(0).start_time.split(":")[1]);
                int endFood = (Utils.getIntStr(menuBook_roomJsons.get(0).end_time.split(":")[0])*60) + Utils.getIntStr(menuBook_roomJsons.get(0).end_time.split(":")[1]);
                MyLog.i("1test","time1:" + startFood + "  time2:" + endFood);
                if(endFood < startFood){ /** 跨天*/
                    result = isOutDayCanUser(time1, time2, startFood, endFood);
                    if(result)
                        return true;
                }else{ /** 开始时间、结束时间都在 用餐时间 范围内*/
                    // A normal period needs start ≥ period start, end ≤ period end, and start
                    // before period end. Example: for 11:00–14:00, a booking of 13:00–15:00
                    // (780–900) fails because 900 > 840.
                    if(time1>=startFood && time2<=endFood){
                        if(time1 < endFood)
                            return true;
                    }
                };
            }

            if(StringUtils.isEmpty(menuBook_roomJsons.get(1).start_time) || !menuBook_roomJsons.get(1).isSelect()){
                /** 如果第2个餐时间为空*/

            }else{
                int startFood = (Utils.getIntStr(menuBook_roomJsons.get(1).start_time.split(":")[0])*60) + Utils.getIntStr(menuBook_roomJsons.get(1).start_time.split(":")[1]);
                int endFood = (Utils.getIntStr(menuBook_roomJsons.get(1).end_time.split(":")[0])*60) + Utils.getIntStr(menuBook_roomJsons.get(1).end_time.split(":")[1]);
                MyLog.i("2test","time1:" + startFood + "  time2:" + endFood);
                if(endFood < startFood){ /** 跨天*/
                    result = isOutDayCanUser(time1, time2, startFood, endFood);
                    if(result)
                        return true;
                }else{
                    if(time1>=startFood && time2<=endFood){
                        if(time1 < endFood) //料多时 11:00-14:00,只可选 开始时间>=11:00 且<14:00
                            return true;
                    }
                };
            }
        }else {
            return true;
        }
        // Reaching this line means no entry matched. result is only ever left true after an
        // immediate return, so false is returned here.
        showTipsDialog(" 不在该餐厅营业时间内\n请调整时间");
        return result;
    }



    /**
     * Shows a ConfirmDialog with an empty title and one button that closes only the tip. The time
     * picker underneath stays open for adjustment.
     */
    protected void showTipsDialog(String msg){
        ConfirmDialog customDialogConfirm = new ConfirmDialog.Builder(getContext())
                .setTitle("")
                .setMessage(msg)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        customDialogConfirm.show();
    }
}
