/*
 * Bottom dialog offering two choices keyed by the strings "10" and "11". The current choice is
 * passed to getInstance and stored in the arguments under "buyPay". initData reads it back and
 * highlights the matching row. Tapping a row sends a number and its string to the listener and
 * closes the dialog, and dismissal drops the listener.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class SelectBuyPayDialog extends BaseBottomDialog {
    /**
     * Argument string read in initData. Only "10" and "11" change the images.
     */
    String buyModel;

    @BindView(R.id.img_select1)
    ImageView imgSelect1;
    @BindView(R.id.img_select2)
    ImageView imgSelect2;

    OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public static SelectBuyPayDialog getInstance(String buyModel) {
        SelectBuyPayDialog dialog = new SelectBuyPayDialog();

        Bundle bundle = new Bundle();
        bundle.putString("buyPay", buyModel);
        dialog.setArguments(bundle);

        return dialog;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_buypay;
    }

    @Override
    public void initData() {
        buyModel = getArguments().getString("buyPay");
        // StringUtils.equals accepts null, so a null string matches neither branch and both images
        // keep the look the layout gives them.
        if (StringUtils.equals(buyModel, "10")){
            imgSelect1.setImageDrawable(getResources().getDrawable(R.drawable.select_yellow));
            imgSelect2.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no1));
        } else if (StringUtils.equals(buyModel, "11")) {
            imgSelect2.setImageDrawable(getResources().getDrawable(R.drawable.select_yellow));
            imgSelect1.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no1));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared so the dialog holds no caller reference after closing. Set it again each time
        // the dialog is shown.
        listener = null;
        super.onDismiss(dialog);
    }

    @OnClick({R.id.ll_select1, R.id.ll_select2})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select1:
                // Each row sends the same string that initData compares, so passing the reported
                // string back to getInstance reselects that row. The numbers sent, 0 and 2, are
                // separate from the strings.
                if (listener != null)
                    listener.onSelect(0, "10");
                dismiss();
                break;
            case R.id.ll_select2:
                if (listener != null)
                    listener.onSelect(2, "11");
                dismiss();
                break;
            default:
                break;
        }
    }
}
