/*
 * Binds the empty holder's centered text view from its item_no_more row, failing if the id is
 * missing, and nulls it on unbind. unbind throws if called a second time, because the target is
 * cleared after the first call.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RatestarDetailAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private RatestarDetailAdapter.EmptyViewHolder target;

  public RatestarDetailAdapter$EmptyViewHolder_ViewBinding(
      RatestarDetailAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    RatestarDetailAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
