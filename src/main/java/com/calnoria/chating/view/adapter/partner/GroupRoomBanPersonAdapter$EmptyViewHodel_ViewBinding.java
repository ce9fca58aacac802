/*
 * Binds the tv_center TextView of an EmptyViewHodel from the source view, and clears that field
 * again on unbind.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRoomBanPersonAdapter$EmptyViewHodel_ViewBinding implements Unbinder {
  private GroupRoomBanPersonAdapter.EmptyViewHodel target;

  public GroupRoomBanPersonAdapter$EmptyViewHodel_ViewBinding(
      GroupRoomBanPersonAdapter.EmptyViewHodel target, View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupRoomBanPersonAdapter.EmptyViewHodel target = this.target;
    // unbind can succeed only once: the first call nulls target, so any later call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
