/*
 * Connects the pay dialog activity to its layout. The constructor looks up each required view
 * under a root view, casts it and stores it in the activity's fields. It then attaches debounced
 * click listeners that call the activity's payment, commit and close methods. Views that carry a
 * listener are also kept in this object's own fields, because unbind needs them to detach those
 * listeners after it has cleared the activity's references.
 */
package com.calnoria.chating.view.pz.business.join;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PayJoinPzBusinessDialogActivity_ViewBinding implements Unbinder {
  private PayJoinPzBusinessDialogActivity target;

  /**
   * Each of these seven fields keeps one clicked view so unbind can remove its listener; the
   * activity's own fields would not cover view_empty, which has no field there.
   */
  private View view7f0a0423;

  private View view7f0a0567;

  private View view7f0a056a;

  private View view7f0a0870;

  private View view7f0a00e9;

  private View view7f0a0b47;

  private View view7f0a0ba0;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public PayJoinPzBusinessDialogActivity_ViewBinding(PayJoinPzBusinessDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayJoinPzBusinessDialogActivity_ViewBinding(final PayJoinPzBusinessDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the root, and the description string goes
    // into that error message; castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'llBalancepay' and method 'BalancePay'");
    target.llBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'llBalancepay'", LinearLayout.class);
    view7f0a0423 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself on the
    // main thread, so a rapid double tap reaches BalancePay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BalancePay();
      }
    });
    target.imgBalancePoint = Utils.findRequiredViewAsType(source, R.id.img_balancepoint, "field 'imgBalancePoint'", ImageView.class);
    target.imgWxPoint = Utils.findRequiredViewAsType(source, R.id.img_wxpoint, "field 'imgWxPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'wxLayout' and method 'WxPay'");
    target.wxLayout = Utils.castView(view, R.id.ll_wxpay, "field 'wxLayout'", RelativeLayout.class);
    view7f0a0567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WxPay();
      }
    });
    target.imgZfbPoint = Utils.findRequiredViewAsType(source, R.id.img_zfbpoint, "field 'imgZfbPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfbmoney, "field 'zfbLayout' and method 'ZfbMoney'");
    target.zfbLayout = Utils.castView(view, R.id.ll_zfbmoney, "field 'zfbLayout'", RelativeLayout.class);
    view7f0a056a = view;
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
    view7f0a0870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TvCommit();
      }
    });
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    // closeDialog, waitText and view_empty all route to closePage, so each of these three views
    // dismisses the page the same way.
    view = Utils.findRequiredView(source, R.id.close_dialog, "field 'closeDialog' and method 'closePage'");
    target.closeDialog = Utils.castView(view, R.id.close_dialog, "field 'closeDialog'", TextView.class);
    view7f0a00e9 = view;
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
    view7f0a0b47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
    target.payTitleText = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'payTitleText'", TextView.class);
    // view_empty has no activity field; the lookup exists only to attach the closePage listener,
    // and view7f0a0ba0 is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'closePage'");
    view7f0a0ba0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before any other step, so a second call
    // finds null and throws instead of clearing twice.
    PayJoinPzBusinessDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released with the layout even if the
    // activity object outlives them.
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

    // The anonymous listeners capture the final target, so while attached they keep the activity
    // reachable from its views; each kept view is detached and then dropped.
    view7f0a0423.setOnClickListener(null);
    view7f0a0423 = null;
    view7f0a0567.setOnClickListener(null);
    view7f0a0567 = null;
    view7f0a056a.setOnClickListener(null);
    view7f0a056a = null;
    view7f0a0870.setOnClickListener(null);
    view7f0a0870 = null;
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a0b47.setOnClickListener(null);
    view7f0a0b47 = null;
    view7f0a0ba0.setOnClickListener(null);
    view7f0a0ba0 = null;
  }
}
