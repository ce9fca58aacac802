/*
 * Bottom dialog for picking a refund period as a day count. Three preset rows stand for 1, 7 and
 * 15 days, and a custom row opens a number-input dialog. initData highlights the preset or fills
 * the custom text from the refundDay given to setData. Preset taps only update refundDay and the
 * highlights, and confirm then reports the value through CheckListListener. A custom value is
 * reported and the dialog dismissed as soon as it is entered, while cancel dismisses without
 * reporting.
 */
package com.calnoria.chating.view.pz.business;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallCheckAdapter;
import com.calnoria.chating.view.fragment.publish.InputNumDialogFragment;

public class InitPzBusinessRufundTimeDialog extends BaseBottomDialog {
    /**
     * 1 for the 24-hour row, 7 or 15 for the other presets, any other value from custom input; 0
     * means nothing has been chosen yet.
     */
    private int refundDay;
    /**
     * May be null; both report paths check it before calling.
     */
    private CheckListListener listener;
    @BindView(R.id.ll_hour_24)
    LinearLayout ll_hour_24;
    @BindView(R.id.iv_check_hour_24)
    ImageView iv_check_hour_24;

    @BindView(R.id.ll_day_7)
    LinearLayout ll_day_7;
    @BindView(R.id.iv_check_day_7)
    ImageView iv_check_day_7;


    @BindView(R.id.ll_day_15)
    LinearLayout ll_day_15;
    @BindView(R.id.iv_check_day_15)
    ImageView iv_check_day_15;

    @BindView(R.id.tv_custom_time)
    TextView tv_custom_time;

    public void setData(int refundDay, CheckListListener listener) {
        this.refundDay = refundDay;
        this.listener = listener;
    }

    @Override
    public void initData() {
        // Zero leaves every row in its default look; a value matching no preset, e.g. 30, is
        // written into the custom field as "30天" and no row is highlighted.
        if (refundDay != 0) {
            if (refundDay == 1) {
                iv_check_hour_24.setImageResource(R.mipmap.icon_choose);
                ll_hour_24.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            } else if (refundDay == 7) {
                iv_check_day_7.setImageResource(R.mipmap.icon_choose);
                ll_day_7.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            } else if (refundDay == 15) {
                iv_check_day_15.setImageResource(R.mipmap.icon_choose);
                ll_day_15.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
            } else {
                tv_custom_time.setText(refundDay + "天");
            }
        }
    }

    @OnClick({R.id.ll_hour_24, R.id.ll_day_7, R.id.ll_day_15, R.id.tv_cancel_common, R.id.tv_common_confirm, R.id.ll_custom_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hour_24:
                select(0);
                break;
            case R.id.ll_day_7:
                select(1);
                break;
            case R.id.ll_day_15:
                select(2);
                break;
            case R.id.ll_custom_time:
                createInputDialog();
                break;

            case R.id.tv_cancel_common:
                dismiss();
                break;
            case R.id.tv_common_confirm:
                if (listener != null) {
                    // Confirm reports the current refundDay even if no row was tapped, which is
                    // the value given to setData, or 0 if none was.
                    listener.onCheck(refundDay);
                }
                dismiss();
                break;
        }
    }

    private void createInputDialog() {
        // 创建一个对话框对象

        InputNumDialogFragment dialogFragmen = InputNumDialogFragment.
                newInstance("退款时间", refundDay + "");
        dialogFragmen.setListener(new SmallCheckAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onChange(String name, SmallCheckAdapter.DataBean dataBean, boolean isChecked, View view) {
                // The keyboard is closed before the early return, so it is hidden even when the
                // input is empty.
                KeyBordUtils.closeKeyBord(AndroidApplication.getContext().getApplicationContext());
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                // Unlike a preset, a custom entry is reported at once and closes this dialog, so
                // confirm is not needed.
                refundDay = Integer.parseInt(name);
                if (listener != null) {
                    listener.onCheck(refundDay);
                }
                dismiss();
            }
        });
        // 显示对话框
        dialogFragmen.show(getFragmentManager(), "inputNumDialog");
    }

    /**
     * Indexes 0, 1 and 2 map to 1, 7 and 15 days; each branch highlights its own row and resets
     * the other two, so one preset at most is marked. Any other index changes nothing, and the
     * custom text is left as it was.
     */
    private void select(int index) {
        if (index == 0) {
            iv_check_hour_24.setImageResource(R.mipmap.icon_choose);
            ll_hour_24.setBackgroundResource(R.drawable.stroke_radius_fce150_20);

            iv_check_day_7.setImageResource(R.mipmap.icon_un_choose);
            ll_day_7.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

            iv_check_day_15.setImageResource(R.mipmap.icon_un_choose);
            ll_day_15.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

            refundDay = 1;
        } else if (index == 1) {
            iv_check_hour_24.setImageResource(R.mipmap.icon_un_choose);
            ll_hour_24.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

            iv_check_day_7.setImageResource(R.mipmap.icon_choose);
            ll_day_7.setBackgroundResource(R.drawable.stroke_radius_fce150_20);

            iv_check_day_15.setImageResource(R.mipmap.icon_un_choose);
            ll_day_15.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

            refundDay = 7;
        } else if (index == 2) {
            iv_check_hour_24.setImageResource(R.mipmap.icon_un_choose);
            ll_hour_24.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

            iv_check_day_7.setImageResource(R.mipmap.icon_un_choose);
            ll_day_7.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);

            iv_check_day_15.setImageResource(R.mipmap.icon_choose);
            ll_day_15.setBackgroundResource(R.drawable.stroke_radius_fce150_20);

            refundDay = 15;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_init_pz_business_refund_time;
    }


    /**
     * Receives the chosen day count, e.g. 1 for the 24-hour row.
     */
    public interface CheckListListener {
        void onCheck(int idInt);
    }
}
