/*
 * Connects MerchantsPzActivity's two TextView fields and its onClick method to views under the
 * given root, and undoes this in unbind. Five views get a debouncing click listener that forwards
 * the tapped view to onClick, which tells them apart by id. The views are kept in fields so unbind
 * can remove their listeners; unbind also nulls the fields and may run only once.
 */
package com.calnoria.chating.view.activity.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MerchantsPzActivity_ViewBinding implements Unbinder {
  private MerchantsPzActivity target;

  private View sendPzView;

  private View backPzView;

  private View rightView;

  private View filterView;

  private View searchView;

  public MerchantsPzActivity_ViewBinding(MerchantsPzActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantsPzActivity_ViewBinding(final MerchantsPzActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title_pz, "field 'titleText'", TextView.class);
    // One lookup serves both the sendPzText field and its click listener; castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_send_pz, "field 'sendPzText' and method 'onClick'");
    target.sendPzText = Utils.castView(view, R.id.tv_send_pz, "field 'sendPzText'", TextView.class);
    sendPzView = view;
    // DebouncingOnClickListener drops a click that arrives too quickly after the previous one, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_pz, "method 'onClick'");
    backPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onClick'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantsPzActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.sendPzText = null;

    sendPzView.setOnClickListener(null);
    sendPzView = null;
    backPzView.setOnClickListener(null);
    backPzView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
