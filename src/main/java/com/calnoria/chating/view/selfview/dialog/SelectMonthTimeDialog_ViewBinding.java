/*
 * Connects a SelectMonthTimeDialog to its two number pickers and its title view, and sends taps on
 * the cancel and OK views to the dialog's itemClick. Each clickable view is kept in a private
 * field so that unbind can remove its listener later. unbind clears everything once, and calling
 * it a second time throws.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomNumPicker;

public class SelectMonthTimeDialog_ViewBinding implements Unbinder {
  private SelectMonthTimeDialog target;

  private View view7f090457;

  private View view7f090522;

  public SelectMonthTimeDialog_ViewBinding(SelectMonthTimeDialog target, View source) {
    this.target = target;

    // The two pickers must be CustomNumPicker instances in the layout, because
    // findRequiredViewAsType checks the type and fails when it does not match.
    target.numberYear = Utils.findRequiredViewAsType(source, R.id.number_year, "field 'numberYear'", CustomNumPicker.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.numberMonth = Utils.findRequiredViewAsType(source, R.id.number_month, "field 'numberMonth'", CustomNumPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    view7f090457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'itemClick'");
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMonthTimeDialog target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberYear = null;
    target.tvTitle = null;
    target.numberMonth = null;

    // Detaching the listeners stops a tap that arrives after unbinding from reaching the dialog,
    // whose fields are now null.
    view7f090457.setOnClickListener(null);
    view7f090457 = null;
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
  }
}
