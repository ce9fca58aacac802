/*
 * Connects the layout of DeliveryFillActivity to its view fields and its back handler, and undoes
 * that in unbind. The constructor finds each required view, failing if one is absent or of the
 * wrong type, and routes clicks on top_plane to itemClick; the activity sets its other click
 * handlers itself. unbind nulls the fields, removes the top_plane listener, and throws if called a
 * second time.
 */
package com.calnoria.chating.view.order.delivery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class DeliveryFillActivity_ViewBinding implements Unbinder {
  private DeliveryFillActivity target;

  private View topPlaneView;

  public DeliveryFillActivity_ViewBinding(DeliveryFillActivity target) {
    // Lookups start from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryFillActivity_ViewBinding(final DeliveryFillActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.layout_deliverySn = Utils.findRequiredViewAsType(source, R.id.layout_deliverySn, "field 'layout_deliverySn'", LinearLayout.class);
    target.tv_deliverySn = Utils.findRequiredViewAsType(source, R.id.tv_deliverySn, "field 'tv_deliverySn'", TextView.class);
    target.layout_deliveryCompany = Utils.findRequiredViewAsType(source, R.id.layout_deliveryCompany, "field 'layout_deliveryCompany'", LinearLayout.class);
    target.tv_deliveryCompany = Utils.findRequiredViewAsType(source, R.id.tv_deliveryCompany, "field 'tv_deliveryCompany'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one it has just
    // handled, so a single tap cannot run onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryFillActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.layout_deliverySn = null;
    target.tv_deliverySn = null;
    target.layout_deliveryCompany = null;
    target.tv_deliveryCompany = null;
    target.tv_delivery = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
