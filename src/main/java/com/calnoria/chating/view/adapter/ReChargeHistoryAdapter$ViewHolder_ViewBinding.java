/*
 * Connects the three text fields of ReChargeHistoryAdapter.ViewHolder to the title, date and
 * amount views inside a row. The fields are filled on construction and released by a single call
 * to unbind.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ReChargeHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReChargeHistoryAdapter.ViewHolder target;

  public ReChargeHistoryAdapter$ViewHolder_ViewBinding(ReChargeHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is by id under source and casts to TextView; a missing id throws with the quoted
    // field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tvMoneyValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ReChargeHistoryAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCreateDate = null;
    target.tvMoneyValue = null;
  }
}
