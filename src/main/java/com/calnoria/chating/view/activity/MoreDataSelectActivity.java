/*
 * Lets the user pick up to 15 calendar days within a range passed in the starting intent, and in
 * date-and-time mode also a start and an end time. Tapping a day in the CalendarView adds it to
 * SelectDateAdapter, which shows the days in a five-column grid, and the adapter's delete callback
 * removes a day again. Confirming returns the adapter's date list inside a Bundle under the "data"
 * extra, plus the two time strings in time mode. Cancelling finishes with no result set, so the
 * caller sees RESULT_CANCELED.
 */
package com.calnoria.chating.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.R;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.adapter.SelectDateAdapter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 功能：选择多个日期，可选附带起止时间
 */
public class MoreDataSelectActivity extends BaseV4Activity implements CalendarView.OnDateChangeListener, SelectDateAdapter.OnItemClickListener {

    private final String TAG = "chatMoreDataSelect";
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.recy_date)
    RecyclerView recyDate;
    @BindView(R.id.time_picker1)
    TimePicker timePicker1;
    @BindView(R.id.time_picker2)
    TimePicker timePicker2;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    private SelectDateAdapter selectDateAdapter;

    /**
     * These are the values of the "showMode" extra: 0 hides the time pickers and their labels, and
     * 1 shows them and adds the times to the result.
     */
    private final int showMode_Date = 0;
    private final int showMode_DateAndTime = 1;

    private int showMode;

    /**
     * Both factories put the same range extras and differ only in showMode; start and end are the
     * millisecond bounds applied to the calendar.
     */
    public static Intent getDateCallingIntent(Context context, long start, long end) {
        Intent intent = new Intent(context, MoreDataSelectActivity.class);
        intent.putExtra("minDate", start);
        intent.putExtra("maxDate", end);
        intent.putExtra("showMode", 0);
        return intent;
    }

    public static Intent getDateAndTimeCallingIntent(Context context, long start, long end) {
        Intent intent = new Intent(context, MoreDataSelectActivity.class);
        intent.putExtra("minDate", start);
        intent.putExtra("maxDate", end);
        intent.putExtra("showMode", 1);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_data);
        // bind has to come before initView and initEvent, which use the bound views straight away.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        selectDateAdapter = new SelectDateAdapter(MoreDataSelectActivity.this);
        selectDateAdapter.setItemClickListner(this);
        // With five columns, the 15-day maximum fills at most three rows.
        recyDate.setLayoutManager(new GridLayoutManager(MoreDataSelectActivity.this, 5));
        recyDate.setAdapter(selectDateAdapter);
        MyLog.i(TAG, "minData:" + getIntent().getLongExtra("minDate", 0) + "  MaxDate:" + getIntent().getLongExtra("maxDate", 0));
        // A missing minDate falls back to 0, the epoch, while a missing maxDate keeps the
        // calendar's own current maximum.
        calendarView.setMinDate(getIntent().getLongExtra("minDate", 0));
        calendarView.setMaxDate(getIntent().getLongExtra("maxDate", calendarView.getMaxDate()));
        timePicker1.setIs24HourView(true);
        timePicker2.setIs24HourView(true);
        // Any showMode other than 0 is treated as date-and-time mode for visibility, but only
        // exactly 1 adds the times to the result.
        showMode = getIntent().getIntExtra("showMode", 0);
        if (showMode == showMode_Date) {
            llTime.setVisibility(View.GONE);
            llSelectTime.setVisibility(View.GONE);
        } else {
            llTime.setVisibility(View.VISIBLE);
            llSelectTime.setVisibility(View.VISIBLE);
        }
    }

    public void initEvent() {
        calendarView.setOnDateChangeListener(this);
        // The labels change only when a picker is moved, so an untouched picker leaves the label's
        // layout text, and that text is what goes into the result.
        timePicker1.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                tvStart.setText(Utils.getStringDate(hourOfDay) + ":" + Utils.getStringDate(minute));
            }
        });
        timePicker2.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                tvEnd.setText(Utils.getStringDate(hourOfDay) + ":" + Utils.getStringDate(minute));
            }
        });
    }

    /**
     * CalendarView passes a zero-based month, the same convention GregorianCalendar takes, so
     * month 0 becomes January; the resulting Date is midnight of that day in the default time
     * zone.
     */
    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        MyLog.i(TAG, "year:" + year + " month:" + month + " dayofmonth" + dayOfMonth);
        addDateToList(new GregorianCalendar(year, month, dayOfMonth).getTime());
    }

    public void addDateToList(Date date) {
        // For example, with 14 dates listed a tap adds a fifteenth, and with 15 listed it only
        // shows the limit toast. The limit counts the adapter's items, so how the adapter handles
        // a repeated day decides whether a repeat uses up a slot.
        if (selectDateAdapter.getItemCount() < 15) {
            MyLog.i(TAG, "date:" + date + ("\nselectData:" + date.getYear() + " day:" + TimeUtils.formatStringForDate(new SimpleDateFormat("yyyy/MM/dd"), date)));
            selectDateAdapter.addDate(date);
        } else {
            showToastMessage("最大选择15天");
        }
    }


    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The list is stored as a Serializable under "dateList", so the caller reads it
                // back from the "data" Bundle with getSerializable.
                bundle.putSerializable("dateList", (Serializable) selectDateAdapter.getData());
                if (showMode == showMode_DateAndTime) {
                    bundle.putString("startTime", tvStart.getText().toString());
                    bundle.putString("endTime", tvEnd.getText().toString());
                }
                intent.putExtra("data", bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }


    /**
     * The adapter calls this when a listed date's delete is tapped; removing the date frees a slot
     * under the 15-day limit.
     */
    @Override
    public void OnDelItem(Date date) {
        selectDateAdapter.removeDate(date);
    }
}
