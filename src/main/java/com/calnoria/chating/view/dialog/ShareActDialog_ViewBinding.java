/*
 * Looks up the share and close images by id into the dialog's fields, throwing if either is
 * missing or is not an ImageView, and nulls both on unbind.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ShareActDialog_ViewBinding implements Unbinder {
  private ShareActDialog target;

  public ShareActDialog_ViewBinding(ShareActDialog target, View source) {
    this.target = target;

    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActDialog target = this.target;
    // Guards against unbinding twice, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_share = null;
    target.iv_close = null;
  }
}
