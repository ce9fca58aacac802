/*
 * ButterKnife binding for AdCenterDialog. The constructor finds the three bound views in the
 * inflated layout and assigns them to the dialog's fields, and fails if any is missing or has the
 * wrong type. unbind clears those fields again.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.view.activity.R;

public class AdCenterDialog_ViewBinding implements Unbinder {
  private AdCenterDialog target;

  public AdCenterDialog_ViewBinding(AdCenterDialog target, View source) {
    this.target = target;

    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'sdv'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    AdCenterDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic = null;
    target.iv_close = null;
    target.sdv = null;
  }
}
