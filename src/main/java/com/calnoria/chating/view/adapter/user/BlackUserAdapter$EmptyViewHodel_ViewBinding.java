/*
 * Binds the footer holder's tvCenter field to the required TextView with id tv_center inside the
 * given view. unbind clears that field and nulls the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BlackUserAdapter$EmptyViewHodel_ViewBinding implements Unbinder {
  private BlackUserAdapter.EmptyViewHodel target;

  public BlackUserAdapter$EmptyViewHodel_ViewBinding(BlackUserAdapter.EmptyViewHodel target, View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    BlackUserAdapter.EmptyViewHodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
