/*
 * Binds the ShowAllFoodList screen's views into its fields by resource id, and sends clicks on
 * five of them to its itemClick method through debouncing listeners. All lookups happen in the
 * constructor against a source root. The clickable views are kept privately so that unbind can
 * detach them. unbind nulls every bound field and clears the listeners; it may run once, and a
 * second call throws.
 */
package com.calnoria.chating.view.activity.issue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ShowAllFoodList_ViewBinding implements Unbinder {
  private ShowAllFoodList target;

  /**
   * Clickable views kept only so that unbind can clear their listeners.
   */
  private View view98e;

  private View view9ba;

  private View view9d9;

  private View viewa1a;

  private View viewa1b;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before this
   * runs.
   */
  @UiThread
  public ShowAllFoodList_ViewBinding(ShowAllFoodList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAllFoodList_ViewBinding(final ShowAllFoodList target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvChangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_change_desc, "field 'tvChangeDesc'", TextView.class);
    target.tvChangeDescPrice = Utils.findRequiredViewAsType(source, R.id.tv_change_desc_price, "field 'tvChangeDescPrice'", TextView.class);
    target.tv_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tv_buy_count'", TextView.class);
    target.llCommitChange = Utils.findRequiredViewAsType(source, R.id.ll_master_change, "field 'llCommitChange'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    // This field and the four plain-View fields after the rider and seller views are bound without
    // any type cast.
    target.cancelOrderLine = Utils.findRequiredView(source, R.id.cancel_order_line, "field 'cancelOrderLine'");
    // tv_rider_info and tv_seller_info each serve both as a typed field and as a click source, and
    // both share itemClick.
    view98e = Utils.findRequiredView(source, R.id.tv_rider_info, "field 'tvRiderInfo' and method 'itemClick'");
    target.tvRiderInfo = Utils.castView(view98e, R.id.tv_rider_info, "field 'tvRiderInfo'", TextView.class);
    view98e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view9ba = Utils.findRequiredView(source, R.id.tv_seller_info, "field 'tvSellerInfo' and method 'itemClick'");
    target.tvSellerInfo = Utils.castView(view9ba, R.id.tv_seller_info, "field 'tvSellerInfo'", TextView.class);
    view9ba.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.llSendInfo = Utils.findRequiredView(source, R.id.ll_send_info, "field 'llSendInfo'");
    target.riderLine = Utils.findRequiredView(source, R.id.rider_line, "field 'riderLine'");
    target.rlRider = Utils.findRequiredView(source, R.id.rl_rider, "field 'rlRider'");
    target.rlSeller = Utils.findRequiredView(source, R.id.rl_seller, "field 'rlSeller'");
    // top_plane, tv_change_cancel and tv_commit_change get click handling only, with no field on
    // the target.
    view9d9 = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view9d9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    viewa1a = Utils.findRequiredView(source, R.id.tv_change_cancel, "method 'itemClick'");
    viewa1a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    viewa1b = Utils.findRequiredView(source, R.id.tv_commit_change, "method 'itemClick'");
    viewa1b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAllFoodList target = this.target;
    // Throws when unbind has already run, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.topTitle = null;
    target.tvChangeDesc = null;
    target.tvChangeDescPrice = null;
    target.tv_buy_count = null;
    target.llCommitChange = null;
    target.tvSave = null;
    target.tvCancelOrder = null;
    target.cancelOrderLine = null;
    target.tvRiderInfo = null;
    target.tvSellerInfo = null;
    target.llSendInfo = null;
    target.riderLine = null;
    target.rlRider = null;
    target.rlSeller = null;

    // Removing the listeners drops their hold on the final target captured by each one.
    view98e.setOnClickListener(null);
    view98e = null;
    view9ba.setOnClickListener(null);
    view9ba = null;
    view9d9.setOnClickListener(null);
    view9d9 = null;
    viewa1a.setOnClickListener(null);
    viewa1a = null;
    viewa1b.setOnClickListener(null);
    viewa1b = null;
  }
}
