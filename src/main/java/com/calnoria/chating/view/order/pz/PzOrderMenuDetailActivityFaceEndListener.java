/*
 * Listens to RequestAliFaceDialog and calls joinPunching on the stored activity only when
 * onFaceEnd reports success; a failed result does nothing.
 */
package com.calnoria.chating.view.order.pz;

import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;

class PzOrderMenuDetailActivityFaceEndListener implements RequestAliFaceDialog.OnRequestAliFaceListener {
    final PzOrderMenuDetailActivity activity;

    PzOrderMenuDetailActivityFaceEndListener(PzOrderMenuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFaceEnd(boolean isSuccess) {
        if (isSuccess) {
            activity.joinPunching();
        }
    }
}
