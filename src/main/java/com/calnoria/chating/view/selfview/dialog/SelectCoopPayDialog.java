/*
 * Bottom dialog offering three plan rows plus close and commit actions. Tapping a row stores 1, 2
 * or 3 in type and restyles the rows so only the chosen one carries the highlight backgrounds.
 * Commit dismisses the dialog and starts PayVipDialogActivity with the stored type, while close
 * only dismisses. type starts at 1 and initData does nothing, so until a row is tapped the
 * layout's own backgrounds show while commit still sends 1.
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
import com.calnoria.chating.view.pay.PayVipDialogActivity;

public class SelectCoopPayDialog extends BaseBottomDialog {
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
     * Plan chosen last: 1, 2 or 3 as set by selectType, defaulting to 1.
     */
    private int type = 1;

    OnSelectListener listener;

    public static SelectCoopPayDialog getInstance() {
        return new SelectCoopPayDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_coop_pay;
    }

    @Override
    public void initData() {

    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.close_dialog,R.id.tv_commit,R.id.ll_vip3, R.id.ll_vip6,R.id.ll_vip12})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.close_dialog:
                dismiss();
                break;
            case R.id.tv_commit:
                dismiss();
                // The activity receives whichever type was last selected. getContext() is read
                // after dismiss() within the same click.
                startActivity(PayVipDialogActivity.getIntent(getContext(),type));
                break;
            case R.id.ll_vip3:
                selectType(1);
                break;
            case R.id.ll_vip6:
                selectType(2);
                break;
            case R.id.ll_vip12:
                selectType(3);
                break;
            default:
                break;
        }

    }

    /**
     * First resets all three rows to the plain backgrounds, then highlights only the row matching
     * type. For example, selectType(2) ends with ll_vip6 and tv_vip6_send highlighted and the
     * other rows plain.
     */
    private void selectType(int type) {
        this.type = type;

        // This unconditional reset clears the previous highlight. Without it, two rows could look
        // selected after a second tap.
        ll_vip3.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
        tv_vip3_send.setBackgroundResource(R.drawable.solid_radius_e8eeff_lt_rb);
        ll_vip6.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
        tv_vip6_send.setBackgroundResource(R.drawable.solid_radius_e8eeff_lt_rb);
        ll_vip12.setBackgroundResource(R.drawable.solid_radius_f4f6fa_20);
        tv_vip12_send.setBackgroundResource(R.drawable.solid_radius_e8eeff_lt_rb);
        // Each plan row is styled together with its send label: the row gets the highlight fill
        // and the label gets the highlight corner background.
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

}
