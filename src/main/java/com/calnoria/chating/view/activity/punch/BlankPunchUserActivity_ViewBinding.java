/*
 * Wires BlankPunchUserActivity's view fields and its back-control click to views found in a source
 * view tree, and undoes both on unbind. The one-argument constructor uses the activity window's
 * decor view as the source.
 */
package com.calnoria.chating.view.activity.punch;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BlankPunchUserActivity_ViewBinding implements Unbinder {
  private BlankPunchUserActivity target;

  private View topPlaneView;

  public BlankPunchUserActivity_ViewBinding(BlankPunchUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlankPunchUserActivity_ViewBinding(final BlankPunchUserActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails at bind time, and the
    // message names the field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    // Kept so that unbind can remove the click listener from it.
    topPlaneView = view;
    // Clicks go through ButterKnife's debouncing listener before reaching itemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlankPunchUserActivity target = this.target;
    // target is cleared below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.topTitle = null;
    target.recyclerView = null;
    target.tvEmptyCenter = null;

    // Removing the listener drops the click path's reference to the activity.
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
