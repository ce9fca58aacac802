/*
 * Binds ReChargeActivityFragment's amount field and two channel icons to their layout views, and
 * forwards taps on the recharge, record and two channel views to rechargeClick,
 * rechargeRecordClick, chooseWX and chooseZFB. Each clicked view is kept in its own field so
 * unbind can detach its listener. unbind works only once, throwing IllegalStateException on a
 * second call.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ReChargeActivityFragment_ViewBinding implements Unbinder {
  private ReChargeActivityFragment target;

  /**
   * Each of these four fields holds the view found for one click id, kept only so unbind can clear
   * its listener.
   */
  private View view2131364381;

  private View view2131364382;

  private View view2131363174;

  private View view2131363177;

  public ReChargeActivityFragment_ViewBinding(final ReChargeActivityFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.img_wx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'img_wx'", ImageView.class);
    target.img_zfb = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'img_zfb'", ImageView.class);
    // The "method ..." text names the handler in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'rechargeClick'");
    view2131364381 = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession before
    // handing one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "method 'rechargeRecordClick'");
    view2131364382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'chooseWX'");
    view2131363174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'chooseZFB'");
    view2131363177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseZFB();
      }
    });
  }

  @Override
  public void unbind() {
    ReChargeActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so a repeated call hits the check above.
    this.target = null;

    target.edtMoney = null;
    target.img_wx = null;
    target.img_zfb = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the fragment.
    view2131364381.setOnClickListener(null);
    view2131364381 = null;
    view2131364382.setOnClickListener(null);
    view2131364382 = null;
    view2131363174.setOnClickListener(null);
    view2131363174 = null;
    view2131363177.setOnClickListener(null);
    view2131363177 = null;
  }
}
