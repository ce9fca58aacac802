/*
 * Butter Knife binding for SelectAddressDialog. The constructor finds the RecyclerView and the
 * title in the source root, assigns them to the dialog, and routes clicks on cancel and add to the
 * dialog's onClick. unbind clears those fields and detaches both click listeners.
 */
package com.calnoria.chating.view.order.send.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * The target and the two clickable views are kept so that unbind can reverse the constructor.
 */
public class SelectAddressDialog_ViewBinding implements Unbinder {
  private SelectAddressDialog target;

  private View view7f0a09e1;

  private View view7f0a095a;

  public SelectAddressDialog_ViewBinding(final SelectAddressDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the inflated layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_dialog, "field 'recyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
    view7f0a09e1 = view;
    // The debouncing listener ignores a click that comes right after another, so one tap opens at
    // most one add dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f0a095a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleText = null;

    // Removing the listeners stops these views from keeping the dialog reachable after unbind.
    view7f0a09e1.setOnClickListener(null);
    view7f0a09e1 = null;
    view7f0a095a.setOnClickListener(null);
    view7f0a095a = null;
  }
}
