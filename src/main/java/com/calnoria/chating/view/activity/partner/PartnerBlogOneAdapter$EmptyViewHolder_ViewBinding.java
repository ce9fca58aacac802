/*
 * Binds the empty-state holder's centre text view from the item view when constructed, and clears
 * that reference on unbind. Unbind works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PartnerBlogOneAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private PartnerBlogOneAdapter.EmptyViewHolder target;

  public PartnerBlogOneAdapter$EmptyViewHolder_ViewBinding(PartnerBlogOneAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerBlogOneAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
