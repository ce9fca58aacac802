/*
 * Wires the views of paydialogActivity's layout into its fields and routes their clicks to its
 * handler methods, then undoes all of it in unbind. The constructor looks up each view by id under
 * a root view and casts it to the field's declared type. For each clickable view, it keeps a
 * private reference and installs a debounced listener that calls the target's method. unbind may
 * run only once: it nulls the target's view fields, then removes and drops each stored listener
 * view so none of them keeps the activity reachable.
 */
package com.calnoria.chating.view.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class paydialogActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is what marks the bindings as
   * already released.
   */
  private paydialogActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the other
   * View fields below.
   */
  private View llBalancepayView;

  private View wxLayoutView;

  private View zfbLayoutView;

  private View tvCommitView;

  private View closeDialogView;

  private View waitTextView;

  private View emptyView;

  /**
   * Uses the activity window's decor view as the search root, so every id below must be present
   * somewhere in the activity's view tree.
   */
  public paydialogActivity_ViewBinding(paydialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public paydialogActivity_ViewBinding(final paydialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is missing.
    // A layout change that drops a view therefore fails here at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'llBalancepay' and method 'BalancePay'");
    target.llBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'llBalancepay'", LinearLayout.class);
    llBalancepayView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
    // BalancePay once instead of twice; the same applies to every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BalancePay();
      }
    });
    target.imgBalancePoint = Utils.findRequiredViewAsType(source, R.id.img_balancepoint, "field 'imgBalancePoint'", ImageView.class);
    target.imgWxPoint = Utils.findRequiredViewAsType(source, R.id.img_wxpoint, "field 'imgWxPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'wxLayout' and method 'WxPay'");
    // castView throws if the found view is not a RelativeLayout, so the layout's element type and
    // the field type must change together.
    target.wxLayout = Utils.castView(view, R.id.ll_wxpay, "field 'wxLayout'", RelativeLayout.class);
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WxPay();
      }
    });
    target.imgZfbPoint = Utils.findRequiredViewAsType(source, R.id.img_zfbpoint, "field 'imgZfbPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfbmoney, "field 'zfbLayout' and method 'ZfbMoney'");
    target.zfbLayout = Utils.castView(view, R.id.ll_zfbmoney, "field 'zfbLayout'", RelativeLayout.class);
    zfbLayoutView = view;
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
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TvCommit();
      }
    });
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    // Three separate views (closeDialog, waitText and view_empty) all route to closePage, so
    // changing closePage changes what each of them does.
    view = Utils.findRequiredView(source, R.id.close_dialog, "field 'closeDialog' and method 'closePage'");
    target.closeDialog = Utils.castView(view, R.id.close_dialog, "field 'closeDialog'", TextView.class);
    closeDialogView = view;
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
    waitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
    target.payTitleText = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'payTitleText'", TextView.class);
    // view_empty has no field on the target; it is bound only for its click handler, so unbind
    // clears its listener but has no field to null.
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'closePage'");
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
  }

  @Override
  public void unbind() {
    paydialogActivity target = this.target;
    // A second call throws rather than silently doing nothing, so callers must unbind exactly
    // once.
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

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // captures target; the view references are then dropped as well.
    llBalancepayView.setOnClickListener(null);
    llBalancepayView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    zfbLayoutView.setOnClickListener(null);
    zfbLayoutView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    waitTextView.setOnClickListener(null);
    waitTextView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
