/*
 * Connects CallOtherPayActivity's annotated fields and its click handler to the layout. Each view
 * is looked up under the source view and cast to its field type. The pay button, the back area,
 * the WeChat icon and the reward icon each get a debouncing listener that forwards to
 * target.onClick. References to those four clickable views are kept so unbind can remove their
 * listeners after it nulls every field and drops the target.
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

public class CallOtherPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CallOtherPayActivity target;

  /**
   * Holds the tv_bottom_pay view so its listener can be detached on unbind.
   */
  private View topPayView;

  private View topPlaneView;

  private View ivWxView;

  private View ivRewardView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public CallOtherPayActivity_ViewBinding(CallOtherPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallOtherPayActivity_ViewBinding(final CallOtherPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has the
    // wrong type, so layout mismatches surface at bind time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_less_time_hour = Utils.findRequiredViewAsType(source, R.id.tv_less_time_hour, "field 'tv_less_time_hour'", TextView.class);
    target.tv_less_time_min = Utils.findRequiredViewAsType(source, R.id.tv_less_time_min, "field 'tv_less_time_min'", TextView.class);
    target.tv_less_time_second = Utils.findRequiredViewAsType(source, R.id.tv_less_time_second, "field 'tv_less_time_second'", TextView.class);
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.rv_food_menu = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'rv_food_menu'", RecyclerView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.layout_bottom_my = Utils.findRequiredViewAsType(source, R.id.layout_bottom_my, "field 'layout_bottom_my'", LinearLayout.class);
    target.layout_bottom_pay = Utils.findRequiredViewAsType(source, R.id.layout_bottom_pay, "field 'layout_bottom_pay'", LinearLayout.class);
    // tv_bottom_pay is both a field and a click target, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tv_bottom_pay' and method 'onClick'");
    target.tv_bottom_pay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tv_bottom_pay'", TextView.class);
    topPayView = view;
    // DebouncingOnClickListener ignores clicks that arrive too quickly after an accepted one,
    // which limits repeated onClick calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reward, "method 'onClick'");
    ivRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallOtherPayActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_title = null;
    target.tv_less_time_hour = null;
    target.tv_less_time_min = null;
    target.tv_less_time_second = null;
    target.tv_shopname = null;
    target.tv_status = null;
    target.rv_food_menu = null;
    target.ll_time = null;
    target.layout_bottom_my = null;
    target.layout_bottom_pay = null;
    target.tv_bottom_pay = null;

    // Detaching the listeners releases the closures that hold target, so these views no longer
    // reference the activity.
    topPayView.setOnClickListener(null);
    topPayView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    ivRewardView.setOnClickListener(null);
    ivRewardView = null;
  }
}
