/*
 * Connects the layout of DeliveryDetailActivity to its view fields and its back-button handler,
 * and disconnects them again. The constructor looks up each required view by id, assigns it to the
 * activity's field and wires the top_plane view to itemClick. unbind clears those fields and that
 * listener, and it may run only once per binding.
 */
package com.calnoria.chating.view.order.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class DeliveryDetailActivity_ViewBinding implements Unbinder {
  private DeliveryDetailActivity target;

  private View topPlaneView;

  public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryDetailActivity_ViewBinding(final DeliveryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_deliverySn = Utils.findRequiredViewAsType(source, R.id.tv_deliverySn, "field 'tv_deliverySn'", TextView.class);
    target.tv_deliveryCompany = Utils.findRequiredViewAsType(source, R.id.tv_deliveryCompany, "field 'tv_deliveryCompany'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession after one it has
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
    DeliveryDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tv_status = null;
    target.tv_deliverySn = null;
    target.tv_deliveryCompany = null;
    target.imgBg = null;
    target.tv_num = null;
    target.tv_copy = null;
    target.recyclerView = null;
    target.tv_empty = null;

    // topPlaneView is kept only so that this listener can be removed.
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
