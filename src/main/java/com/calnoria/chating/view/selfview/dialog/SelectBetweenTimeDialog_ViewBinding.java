/*
 * Wires a SelectBetweenTimeDialog to its inflated layout with ButterKnife. The constructor looks
 * up a title, two rows of five pickers (year, month, day, hour and minute) and a year tip text for
 * the second row, and assigns them into the dialog's fields. It then routes clicks on the cancel
 * and OK views to the dialog's itemClick. unbind reverses this by nulling the fields and detaching
 * both click listeners, and it may run only once per binding.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomNumPicker;

public class SelectBetweenTimeDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled. unbind nulls it, which lets a second unbind call be detected.
   */
  private SelectBetweenTimeDialog target;

  /**
   * Cancel view, kept so that unbind can remove its click listener.
   */
  private View view7f0a0833;

  /**
   * OK view, kept for the same reason as the cancel view.
   */
  private View view7f0a09a6;

  public SelectBetweenTimeDialog_ViewBinding(final SelectBetweenTimeDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view has another
    // type. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.numberYear = Utils.findRequiredViewAsType(source, R.id.number_year, "field 'numberYear'", CustomNumPicker.class);
    target.numberMonth = Utils.findRequiredViewAsType(source, R.id.number_month, "field 'numberMonth'", CustomNumPicker.class);
    target.numberDay1 = Utils.findRequiredViewAsType(source, R.id.number_day1, "field 'numberDay1'", CustomNumPicker.class);
    target.numberHour1 = Utils.findRequiredViewAsType(source, R.id.number_hour1, "field 'numberHour1'", CustomNumPicker.class);
    target.numberMin1 = Utils.findRequiredViewAsType(source, R.id.number_min1, "field 'numberMin1'", CustomNumPicker.class);
    target.numberYear2 = Utils.findRequiredViewAsType(source, R.id.number_year2, "field 'numberYear2'", CustomNumPicker.class);
    target.numberMonth2 = Utils.findRequiredViewAsType(source, R.id.number_month2, "field 'numberMonth2'", CustomNumPicker.class);
    target.numberDay2 = Utils.findRequiredViewAsType(source, R.id.number_day2, "field 'numberDay2'", CustomNumPicker.class);
    target.numberHour2 = Utils.findRequiredViewAsType(source, R.id.number_hour2, "field 'numberHour2'", CustomNumPicker.class);
    target.numberMin2 = Utils.findRequiredViewAsType(source, R.id.number_min2, "field 'numberMin2'", CustomNumPicker.class);
    target.tvYearTip2 = Utils.findRequiredViewAsType(source, R.id.tv_year_tip2, "field 'tvYearTip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    view7f0a0833 = view;
    // Cancel and OK both call the same itemClick, which must tell them apart by the clicked view's
    // id. The debouncing listener drops clicks that arrive too soon after a previous one.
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
    SelectBetweenTimeDialog target = this.target;
    // A second unbind throws instead of repeating silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.numberYear = null;
    target.numberMonth = null;
    target.numberDay1 = null;
    target.numberHour1 = null;
    target.numberMin1 = null;
    target.numberYear2 = null;
    target.numberMonth2 = null;
    target.numberDay2 = null;
    target.numberHour2 = null;
    target.numberMin2 = null;
    target.tvYearTip2 = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so these views no
    // longer keep it reachable.
    view7f0a0833.setOnClickListener(null);
    view7f0a0833 = null;
    view7f0a09a6.setOnClickListener(null);
    view7f0a09a6 = null;
  }
}
