/*
 * Dialog click handler that closes the dialog it is attached to, keeping a reference to its
 * activity.
 */
package com.calnoria.chating.view.pz;

import android.content.DialogInterface;

 class DismissDialogListener implements DialogInterface.OnClickListener {
     final InitiatePzActivity activity;

     DismissDialogListener(InitiatePzActivity type) {
         this.activity = type;
     }

     @Override
     public void onClick(DialogInterface dialog, int which) {
         // The button index is ignored, so every button simply closes the dialog.
         dialog.dismiss();
     }
 }
