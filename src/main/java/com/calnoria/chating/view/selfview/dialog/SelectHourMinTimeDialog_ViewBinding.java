/*
 * Binds a dialog's number pickers, title texts and icons to fields on the target dialog by looking
 * each one up in a source view, and sends clicks on the cancel and ok views to the dialog's
 * itemClick through debouncing listeners. The two clicked views are kept so unbind can detach
 * their listeners later. Unbind clears every bound field and may run only once per binding.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomNumPicker;

public class SelectHourMinTimeDialog_ViewBinding implements Unbinder {
  private SelectHourMinTimeDialog target;

  /**
   * Holds the cancel view so unbind can remove its click listener.
   */
  private View view7f0a0833;

  private View view7f0a09a6;

  public SelectHourMinTimeDialog_ViewBinding(SelectHourMinTimeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source or the view is not a CustomNumPicker; the quoted
    // text names the field in that error.
    target.numberYear = Utils.findRequiredViewAsType(source, R.id.number_year, "field 'numberYear'", CustomNumPicker.class);
    target.numberMonth = Utils.findRequiredViewAsType(source, R.id.number_month, "field 'numberMonth'", CustomNumPicker.class);
    target.numberDay1 = Utils.findRequiredViewAsType(source, R.id.number_day1, "field 'numberDay1'", CustomNumPicker.class);
    target.numberHour1 = Utils.findRequiredViewAsType(source, R.id.number_hour1, "field 'numberHour1'", CustomNumPicker.class);
    target.numberMin1 = Utils.findRequiredViewAsType(source, R.id.number_min1, "field 'numberMin1'", CustomNumPicker.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.numberHour2 = Utils.findRequiredViewAsType(source, R.id.number_hour2, "field 'numberHour2'", CustomNumPicker.class);
    target.numberMin2 = Utils.findRequiredViewAsType(source, R.id.number_min2, "field 'numberMin2'", CustomNumPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    view7f0a0833 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    // Cancel and ok share one handler, so itemClick must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'itemClick'");
    view7f0a09a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectHourMinTimeDialog target = this.target;
    // Target was set to null by an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberYear = null;
    target.numberMonth = null;
    target.numberDay1 = null;
    target.numberHour1 = null;
    target.numberMin1 = null;
    target.tvTitle = null;
    target.iv_left = null;
    target.tv_time_title = null;
    target.iv_right = null;
    target.numberHour2 = null;
    target.numberMin2 = null;

    // Removing the listener drops its reference to the dialog, so a view that outlives the dialog
    // does not keep it alive.
    view7f0a0833.setOnClickListener(null);
    view7f0a0833 = null;
    view7f0a09a6.setOnClickListener(null);
    view7f0a09a6 = null;
  }
}
