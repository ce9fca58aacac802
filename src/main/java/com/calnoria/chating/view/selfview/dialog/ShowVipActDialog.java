/*
 * Bottom dialog with three option rows (vip3, vip6 and vip12), each paired with a send label. The
 * only wired action closes the dialog. selectType highlights one option by first resetting every
 * row and label to the plain backgrounds, then painting the chosen pair and recording it in type.
 * initData does nothing.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.view.activity.R;

public class ShowVipActDialog extends BaseBottomDialog {
    OnSelectListener listener;

    public static ShowVipActDialog getInstance() {
        return new ShowVipActDialog();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.ll_vip3)
    LinearLayout ll_vip3;
    @BindView(R.id.tv_vip3_send)
    TextView tv_vip3_send;
    @BindView(R.id.ll_vip6)
    LinearLayout ll_vip6;
    @BindView(R.id.tv_vip6_send)
    TextView tv_vip6_send;
    @BindView(R.id.ll_vip12)
    LinearLayout ll_vip12;
    @BindView(R.id.tv_vip12_send)
    TextView tv_vip12_send;

    /**
     * Defaults to 1, the value selectType maps to the vip3 row.
     */
    private int type = 1;


    @OnClick({R.id.close_dialog})
    void itemClick(View view) {
        // close_dialog is the only id routed here, so every other view falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.close_dialog:
                dismiss();
                break;
        }
    }

    /**
     * Because everything is reset first, exactly one pair is highlighted for 1, 2 or 3. For
     * example, selectType(2) leaves vip3 and vip12 plain and paints vip6. Any other value leaves
     * all three plain but is still stored in type.
     */
    private void selectType(int type) {
        this.type = type;
        ll_vip3.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
        tv_vip3_send.setBackgroundResource(R.drawable.solid_radius_e8eeff_lt_rb);

        ll_vip6.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
        tv_vip6_send.setBackgroundResource(R.drawable.solid_radius_e8eeff_lt_rb);

        ll_vip12.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
        tv_vip12_send.setBackgroundResource(R.drawable.solid_radius_e8eeff_lt_rb);

        if (type == 1) {
            ll_vip3.setBackgroundResource(R.drawable.solid_radius_fce150_20);
            tv_vip3_send.setBackgroundResource(R.drawable.solid_radius_fd7c53_lt_rb);
        } else if (type == 2) {
            ll_vip6.setBackgroundResource(R.drawable.solid_radius_fce150_20);
            tv_vip6_send.setBackgroundResource(R.drawable.solid_radius_fd7c53_lt_rb);
        } else if (type == 3) {
            ll_vip12.setBackgroundResource(R.drawable.solid_radius_fce150_20);
            tv_vip12_send.setBackgroundResource(R.drawable.solid_radius_fd7c53_lt_rb);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_show_vip_act;
    }

    @Override
    public void initData() {

    }


}
