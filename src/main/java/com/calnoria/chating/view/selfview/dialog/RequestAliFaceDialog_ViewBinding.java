/*
 * Binds the loading_image_hint view into RequestAliFaceDialog.loadingImag, throwing if the layout
 * lacks it, and nulls that field on unbind. A second unbind throws IllegalStateException.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RequestAliFaceDialog_ViewBinding implements Unbinder {
  private RequestAliFaceDialog target;

  public RequestAliFaceDialog_ViewBinding(RequestAliFaceDialog target, View source) {
    this.target = target;

    target.loadingImag = Utils.findRequiredView(source, R.id.loading_image_hint, "field 'loadingImag'");
  }

  @Override
  public void unbind() {
    RequestAliFaceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails fast.
    this.target = null;

    target.loadingImag = null;
  }
}
