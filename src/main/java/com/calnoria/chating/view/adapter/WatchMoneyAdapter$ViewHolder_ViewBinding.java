/*
 * Looks up the three views of a money row by id, checks each against its declared type and stores
 * it on the holder kept in target. Calling unbind nulls those fields so the holder no longer
 * references the row's views; unbind may run once.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class WatchMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WatchMoneyAdapter.ViewHolder target;

  @UiThread
  public WatchMoneyAdapter$ViewHolder_ViewBinding(WatchMoneyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, rather than leaving the field null, when the id is absent
    // from the row or the view has another type.
    target.smile = Utils.findRequiredViewAsType(source, R.id.smile, "field 'smile'", ImageView.class);
    target.imMoney = Utils.findRequiredViewAsType(source, R.id.id_im_money, "field 'imMoney'", ImageView.class);
    target.moneyItem = Utils.findRequiredViewAsType(source, R.id.rl_money_item, "field 'moneyItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchMoneyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smile = null;
    target.imMoney = null;
    target.moneyItem = null;
  }
}
