/*
 * Binds the real_avatar ImageView of a row into HeadImgAdapter.ViewHolder.realAvatar when
 * constructed, and sets that field back to null on unbind.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class HeadImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeadImgAdapter.ViewHolder target;

  public HeadImgAdapter$ViewHolder_ViewBinding(HeadImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.realAvatar = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'realAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeadImgAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the field makes unbind work once per binding; a second call
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realAvatar = null;
  }
}
