/*
 * Wires AddMenuNumDialogActivity's two text fields and three click handlers to views looked up by
 * id, and unbind undoes the wiring. The one-argument constructor searches the window's decor view.
 * Each click goes through a DebouncingOnClickListener that forwards to delNum, addNum or toPay.
 * unbind can succeed only once, because it clears target before releasing the views.
 */
package com.calnoria.chating.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AddMenuNumDialogActivity_ViewBinding implements Unbinder {
  private AddMenuNumDialogActivity target;

  private View delNumView;
  private View addNumView;
  private View goPayView;



  public AddMenuNumDialogActivity_ViewBinding(AddMenuNumDialogActivity target) {
    // The content view must already be set, or the lookups below will not find the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AddMenuNumDialogActivity_ViewBinding(final AddMenuNumDialogActivity target, View source) {
    this.target = target;

    // The required lookups throw when an id is missing or has the wrong type, and the message
    // names the field or method being bound.
    target.tv_price_all = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tv_price_all'", TextView.class);
    target.tv_meal_number = Utils.findRequiredViewAsType(source, R.id.tv_meal_number, "field 'tv_meal_number'", TextView.class);
    delNumView = Utils.findRequiredView(source, R.id.iv_del_number, "method 'delNum'");
    // Debouncing drops rapid repeat clicks, so a quick double tap changes the count only once.
    delNumView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.delNum();
      }
    });
    addNumView = Utils.findRequiredView(source, R.id.iv_add_number, "method 'addNum'");
    addNumView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addNum();
      }
    });
    goPayView = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'toPay'");
    goPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toPay();
      }
    });

  }

  @Override
  public void unbind() {
    AddMenuNumDialogActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price_all = null;
    target.tv_meal_number = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    delNumView.setOnClickListener(null);
    delNumView = null;
    addNumView.setOnClickListener(null);
    addNumView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;

  }
}
