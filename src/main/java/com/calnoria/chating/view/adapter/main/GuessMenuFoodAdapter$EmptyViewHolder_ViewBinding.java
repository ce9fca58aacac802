/*
 * Connects GuessMenuFoodAdapter's EmptyViewHolder to its layout. The constructor finds the
 * required tv_center view and stores it as a TextView, and unbind clears that reference.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GuessMenuFoodAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private GuessMenuFoodAdapter.EmptyViewHolder target;

  public GuessMenuFoodAdapter$EmptyViewHolder_ViewBinding(
      GuessMenuFoodAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    GuessMenuFoodAdapter.EmptyViewHolder target = this.target;
    // Because target is nulled before the field is cleared, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
