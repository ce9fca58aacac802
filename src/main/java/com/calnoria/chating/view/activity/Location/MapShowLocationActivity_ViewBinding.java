/*
 * Binds MapShowLocationActivity's views from a root view and routes clicks on top_title, top_plane
 * and ll_bottom to itemClick through debounced listeners. The constructor fills the activity
 * fields and keeps the clickable views, so unbind can detach their listeners and clear every
 * reference; unbind works only once.
 */
package com.calnoria.chating.view.activity.Location;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.calnoria.chating.view.activity.R;

public final class MapShowLocationActivity_ViewBinding implements Unbinder {
  private MapShowLocationActivity target;

  private View topTitleView;
  private View topPlaneView;
  private View llBottomView;

  public MapShowLocationActivity_ViewBinding(MapShowLocationActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MapShowLocationActivity_ViewBinding(final MapShowLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.top_title, "field 'topTitle' and method 'itemClick'");
    target.topTitle = Utils.castView(view, R.id.top_title, "field 'topTitle'", TextView.class);
    topTitleView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handed off,
    // damping double taps that would open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'tvTitleTips'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'itemClick'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapShowLocationActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvTitleTips = null;
    target.mapView = null;
    target.tvLocation = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click handlers.
    topTitleView.setOnClickListener(null);
    topTitleView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
