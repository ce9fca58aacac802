/*
 * Fills an EmptyViewHolder's single background view from the inflated row, and findRequiredView
 * throws if the id is missing. unbind clears that view again and throws IllegalStateException on a
 * second call, because the first call nulls target.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PartnerBlogOneVideoAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private PartnerBlogOneVideoAdapter.EmptyViewHolder target;

  public PartnerBlogOneVideoAdapter$EmptyViewHolder_ViewBinding(PartnerBlogOneVideoAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
  }

  @Override
  public void unbind() {
    PartnerBlogOneVideoAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBg = null;
  }
}
