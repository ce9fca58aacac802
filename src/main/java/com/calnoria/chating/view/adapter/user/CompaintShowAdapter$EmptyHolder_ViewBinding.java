/*
 * Binds the footer holder's tvCenter field to the required TextView with id tv_center in the given
 * view. unbind nulls that field and the stored target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CompaintShowAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private CompaintShowAdapter.EmptyHolder target;

  public CompaintShowAdapter$EmptyHolder_ViewBinding(CompaintShowAdapter.EmptyHolder target, View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    CompaintShowAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
