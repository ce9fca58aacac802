/*
 * Connects a PayOrderDialogActivity to its layout: each field on the activity is filled with the
 * view of the matching id, and seven views forward clicks to five methods, BalancePay, WxPay,
 * ZfbMoney, TvCommit and closePage, with closePage reachable from three different views. The
 * constructor does all lookups and listener wiring at once and keeps the clicked views in its own
 * fields. unbind reverses this by nulling the activity's fields and detaching every listener. Bind
 * once, then call unbind at most once; a second unbind throws.
 */
package com.calnoria.chating.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PayOrderDialogActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PayOrderDialogActivity target;

  /**
   * Each of these seven fields keeps one clickable view so that unbind can remove its listener;
   * the activity only gets fields for six of them.
   */
  private View view7f0a0423;

  private View view7f0a0567;

  private View view7f0a056a;

  private View view7f0a0870;

  private View view7f0a00e9;

  private View view7f0a0b47;

  private View view7f0a0ba0;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the content must already be set, because each required lookup fails when its
   * id is not found.
   */
  public PayOrderDialogActivity_ViewBinding(PayOrderDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For a clickable view it looks the view up once, casts it for the activity field, keeps it for
   * unbind and attaches a listener; the quoted descriptions only feed the exception text when a
   * view is missing or of the wrong type.
   */
  public PayOrderDialogActivity_ViewBinding(final PayOrderDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'llBalancepay' and method 'BalancePay'");
    target.llBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'llBalancepay'", LinearLayout.class);
    view7f0a0423 = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap does not start
    // BalancePay twice; the same applies to each listener below.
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
    // tv_wait also closes the page, the same action as close_dialog and the empty area below.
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
    // view_empty has no activity field; only its listener is wired, so this binding holds the sole
    // reference needed to detach it.
    view7f0a0ba0 = Utils.findRequiredView(source, R.id.view_empty, "method 'closePage'");
    view7f0a0ba0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage();
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderDialogActivity target = this.target;
    // A second unbind fails here instead of passing silently.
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

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable after unbind.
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
