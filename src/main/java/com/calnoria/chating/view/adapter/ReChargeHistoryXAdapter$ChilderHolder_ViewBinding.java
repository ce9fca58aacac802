/*
 * Connects the four fields of ReChargeHistoryXAdapter.ChilderHolder to the entry container and the
 * month, time and money text views inside a row. The constructor fills them from the source view,
 * and unbind clears them once.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ReChargeHistoryXAdapter$ChilderHolder_ViewBinding implements Unbinder {
  private ReChargeHistoryXAdapter.ChilderHolder target;

  public ReChargeHistoryXAdapter$ChilderHolder_ViewBinding(
      ReChargeHistoryXAdapter.ChilderHolder target, View source) {
    this.target = target;

    // rlMain is looked up as a RelativeLayout and the other three as TextViews; a missing id
    // throws and names the field.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvMomth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMomth'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ReChargeHistoryXAdapter.ChilderHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvMomth = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
