/*
 * Binds SelectEatTimeDialog's number pickers, labels and arrow images to its fields and routes
 * taps on the cancel and OK buttons to its itemClick. Construction fills every field from the
 * given root and registers the two listeners. unbind reverses both and throws if it is called a
 * second time.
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

public class SelectEatTimeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private SelectEatTimeDialog target;

  /**
   * Held only so unbind can detach the cancel listener; view7f0a09a6 plays the same role for the
   * OK button.
   */
  private View view7f0a0833;

  private View view7f0a09a6;

  public SelectEatTimeDialog_ViewBinding(SelectEatTimeDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw an IllegalStateException that
    // quotes the field description.
    target.numberYear = Utils.findRequiredViewAsType(source, R.id.number_year, "field 'numberYear'", CustomNumPicker.class);
    target.numberMonth = Utils.findRequiredViewAsType(source, R.id.number_month, "field 'numberMonth'", CustomNumPicker.class);
    target.numberDay1 = Utils.findRequiredViewAsType(source, R.id.number_day1, "field 'numberDay1'", CustomNumPicker.class);
    target.numberHour1 = Utils.findRequiredViewAsType(source, R.id.number_hour1, "field 'numberHour1'", CustomNumPicker.class);
    target.numberMin1 = Utils.findRequiredViewAsType(source, R.id.number_min1, "field 'numberMin1'", CustomNumPicker.class);
    target.llMenuTime = Utils.findRequiredView(source, R.id.ll_menu_time, "field 'llMenuTime'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenuTime = Utils.findRequiredViewAsType(source, R.id.tv_menu_time, "field 'tvMenuTime'", TextView.class);
    // iv_left and iv_right are requested as ImageView, so those ids must point at ImageView
    // instances or binding fails.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.numberHour2 = Utils.findRequiredViewAsType(source, R.id.number_hour2, "field 'numberHour2'", CustomNumPicker.class);
    target.numberMin2 = Utils.findRequiredViewAsType(source, R.id.number_min2, "field 'numberMin2'", CustomNumPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    view7f0a0833 = view;
    // The debounced listener passes the clicked view to the shared itemClick, which receives taps
    // from both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'itemClick'");
    view7f0a09a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectEatTimeDialog target = this.target;
    // Nulling target first means a second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberYear = null;
    target.numberMonth = null;
    target.numberDay1 = null;
    target.numberHour1 = null;
    target.numberMin1 = null;
    target.llMenuTime = null;
    target.tvTitle = null;
    target.tvMenuTime = null;
    target.iv_left = null;
    target.tv_time_title = null;
    target.iv_right = null;
    target.numberHour2 = null;
    target.numberMin2 = null;

    // Detaching the listeners releases the anonymous classes that captured the dialog.
    view7f0a0833.setOnClickListener(null);
    view7f0a0833 = null;
    view7f0a09a6.setOnClickListener(null);
    view7f0a09a6 = null;
  }
}
