/*
 * Wires the dialog's three pickers and its two buttons to the dialog's fields and onClick. The
 * constructor performs the lookups and sets the listeners, and unbind undoes them.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDatePicker;
import com.calnoria.chating.view.selfview.CustomTimePicker;

public class PzTimeDialog_ViewBinding implements Unbinder {
  private PzTimeDialog target;

  private View view7f0a087a;

  private View view7f0a0aee;

  /**
   * The three picker fields are assigned from the source view by id, and each lookup fails if its
   * view is absent or has the wrong type. Both buttons are kept so unbind can detach their
   * listeners.
   */
  public PzTimeDialog_ViewBinding(PzTimeDialog target, View source) {
    this.target = target;

    View view;
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", CustomDatePicker.class);
    target.timePickerStart = Utils.findRequiredViewAsType(source, R.id.time_picker_start, "field 'timePickerStart'", CustomTimePicker.class);
    target.timePickerEnd = Utils.findRequiredViewAsType(source, R.id.time_picker_end, "field 'timePickerEnd'", CustomTimePicker.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_time, "method 'onClick'");
    view7f0a087a = view;
    // The debouncing listener ignores a click that follows another too quickly, so one tap cannot
    // confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_cancel, "method 'onClick'");
    view7f0a0aee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the pickers and button listeners so the dialog keeps no views. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    PzTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
    target.timePickerStart = null;
    target.timePickerEnd = null;

    view7f0a087a.setOnClickListener(null);
    view7f0a087a = null;
    view7f0a0aee.setOnClickListener(null);
    view7f0a0aee = null;
  }
}
