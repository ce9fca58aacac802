/*
 * Connects the layout of PayVipDialogActivity to its fields and click handlers, in the shape
 * ButterKnife generates. The constructor finds each view under the given root and stores it on the
 * activity. For each clickable view it also keeps a private reference, so the listener can be
 * removed later. Clicks go to the activity's BalancePay, WxPay, ZfbMoney, TvCommit and closePage
 * methods. unbind undoes all of this once, clearing the activity's fields and the listeners, and a
 * second call throws.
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

public class PayVipDialogActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PayVipDialogActivity target;

  /**
   * Each of these View fields holds one clickable view only so unbind can detach its listener;
   * they carry no other state.
   */
  private View view7f0a0423;

  private View view7f0a0567;

  private View view7f0a056a;

  private View view7f0a0870;

  private View view7f0a00e9;

  private View view7f0a0b47;

  private View view7f0a0ba0;

  public PayVipDialogActivity_ViewBinding(PayVipDialogActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PayVipDialogActivity_ViewBinding(final PayVipDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this field and method description in the
    // message, when the id is missing from the layout. castView then throws if the view is not a
    // LinearLayout, so changing either in the layout breaks binding when the screen opens.
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'llBalancepay' and method 'BalancePay'");
    target.llBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'llBalancepay'", LinearLayout.class);
    view7f0a0423 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After any bound
    // click, a second click anywhere on this screen is dropped until the main thread runs the
    // posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BalancePay();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for views that need
    // no click handler.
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
    // closePage is wired to three views: this close control, the text at tv_wait and the
    // view_empty area, so tapping any of them runs the same handler.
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
    // view_empty has no activity field; it is kept here only so its listener can be cleared in
    // unbind.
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
    // Reading into a local first lets the method null the field before clearing the activity's
    // references.
    PayVipDialogActivity target = this.target;
    // A second call fails fast here instead of calling setOnClickListener on the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are cleared; the activity must not touch these views
    // after unbind.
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

    // Removing the listeners means the anonymous listeners, which capture the activity, no longer
    // keep it reachable from the views.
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
