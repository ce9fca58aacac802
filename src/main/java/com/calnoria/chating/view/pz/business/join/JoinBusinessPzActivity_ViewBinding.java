/*
 * Binds the join activity's view fields to views found by id under a root view, and routes clicks
 * from six of those views to its onClick method. Construction looks up each view and stores it on
 * the activity; for each clickable view it also keeps its own reference so the listener can be
 * removed later. unbind reverses all of this once: it clears the activity's view fields, detaches
 * every listener it set and drops the activity reference.
 */
package com.calnoria.chating.view.pz.business.join;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class JoinBusinessPzActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are gone, and a second unbind throws.
   */
  private JoinBusinessPzActivity target;

  /**
   * These six fields each keep a clickable view so that unbind can remove the listener set on it.
   */
  private View view7f0a0a8e;

  private View view7f0a091d;

  private View view7f0a07b3;

  private View view7f0a0327;

  private View view7f0a0890;

  private View view7f0a08f8;

  public JoinBusinessPzActivity_ViewBinding(JoinBusinessPzActivity target) {
    // Using the window's decor view as the root lets lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public JoinBusinessPzActivity_ViewBinding(final JoinBusinessPzActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, and the quoted text names the
    // field or method in the error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tv_title'", TextView.class);
    // tv_sex is both a field and a click target, so it is found as a plain View, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view7f0a0a8e = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.rl_takeNum = Utils.findRequiredViewAsType(source, R.id.rl_takeNum, "field 'rl_takeNum'", RelativeLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_price_all = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tv_price_all'", TextView.class);
    target.tv_make_number = Utils.findRequiredViewAsType(source, R.id.tv_make_number, "field 'tv_make_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    view7f0a091d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // top_plane and the three views after it are only click targets, so no activity field is set
    // for them.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_number, "method 'onClick'");
    view7f0a0327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_number, "method 'onClick'");
    view7f0a0890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onClick'");
    view7f0a08f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinBusinessPzActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds the views.
    target.tv_title = null;
    target.tv_sex = null;
    target.tv_money = null;
    target.et_name = null;
    target.et_age = null;
    target.et_phone = null;
    target.ll_money = null;
    target.ll_info = null;
    target.rl_takeNum = null;
    target.tv_number = null;
    target.tv_price_all = null;
    target.tv_make_number = null;
    target.tv_join = null;
    target.ll_bottom = null;

    // Removing each listener stops the views from holding the activity through the forwarding
    // listeners.
    view7f0a0a8e.setOnClickListener(null);
    view7f0a0a8e = null;
    view7f0a091d.setOnClickListener(null);
    view7f0a091d = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0327.setOnClickListener(null);
    view7f0a0327 = null;
    view7f0a0890.setOnClickListener(null);
    view7f0a0890 = null;
    view7f0a08f8.setOnClickListener(null);
    view7f0a08f8 = null;
  }
}
