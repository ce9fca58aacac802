/*
 * Fills a RedBagUserAdapter row holder's name, icon, amount and time fields from the row's views,
 * and unbind sets them back to null. No click handlers are wired. A second unbind throws, because
 * target is cleared on the first call.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RedBagUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedBagUserAdapter.ViewHolder target;

  public RedBagUserAdapter$ViewHolder_ViewBinding(RedBagUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row has no view with that id or the view has
    // the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RedBagUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgIcon = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
