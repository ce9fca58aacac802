/*
 * Connects SelectPowerWaitTimeDialog to its layout. The constructor looks up each picker and the
 * separator label by id, stores them in the dialog's fields, and wires the commit and close views
 * to itemClick through debouncing click listeners. unbind reverses this by clearing the fields and
 * detaching both listeners, and it may run only once per binding.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomNumPicker;

public class SelectPowerWaitTimeDialog_ViewBinding implements Unbinder {
  private SelectPowerWaitTimeDialog target;

  private View viewCommit;

  private View viewClose;

  /**
   * Each lookup is required: a missing id or a view of another type makes Utils throw, and the
   * quoted field or method name appears in the message.
   */
  public SelectPowerWaitTimeDialog_ViewBinding(SelectPowerWaitTimeDialog target, View source) {
    this.target = target;

    View view;
    target.numberDay = Utils.findRequiredViewAsType(source, R.id.number_day, "field 'numberDay'", CustomNumPicker.class);
    target.numberHour = Utils.findRequiredViewAsType(source, R.id.number_hour, "field 'numberHour'", CustomNumPicker.class);
    target.numberMuinter = Utils.findRequiredViewAsType(source, R.id.number_muinter, "field 'numberMuinter'", CustomNumPicker.class);
    target.numberTodayHour = Utils.findRequiredViewAsType(source, R.id.number_today_hour, "field 'numberTodayHour'", CustomNumPicker.class);
    target.numberTodayMuniter = Utils.findRequiredViewAsType(source, R.id.number_today_muinter, "field 'numberTodayMuniter'", CustomNumPicker.class);
    target.numberEndHour = Utils.findRequiredViewAsType(source, R.id.number_end_hour, "field 'numberEndHour'", CustomNumPicker.class);
    target.numberEndMuniter = Utils.findRequiredViewAsType(source, R.id.number_end_muinter, "field 'numberEndMuniter'", CustomNumPicker.class);
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point_1, "field 'tvPoint1'", TextView.class);
    // Both clickable views are kept so unbind can remove their listeners;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession before calling
    // itemClick.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'itemClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'itemClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPowerWaitTimeDialog target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberDay = null;
    target.numberHour = null;
    target.numberMuinter = null;
    target.numberTodayHour = null;
    target.numberTodayMuniter = null;
    target.numberEndHour = null;
    target.numberEndMuniter = null;
    target.tvPoint1 = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
