/*
 * Assigns the dialog's tag flow layout from the inflated view and clears it again on unbind. The
 * constructor must run first, and unbind may run only once: a second call finds the target already
 * null and throws.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class PzFilterPlayTypeDialog_ViewBinding implements Unbinder {
  private PzFilterPlayTypeDialog target;

  public PzFilterPlayTypeDialog_ViewBinding(PzFilterPlayTypeDialog target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_pz_filter, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    PzFilterPlayTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
  }
}
