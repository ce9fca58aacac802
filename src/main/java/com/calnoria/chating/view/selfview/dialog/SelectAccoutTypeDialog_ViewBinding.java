/*
 * Binds the rg_type grid into SelectAccoutTypeDialog.rgGrid and routes tv_cancel clicks through a
 * debouncing listener to itemClick. unbind nulls the field, removes that listener and can run only
 * once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.GridRadioGroup;

public class SelectAccoutTypeDialog_ViewBinding implements Unbinder {
  private SelectAccoutTypeDialog target;

  /**
   * Holds the tv_cancel view only so unbind can remove its listener, which captures the dialog.
   */
  private View view2131363891;

  public SelectAccoutTypeDialog_ViewBinding(SelectAccoutTypeDialog target, View source) {
    this.target = target;

    View view;
    target.rgGrid = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgGrid'", GridRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    view2131363891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAccoutTypeDialog target = this.target;
    // this.target is nulled before clearing, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgGrid = null;

    view2131363891.setOnClickListener(null);
    view2131363891 = null;
  }
}
