/*
 * ButterKnife binding: the constructor looks up the three views by id in the inflated layout and
 * assigns them to the fragment, failing with the field's name if one is missing or has the wrong
 * type. unbind nulls the views and the target, so a second call throws.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserMenuFoodListFragment_ViewBinding implements Unbinder {
  private UserMenuFoodListFragment target;

  public UserMenuFoodListFragment_ViewBinding(UserMenuFoodListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    UserMenuFoodListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvEmptyCenter = null;
  }
}
