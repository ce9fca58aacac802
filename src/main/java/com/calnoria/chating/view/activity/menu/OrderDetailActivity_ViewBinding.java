/*
 * Connects OrderDetailActivity to its layout with ButterKnife. The constructor looks up each view
 * by id, stores it in the Activity's fields, and routes clicks on seven views to target.itemClick
 * through DebouncingOnClickListener. Views that this object holds in its own fields exist so
 * unbind can detach their listeners. unbind clears every assigned Activity field and every
 * listener and may be called only once, and the layout must already be set when the binding is
 * built so the ids can be found.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * These are kept only to detach click listeners in unbind. Three of them (top plane, merchants
   * info, location) have no Activity field at all.
   */
  private View rightIconView;
  private View cancelOrderBuyerView;
  private View diancaiView;
  private View payView;
  private View topPlaneView;
  private View merchantsInfoView;
  private View locationView;

  /**
   * Searches from the window's decor view, so any view in the Activity's content can be found.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired or castView call throws IllegalStateException, naming the description
   * string, when an id is missing or the view has the wrong type. A layout change without a
   * matching field therefore fails here, at bind time.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // Views that also take clicks are found once as a plain View and then cast for the field, so
    // one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemClick'");
    target.tbnSwitch = Utils.castView(view, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
    rightIconView = view;
    // Every clickable view forwards to the same itemClick, which must tell views apart by id. The
    // debouncing listener drops extra clicks that land before it re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_food_menu, "field 'recyclerView'", RecyclerView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_seller_order_details_status, "field 'statusText'", TextView.class);
    target.payStatusText = Utils.findRequiredViewAsType(source, R.id.tv_seller_pay_status, "field 'payStatusText'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_seller_time, "field 'timeText'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numText'", TextView.class);
    target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.iv_qrcode_used = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_used, "field 'iv_qrcode_used'", ImageView.class);
    target.layout_qrcode = Utils.findRequiredViewAsType(source, R.id.layout_qrcode, "field 'layout_qrcode'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_teast = Utils.findRequiredViewAsType(source, R.id.tv_teast, "field 'tv_teast'", TextView.class);
    target.tv_no_add = Utils.findRequiredViewAsType(source, R.id.tv_no_add, "field 'tv_no_add'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_order_buyer, "field 'tv_cancel_order_buyer' and method 'itemClick'");
    target.tv_cancel_order_buyer = Utils.castView(view, R.id.tv_cancel_order_buyer, "field 'tv_cancel_order_buyer'", TextView.class);
    cancelOrderBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diancai, "field 'tv_diancai' and method 'itemClick'");
    target.tv_diancai = Utils.castView(view, R.id.tv_diancai, "field 'tv_diancai'", TextView.class);
    diancaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'itemClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tv_qrcode_id = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_id, "field 'tv_qrcode_id'", TextView.class);
    // top_plane, ll_merchants_info and ll_location are bound for clicks only, so the Activity
    // holds no reference to them.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchants_info, "method 'itemClick'");
    merchantsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'itemClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means that code touching these views after unbind gets a
    // NullPointerException instead of a detached view.
    target.topTitle = null;
    target.tbnSwitch = null;
    target.recyclerView = null;
    target.tv_shop_name = null;
    target.tvDiscount = null;
    target.tvAddress = null;
    target.tvDistanceNum = null;
    target.statusText = null;
    target.payStatusText = null;
    target.tv_create_time = null;
    target.timeText = null;
    target.tvOrderId = null;
    target.numText = null;
    target.tv_endDate = null;
    target.iv_qrcode = null;
    target.iv_qrcode_used = null;
    target.layout_qrcode = null;
    target.tv_remark = null;
    target.tv_teast = null;
    target.tv_no_add = null;
    target.tv_cancel_order_buyer = null;
    target.tv_diancai = null;
    target.tv_pay = null;
    target.tv_qrcode_id = null;

    // Each listener captures target, so removing them keeps the Activity from staying reachable
    // through the views.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    cancelOrderBuyerView.setOnClickListener(null);
    cancelOrderBuyerView = null;
    diancaiView.setOnClickListener(null);
    diancaiView = null;
    payView.setOnClickListener(null);
    payView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    merchantsInfoView.setOnClickListener(null);
    merchantsInfoView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
