package com.calnoria.chating.view.pz;

import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;

class PzMemberFaceListener implements RequestAliFaceDialog.OnRequestAliFaceListener {
    final PzMemberFragment fragment;

    PzMemberFaceListener(PzMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFaceEnd(boolean success) {
        // Only a successful face check goes on to joinPunch; a failure does nothing.
        if (success) {
            fragment.joinPunch();
        }
    }

}
