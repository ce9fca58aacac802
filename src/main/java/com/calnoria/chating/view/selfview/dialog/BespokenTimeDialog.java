/*
 * A bottom-sheet picker for one of three time slots that hands the chosen label back to a caller.
 * setData supplies the starting value and the callback. initData highlights the matching row, and
 * tapping a row moves the highlight through setCheckView. Confirm passes the current label to the
 * listener and then closes. The highlighted row and icon are kept in fields so that the previous
 * choice can be reset when another row is picked.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;

public class BespokenTimeDialog extends BaseBottomDialog {

    @BindView(R.id.ll_morning)
    LinearLayout morningLayout;
    @BindView(R.id.rb_morning)
    ImageView morningRadio;
    @BindView(R.id.tv_morning)
    TextView morningText;
    @BindView(R.id.ll_noon)
    LinearLayout noonLayout;
    @BindView(R.id.rb_noon)
    ImageView noonRadio;
    @BindView(R.id.tv_noon)
    TextView noonText;
    @BindView(R.id.ll_afternoon)
    LinearLayout afternoonLayout;
    @BindView(R.id.rb_afternoon)
    ImageView afternoonRadio;
    @BindView(R.id.tv_afternoon)
    TextView afternoonText;
    private CheckPayListener listener;
    private LinearLayout checkLayout;
    private ImageView checkImage;
    private String checkValue;

    /**
     * Must be called before initData runs, because initData calls equals on checkValue without a
     * null check.
     */
    public void setData(String checkValue, CheckPayListener listener) {
        this.checkValue = checkValue;
        this.listener = listener;
    }

    @Override
    public void initData() {
        // A value that matches neither the morning string nor the noon string falls through to the
        // afternoon slot, so an unknown value still shows a selection.
        if (checkValue.equals(getString(R.string.morning_time))) {
            setCheckView(morningLayout, morningRadio, morningText);
        } else if (checkValue.equals(getString(R.string.noon_time))) {
            setCheckView(noonLayout, noonRadio, noonText);
        } else {
            setCheckView(afternoonLayout, afternoonRadio, afternoonText);
        }
    }

    /**
     * On the first call nothing is highlighted yet, so the reset is skipped. checkValue is then
     * replaced by the row's displayed text, and confirm reports that text. For example, picking
     * noon stores noonText's text even if setData gave a different string.
     */
    public void setCheckView(LinearLayout checkLayout, ImageView checkImage, TextView textView) {
        if (this.checkLayout != null) {
            setDefaultView();
        }
        checkImage.setImageResource(R.mipmap.icon_choosed);
        checkLayout.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        this.checkLayout = checkLayout;
        this.checkImage = checkImage;
        checkValue = textView.getText().toString();
    }

    /**
     * Relies on checkLayout and checkImage having been set together by an earlier setCheckView
     * call.
     */
    public void setDefaultView() {
        checkImage.setImageResource(R.mipmap.icon_un_choose);
        checkLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
    }

    @OnClick({R.id.tv_cancel_time, R.id.tv_time_confirm, R.id.ll_morning, R.id.ll_noon, R.id.ll_afternoon})
    public void onClick(View view) {
        // Cancel closes without calling the listener; only confirm reports checkValue.
        if (view.getId() == R.id.tv_cancel_time) {
            dismiss();
        } else if (view.getId() == R.id.tv_time_confirm) {
            if (listener != null) {
                listener.onCheck(checkValue);
            }
            dismiss();
        } else if (view.getId() == R.id.ll_morning) {
            setCheckView(morningLayout, morningRadio, morningText);
        } else if (view.getId() == R.id.ll_noon) {
            setCheckView(noonLayout, noonRadio, noonText);
        } else if (view.getId() == R.id.ll_afternoon) {
            setCheckView(afternoonLayout, afternoonRadio, afternoonText);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bespoken_time;
    }

    public interface CheckPayListener {

        void onCheck(String value);
    }
}
