/*
 * ButterKnife view binding for LocationErrorDialog.Builder. The constructor looks up the required
 * views in the inflated layout and writes the Builder's four view fields. It also attaches
 * debouncing click listeners on two images, which forward to Builder.onClick. unbind clears those
 * fields and listeners and can run only once.
 */
package com.calnoria.chating.view.selfview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LocationErrorDialog$Builder_ViewBinding implements Unbinder {
  private LocationErrorDialog.Builder target;

  private View imgIgnoreView;

  private View imgOpenNotificationView;

  public LocationErrorDialog$Builder_ViewBinding(LocationErrorDialog.Builder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or has the wrong type. The quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_ignore, "field 'imgIgnore' and method 'onClick'");
    target.imgIgnore = Utils.castView(view, R.id.img_ignore, "field 'imgIgnore'", ImageView.class);
    imgIgnoreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the Builder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This image has no field on the Builder, only the click method, so the view is kept here
    // solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.img_open_notification, "method 'onClick'");
    imgOpenNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LocationErrorDialog.Builder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.tvCenter = null;
    target.imgIgnore = null;

    imgIgnoreView.setOnClickListener(null);
    imgIgnoreView = null;
    imgOpenNotificationView.setOnClickListener(null);
    imgOpenNotificationView = null;
  }
}
