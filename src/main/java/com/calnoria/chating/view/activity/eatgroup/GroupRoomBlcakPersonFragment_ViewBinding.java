/*
 * Butter Knife binding for GroupRoomBlcakPersonFragment. The constructor looks up five views in
 * source by id and assigns them to the fragment's fields, checking each view's presence and type.
 * unbind sets those fields back to null.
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

public class GroupRoomBlcakPersonFragment_ViewBinding implements Unbinder {
  private GroupRoomBlcakPersonFragment target;

  public GroupRoomBlcakPersonFragment_ViewBinding(GroupRoomBlcakPersonFragment target,
      View source) {
    this.target = target;

    // These ids must match the fragment's BindView annotations. A missing or wrongly typed view
    // makes construction fail.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    target.iv_empty_icon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'iv_empty_icon'", ImageView.class);
    target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupRoomBlcakPersonFragment target = this.target;
    // A second unbind throws, because the first one cleared target. The fields are nulled after
    // this.target, so the binding no longer holds the fragment either.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmptyCenter = null;
    target.iv_empty_icon = null;
    target.ll_empty_search = null;
    target.swipeRefreshLayout = null;
  }
}
