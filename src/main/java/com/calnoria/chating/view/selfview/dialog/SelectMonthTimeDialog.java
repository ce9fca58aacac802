/*
 * Bottom dialog that lets the user pick a year and a month no later than a given year and month,
 * then reports the choice. getInstance packs the start date, the upper bounds and the title into
 * arguments, and initData reads them back to set up both wheels. The year wheel spans the five
 * years before maxYear up to maxYear, and the month wheel spans 1 to 12. A shared change listener
 * pulls the month back to maxMounth whenever maxYear is selected. On OK, the listener gets the
 * year as text and the month as a number from 1 to 12, and the listener is dropped when the dialog
 * is dismissed.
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
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.myInterface.SimpleDialogInterface;
import com.calnoria.chating.view.selfview.CustomNumPicker;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class SelectMonthTimeDialog extends BaseBottomDialog {
    @BindView(R.id.number_year)
    CustomNumPicker numberYear;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.number_month)
    CustomNumPicker numberMonth;

    /**
     * Highest selectable year; it is also the top of the year wheel.
     */
    int maxYear;
    /**
     * Highest selectable month within maxYear, on the same 1 to 12 scale as the month wheel.
     */
    int maxMounth;
    SimpleDialogInterface listener;


    public void setListener(SimpleDialogInterface listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_mounth;
    }

    /**
     * value is the start date as text, which TimeUtils.getLocalTimeZoneDate parses in initData.
     * maxMouth is compared directly with month wheel values, so it must be on the 1 to 12 scale.
     */
    public static SelectMonthTimeDialog getInstance(String value, int maxYear, int maxMouth, String title) {
        SelectMonthTimeDialog dialog = new SelectMonthTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("initData", value);
        bundle.putInt("maxYear", maxYear);
        bundle.putInt("maxMounth", maxMouth);
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData() {
        maxYear = getArguments().getInt("maxYear");
        maxMounth = getArguments().getInt("maxMounth");
        // When the title is null or empty, the text from the layout is left in place.
        if (!StringUtils.isEmpty(getArguments().getString("title"))) {
            tvTitle.setText(getArguments().getString("title"));
        }
        initConfige(numberYear);
        // For a maxYear of Y, the wheel offers the six years from Y-5 up to Y.
        numberYear.setMinValue(maxYear - 5);
        numberYear.setMaxValue(maxYear);
        initConfige(numberMonth);
        Date time = TimeUtils.getLocalTimeZoneDate(getArguments().getString("initData"));
        Calendar ca = Calendar.getInstance();    //获取当前时间
        ca.setTime(time);
        numberYear.setValue(ca.get(Calendar.YEAR));
        numberMonth.setMaxValue(12);
        numberMonth.setMinValue(1);
        // Calendar.MONTH counts from 0, so one is added: a January date gives 0 + 1 = 1 on the
        // wheel.
        numberMonth.setValue(ca.get(Calendar.MONTH) + 1);

        //判断选择的日期必须小于当前最新日期
        // Only in maxYear, a month past maxMounth snaps back to maxMounth, whichever wheel moved.
        NumberPicker.OnValueChangeListener clamp = (p, o, n) -> {
            // For example, with maxMounth 3, scrolling the year to maxYear while the month shows 7
            // sets the month to 3.
            if (numberYear.getValue() == maxYear && numberMonth.getValue() > maxMounth) {
                numberMonth.setValue(maxMounth);
            }
        };
        // The same listener goes on both wheels, since a change to either one can push the pair
        // past the limit.
        numberMonth.setOnValueChangedListener(clamp);
        numberYear.setOnValueChangedListener(clamp);
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                if (listener != null) {
                    // Both values are taken at the moment of the tap, so they already reflect any
                    // clamping.
                    listener.onSelectChange(String.valueOf(numberYear.getValue()), numberMonth.getValue());
                }
                // The dialog closes whether or not a listener was set.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is dropped on every dismissal, so a dialog instance that is shown again
        // needs setListener called again before it can report a choice.
        if (listener != null) {
            listener = null;
        }
        super.onDismiss(dialog);
    }

    /**
     * Only the margin and divider appearance are changed here. Blocking descendant focus stops the
     * picker's inner text field from taking focus, so values can be changed only by scrolling.
     */
    private void initConfige(NumberPicker numberPicker) {
        setPickerMargin(numberPicker);
        setDividerColor(numberPicker);
        setNumberPickerDivider(numberPicker);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private void setPickerMargin(NumberPicker picker) {
        // The cast assumes the picker's parent is a LinearLayout; with any other parent this line
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picker.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.setMarginStart(0);
            params.setMarginEnd(0);
        }
    }

    private void setDividerColor(NumberPicker picker) {
        // 通过反射找到NumberPicker的分割线，并设置颜色值
        try {
            // The divider drawable is a private field of the framework class. If it cannot be
            // found or set, the stack trace is printed and the default divider stays.
            java.lang.reflect.Field selectionDivider = NumberPicker.class.getDeclaredField("mSelectionDivider");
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

    /**
     * 设置 NumberPicker 分隔线的高度（反射）
     */
    private void setNumberPickerDivider(NumberPicker picker) {
        // The fields are scanned by name instead of being requested directly, so when no field
        // matches, the loop ends quietly with the height unchanged.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {

            if (pf.getName().equals("mSelectionDividerHeight")) {

                pf.setAccessible(true);

                //此处设置你想要设置的高度
                int height = 2;
                try {
                    pf.set(picker, height);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Once the matching field has been handled, there is no need to keep scanning.
                break;
            }
        }
    }
}
