/*
 * Binds SelectDayTimeDialog's views for Butter Knife. The constructor looks up the three pickers
 * and the title by id, writes them into the dialog's fields, and routes both the cancel and OK
 * views to itemClick. unbind undoes all of it.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomNumPicker;

public class SelectDayTimeDialog_ViewBinding implements Unbinder {
  private SelectDayTimeDialog target;

  /**
   * Held here so unbind can take the click listeners back off these views.
   */
  private View tvCancelView;
  private View tvOkView;

  public SelectDayTimeDialog_ViewBinding(final SelectDayTimeDialog target, View source) {
    this.target = target;

    View view;
    target.numberYear = Utils.findRequiredViewAsType(source, R.id.number_year, "field 'numberYear'", CustomNumPicker.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.numberMonth = Utils.findRequiredViewAsType(source, R.id.number_month, "field 'numberMonth'", CustomNumPicker.class);
    target.numberDay = Utils.findRequiredViewAsType(source, R.id.number_day, "field 'numberDay'", CustomNumPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    tvCancelView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // fast double tap does not call itemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'itemClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDayTimeDialog target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding views after it is unbound.
    target.numberYear = null;
    target.tvTitle = null;
    target.numberMonth = null;
    target.numberDay = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
