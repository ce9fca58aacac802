/*
 * Receives the face check result from RequestAliFaceDialog and calls the activity's joinPunching
 * only when the check passed. A failed check does nothing.
 */
package com.calnoria.chating.view.order.pz;

import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;

class PzOrderDetailFaceListener implements RequestAliFaceDialog.OnRequestAliFaceListener {
    final PzOrderDetailActivity activity;

    PzOrderDetailFaceListener(PzOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceEnd(boolean isPass) {
        if (isPass) {
            activity.joinPunching();
        }
    }
}
