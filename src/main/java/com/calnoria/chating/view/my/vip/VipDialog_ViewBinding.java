/*
 * Connects VipDialog to its inflated view: the constructor finds iv_close in source and assigns it
 * to the dialog, and unbind clears that reference.
 */
package com.calnoria.chating.view.my.vip;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class VipDialog_ViewBinding implements Unbinder {
  private VipDialog target;

  public VipDialog_ViewBinding(VipDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipDialog target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
  }
}
