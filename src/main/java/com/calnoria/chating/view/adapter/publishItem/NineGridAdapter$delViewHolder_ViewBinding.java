/*
 * Binds NineGridAdapter.delViewHolder to its row. The constructor finds the required tv_del
 * TextView and stores it in the holder, and unbind nulls that field. No click listener is attached
 * here. A second call to unbind throws IllegalStateException.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class NineGridAdapter$delViewHolder_ViewBinding implements Unbinder {
  private NineGridAdapter.delViewHolder target;

  public NineGridAdapter$delViewHolder_ViewBinding(NineGridAdapter.delViewHolder target,
      View source) {
    this.target = target;

    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  public void unbind() {
    NineGridAdapter.delViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDel = null;
  }
}
