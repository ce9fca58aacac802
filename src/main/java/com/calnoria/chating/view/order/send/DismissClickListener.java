/*
 * Dismisses the dialog whose button was pressed; it serves as the negative button that only closes
 * the eat-pay prompt.
 */
package com.calnoria.chating.view.order.send;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final PaySendOrderActivity activity;

    DismissClickListener(PaySendOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
