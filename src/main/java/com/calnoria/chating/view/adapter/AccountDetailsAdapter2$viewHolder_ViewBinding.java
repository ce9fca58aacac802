/*
 * Fills the account-row holder's five text fields and its background view from the row's root
 * view. The same background view also gets a debounced click listener that calls the holder's
 * itemClick. unbind() nulls every field and removes that listener, and it throws if it is called
 * again after the bindings are cleared.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AccountDetailsAdapter2$viewHolder_ViewBinding implements Unbinder {
  private AccountDetailsAdapter2.viewHolder target;

  private View llBgView;

  public AccountDetailsAdapter2$viewHolder_ViewBinding(final AccountDetailsAdapter2.viewHolder target,
      View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tv_order_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tv_order_detail'", TextView.class);
    target.tv_order_detail2 = Utils.findRequiredViewAsType(source, R.id.tv_order_detail2, "field 'tv_order_detail2'", TextView.class);
    target.tv_changeAmount = Utils.findRequiredViewAsType(source, R.id.tv_changeAmount, "field 'tv_changeAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // A single lookup serves both the llBg field and the itemClick handler, so the view is stored
    // on the holder and also kept here.
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'itemClick'");
    target.llBg = view;
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountDetailsAdapter2.viewHolder target = this.target;
    // The target is cleared before the views, so a repeated call fails here instead of reaching
    // the listener removal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tv_order_detail = null;
    target.tv_order_detail2 = null;
    target.tv_changeAmount = null;
    target.tvTime = null;
    target.llBg = null;

    // The listener is removed through the reference kept here, because target.llBg has already
    // been set to null above.
    llBgView.setOnClickListener(null);
    llBgView = null;
  }
}
