/*
 * Connects PayRedPkgDialogActivity's annotated fields and click methods to views. The constructors
 * look up each required id under a source view (the window's decor view by default) and cast it to
 * the field's declared type. They also attach debouncing listeners that call BalancePay, WxPay,
 * ZfbMoney, closePage or TvCommit. Clickable views are kept so that unbind can detach their
 * listeners before it nulls the target's fields; unbind may run only once.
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

/**
 * Holds the target and every clickable view from construction until unbind; the numbered fields
 * only keep views for detaching.
 */
public class PayRedPkgDialogActivity_ViewBinding implements Unbinder {
  private PayRedPkgDialogActivity target;

  private View view2131363073;

  private View view2131363526;

  private View view2131363530;

  private View view2131365328;

  private View view2131362048;

  private View view2131365428;

  private View view2131364385;

  /**
   * Binds against the activity's decor view, so setContentView must already have run, as it does
   * in onCreate just before ButterKnife.bind.
   */
  public PayRedPkgDialogActivity_ViewBinding(PayRedPkgDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayRedPkgDialogActivity_ViewBinding(final PayRedPkgDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'llBalancepay' and method 'BalancePay'");
    target.llBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'llBalancepay'", LinearLayout.class);
    view2131363073 = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap reaches the target method once.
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
    view2131363526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WxPay();
      }
    });
    target.imgZfbPoint = Utils.findRequiredViewAsType(source, R.id.img_zfbpoint, "field 'imgZfbPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfbmoney, "field 'zfbLayout' and method 'ZfbMoney'");
    target.zfbLayout = Utils.castView(view, R.id.ll_zfbmoney, "field 'zfbLayout'", RelativeLayout.class);
    view2131363530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ZfbMoney();
      }
    });
    target.tvBangeTxt = Utils.findRequiredViewAsType(source, R.id.tv_bangettxt, "field 'tvBangeTxt'", TextView.class);
    target.tvYmoney = Utils.findRequiredViewAsType(source, R.id.tv_ymoney, "field 'tvYmoney'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCustom = Utils.findRequiredViewAsType(source, R.id.rl_custom, "field 'rlCustom'", RelativeLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvWxPayTips = Utils.findRequiredViewAsType(source, R.id.tv_wxpay_tips, "field 'tvWxPayTips'", TextView.class);
    target.tvZfbPayTips = Utils.findRequiredViewAsType(source, R.id.tv_zfbpay_tips, "field 'tvZfbPayTips'", TextView.class);
    // tv_wait is both a bound field and a close button; initData hides it right after binding.
    view = Utils.findRequiredView(source, R.id.tv_wait, "field 'waitText' and method 'closePage'");
    target.waitText = Utils.castView(view, R.id.tv_wait, "field 'waitText'", TextView.class);
    view2131365328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
    target.payTitleText = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'payTitleText'", TextView.class);
    // close_dialog and view_empty fill no field; only their views are kept, so their listeners can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'closePage'");
    view2131362048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'closePage'");
    view2131365428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
    // tv_commit starts payment through TvCommit, which adds its own fast-click check on top of the
    // debounce.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'TvCommit'");
    view2131364385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TvCommit();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    PayRedPkgDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references leaves the activity holding no bound views after unbind.
    target.llBalancepay = null;
    target.imgBalancePoint = null;
    target.imgWxPoint = null;
    target.wxLayout = null;
    target.imgZfbPoint = null;
    target.zfbLayout = null;
    target.tvBangeTxt = null;
    target.tvYmoney = null;
    target.rlProgress = null;
    target.tvTitle = null;
    target.rlCustom = null;
    target.llPay = null;
    target.tvWxPayTips = null;
    target.tvZfbPayTips = null;
    target.waitText = null;
    target.payTitleText = null;

    // Removing each listener breaks the link from the view back to target, whose methods the
    // listeners call.
    view2131363073.setOnClickListener(null);
    view2131363073 = null;
    view2131363526.setOnClickListener(null);
    view2131363526 = null;
    view2131363530.setOnClickListener(null);
    view2131363530 = null;
    view2131365328.setOnClickListener(null);
    view2131365328 = null;
    view2131362048.setOnClickListener(null);
    view2131362048 = null;
    view2131365428.setOnClickListener(null);
    view2131365428 = null;
    view2131364385.setOnClickListener(null);
    view2131364385 = null;
  }
}
