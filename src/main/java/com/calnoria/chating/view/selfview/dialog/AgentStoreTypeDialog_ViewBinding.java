/*
 * ButterKnife Unbinder for AgentStoreTypeDialog. The constructor finds each annotated view in
 * source and casts it into the dialog's fields. It routes the three row taps and the cancel and
 * confirm taps to the dialog's onClick. The five clickable views are also kept here, because two
 * of them have no dialog field and unbind needs all five to detach the listeners. unbind clears
 * the dialog's fields and listeners once; a second call throws.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AgentStoreTypeDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private AgentStoreTypeDialog target;

  private View officerLayoutView;

  private View shopLayoutView;

  private View sellerLayoutView;

  private View cancelPayView;

  private View confirmPayView;

  public AgentStoreTypeDialog_ViewBinding(AgentStoreTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and method in the description, if
    // the layout lacks this id. A layout change that drops a view therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_gourmet_rating_officer, "field 'officerLayout' and method 'onClick'");
    target.officerLayout = Utils.castView(view, R.id.rl_gourmet_rating_officer, "field 'officerLayout'", RelativeLayout.class);
    officerLayoutView = view;
    // DebouncingOnClickListener ignores further taps until the next frame after a handled tap, so
    // a fast double tap on confirm does not call the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.officerImage = Utils.findRequiredViewAsType(source, R.id.rb_gourmet_rating_officer, "field 'officerImage'", ImageView.class);
    target.officerText = Utils.findRequiredViewAsType(source, R.id.tv_gourmet_rating_officer, "field 'officerText'", TextView.class);
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.rb_to_the_shop, "field 'shopImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_the_shop, "field 'shopLayout' and method 'onClick'");
    target.shopLayout = Utils.castView(view, R.id.rl_to_the_shop, "field 'shopLayout'", RelativeLayout.class);
    shopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopText = Utils.findRequiredViewAsType(source, R.id.tv_to_the_shop, "field 'shopText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_seller, "field 'rl_shop_seller' and method 'onClick'");
    target.rl_shop_seller = Utils.castView(view, R.id.rl_shop_seller, "field 'rl_shop_seller'", RelativeLayout.class);
    sellerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rb_shop_seller = Utils.findRequiredViewAsType(source, R.id.rb_shop_seller, "field 'rb_shop_seller'", ImageView.class);
    target.tv_shop_seller = Utils.findRequiredViewAsType(source, R.id.tv_shop_seller, "field 'tv_shop_seller'", TextView.class);
    // Cancel and confirm have no field in the dialog. Only their listener is wired, and the view
    // is kept in this class so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_cancel_pay, "method 'onClick'");
    cancelPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "method 'onClick'");
    confirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentStoreTypeDialog target = this.target;
    // The target is read into a local and the field is nulled before anything is cleared, so a
    // second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officerLayout = null;
    target.officerImage = null;
    target.officerText = null;
    target.shopImage = null;
    target.shopLayout = null;
    target.shopText = null;
    target.rl_shop_seller = null;
    target.rb_shop_seller = null;
    target.tv_shop_seller = null;

    // Detaching the listeners stops the anonymous listeners, each of which holds the dialog, from
    // keeping the dialog reachable through the views.
    officerLayoutView.setOnClickListener(null);
    officerLayoutView = null;
    shopLayoutView.setOnClickListener(null);
    shopLayoutView = null;
    sellerLayoutView.setOnClickListener(null);
    sellerLayoutView = null;
    cancelPayView.setOnClickListener(null);
    cancelPayView = null;
    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
  }
}
