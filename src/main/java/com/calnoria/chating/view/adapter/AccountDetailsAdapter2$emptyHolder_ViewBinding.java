/*
 * Fills the empty-row holder's centre text field and background view from the given root view.
 * unbind() sets both fields back to null and may be called only once.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AccountDetailsAdapter2$emptyHolder_ViewBinding implements Unbinder {
  private AccountDetailsAdapter2.emptyHolder target;

  public AccountDetailsAdapter2$emptyHolder_ViewBinding(AccountDetailsAdapter2.emptyHolder target,
      View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
  }

  @Override
  public void unbind() {
    AccountDetailsAdapter2.emptyHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it
    // before releasing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
    target.llBg = null;
  }
}
