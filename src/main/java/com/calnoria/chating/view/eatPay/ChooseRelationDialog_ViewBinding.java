/*
 * Binds a ChooseRelationDialog to the views found under a source View. Five clickable rows, each
 * with an ImageView and a TextView, are looked up and assigned to the dialog's fields. Each row,
 * plus a cancel view, gets a click listener that forwards to the dialog's onClick. The six
 * clickable views are also kept here, so unbind can later detach their listeners and clear every
 * assigned field. Every lookup is required, so a layout that lacks one of these ids, or has one
 * with the wrong view type, fails while the constructor runs rather than later.
 */
package com.calnoria.chating.view.eatPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChooseRelationDialog_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; a null value means the bindings were already cleared.
   */
  private ChooseRelationDialog target;

  /**
   * This field and the five like it below each hold one clicked view, so unbind can remove its
   * listener. The dialog itself keeps no reference to the cancel view.
   */
  private View view7f0a06b5;

  private View view7f0a069a;

  private View view7f0a067c;

  private View view7f0a06be;

  private View view7f0a0685;

  private View view7f0a083a;

  public ChooseRelationDialog_ViewBinding(ChooseRelationDialog target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message when the id is absent from
    // the source layout.
    view = Utils.findRequiredView(source, R.id.rl_spouse, "field 'rl_spouse' and method 'onClick'");
    target.rl_spouse = Utils.castView(view, R.id.rl_spouse, "field 'rl_spouse'", RelativeLayout.class);
    view7f0a06b5 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the previous one
    // is handled, then calls doClick. That keeps a fast double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_spouse = Utils.findRequiredViewAsType(source, R.id.rb_spouse, "field 'rb_spouse'", ImageView.class);
    target.tv_spouse = Utils.findRequiredViewAsType(source, R.id.tv_spouse, "field 'tv_spouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_parent, "field 'rl_parent' and method 'onClick'");
    target.rl_parent = Utils.castView(view, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    view7f0a069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_parent = Utils.findRequiredViewAsType(source, R.id.rb_parent, "field 'rb_parent'", ImageView.class);
    target.tv_parent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tv_parent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_children, "field 'rl_children' and method 'onClick'");
    target.rl_children = Utils.castView(view, R.id.rl_children, "field 'rl_children'", RelativeLayout.class);
    view7f0a067c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_children = Utils.findRequiredViewAsType(source, R.id.rb_children, "field 'rb_children'", ImageView.class);
    target.tv_children = Utils.findRequiredViewAsType(source, R.id.tv_children, "field 'tv_children'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xdjm, "field 'rl_xdjm' and method 'onClick'");
    target.rl_xdjm = Utils.castView(view, R.id.rl_xdjm, "field 'rl_xdjm'", RelativeLayout.class);
    view7f0a06be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_xdjm = Utils.findRequiredViewAsType(source, R.id.rb_xdjm, "field 'rb_xdjm'", ImageView.class);
    target.tv_xdjm = Utils.findRequiredViewAsType(source, R.id.tv_xdjm, "field 'tv_xdjm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_friend, "field 'rl_friend' and method 'onClick'");
    target.rl_friend = Utils.castView(view, R.id.rl_friend, "field 'rl_friend'", RelativeLayout.class);
    view7f0a0685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_friend = Utils.findRequiredViewAsType(source, R.id.rb_friend, "field 'rb_friend'", ImageView.class);
    target.tv_friend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tv_friend'", TextView.class);
    // The cancel view gets no field on the dialog, only a listener, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_cancel_pay, "method 'onClick'");
    view7f0a083a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseRelationDialog target = this.target;
    // A second unbind, or any later one, throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the dialog's fields are nulled, so the state reads as unbound from here on.
    this.target = null;

    target.rl_spouse = null;
    target.rb_spouse = null;
    target.tv_spouse = null;
    target.rl_parent = null;
    target.rb_parent = null;
    target.tv_parent = null;
    target.rl_children = null;
    target.rb_children = null;
    target.tv_children = null;
    target.rl_xdjm = null;
    target.rb_xdjm = null;
    target.tv_xdjm = null;
    target.rl_friend = null;
    target.rb_friend = null;
    target.tv_friend = null;

    // Detaching each listener stops the views from calling back into a dialog that is no longer
    // bound.
    view7f0a06b5.setOnClickListener(null);
    view7f0a06b5 = null;
    view7f0a069a.setOnClickListener(null);
    view7f0a069a = null;
    view7f0a067c.setOnClickListener(null);
    view7f0a067c = null;
    view7f0a06be.setOnClickListener(null);
    view7f0a06be = null;
    view7f0a0685.setOnClickListener(null);
    view7f0a0685 = null;
    view7f0a083a.setOnClickListener(null);
    view7f0a083a = null;
  }
}
