/*
 * Binds the "no more" end row's holder fields to views in its item view, and nulls them on unbind.
 * The constructor must run before unbind, and unbind works only once: a second call finds no
 * target and throws.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MainChannelAdapter$EndViewHodel_ViewBinding implements Unbinder {
  private MainChannelAdapter.EndViewHodel target;

  public MainChannelAdapter$EndViewHodel_ViewBinding(MainChannelAdapter.EndViewHodel target,
      View source) {
    this.target = target;

    // Both lookups throw if the view is absent, so the end row's layout must contain both ids.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvEmpty'", TextView.class);
    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
  }

  @Override
  public void unbind() {
    MainChannelAdapter.EndViewHodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.llBg = null;
  }
}
