/*
 * Connects PjShowActivity's annotated fields and its click handler to views in the activity's
 * layout. The constructor looks up each view by id, casts it to the field's type and assigns it. A
 * missing view or a wrong type fails at bind time, and the error names the field or method
 * concerned. Three clickable views are routed to itemClick through debouncing listeners and kept
 * in fields so that unbind can detach them. unbind may run only once; it clears every field and
 * listener.
 */
package com.calnoria.chating.view.pj;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class PjShowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as already cleared.
   */
  private PjShowActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View viewTopPlane;

  private View viewLocation;

  private View viewMerchantsInfo;

  /**
   * Searches the window's decor view, so views are found only after the activity's content view
   * has been set.
   */
  public PjShowActivity_ViewBinding(PjShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PjShowActivity_ViewBinding(final PjShowActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must find the view and the view must match the declared type. Otherwise binding
    // stops here, before the activity ever uses the field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.rv_food_menu = Utils.findRequiredViewAsType(source, R.id.rv_food_menu, "field 'rv_food_menu'", RecyclerView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_details_status = Utils.findRequiredViewAsType(source, R.id.tv_order_details_status, "field 'tv_order_details_status'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
    target.layout_pz = Utils.findRequiredViewAsType(source, R.id.layout_pz, "field 'layout_pz'", LinearLayout.class);
    target.fl_head = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'fl_head'", FrameLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.professionalText = Utils.findRequiredViewAsType(source, R.id.tv_person_professional, "field 'professionalText'", TextView.class);
    target.tvUUid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUid'", TextView.class);
    target.favImage = Utils.findRequiredViewAsType(source, R.id.iv_focus_on_pz, "field 'favImage'", ImageView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tags_user, "field 'flowLayout'", TagFlowLayout.class);
    // All three click views share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    viewTopPlane = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before itemClick
    // sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'itemClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchants_info, "method 'itemClick'");
    viewMerchantsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PjShowActivity target = this.target;
    // A second unbind throws because target is already null. Clearing target first marks the
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so the activity must not touch them.
    target.topTitle = null;
    target.recyclerView = null;
    target.rv_food_menu = null;
    target.tv_order_id = null;
    target.tv_order_details_status = null;
    target.tv_pay_status = null;
    target.tv_time = null;
    target.tv_shop_name = null;
    target.tvDiscount = null;
    target.tvAddress = null;
    target.tvDistanceNum = null;
    target.layout_pz = null;
    target.fl_head = null;
    target.imgHead = null;
    target.tvName = null;
    target.professionalText = null;
    target.tvUUid = null;
    target.favImage = null;
    target.imgUserTag = null;
    target.tv_age = null;
    target.flowLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewTopPlane.setOnClickListener(null);
    viewTopPlane = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewMerchantsInfo.setOnClickListener(null);
    viewMerchantsInfo = null;
  }
}
