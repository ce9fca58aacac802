/*
 * Opens EatPayApplyActivity from the held activity, then dismisses the dialog; it serves as the
 * positive button of the eat-pay prompt.
 */
package com.calnoria.chating.view.order.send;

import android.content.DialogInterface;

import com.calnoria.chating.view.eatPay.EatPayApplyActivity;

class VerifyClickListener implements DialogInterface.OnClickListener {
    final PaySendOrderActivity activity;

    VerifyClickListener(PaySendOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EatPayApplyActivity.jumpActivity(activity);
        dialog.dismiss();
    }
}
