/*
 * Connects a MoreDataSelectActivity to its layout. The constructor fills the activity's eight view
 * fields by id and hooks the cancel and OK views to its viewClick with debounced listeners,
 * keeping those two views so unbind can detach them. A lookup fails with an error naming the field
 * or method when an id is missing or a view has another type. unbind clears the fields and
 * listeners, and it throws if the binding was already cleared.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.R;

public class MoreDataSelectActivity_ViewBinding implements Unbinder {
  private MoreDataSelectActivity target;

  private View tvCancelView;

  private View tvOkView;

  public MoreDataSelectActivity_ViewBinding(MoreDataSelectActivity target) {
    // This searches the window's decor view, so the activity's content must be set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoreDataSelectActivity_ViewBinding(final MoreDataSelectActivity target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.recyDate = Utils.findRequiredViewAsType(source, R.id.recy_date, "field 'recyDate'", RecyclerView.class);
    target.timePicker1 = Utils.findRequiredViewAsType(source, R.id.time_picker1, "field 'timePicker1'", TimePicker.class);
    target.timePicker2 = Utils.findRequiredViewAsType(source, R.id.time_picker2, "field 'timePicker2'", TimePicker.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    // Both buttons call the same viewClick with the clicked view, and viewClick picks the action
    // from the view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'viewClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'viewClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreDataSelectActivity target = this.target;
    // A null target marks a binding that was already unbound, so a second unbind fails instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.recyDate = null;
    target.timePicker1 = null;
    target.timePicker2 = null;
    target.llTime = null;
    target.llSelectTime = null;
    target.tvStart = null;
    target.tvEnd = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
