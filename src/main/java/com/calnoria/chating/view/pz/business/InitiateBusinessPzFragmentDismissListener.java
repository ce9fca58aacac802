/*
 * Holds an InitiateBusinessPzFragment reference, and its onClick only dismisses the clicked
 * dialog, whichever button was pressed.
 */
package com.calnoria.chating.view.pz.business;

import android.content.DialogInterface;

class InitiateBusinessPzFragmentDismissListener
    implements DialogInterface.OnClickListener {
  final InitiateBusinessPzFragment fragment;

  InitiateBusinessPzFragmentDismissListener(InitiateBusinessPzFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
