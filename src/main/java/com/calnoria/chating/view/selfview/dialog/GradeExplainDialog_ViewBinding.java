/*
 * Wires the confirm view of a GradeExplainDialog to its itemClick and undoes that wiring in
 * unbind, which may be called only once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GradeExplainDialog_ViewBinding implements Unbinder {
  private GradeExplainDialog target;

  private View tvConfirmView;

  public GradeExplainDialog_ViewBinding(GradeExplainDialog target, View source) {
    this.target = target;

    // The lookup throws if tv_confirm is missing from source, so the dialog's layout must already
    // be in place.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'itemClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GradeExplainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener releases its captured reference to the dialog.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
