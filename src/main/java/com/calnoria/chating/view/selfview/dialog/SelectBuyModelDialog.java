/*
 * Bottom dialog that shows two choices and marks the current one, chosen by the integer passed to
 * getInstance. initData reads that integer from the fragment arguments and highlights the first
 * option for 2 or the second for 1. A tap on either option reports the matching integer through
 * the listener and closes the dialog. The listener is dropped on dismiss, so it has to be set
 * again for each instance that is shown.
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

public class SelectBuyModelDialog extends BaseBottomDialog {

    @BindView(R.id.img_select1)
    ImageView imgSelect1;
    @BindView(R.id.img_select2)
    ImageView imgSelect2;

    /**
     * Receiver of the choice. It may be null, in which case taps only dismiss.
     */
    OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    int buyModel;

    /**
     * The arguments are the only route for the mode to reach initData, which calls getArguments().
     * A dialog built with the plain constructor has no arguments there.
     */
    public static SelectBuyModelDialog getInstance(int buyModel) {
        SelectBuyModelDialog dialog = new SelectBuyModelDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("buyModel", buyModel);
        dialog.setArguments(bundle);

        return dialog;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_buymodel;
    }

    @Override
    public void initData() {
        buyModel = getArguments().getInt("buyModel");
        // Example: getInstance(2) makes imgSelect1 yellow and imgSelect2 unselected. Any value
        // other than 1 or 2 leaves both images as the layout defines them.
        if (buyModel == 2) {
            imgSelect1.setImageDrawable(getResources().getDrawable(R.drawable.select_yellow));
            imgSelect2.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no1));
        } else if (buyModel == 1) {
            imgSelect2.setImageDrawable(getResources().getDrawable(R.drawable.select_yellow));
            imgSelect1.setImageDrawable(getResources().getDrawable(R.drawable.rate_select_no1));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared before the superclass runs, so the caller's listener is not held after the
        // dialog closes.
        listener = null;
        super.onDismiss(dialog);
    }

    @OnClick({R.id.ll_select1, R.id.ll_select2})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select1:
                // The first row reports 2, the same value initData treats as selecting it.
                // Reopening with the returned value therefore highlights the same row, and the
                // second row behaves the same way with 1.
                if (listener != null)
                    listener.onSelect(2, "");
                dismiss();
                break;
            case R.id.ll_select2:
                if (listener != null)
                    listener.onSelect(1, "");
                dismiss();
                break;
            default:
                break;
        }
    }
}
