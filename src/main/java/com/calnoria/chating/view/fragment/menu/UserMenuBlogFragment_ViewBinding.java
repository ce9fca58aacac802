/*
 * Connects UserMenuBlogFragment's four view fields to views found by id in the inflated layout,
 * each lookup also checking the view's type, and clears them again on unbind. The constructor must
 * run after the layout exists, and unbind may be called once, as a second call throws
 * IllegalStateException.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.parallax.ParallaxRecyclerView;

public class UserMenuBlogFragment_ViewBinding implements Unbinder {
  private UserMenuBlogFragment target;

  public UserMenuBlogFragment_ViewBinding(UserMenuBlogFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", ParallaxRecyclerView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    target.imgGoodAnimo = Utils.findRequiredViewAsType(source, R.id.img_good_animo, "field 'imgGoodAnimo'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserMenuBlogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvEmptyCenter = null;
    target.imgGoodAnimo = null;
  }
}
