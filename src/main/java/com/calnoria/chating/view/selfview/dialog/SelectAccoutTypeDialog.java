/*
 * Lets the user pick one account record type in a center dialog and reports it as a label and a
 * code. getInstance stores the current code under "remark". initData checks the matching radio
 * button, then installs the change listener, which reports the choice and closes the dialog. The
 * cancel button closes without reporting, and onDismiss drops the listener.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.GridRadioGroup;

public class SelectAccoutTypeDialog extends BaseCenterDialog {

    SelectAccountTypeDialogInterface listener;


    @BindView(R.id.rg_type)
    GridRadioGroup rgGrid;

    public void setListener(SelectAccountTypeDialogInterface listener) {
        this.listener = listener;
    }

    public interface SelectAccountTypeDialogInterface {
        void onSelectChange(String mark, String role);
    }

    String remark;

    /**
     * type must not be null: initData switches on it, and a switch on a null String throws
     * NullPointerException.
     */
    public static SelectAccoutTypeDialog getInstance(String type) {
        SelectAccoutTypeDialog selectAccoutTypeDialog = new SelectAccoutTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("remark", type);
        selectAccoutTypeDialog.setArguments(bundle);
        return selectAccoutTypeDialog;

    }

    @Override
    public void initData() {
        remark = getArguments().getString("remark");
        // Both "" and "0" preselect rb_food, and a code matching no case leaves nothing checked.
        // For example, "ORDER_REFUND" checks rb_out.
        switch (remark) {
            case "":
                rgGrid.check(R.id.rb_food);
                break;
            case "CHAT_RED_RECEIVE": //红包
                rgGrid.check(R.id.rb_redbag);
                break;
            case "ORDER_BUYER_COMMISSION": //拼桌佣金
                rgGrid.check(R.id.rb_income);

                break;
            case "ORDER_REFUND": //退款
                rgGrid.check(R.id.rb_out);

                break;
            case "ORDER_RETURN_MONEY": //折扣返现
                rgGrid.check(R.id.rb_charge);

                break;
            case "ORDER_INCOME": //菜谱收入
                rgGrid.check(R.id.rb_all);

                break;
            case "0": //支出
                rgGrid.check(R.id.rb_food);
                break;
        }
        // The listener is attached after the preselection, so the check above triggers no report
        // and no dismiss.
        rgGrid.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The dialog closes on any change, even with no listener or with an id outside the
                // cases. rb_activ reports an empty code, while rb_food reports "0".
                if (listener != null) {
                    switch (checkedId) {
                        case R.id.rb_all: //菜谱收入
                            listener.onSelectChange("菜谱收入", "ORDER_INCOME");
                            break;
                        case R.id.rb_income: //拼桌佣金
                            listener.onSelectChange("拼桌佣金", "ORDER_BUYER_COMMISSION");
                            break;
                        case R.id.rb_redbag://红包
                            listener.onSelectChange("红包", "CHAT_RED_RECEIVE");
                            break;
                        case R.id.rb_charge: //折扣返现
                            listener.onSelectChange("折扣返现", "ORDER_RETURN_MONEY");
                            break;
                        case R.id.rb_activ: //活动赠送
                            listener.onSelectChange("活动赠送", "");
                            break;
                        case R.id.rb_out: //退款
                            listener.onSelectChange("退款", "ORDER_REFUND");
                            break;
                        case R.id.rb_food: //支出
                            listener.onSelectChange("支出", "0");
                            break;
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Drops the listener so nothing reaches the caller after the dialog is gone.
        if (listener != null) {
            listener = null;
        }
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutId() {
        // As a side effect, sets the inherited width field to 30 dp converted to pixels before the
        // layout id is returned.
        width = DisplayUtil.dip2px(30);
        return R.layout.pop_account_type;
    }

    @OnClick({R.id.tv_cancel})
    void itemClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
