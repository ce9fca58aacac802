/*
 * Shows a bottom-anchored dialog with two 24-hour time pickers and hands the chosen start and end
 * times back to a listener in a Bundle. Every show overload ends in the four-argument one. That
 * overload builds a second dialog instance from the layout, seeds the shared bundle from the two
 * dates, sets up the pickers and window, then wires cancel and OK. The pickers write into that
 * same bundle on each change, so OK delivers whatever is selected under the keys hour, minute,
 * hour2 and minute2. The listener must be set on the instance whose show is called, because the
 * click handlers read that instance's field.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomTimePicker;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class timeBetweenDialog extends Dialog{
    /**
     * The dialog that is actually displayed. show builds a new one on every call, while the view
     * fields and the bundle stay on the instance that called show.
     */
    timeBetweenDialog dialog;
    CustomTimePicker timePicker1;
    CustomTimePicker timePicker2;
    TextView tvCancel;
    TextView tvOk;
    TextView tvTitle;
    /**
     * The single store for both times: the picker listeners write here, and OK passes this same
     * object to the listener.
     */
    private Bundle bundle = new Bundle();
    private saveDateInterface savClick;
    private String title;

    public timeBetweenDialog(Context context) {
        super(context);
    }

    public timeBetweenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public timeBetweenDialog(Context context,String title) {
        super(context);
        this.title = title;
    }
    public void setSaveDateLister(saveDateInterface savClick){
        this.savClick = savClick;
    }

    public timeBetweenDialog show(Context context, boolean cancelable){
         // With no date given, both pickers start at the current time.
         return show(context,cancelable,new Date());
    }
    public timeBetweenDialog show(Context context, boolean cancelable,Date firstDate){
        // A single date seeds both pickers with the same time.
        return show(context,cancelable,firstDate,firstDate);
    }
    public timeBetweenDialog show(Context context, boolean cancelable,Date firstDate,Date secondDate){
        // The themed dialog built here is the one shown and returned, not this instance.
        this.dialog = new timeBetweenDialog(context, R.style.myTimePickDialog);
        dialog.setContentView(R.layout.dialog_time_between);
        //得到加载view
        timePicker1 =  dialog.findViewById(R.id.time_picker1);
        timePicker2 = dialog.findViewById(R.id.time_picker2);
        tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvOk = dialog.findViewById(R.id.tv_ok);
        dialog.setCancelable(cancelable);
        // A tap on the root layout dismisses even when cancelable is false.
        dialog.findViewById(R.id.rl_root).setOnClickListener(
        new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvTitle = dialog.findViewById(R.id.tv_title);
        // The title text is replaced only for a non-empty title; otherwise the layout's own text
        // stays.
        if (!StringUtils.isEmpty(title))
            tvTitle.setText(title);
        //初始化日期数据
        initDateInfo(firstDate,secondDate);
        //设置日期
        initViewInfo();
        //初始化点击事件
        initClickIfo();
        dialog.show();
        return dialog;
    }

    public timeBetweenDialog show(Context context, boolean cancelable,String title){
        this.title = title;
        return show(context,cancelable);
    }
    private void initDateInfo(Date firstDate,Date secondDate){
        // Hour and minute are cut out by character position, so the formatted text must hold two
        // hour digits, one separator and two minute digits; for example "09:45" gives hour 9 and
        // minute 45.
        String hour = TimeUtils.formatJustTime.format(firstDate);
        bundle.putInt("hour", Integer.parseInt(hour.substring(0,2)));
        bundle.putInt("minute", Integer.parseInt(hour.substring(3,5)));
        String hour2 = TimeUtils.formatJustTime.format(secondDate);
        bundle.putInt("hour2", Integer.parseInt(hour2.substring(0,2)));
        bundle.putInt("minute2", Integer.parseInt(hour2.substring(3,5)));
    }

    private void initViewInfo() {
        // The pickers are seeded from the bundle before their listeners are attached, so
        // initDateInfo must run before this method.
        timePicker1.setCurrentHour(bundle.getInt("hour"));
        timePicker1.setCurrentMinute(bundle.getInt("minute"));
        timePicker1.setIs24HourView(true);
        timePicker1.setOnTimeChangedListener(  new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                bundle.putInt("hour", hourOfDay);
                bundle.putInt("minute", minute);
            }
        });
        timePicker2.setCurrentHour(bundle.getInt("hour2"));
        timePicker2.setCurrentMinute(bundle.getInt("minute2"));
        timePicker2.setIs24HourView(true);
        timePicker2.setOnTimeChangedListener(  new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                bundle.putInt("hour2", hourOfDay);
                bundle.putInt("minute2", minute);
            }
        });
        // Anchors the window to the bottom of the screen at full width, with its height set by the
        // content.
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = 1.0f;
        win.setAttributes(layoutParams);
    }

    private void initClickIfo() {
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //保存
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (savClick != null ){
                    // The listener receives the live bundle rather than a copy of the four values.
                    savClick.saveDateInfo(bundle);
                }
                Log.i("test"," H1 "+bundle.get("hour")+" min1 "+bundle.get("minute")+" H2 "+bundle.get("hour2")+" min2 "+bundle.get("minute2"));
                dialog.dismiss();
            }
        });
    }

    //结束时间不早于开始时间时返回true
    private boolean checkTime() {
        int hour2 = bundle.getInt("hour2");
        int minute2 = bundle.getInt("minute2");
        int hour = bundle.getInt("hour");
        int minute = bundle.getInt("minute");
        if (hour > hour2) {
            return false;
        }
        // Example: start 9:30 and end 9:15 have equal hours and 30 > 15, so the result is false;
        // start 8:50 and end 9:00 give true because 8 < 9.
        return hour != hour2 || minute <= minute2;
    }

    /**
     * Called from OK with the bundle holding the int keys hour, minute, hour2 and minute2.
     */
    public interface saveDateInterface{
         void saveDateInfo(Bundle bundle);
    }

}
