/*
 * Binds the two text views of a PayDetailTimeAdapter row holder by id and nulls them on unbind.
 * Unbind throws if it is called a second time.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PayDetailTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means already unbound.
   */
  private PayDetailTimeAdapter.ViewHolder target;

  public PayDetailTimeAdapter$ViewHolder_ViewBinding(PayDetailTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row lacks the id or the view is not a TextView.
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PayDetailTimeAdapter.ViewHolder target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyMoney = null;
    target.tvBuyTime = null;
  }

}
