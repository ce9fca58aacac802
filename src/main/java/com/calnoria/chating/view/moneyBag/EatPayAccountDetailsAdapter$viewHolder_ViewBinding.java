/*
 * Binds the five view fields of the account-detail row holder to their views by resource id when
 * the binding is constructed, and releases them in unbind. The holder's own constructor calls
 * ButterKnife.bind, which creates this binding.
 */
package com.calnoria.chating.view.moneyBag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class EatPayAccountDetailsAdapter$viewHolder_ViewBinding implements Unbinder {
  private EatPayAccountDetailsAdapter.viewHolder target;

  public EatPayAccountDetailsAdapter$viewHolder_ViewBinding(
      EatPayAccountDetailsAdapter.viewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type; the quoted field name is
    // used in the error raised when the view is absent from the row layout.
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_changeAmount = Utils.findRequiredViewAsType(source, R.id.tv_changeAmount, "field 'tv_changeAmount'", TextView.class);
    target.tv_createDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tv_createDate'", TextView.class);
    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    EatPayAccountDetailsAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second unbind call hit the IllegalStateException
    // above.
    this.target = null;

    target.tv_pay_type = null;
    target.tv_changeAmount = null;
    target.tv_createDate = null;
    target.llBg = null;
    target.imgHead = null;
  }
}
