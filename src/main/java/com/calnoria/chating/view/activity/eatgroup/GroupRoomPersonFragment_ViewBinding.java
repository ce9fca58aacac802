/*
 * Connects GroupRoomPersonFragment to its layout. The constructor finds the recycler, empty-state
 * views and refresh layout in source by id and stores them in the fragment's fields, and each
 * lookup insists the view exists with the expected type. unbind releases them.
 */
package com.calnoria.chating.view.activity.eatgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRoomPersonFragment_ViewBinding implements Unbinder {
  private GroupRoomPersonFragment target;

  public GroupRoomPersonFragment_ViewBinding(GroupRoomPersonFragment target, View source) {
    this.target = target;

    // The ids and types here match those bound for GroupRoomBlcakPersonFragment, so both fragments
    // need a layout with the same five views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    target.iv_empty_icon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'iv_empty_icon'", ImageView.class);
    target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupRoomPersonFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null before clearing the
    // five fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmptyCenter = null;
    target.iv_empty_icon = null;
    target.ll_empty_search = null;
    target.swipeRefreshLayout = null;
  }
}
