/*
 * Binds the seven views of one account-detail row to the viewHolder fields by id. Each lookup
 * fails if the id is missing or the view has the wrong type. unbind nulls every field and marks
 * the binding cleared, so a second call throws instead of running twice. No click listeners are
 * set, so unbind has nothing to detach.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AccountRewardMineAdapter$viewHolder_ViewBinding implements Unbinder {
  private AccountRewardMineAdapter.viewHolder target;

  @UiThread
  public AccountRewardMineAdapter$viewHolder_ViewBinding(AccountRewardMineAdapter.viewHolder target,
      View source) {
    this.target = target;

    // The quoted field name in each lookup appears in the error raised when the layout lacks that
    // id.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRewardMineAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.tvDesc = null;
    target.tvOrderDetail = null;
    target.tvPoint = null;
    target.tvTime = null;
    target.tvUserInfo = null;
    target.tvNickName = null;
    target.imgHead = null;
  }
}
