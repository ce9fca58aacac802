/*
 * Binds the views of a ShowAllFoodListForWatch screen into its fields by resource id, and routes
 * six clickable views to its itemClick method. The constructor looks up every view under a source
 * root, casts each one to its field's type, and keeps the clickable views in private fields.
 * unbind reverses this: it nulls each target field, detaches each listener and drops the kept
 * views. It must be built after the layout is in place and unbound at most once, since a second
 * unbind throws.
 */
package com.calnoria.chating.view.activity.issue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ShowAllFoodListForWatch_ViewBinding implements Unbinder {
  private ShowAllFoodListForWatch target;

  /**
   * Clickable views held so that unbind can remove their listeners after the target fields are
   * cleared.
   */
  private View view16aa;

  private View view1613;

  private View view9b7;

  private View view9d2;

  private View view9f4;

  private View viewa1e;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ShowAllFoodListForWatch_ViewBinding(ShowAllFoodListForWatch target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAllFoodListForWatch_ViewBinding(final ShowAllFoodListForWatch target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvChangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_change_desc, "field 'tvChangeDesc'", TextView.class);
    target.tvChangeDescPrice = Utils.findRequiredViewAsType(source, R.id.tv_change_desc_price, "field 'tvChangeDescPrice'", TextView.class);
    target.llCommitChange = Utils.findRequiredViewAsType(source, R.id.ll_master_change, "field 'llCommitChange'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for this id.
    target.llJoinPunch = Utils.findRequiredView(source, R.id.ll_join_punch, "field 'llJoinPunch'");
    target.layout_isPz = Utils.findRequiredViewAsType(source, R.id.layout_isPz, "field 'layout_isPz'", LinearLayout.class);
    target.tv_pz_operate = Utils.findRequiredViewAsType(source, R.id.tv_pz_operate, "field 'tv_pz_operate'", TextView.class);
    target.tv_pz_diancai = Utils.findRequiredViewAsType(source, R.id.tv_pz_diancai, "field 'tv_pz_diancai'", TextView.class);
    target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
    target.layout_isPj = Utils.findRequiredViewAsType(source, R.id.layout_isPj, "field 'layout_isPj'", LinearLayout.class);
    target.tv_pj_cancel_order_buyer = Utils.findRequiredViewAsType(source, R.id.tv_pj_cancel_order_buyer, "field 'tv_pj_cancel_order_buyer'", TextView.class);
    target.tv_pj_diancai = Utils.findRequiredViewAsType(source, R.id.tv_pj_diancai, "field 'tv_pj_diancai'", TextView.class);
    target.tv_pj_use = Utils.findRequiredViewAsType(source, R.id.tv_pj_use, "field 'tv_pj_use'", TextView.class);
    target.tv_pj_status = Utils.findRequiredViewAsType(source, R.id.tv_pj_status, "field 'tv_pj_status'", TextView.class);
    // Looked up once, then used both as the field value, after a type-checked cast, and as the
    // click source.
    view16aa = Utils.findRequiredView(source, R.id.tv_cancel_seller_order, "field 'tv_cancel_seller_order' and method 'itemClick'");
    target.tv_cancel_seller_order = Utils.castView(view16aa, R.id.tv_cancel_seller_order, "field 'tv_cancel_seller_order'", TextView.class);
    // DebouncingOnClickListener turns rapid repeated taps into a single call.
    view16aa.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same itemClick, so that method must tell the
        // views apart by their id.
        target.itemClick(p0);
      }
    });
    // Bound as a RelativeLayout; changing this view's type in the layout requires the same change
    // to the field's type.
    target.tv_seller_pj_control = Utils.findRequiredViewAsType(source, R.id.tv_seller_pj_control, "field 'tv_seller_pj_control'", RelativeLayout.class);
    target.tv_seller_pj_refuse = Utils.findRequiredViewAsType(source, R.id.tv_seller_pj_refuse, "field 'tv_seller_pj_refuse'", TextView.class);
    target.tv_seller_pj_agree = Utils.findRequiredViewAsType(source, R.id.tv_seller_pj_agree, "field 'tv_seller_pj_agree'", TextView.class);
    // The iv_right id fills the tbnSwitch field as an ImageView and also feeds itemClick.
    view1613 = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemClick'");
    target.tbnSwitch = Utils.castView(view1613, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
    view1613.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // This id and the next three get click handling only; the target has no field for them.
    view9b7 = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view9b7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view9d2 = Utils.findRequiredView(source, R.id.tv_change_cancel, "method 'itemClick'");
    view9d2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view9f4 = Utils.findRequiredView(source, R.id.tv_commit_change, "method 'itemClick'");
    view9f4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    viewa1e = Utils.findRequiredView(source, R.id.tv_join_punch, "method 'itemClick'");
    viewa1e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAllFoodListForWatch target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.topTitle = null;
    target.tvChangeDesc = null;
    target.tvChangeDescPrice = null;
    target.llCommitChange = null;
    target.llJoinPunch = null;
    target.layout_isPz = null;
    target.tv_pz_operate = null;
    target.tv_pz_diancai = null;
    target.tv_go_pay = null;
    target.layout_isPj = null;
    target.tv_pj_cancel_order_buyer = null;
    target.tv_pj_diancai = null;
    target.tv_pj_use = null;
    target.tv_pj_status = null;
    target.tv_cancel_seller_order = null;
    target.tv_seller_pj_control = null;
    target.tv_seller_pj_refuse = null;
    target.tv_seller_pj_agree = null;
    target.tbnSwitch = null;

    // Each listener holds the final target, so detaching it stops the views from keeping the
    // activity reachable.
    view16aa.setOnClickListener(null);
    view16aa = null;
    view1613.setOnClickListener(null);
    view1613 = null;
    view9b7.setOnClickListener(null);
    view9b7 = null;
    view9d2.setOnClickListener(null);
    view9d2 = null;
    view9f4.setOnClickListener(null);
    view9f4 = null;
    viewa1e.setOnClickListener(null);
    viewa1e = null;
  }
}
