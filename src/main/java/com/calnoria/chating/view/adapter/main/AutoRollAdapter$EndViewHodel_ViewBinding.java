/*
 * Binds an AutoRollAdapter.EndViewHodel to its item view: the constructor looks up the label and
 * background views by id and stores them on the holder, and unbind clears them again.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AutoRollAdapter$EndViewHodel_ViewBinding implements Unbinder {
  private AutoRollAdapter.EndViewHodel target;

  public AutoRollAdapter$EndViewHodel_ViewBinding(AutoRollAdapter.EndViewHodel target,
      View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvEmpty'", TextView.class);
    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
  }

  @Override
  public void unbind() {
    AutoRollAdapter.EndViewHodel target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.llBg = null;
  }
}
