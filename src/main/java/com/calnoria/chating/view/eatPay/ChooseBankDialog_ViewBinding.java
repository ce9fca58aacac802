/*
 * Finds ChooseBankDialog's list and side bar in the inflated layout and assigns them to the
 * dialog's fields, and routes cancel-button clicks to its onClick; unbind reverses both steps.
 */
package com.calnoria.chating.view.eatPay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.eatPay.view.SimpleSideBar;

public class ChooseBankDialog_ViewBinding implements Unbinder {
  private ChooseBankDialog target;

  /**
   * This reference exists only so that unbind can detach the cancel button's click listener.
   */
  private View view7f0a083a;

  public ChooseBankDialog_ViewBinding(final ChooseBankDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, so a
    // mismatched layout fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SimpleSideBar.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_pay, "method 'onClick'");
    view7f0a083a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseBankDialog target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sideBar = null;

    view7f0a083a.setOnClickListener(null);
    view7f0a083a = null;
  }
}
