/*
 * ButterKnife binding for SelectPzFilterTimeDialog. The constructor looks up each picker and the
 * title by id, assigns them to the dialog's fields, and wires the cancel and OK views to itemClick
 * through debouncing click listeners. unbind reverses this by nulling the fields and removing both
 * click listeners, and it may run only once per binding.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomNumPicker;

public class SelectPzFilterTimeDialog_ViewBinding implements Unbinder {
  private SelectPzFilterTimeDialog target;

  /**
   * Kept so that unbind can detach the click listeners; the dialog itself has no field for these
   * views.
   */
  private View tvCancel;
  private View tvOk;

  /**
   * Each findRequired call throws if the id is absent from source or the view has the wrong type.
   * The layout must therefore contain all eight typed views and both buttons.
   */
  public SelectPzFilterTimeDialog_ViewBinding(final SelectPzFilterTimeDialog target, View source) {
    this.target = target;

    target.numberYear = Utils.findRequiredViewAsType(source, R.id.number_year, "field 'numberYear'", CustomNumPicker.class);
    target.numberMonth = Utils.findRequiredViewAsType(source, R.id.number_month, "field 'numberMonth'", CustomNumPicker.class);
    target.numberDay1 = Utils.findRequiredViewAsType(source, R.id.number_day1, "field 'numberDay1'", CustomNumPicker.class);
    target.numberHour1 = Utils.findRequiredViewAsType(source, R.id.number_hour1, "field 'numberHour1'", CustomNumPicker.class);
    target.numberMin1 = Utils.findRequiredViewAsType(source, R.id.number_min1, "field 'numberMin1'", CustomNumPicker.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.numberHour2 = Utils.findRequiredViewAsType(source, R.id.number_hour2, "field 'numberHour2'", CustomNumPicker.class);
    target.numberMin2 = Utils.findRequiredViewAsType(source, R.id.number_min2, "field 'numberMin2'", CustomNumPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    tvCancel = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a fast
    // double tap reaches itemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'itemClick'");
    tvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPzFilterTimeDialog target = this.target;
    // target also serves as the bound flag: once it is null, a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberYear = null;
    target.numberMonth = null;
    target.numberDay1 = null;
    target.numberHour1 = null;
    target.numberMin1 = null;
    target.tvTitle = null;
    target.numberHour2 = null;
    target.numberMin2 = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
