/*
 * Looks up each view of the red packet dialog by id inside the given root and assigns it to the
 * dialog's fields, then clears those fields on unbind. Every lookup is required, so a layout
 * missing any of the six ids fails at bind time instead of leaving a null field.
 */
package com.calnoria.chating.chat.redPkg.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class GroupMsgRedPkgDialog_ViewBinding implements Unbinder {
  private GroupMsgRedPkgDialog target;

  public GroupMsgRedPkgDialog_ViewBinding(GroupMsgRedPkgDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMsgRedPkgDialog target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_msg = null;
    target.tv_money = null;
    target.tv_status = null;
  }
}
