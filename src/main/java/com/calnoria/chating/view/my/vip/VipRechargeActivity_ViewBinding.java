/*
 * Binds VipRechargeActivity's fields and click handlers to views found in the activity's decor
 * view or in a given source view. The constructor looks up each required view, assigns the typed
 * fields, and attaches DebouncingOnClickListener wrappers that call BalancePay, WxPay, back,
 * record and pay. Each clicked view is kept in a field so unbind can detach its listener later.
 * unbind clears all field references and listeners, and it may be called only once.
 */
package com.calnoria.chating.view.my.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class VipRechargeActivity_ViewBinding implements Unbinder {
  private VipRechargeActivity target;

  /**
   * These view fields keep the clickable views so unbind can remove their listeners and drop the
   * references.
   */
  private View view2131364386;

  private View view2131362851;

  private View view2131363175;

  private View view2131362422;

  private View view2131363036;

  public VipRechargeActivity_ViewBinding(VipRechargeActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public VipRechargeActivity_ViewBinding(final VipRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", DiscreteScrollView.class);
    // ll_balancepay is both a bound field and a click target, so it is looked up once and then
    // cast to LinearLayout. A missing view or a wrong type makes the lookup throw, with the given
    // description in the message.
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'llBalancepay' and method 'BalancePay'");
    target.llBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'llBalancepay'", LinearLayout.class);
    view2131362851 = view;
    // The debouncing wrapper drops rapid repeat clicks before calling the handler; pay also
    // applies its own TimeUtils check.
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
    view2131363175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WxPay();
      }
    });
    target.tv_bangettxt = Utils.findRequiredViewAsType(source, R.id.tv_bangettxt, "field 'tv_bangettxt'", TextView.class);
    // img_back, tv_record and ll_pay only have click handlers and no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131362422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'record'");
    view2131364386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'pay'");
    view2131363036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    VipRechargeActivity target = this.target;
    // Guards against a second unbind, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.llBalancepay = null;
    target.imgBalancePoint = null;
    target.imgWxPoint = null;
    target.wxLayout = null;
    target.tv_bangettxt = null;

    // Removing the listeners means the views no longer hold the activity after unbind.
    view2131362851.setOnClickListener(null);
    view2131362851 = null;
    view2131363175.setOnClickListener(null);
    view2131363175 = null;
    view2131362422.setOnClickListener(null);
    view2131362422 = null;
    view2131364386.setOnClickListener(null);
    view2131364386 = null;
    view2131363036.setOnClickListener(null);
    view2131363036 = null;
  }
}
