/*
 * Binds the dialog's tv_open_location view to itemClick through a ButterKnife
 * DebouncingOnClickListener, which filters rapid repeat clicks. unbind removes the click listener
 * and drops both references.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LocationRequestDialog_ViewBinding implements Unbinder {
  private LocationRequestDialog target;

  private View tvOpenLocation;

  public LocationRequestDialog_ViewBinding(final LocationRequestDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.tv_open_location, "method 'itemClick'");
    tvOpenLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvOpenLocation.setOnClickListener(null);
    tvOpenLocation = null;
  }
}
