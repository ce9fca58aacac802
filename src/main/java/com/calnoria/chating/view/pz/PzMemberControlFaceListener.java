/*
 * Passes the face-verification dialog's result on to PzMemberControlFragment, calling joinPunching
 * only on success; a failed verification does nothing.
 */
package com.calnoria.chating.view.pz;

import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;

class PzMemberControlFaceListener implements RequestAliFaceDialog.OnRequestAliFaceListener {
    final  PzMemberControlFragment fragment;

    PzMemberControlFaceListener(PzMemberControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFaceEnd(boolean isSuccess) {
        if(isSuccess){
            fragment.joinPunching();
        }
    }

}
