/*
 * Connects TimeBetweenSelectDialog to its layout: it fills the date picker and both time picker
 * fields and sends clicks on cancel, OK and the root view to itemClick. The clicks go through
 * debouncing listeners. unbind reverses this by clearing the fields and removing the listeners. It
 * may run only once per binding.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDatePicker;
import com.calnoria.chating.view.selfview.CustomTimePicker;

public class TimeBetweenSelectDialog_ViewBinding implements Unbinder {
  private TimeBetweenSelectDialog target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View view7f0a0833;

  private View view7f0a09a6;

  private View view7f0a06a5;

  public TimeBetweenSelectDialog_ViewBinding(TimeBetweenSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that names the field if the layout lacks the id
    // or the view has another type.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", CustomDatePicker.class);
    target.timePicker1 = Utils.findRequiredViewAsType(source, R.id.time_picker1, "field 'timePicker1'", CustomTimePicker.class);
    target.timePicker2 = Utils.findRequiredViewAsType(source, R.id.time_picker2, "field 'timePicker2'", CustomTimePicker.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    view7f0a0833 = view;
    // All three click views call the same itemClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'itemClick'");
    view7f0a09a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'itemClick'");
    view7f0a06a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TimeBetweenSelectDialog target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
    target.timePicker1 = null;
    target.timePicker2 = null;

    view7f0a0833.setOnClickListener(null);
    view7f0a0833 = null;
    view7f0a09a6.setOnClickListener(null);
    view7f0a09a6 = null;
    view7f0a06a5.setOnClickListener(null);
    view7f0a06a5 = null;
  }
}
