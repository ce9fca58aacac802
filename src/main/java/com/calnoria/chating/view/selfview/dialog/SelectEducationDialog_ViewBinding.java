/*
 * Binds SelectEducationDialog's recycler list and title view, and sends taps on its close button,
 * confirm button and root layout to onViewClicked. unbind clears those fields and the three
 * listeners and may only be called once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.recyView.MaxHeightRecyclerView;

public class SelectEducationDialog_ViewBinding implements Unbinder {
  private SelectEducationDialog target;

  /**
   * The three view fields exist so unbind can detach each click listener it installed.
   */
  private View view7f0a0145;

  private View view7f0a0143;

  private View view7f0a0144;

  public SelectEducationDialog_ViewBinding(SelectEducationDialog target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field if the id is missing or is not a
    // MaxHeightRecyclerView.
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.dialog_publish_itemtype_recycler_list, "field 'mRecyclerList'", MaxHeightRecyclerView.class);
    target.topTitle = Utils.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_imgbtn_close, "method 'onViewClicked'");
    view7f0a0145 = view;
    // All three debounced listeners route to the same onViewClicked, which switches on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_btn_confirm, "method 'onViewClicked'");
    view7f0a0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_fl_root, "method 'onViewClicked'");
    view7f0a0144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectEducationDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerList = null;
    target.topTitle = null;

    // Removing the listeners drops their captured reference to the dialog.
    view7f0a0145.setOnClickListener(null);
    view7f0a0145 = null;
    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
    view7f0a0144.setOnClickListener(null);
    view7f0a0144 = null;
  }
}
