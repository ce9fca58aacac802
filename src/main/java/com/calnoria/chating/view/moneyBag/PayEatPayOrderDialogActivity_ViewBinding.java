/*
 * Binds the views of PayEatPayOrderDialogActivity to its fields and routes their clicks to its
 * handler methods, then undoes both in unbind. The constructor looks up each id in the source view
 * with ButterKnife's Utils helpers. It stores every view that gets a click listener in a private
 * field and attaches a DebouncingOnClickListener that calls the matching method on target. unbind
 * may run only once after construction: it nulls the target's bound fields, then detaches the
 * listeners from the kept views so they stop referencing the activity.
 */
package com.calnoria.chating.view.moneyBag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PayEatPayOrderDialogActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, set in the constructor and nulled by unbind, which treats null as a
   * sign that it was already called.
   */
  private PayEatPayOrderDialogActivity target;

  /**
   * Each View field below holds one clickable view found in the constructor and is kept only so
   * unbind can remove its listener; the constructor assigns all seven, so unbind does not
   * null-check them.
   */
  private View view2131363024;

  private View view2131365406;

  private View view2131363894;

  private View view2131364113;

  private View view2131364368;

  private View view2131364791;

  private View view2131365034;

  private View view2131364745;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content.
   */
  public PayEatPayOrderDialogActivity_ViewBinding(PayEatPayOrderDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayEatPayOrderDialogActivity_ViewBinding(final PayEatPayOrderDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, and findRequiredView reports it
    // in the exception it throws when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'llBalancepay' and method 'BalancePay'");
    // castView checks the found view against the declared type and fails with the field
    // description on a mismatch.
    target.llBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'llBalancepay'", LinearLayout.class);
    view2131364113 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another debounced click
    // is still being handled, so fast double taps do not call BalancePay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BalancePay();
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so they are not kept in a View
    // field and unbind only nulls them on target.
    target.imgBalancePoint = Utils.findRequiredViewAsType(source, R.id.img_balancepoint, "field 'imgBalancePoint'", ImageView.class);
    target.imgWxPoint = Utils.findRequiredViewAsType(source, R.id.img_wxpoint, "field 'imgWxPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'wxLayout' and method 'WxPay'");
    target.wxLayout = Utils.castView(view, R.id.ll_wxpay, "field 'wxLayout'", RelativeLayout.class);
    view2131365034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WxPay();
      }
    });
    target.imgZfbPoint = Utils.findRequiredViewAsType(source, R.id.img_zfbpoint, "field 'imgZfbPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfbmoney, "field 'zfbLayout' and method 'ZfbMoney'");
    target.zfbLayout = Utils.castView(view, R.id.ll_zfbmoney, "field 'zfbLayout'", RelativeLayout.class);
    view2131364368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ZfbMoney();
      }
    });
    target.tvBangeTxt = Utils.findRequiredViewAsType(source, R.id.tv_bangettxt, "field 'tvBangeTxt'", TextView.class);
    target.tvYmoney = Utils.findRequiredViewAsType(source, R.id.tv_ymoney, "field 'tvYmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'TvCommit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131364791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TvCommit();
      }
    });
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    // closeDialog, waitText and view_empty all call closePage, so tapping any of the three
    // dismisses the page.
    view = Utils.findRequiredView(source, R.id.close_dialog, "field 'closeDialog' and method 'closePage'");
    target.closeDialog = Utils.castView(view, R.id.close_dialog, "field 'closeDialog'", TextView.class);
    view2131363024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCustom = Utils.findRequiredViewAsType(source, R.id.rl_custom, "field 'rlCustom'", RelativeLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvWxPayTips = Utils.findRequiredViewAsType(source, R.id.tv_wxpay_tips, "field 'tvWxPayTips'", TextView.class);
    target.tvZfbPayTips = Utils.findRequiredViewAsType(source, R.id.tv_zfbpay_tips, "field 'tvZfbPayTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait, "field 'waitText' and method 'closePage'");
    target.waitText = Utils.castView(view, R.id.tv_wait, "field 'waitText'", TextView.class);
    view2131364745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
    target.payTitleText = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'payTitleText'", TextView.class);
    // view_empty is bound only to a method, so target has no field for it and unbind clears it
    // only through the kept view.
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'closePage'");
    view2131365406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind call throws
    // while this one still clears everything.
    PayEatPayOrderDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBalancepay = null;
    target.imgBalancePoint = null;
    target.imgWxPoint = null;
    target.wxLayout = null;
    target.imgZfbPoint = null;
    target.zfbLayout = null;
    target.tvBangeTxt = null;
    target.tvYmoney = null;
    target.tvCommit = null;
    target.rlProgress = null;
    target.closeDialog = null;
    target.tvTitle = null;
    target.rlCustom = null;
    target.llPay = null;
    target.tvWxPayTips = null;
    target.tvZfbPayTips = null;
    target.waitText = null;
    target.payTitleText = null;

    // Listeners are removed after the fields are nulled; each kept view is then dropped so the
    // binding holds no view references.
    view2131364113.setOnClickListener(null);
    view2131364113 = null;
    view2131365034.setOnClickListener(null);
    view2131365034 = null;
    view2131364368.setOnClickListener(null);
    view2131364368 = null;
    view2131364791.setOnClickListener(null);
    view2131364791 = null;
    view2131363024.setOnClickListener(null);
    view2131363024 = null;
    view2131364745.setOnClickListener(null);
    view2131364745 = null;
    view2131365406.setOnClickListener(null);
    view2131365406 = null;
  }
}
