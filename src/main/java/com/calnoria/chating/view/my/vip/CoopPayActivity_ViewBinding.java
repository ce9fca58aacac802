/*
 * Connects CoopPayActivity's layout to its fields and click handlers. The constructor finds each
 * required view in the source view, assigns it to the matching activity field, and attaches
 * DebouncingOnClickListeners. These forward clicks to BalancePay, WxPay, zfbPay, freeEatPay, back,
 * record and pay. The clicked views are kept in private fields so that unbind can detach their
 * listeners, clear the activity's view fields, and refuse a second call.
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

public class CoopPayActivity_ViewBinding implements Unbinder {
  private CoopPayActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener; the numeric
   * names are kept as they stand.
   */
  private View view2131363036;

  private View view2131364386;

  private View view2131362422;

  private View view2131362851;

  private View view2131363175;

  private View view2131363177;

  private View view2131362944;

  /**
   * Uses the window's decor view as the source, so every view in the activity's window can be
   * found.
   */
  public CoopPayActivity_ViewBinding(CoopPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoopPayActivity_ViewBinding(final CoopPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an exception, with the quoted description
    // naming the field in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", DiscreteScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'llBalancepay' and method 'BalancePay'");
    target.llBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'llBalancepay'", LinearLayout.class);
    view2131362851 = view;
    // A debouncing listener ignores further clicks until the current click has been dispatched.
    // This works on top of the isFastClick check inside pay.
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
    target.img_zfbpoint = Utils.findRequiredViewAsType(source, R.id.img_zfbpoint, "field 'img_zfbpoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'll_zfb' and method 'zfbPay'");
    target.ll_zfb = Utils.castView(view, R.id.ll_zfb, "field 'll_zfb'", RelativeLayout.class);
    view2131363177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zfbPay();
      }
    });
    target.img_free_eat_point = Utils.findRequiredViewAsType(source, R.id.img_free_eat_point, "field 'img_free_eat_point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_free_eat, "field 'll_free_eat' and method 'freeEatPay'");
    target.ll_free_eat = Utils.castView(view, R.id.ll_free_eat, "field 'll_free_eat'", RelativeLayout.class);
    view2131362944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freeEatPay();
      }
    });
    target.tv_bangettxt = Utils.findRequiredViewAsType(source, R.id.tv_bangettxt, "field 'tv_bangettxt'", TextView.class);
    // The back, record and pay views are bound for clicks only. No activity field receives them.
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
    CoopPayActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.llBalancepay = null;
    target.imgBalancePoint = null;
    target.imgWxPoint = null;
    target.wxLayout = null;
    target.img_zfbpoint = null;
    target.ll_zfb = null;
    target.img_free_eat_point = null;
    target.ll_free_eat = null;
    target.tv_bangettxt = null;

    // Clearing the listeners stops these views from calling into the activity after unbinding.
    view2131362851.setOnClickListener(null);
    view2131362851 = null;
    view2131363175.setOnClickListener(null);
    view2131363175 = null;
    view2131363177.setOnClickListener(null);
    view2131363177 = null;
    view2131362944.setOnClickListener(null);
    view2131362944 = null;
    view2131362422.setOnClickListener(null);
    view2131362422 = null;
    view2131364386.setOnClickListener(null);
    view2131364386 = null;
    view2131363036.setOnClickListener(null);
    view2131363036 = null;
  }
}
