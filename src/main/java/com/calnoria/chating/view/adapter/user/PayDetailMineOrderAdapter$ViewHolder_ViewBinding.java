/*
 * Connects a PayDetailMineOrderAdapter row holder to the six views of its row by id, and clears
 * those references on unbind. The view ids match PayDetailMineAdapter's holder because both
 * adapters inflate the same row layout.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PayDetailMineOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Nulling it on unbind marks the binding as spent.
   */
  private PayDetailMineOrderAdapter.ViewHolder target;

  public PayDetailMineOrderAdapter$ViewHolder_ViewBinding(PayDetailMineOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw at bind time, naming the field.
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PayDetailMineOrderAdapter.ViewHolder target = this.target;
    // Unbind may run only once. A later call sees the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, then each view field is cleared.
    this.target = null;

    target.tvBuyMoney = null;
    target.tvBuyTime = null;
    target.imgHead = null;
    target.tvUserInfo = null;
    target.tvNickName = null;
    target.tvEndTime = null;
  }

}
