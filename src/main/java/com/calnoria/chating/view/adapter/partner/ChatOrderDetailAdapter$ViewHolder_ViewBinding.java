/*
 * Finds the six order-row views (photo, nick name, phone, money, address and time) and stores them
 * in the matching ChatOrderDetailAdapter.ViewHolder fields; unbind sets each of them back to null.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class ChatOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatOrderDetailAdapter.ViewHolder target;

  public ChatOrderDetailAdapter$ViewHolder_ViewBinding(ChatOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist in the row with the given type; otherwise binding
    // fails, and the error names the field.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userImg'", RoundedImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatOrderDetailAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.nickName = null;
    target.phone = null;
    target.money = null;
    target.address = null;
    target.time = null;
  }
}
