/*
 * Binds a FoodRemarkViewHolder to its row view by placing the two text views in the holder's
 * fields and sending taps on the row background, debounced, to the holder's itemClick. unbind
 * undoes all of this and may run only once.
 */
package com.calnoria.chating.view.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FoodOtherPayAdapter$FoodRemarkViewHolder_ViewBinding implements Unbinder {
  private FoodOtherPayAdapter.FoodRemarkViewHolder target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View llBg;

  public FoodOtherPayAdapter$FoodRemarkViewHolder_ViewBinding(final FoodOtherPayAdapter.FoodRemarkViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    // Butter Knife throws if the row layout lacks this id, so every row layout used with the
    // holder needs ll_bg.
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'itemClick'");
    llBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FoodOtherPayAdapter.FoodRemarkViewHolder target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.tvStyle = null;

    llBg.setOnClickListener(null);
    llBg = null;
  }
}
