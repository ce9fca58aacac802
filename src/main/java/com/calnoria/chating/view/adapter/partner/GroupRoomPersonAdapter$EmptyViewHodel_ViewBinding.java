/*
 * Connects an empty-row holder to its layout. The constructor finds the centered text view and
 * stores it on the holder, and unbind clears it again, so construction must come before unbind.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRoomPersonAdapter$EmptyViewHodel_ViewBinding implements Unbinder {
  private GroupRoomPersonAdapter.EmptyViewHodel target;

  @UiThread
  public GroupRoomPersonAdapter$EmptyViewHodel_ViewBinding(GroupRoomPersonAdapter.EmptyViewHodel target,
      View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRoomPersonAdapter.EmptyViewHodel target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
