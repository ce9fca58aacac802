/*
 * Binds an AutoRollAdapter.TopViewHodel to its item view by looking up the required background
 * view by id; unbind clears that field and fails if called twice, since target is already null.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AutoRollAdapter$TopViewHodel_ViewBinding implements Unbinder {
  private AutoRollAdapter.TopViewHodel target;

  public AutoRollAdapter$TopViewHodel_ViewBinding(AutoRollAdapter.TopViewHodel target,
      View source) {
    this.target = target;

    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
  }

  @Override
  public void unbind() {
    AutoRollAdapter.TopViewHodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBg = null;
  }
}
