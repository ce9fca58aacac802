/*
 * Binds the views of a SelectEatTimeDialogNew layout to that dialog's fields and connects its
 * cancel and OK buttons to the dialog's itemClick. The constructor looks up each required view
 * under the given root and stores it on the target. It also keeps the two clickable views so that
 * unbind can later detach their listeners. unbind must run at most once. It clears every field the
 * constructor set and both listeners, and a second call throws.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomNumPicker;
import com.calnoria.chating.view.selfview.PickerView;

/**
 * Holds the dialog from construction until unbind; a null value marks the binding as already
 * released.
 */
public class SelectEatTimeDialogNew_ViewBinding implements Unbinder {
  private SelectEatTimeDialogNew target;

  /**
   * Kept only so unbind can remove the cancel button's listener; view7f0a09a6 does the same for
   * the OK button.
   */
  private View view7f0a0833;

  private View view7f0a09a6;

  public SelectEatTimeDialogNew_ViewBinding(SelectEatTimeDialogNew target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
    // under source or the view has another type. A layout missing any of these ids therefore fails
    // here, at bind time, and not later as a null field.
    target.numberYear = Utils.findRequiredViewAsType(source, R.id.number_year, "field 'numberYear'", CustomNumPicker.class);
    target.numberMonth = Utils.findRequiredViewAsType(source, R.id.number_month, "field 'numberMonth'", CustomNumPicker.class);
    target.numberDay1 = Utils.findRequiredViewAsType(source, R.id.number_day1, "field 'numberDay1'", CustomNumPicker.class);
    target.numberHour1 = Utils.findRequiredViewAsType(source, R.id.number_hour1, "field 'numberHour1'", CustomNumPicker.class);
    target.numberMin1 = Utils.findRequiredViewAsType(source, R.id.number_min1, "field 'numberMin1'", CustomNumPicker.class);
    // llMenuTime is bound as a plain View, so any view class with this id is accepted.
    target.llMenuTime = Utils.findRequiredView(source, R.id.ll_menu_time, "field 'llMenuTime'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenuTime = Utils.findRequiredViewAsType(source, R.id.tv_menu_time, "field 'tvMenuTime'", TextView.class);
    target.numberHour2 = Utils.findRequiredViewAsType(source, R.id.number_hour2, "field 'numberHour2'", CustomNumPicker.class);
    target.numberMin2 = Utils.findRequiredViewAsType(source, R.id.number_min2, "field 'numberMin2'", CustomNumPicker.class);
    // The four PickerView fields appear only in this binding; SelectEatTimeDialog_ViewBinding
    // binds iv_left, tv_time_title and iv_right in their place.
    target.minute_pv = Utils.findRequiredViewAsType(source, R.id.minute_pv, "field 'minute_pv'", PickerView.class);
    target.second_pv = Utils.findRequiredViewAsType(source, R.id.second_pv, "field 'second_pv'", PickerView.class);
    target.minute_pv_end = Utils.findRequiredViewAsType(source, R.id.minute_pv_end, "field 'minute_pv_end'", PickerView.class);
    target.second_pv_end = Utils.findRequiredViewAsType(source, R.id.second_pv_end, "field 'second_pv_end'", PickerView.class);
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    target.part1 = Utils.findRequiredViewAsType(source, R.id.tv_part_1, "field 'part1'", TextView.class);
    target.part2 = Utils.findRequiredViewAsType(source, R.id.tv_part_2, "field 'part2'", TextView.class);
    target.part3 = Utils.findRequiredViewAsType(source, R.id.tv_part_3, "field 'part3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'itemClick'");
    view7f0a0833 = view;
    // Both buttons call the same itemClick with the clicked view, so the dialog tells cancel from
    // OK by that view. The debouncing listener drops a click that arrives while an earlier one is
    // still pending.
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
    SelectEatTimeDialogNew target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast with this exception
    // instead of touching the released dialog again.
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
    target.numberHour2 = null;
    target.numberMin2 = null;
    target.minute_pv = null;
    target.second_pv = null;
    target.minute_pv_end = null;
    target.second_pv_end = null;
    target.tv_select_time = null;
    target.part1 = null;
    target.part2 = null;
    target.part3 = null;

    // The anonymous listeners capture the dialog, so removing them stops the two views from
    // keeping it reachable after unbind.
    view7f0a0833.setOnClickListener(null);
    view7f0a0833 = null;
    view7f0a09a6.setOnClickListener(null);
    view7f0a09a6 = null;
  }
}
