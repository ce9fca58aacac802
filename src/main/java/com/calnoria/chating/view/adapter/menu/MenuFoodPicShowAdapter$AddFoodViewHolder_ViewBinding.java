/*
 * Connects an AddFoodViewHolder to its layout. The constructor looks up the required ll_add view
 * and sends debounced clicks on it to the holder's itemClick. It keeps that view so unbind can
 * later detach the listener.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MenuFoodPicShowAdapter$AddFoodViewHolder_ViewBinding implements Unbinder {
  private MenuFoodPicShowAdapter.AddFoodViewHolder target;

  private View view7f0a0409;

  public MenuFoodPicShowAdapter$AddFoodViewHolder_ViewBinding(final MenuFoodPicShowAdapter.AddFoodViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'itemClick'");
    view7f0a0409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Binding can be cleared only once, because target is nulled at once and a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0409.setOnClickListener(null);
    view7f0a0409 = null;
  }
}
