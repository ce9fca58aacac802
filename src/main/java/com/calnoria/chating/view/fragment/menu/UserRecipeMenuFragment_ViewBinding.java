/*
 * Binds the fragment's three view fields to views in the inflated layout by id, and unbind sets
 * those fields back to null.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserRecipeMenuFragment_ViewBinding implements Unbinder {
  private UserRecipeMenuFragment target;

  public UserRecipeMenuFragment_ViewBinding(UserRecipeMenuFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type, and the error message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
  }

  @Override public void unbind() {
    UserRecipeMenuFragment target = this.target;
    // A second unbind throws, because the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvEmptyCenter = null;
  }
}
