/*
 * Sends taps on the tv_close view of a ShowRateExplainDialog to its onClick through a debouncing
 * listener, which ignores rapid repeat taps. It keeps that view so unbind can remove the listener,
 * and unbind throws if the binding was already cleared.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ShowRateExplainDialog_ViewBinding implements Unbinder {
  private ShowRateExplainDialog target;

  private View closeView;

  public ShowRateExplainDialog_ViewBinding(ShowRateExplainDialog target, View source) {
    this.target = target;

    View view;
    // tv_close is bound only as a click target; the dialog has no field for it, so the view is
    // kept solely in closeView.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowRateExplainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
