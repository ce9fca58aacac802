/*
 * Binds the footer holder's single text view from its item view and releases it on unbind; a
 * missing R.id.tv_center view makes the required lookup throw while binding.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRoomRemovePersonAdapter$EmptyViewHodel_ViewBinding implements Unbinder {
  private GroupRoomRemovePersonAdapter.EmptyViewHodel target;

  public GroupRoomRemovePersonAdapter$EmptyViewHodel_ViewBinding(
      GroupRoomRemovePersonAdapter.EmptyViewHodel target, View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupRoomRemovePersonAdapter.EmptyViewHodel target = this.target;
    // A second unbind call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
