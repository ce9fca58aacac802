/*
 * Centred dialog with no data of its own. It sets the inherited width to 96 before the base
 * onStart runs, and it closes when tv_close is tapped.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import butterknife.OnClick;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.view.activity.R;

public class ShowRateExplainDialog extends BaseCenterDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rate_explain;
    }

    @Override
    public void onStart() {
        width = 96;
        super.onStart();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_close})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }
    }
}
