/*
 * Wires a FoodOtherAdapter.FoodRemarkViewHolder to its row view. The two text fields are looked up
 * by id and must exist, and clicks on ll_bg go through a DebouncingOnClickListener to itemClick.
 * unbind reverses this once: the holder's fields become null, and a second call throws
 * IllegalStateException.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FoodOtherAdapter$FoodRemarkViewHolder_ViewBinding implements Unbinder {
  private FoodOtherAdapter.FoodRemarkViewHolder target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View llBgClickView;

  public FoodOtherAdapter$FoodRemarkViewHolder_ViewBinding(
      final FoodOtherAdapter.FoodRemarkViewHolder target, View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    View view;
    // ll_bg is not stored on the holder; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'itemClick'");
    llBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodOtherAdapter.FoodRemarkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.tvStyle = null;

    llBgClickView.setOnClickListener(null);
    llBgClickView = null;
  }
}
