/*
 * Binds the real_avatar ImageView of a row into HeadImgPayAdapter.ViewHolder.realAvatar when
 * built, and nulls the field on unbind.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class HeadImgPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeadImgPayAdapter.ViewHolder target;

  public HeadImgPayAdapter$ViewHolder_ViewBinding(HeadImgPayAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no real_avatar view or it is not an ImageView,
    // so a wrong layout fails when the holder is created.
    target.realAvatar = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'realAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeadImgPayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realAvatar = null;
  }
}
