/*
 * Bottom dialog that lets the user pick an age range and reports it through OnCheckListener.
 * initData reads the bounds that newInstance stored in the arguments, normalizes them and puts
 * them on the range seek bar. Dragging the bar, tapping one of four preset chips or typing an
 * exact bound in a number dialog each rewrite minAge and maxAge and refresh the summary text. A
 * toggle marks the choice as unrestricted, so confirm reports 0 and 0. Confirm calls the listener,
 * if one is set, and then dismisses.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallCheckAdapter;
import com.calnoria.chating.view.fragment.publish.InputNumDialogFragment;
import com.calnoria.chating.view.selfview.RangeSeekBar;

import java.math.BigDecimal;

public class SelectAgeAreaDialogFragment extends BaseBottomDialog {

    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.range_seek_bar)
    RangeSeekBar rangeSeekBar;
    @BindView(R.id.tv_age1)
    TextView tv_age1;
    @BindView(R.id.tv_age2)
    TextView tv_age2;
    @BindView(R.id.tv_age3)
    TextView tv_age3;
    @BindView(R.id.tv_age4)
    TextView tv_age4;
    @BindView(R.id.tv_age_min)
    TextView tv_age_min;
    @BindView(R.id.tv_age_max)
    TextView tv_age_max;
    /**
     * minAge and maxAge hold the current selection, and every input path writes to them.
     */
    private int maxAge;
    private int minAge;

    @BindView(R.id.iv_free_check)
    ImageView iv_free_check;
    @BindView(R.id.ll_free)
    LinearLayout ll_free;
    /**
     * isFree changes the values only at confirm, so the stored bounds survive if the toggle is
     * turned off again.
     */
    private boolean isFree = false;

    private OnCheckListener listener;


    public static SelectAgeAreaDialogFragment newInstance(int minAge, int maxAge) {

        Bundle args = new Bundle();
        args.putInt("minAge", minAge);
        args.putInt("maxAge", maxAge);
        SelectAgeAreaDialogFragment fragment = new SelectAgeAreaDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void unBindListener() {
        listener = null;
    }

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        // A missing argument reads as 0.
        minAge = getArguments().getInt("minAge", 0);
        maxAge = getArguments().getInt("maxAge", 0);
        // A maxAge of -1 opens the full 0 to 100 range, and values above 100 are capped; minAge is
        // left as given. Example: (20, 150) becomes 20 to 100, and (5, -1) becomes 0 to 100.
        if (maxAge == -1) {
            minAge = 0;
            maxAge = 100;
        } else if (maxAge > 100) {
            maxAge = 100;
        }
        notifyAgeView();

        rangeSeekBar.setRules(0.0f, 100.0f, 1.0f, 1);
        rangeSeekBar.setValue(minAge, maxAge);
        // Both callbacks turn the floats to whole ages, truncating 24.7 to 24, and clear every
        // chip highlight, since a dragged range is no longer a preset.
        rangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue) {
                MyLog.i("test", "left:" + leftValue + "  rightValue:" + rightValue);
                minAge = new BigDecimal(leftValue).intValue();
                maxAge = new BigDecimal(rightValue).intValue();
                tv_age1.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
                tv_age2.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
                tv_age3.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
                tv_age4.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
                notifyAgeView();
            }

            @Override
            public void onRangeChangedOver(RangeSeekBar view, float leftValue, float rightValue) {
                MyLog.i("test", "over left:" + leftValue + "  rightValue:" + rightValue);
                minAge = new BigDecimal(leftValue).intValue();
                maxAge = new BigDecimal(rightValue).intValue();
                tv_age1.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
                tv_age2.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
                tv_age3.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
                tv_age4.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
                notifyAgeView();
            }
        });
    }


    /**
     * Highlights only the chip at index 1 to 4; any other index leaves all chips cleared. It also
     * sets the min and max labels back to their captions, which may still show numbers typed
     * earlier.
     */
    private void selectAge(int index, int min, int max) {
        minAge = min;
        maxAge = max;
        tv_age1.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
        tv_age2.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
        tv_age3.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
        tv_age4.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
        if (index == 1) {
            tv_age1.setBackgroundResource(R.drawable.solid_radius_fce150_20);
        } else if (index == 2) {
            tv_age2.setBackgroundResource(R.drawable.solid_radius_fce150_20);
        } else if (index == 3) {
            tv_age3.setBackgroundResource(R.drawable.solid_radius_fce150_20);
        } else if (index == 4) {
            tv_age4.setBackgroundResource(R.drawable.solid_radius_fce150_20);
        }

        tv_age_min.setText("最低年龄");
        tv_age_max.setText("最高年龄");
        notifyAgeView();

    }

    private void notifyAgeView() {
        tvAge.setText(minAge + " - " + maxAge + " 岁");
        MyLog.i("test", "minAge--->" + minAge + "---maxAge-->" + maxAge);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({2131362857, 2131363893, 2131362115, 2131362943, 2131363809, 2131363810, 2131363811, 2131363812,
            2131363815, 2131363814})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_publish_itemtype_btn_confirm:
                // The free toggle overrides the bounds only at this point, so the listener
                // receives 0 and 0.
                if (isFree) {
                    minAge = 0;
                    maxAge = 0;
                }
                // The listener is null if it was never set or after unBindListener, and then the
                // dialog just closes.
                if (listener != null) {
                    listener.onSelect(minAge, maxAge);
                }
                dismiss();
                break;
            case R.id.tv_cancel_common:
                dismiss();
                break;
            case R.id.ll_free:
                // Flips isFree and swaps the check icon and the border to match.
                if (!isFree) {
                    isFree = true;
                    iv_free_check.setImageResource(R.mipmap.icon_choose);
                    ll_free.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
                } else {
                    isFree = false;
                    iv_free_check.setImageResource(R.mipmap.icon_un_choose);
                    ll_free.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
                }
                break;
            case R.id.tv_age1:
                // The presets are 18–24, 24–28, 28–32 and 32–36; neighbouring ranges share their
                // boundary age.
                selectAge(1, 18, 24);
                break;
            case R.id.tv_age2:
                selectAge(2, 24, 28);
                break;
            case R.id.tv_age3:
                selectAge(3, 28, 32);
                break;
            case R.id.tv_age4:
                selectAge(4, 32, 36);
                break;
            case R.id.tv_age_min:
                inputNumDialog(0, minAge);
                break;
            case R.id.tv_age_max:
                inputNumDialog(1, maxAge);
                break;
            default:
                break;
        }
    }

    /**
     * ageType 0 edits the minimum and 1 the maximum; the current value is passed in as the
     * prefilled text.
     */
    private void inputNumDialog(int ageType, int age) {
        InputNumDialogFragment minAgeEnterNumFragment = InputNumDialogFragment.newInstance("", age + "");
        minAgeEnterNumFragment.setListener(new SmallCheckAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String msg, SmallCheckAdapter.DataBean data, boolean isChecked, View view) {
                // The keyboard is closed before the empty check, so it also closes when nothing
                // was entered. Integer.parseInt throws if the text is not a plain int.
                KeyBordUtils.closeKeyBord(getContext());
                if (TextUtils.isEmpty(msg)) return;
                if (ageType == 0) {
                    minAge = Integer.parseInt(msg);
                    tv_age_min.setText(minAge + "");
                } else if (ageType == 1) {
                    maxAge = Integer.parseInt(msg);
                    tv_age_max.setText(maxAge + "");
                }
                // Chip highlights are cleared because a typed bound no longer matches a preset.
                notifyAgeView();
                tv_age1.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
                tv_age2.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
                tv_age3.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);
                tv_age4.setBackgroundResource(R.drawable.solid_radius_f4f6fa_16);

            }

            @Override
            public void onCancel() {

            }
        });
        minAgeEnterNumFragment.show(getFragmentManager(), "inputNumDialog");
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_age_area;
    }

    /**
     * Receives the final range, which is 0 and 0 when the free option is on.
     */
    public interface OnCheckListener {
        void onSelect(int minAge, int maxAge);
    }

}
