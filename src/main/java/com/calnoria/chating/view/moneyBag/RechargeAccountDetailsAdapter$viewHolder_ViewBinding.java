/*
 * Fills a list row holder's image, text and background fields from its item view, and clears them
 * on unbind. ButterKnife.bind in the holder's constructor finds this class by its name. Calling
 * unbind a second time throws.
 */
package com.calnoria.chating.view.moneyBag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RechargeAccountDetailsAdapter$viewHolder_ViewBinding implements Unbinder {
  private RechargeAccountDetailsAdapter.viewHolder target;

  public RechargeAccountDetailsAdapter$viewHolder_ViewBinding(RechargeAccountDetailsAdapter.viewHolder target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_changeAmount = Utils.findRequiredViewAsType(source, R.id.tv_changeAmount, "field 'tv_changeAmount'", TextView.class);
    target.tv_createDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tv_createDate'", TextView.class);
    // llBg is found without a type check, so a view of any kind with this id is accepted.
    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
  }

  @Override
  public void unbind() {
    RechargeAccountDetailsAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeat unbind fail the check instead of clearing the fields
    // again.
    this.target = null;

    target.imgHead = null;
    target.tv_pay_type = null;
    target.tv_changeAmount = null;
    target.tv_createDate = null;
    target.llBg = null;
  }
}
