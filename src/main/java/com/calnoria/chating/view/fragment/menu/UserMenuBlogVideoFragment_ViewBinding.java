/*
 * Binds UserMenuBlogVideoFragment's list, refresh layout, empty-state views, create button and
 * image to views found by id, and routes the create button's clicks to the fragment's itemClick.
 * The constructor runs these lookups once the layout exists. Unbind nulls every field, detaches
 * the click listener and throws IllegalStateException if called twice.
 */
package com.calnoria.chating.view.fragment.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserMenuBlogVideoFragment_ViewBinding implements Unbinder {
  private UserMenuBlogVideoFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the click listener after
   * nulling flCreate.
   */
  private View flCreateView;

  public UserMenuBlogVideoFragment_ViewBinding(final UserMenuBlogVideoFragment target,
      View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    // The empty state is bound as a plain View from ll_empty_eat, so tvEmptyCenter offers only
    // View methods here.
    target.tvEmptyCenter = Utils.findRequiredView(source, R.id.ll_empty_eat, "field 'tvEmptyCenter'");
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_create, "field 'flCreate' and method 'itemClick'");
    target.flCreate = view;
    flCreateView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so itemClick
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick();
      }
    });
    target.imgGoodAnimo = Utils.findRequiredViewAsType(source, R.id.img_good_animo, "field 'imgGoodAnimo'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserMenuBlogVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvEmptyCenter = null;
    target.tv_empty = null;
    target.flCreate = null;
    target.imgGoodAnimo = null;

    flCreateView.setOnClickListener(null);
    flCreateView = null;
  }
}
