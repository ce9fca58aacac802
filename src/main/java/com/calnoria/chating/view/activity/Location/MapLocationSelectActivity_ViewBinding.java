/*
 * Finds MapLocationSelectActivity's map, title, search box, current-selection views and list in
 * its layout and stores them in the activity's fields. It also sends clicks on save, back, the
 * current-location row and the search icon to the activity's itemClick(View). All four clicks
 * share that one handler, so the activity has to tell them apart by view id. unbind clears the
 * fields and listeners and refuses a second call.
 */
package com.calnoria.chating.view.activity.Location;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.calnoria.chating.view.activity.R;

/**
 * Keeps the four click-target views so unbind can detach their listeners.
 */
public final class MapLocationSelectActivity_ViewBinding implements Unbinder {
  private MapLocationSelectActivity target;

  private View saveView;

  private View planeView;

  private View currentView;

  private View searchView;

  /**
   * Without a root view, lookups search the window's decor view.
   */
  public MapLocationSelectActivity_ViewBinding(MapLocationSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapLocationSelectActivity_ViewBinding(MapLocationSelectActivity target, View source) {
    this.target = target;

    View view;
    // tv_save is both a field and a click target, so it is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'itemClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // Debouncing drops rapid repeat taps, so save cannot fire twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // Each required lookup throws when its id is absent or the type does not match, so layout
    // changes surface while binding.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvCurrentTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_title, "field 'tvCurrentTitle'", TextView.class);
    target.imgCurrentSelect = Utils.findRequiredViewAsType(source, R.id.img_current_select, "field 'imgCurrentSelect'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    planeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The ll_current row and img_search have no field, only a click binding, so they are kept just
    // to clear their listeners later.
    view = Utils.findRequiredView(source, R.id.ll_current, "method 'itemClick'");
    currentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'itemClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapLocationSelectActivity target = this.target;
    // unbind runs only once. A repeat call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, including the map, from the activity once the
    // bindings are cleared.
    target.tvSave = null;
    target.mapView = null;
    target.topTitle = null;
    target.edtSearch = null;
    target.tvCurrentTitle = null;
    target.imgCurrentSelect = null;
    target.recyclerView = null;

    // Listeners are removed before the view references are dropped, so no click can reach the
    // activity afterwards.
    saveView.setOnClickListener(null);
    saveView = null;
    planeView.setOnClickListener(null);
    planeView = null;
    currentView.setOnClickListener(null);
    currentView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
