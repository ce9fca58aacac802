/*
 * Wires SelectMenuNumDialog to its layout: it finds the RecyclerView, routes clicks on the cancel
 * view through a debouncing listener to onClick, and unbind releases both. unbind may run only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.calnoria.chating.view.menu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectMenuNumDialog_ViewBinding implements Unbinder {
  private SelectMenuNumDialog target;

  /**
   * Kept so unbind can detach the click listener from the same cancel view.
   */
  private View view7f09012d;

  public SelectMenuNumDialog_ViewBinding(final SelectMenuNumDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_dialog, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMenuNumDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
  }
}
