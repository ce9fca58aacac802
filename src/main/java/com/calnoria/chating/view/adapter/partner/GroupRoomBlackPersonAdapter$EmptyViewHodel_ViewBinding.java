/*
 * Wires the empty-state holder's tvCenter field to the R.id.tv_center TextView found in the given
 * row view, and clears that field again on unbind.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRoomBlackPersonAdapter$EmptyViewHodel_ViewBinding implements Unbinder {
  private GroupRoomBlackPersonAdapter.EmptyViewHodel target;

  public GroupRoomBlackPersonAdapter$EmptyViewHodel_ViewBinding(
      GroupRoomBlackPersonAdapter.EmptyViewHodel target, View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupRoomBlackPersonAdapter.EmptyViewHodel target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
