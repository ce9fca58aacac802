/*
 * Connects PayMethodDialog to its layout. The constructor looks up each bound view in source by id
 * and stores it in the dialog's field. For the eight clickable views it also installs a
 * DebouncingOnClickListener that forwards to the dialog's onClick. Views with a listener are kept
 * in this object's own fields so unbind can detach them. unbind nulls every dialog field and
 * listener and may run once; a second call throws.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PayMethodDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as released.
   */
  private PayMethodDialog target;

  /**
   * Views that received a click listener, kept so unbind can remove it. The cancel and confirm
   * views appear only here, since the dialog has no fields for them.
   */
  private View balanceLayoutView;
  private View wxLayoutView;
  private View aliLayoutView;
  private View freeEatLayoutView;
  private View vipLayoutView;
  private View eatPayLayoutView;
  private View cancelPayView;
  private View payConfirmView;

  public PayMethodDialog_ViewBinding(PayMethodDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the dialog field, then given the
    // listener.
    View view;
    // Throws with the description string when the id is missing or the view has another type, so a
    // layout mismatch fails here rather than as a null later.
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.tv_balance_of, "field 'balanceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'balanceLayout' and method 'onClick'");
    target.balanceLayout = Utils.castView(view, R.id.ll_balance, "field 'balanceLayout'", LinearLayout.class);
    balanceLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread, has run. Every row click then reaches the same onClick, which tells rows apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceRadio = Utils.findRequiredViewAsType(source, R.id.rb_balance_of, "field 'balanceRadio'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'wxLayout' and method 'onClick'");
    target.wxLayout = Utils.castView(view, R.id.rl_wx, "field 'wxLayout'", RelativeLayout.class);
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxRadio = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'wxRadio'", ImageView.class);
    target.wxText = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'wxText'", TextView.class);
    target.aliRadio = Utils.findRequiredViewAsType(source, R.id.rb_ali_pay, "field 'aliRadio'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "field 'aliLayout' and method 'onClick'");
    target.aliLayout = Utils.castView(view, R.id.rl_ali_pay, "field 'aliLayout'", RelativeLayout.class);
    aliLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aliText = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'aliText'", TextView.class);
    // ll_free_eat and ll_vip are cast to RelativeLayout and ll_eat_pay to LinearLayout, so the
    // layout must use those classes for these ids.
    view = Utils.findRequiredView(source, R.id.ll_free_eat, "field 'll_free_eat' and method 'onClick'");
    target.ll_free_eat = Utils.castView(view, R.id.ll_free_eat, "field 'll_free_eat'", RelativeLayout.class);
    freeEatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_free_eat_empty_money = Utils.findRequiredViewAsType(source, R.id.rl_free_eat_empty_money, "field 'rl_free_eat_empty_money'", RelativeLayout.class);
    target.tv_freeAmount = Utils.findRequiredViewAsType(source, R.id.tv_freeAmount, "field 'tv_freeAmount'", TextView.class);
    target.rb_free_eat = Utils.findRequiredViewAsType(source, R.id.rb_free_eat, "field 'rb_free_eat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onClick'");
    target.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", RelativeLayout.class);
    vipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_vip_empty_money = Utils.findRequiredViewAsType(source, R.id.rl_vip_empty_money, "field 'rl_vip_empty_money'", RelativeLayout.class);
    target.tv_vipAmount = Utils.findRequiredViewAsType(source, R.id.tv_vipAmount, "field 'tv_vipAmount'", TextView.class);
    target.rb_vip = Utils.findRequiredViewAsType(source, R.id.rb_vip, "field 'rb_vip'", ImageView.class);
    target.tv_eat_pay = Utils.findRequiredViewAsType(source, R.id.tv_eat_pay, "field 'tv_eat_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_eat_pay, "field 'll_eat_pay' and method 'onClick'");
    target.ll_eat_pay = Utils.castView(view, R.id.ll_eat_pay, "field 'll_eat_pay'", LinearLayout.class);
    eatPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_eat_pay = Utils.findRequiredViewAsType(source, R.id.rb_eat_pay, "field 'rb_eat_pay'", ImageView.class);
    // Cancel and confirm get listeners only; onClick distinguishes them by view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel_pay, "method 'onClick'");
    cancelPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "method 'onClick'");
    payConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayMethodDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the dialog's bound fields are null, so any later callback in the dialog
    // must avoid them.
    target.balanceText = null;
    target.balanceLayout = null;
    target.balanceRadio = null;
    target.wxLayout = null;
    target.wxRadio = null;
    target.wxText = null;
    target.aliRadio = null;
    target.aliLayout = null;
    target.aliText = null;
    target.ll_free_eat = null;
    target.rl_free_eat_empty_money = null;
    target.tv_freeAmount = null;
    target.rb_free_eat = null;
    target.ll_vip = null;
    target.rl_vip_empty_money = null;
    target.tv_vipAmount = null;
    target.rb_vip = null;
    target.tv_eat_pay = null;
    target.ll_eat_pay = null;
    target.rb_eat_pay = null;

    // Removing the listeners stops released views from calling back into the dialog after unbind.
    balanceLayoutView.setOnClickListener(null);
    balanceLayoutView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    aliLayoutView.setOnClickListener(null);
    aliLayoutView = null;
    freeEatLayoutView.setOnClickListener(null);
    freeEatLayoutView = null;
    vipLayoutView.setOnClickListener(null);
    vipLayoutView = null;
    eatPayLayoutView.setOnClickListener(null);
    eatPayLayoutView = null;
    cancelPayView.setOnClickListener(null);
    cancelPayView = null;
    payConfirmView.setOnClickListener(null);
    payConfirmView = null;
  }
}
