/*
 * Connects SelectHideTableInfoDialog's grid field and its two button handlers to views in the
 * inflated layout, and undoes that on unbind. The constructor assigns the RecyclerView field and
 * routes taps on both the cancel and the confirm view to the same onViewClicked, which tells them
 * apart by view id. Each view's listener is a DebouncingOnClickListener, so taps in quick
 * succession are dropped.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectHideTableInfoDialog_ViewBinding implements Unbinder {
  private SelectHideTableInfoDialog target;

  private View view7f0a0836;

  private View view7f0a08b7;

  public SelectHideTableInfoDialog_ViewBinding(final SelectHideTableInfoDialog target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'mRecyclerList'", RecyclerView.class);
    // Both buttons share one handler, so each view needs its own listener that forwards the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.tv_cancel_education, "method 'onViewClicked'");
    view7f0a0836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education_confirm, "method 'onViewClicked'");
    view7f0a08b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectHideTableInfoDialog target = this.target;
    // A second unbind throws. After the first, the field and both click listeners are cleared, so
    // neither button calls back into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerList = null;

    view7f0a0836.setOnClickListener(null);
    view7f0a0836 = null;
    view7f0a08b7.setOnClickListener(null);
    view7f0a08b7 = null;
  }
}
