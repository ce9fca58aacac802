/*
 * Connects the two views of an AddressRateHistroyAdapter row holder to its inflated layout and
 * later releases them. The constructor looks up each view by id and throws if the view is missing
 * or of the wrong type. unbind drops both references and may run only once.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AddressRateHistroyAdapter$AddressHistroyHolder_ViewBinding implements Unbinder {
  private AddressRateHistroyAdapter.AddressHistroyHolder target;

  public AddressRateHistroyAdapter$AddressHistroyHolder_ViewBinding(AddressRateHistroyAdapter.AddressHistroyHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'imageView'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressRateHistroyAdapter.AddressHistroyHolder target = this.target;
    // A second unbind finds target already nulled and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tv_time = null;
  }
}
