/*
 * Binds the "no more" footer holder's centre text view and background view by id, and unbind
 * clears both fields once, throwing if it is called again.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AccountRewardMineAdapter$emptyHolder_ViewBinding implements Unbinder {
  private AccountRewardMineAdapter.emptyHolder target;

  @UiThread
  public AccountRewardMineAdapter$emptyHolder_ViewBinding(AccountRewardMineAdapter.emptyHolder target,
      View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    // Kept as a plain View because the holder only sets its background color.
    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRewardMineAdapter.emptyHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
    target.llBg = null;
  }
}
