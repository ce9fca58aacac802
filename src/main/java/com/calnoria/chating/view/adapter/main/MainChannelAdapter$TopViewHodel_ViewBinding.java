/*
 * Binds the top spacer holder's background view and releases it on unbind, which throws if the
 * binding has already been cleared.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MainChannelAdapter$TopViewHodel_ViewBinding implements Unbinder {
  private MainChannelAdapter.TopViewHodel target;

  public MainChannelAdapter$TopViewHodel_ViewBinding(MainChannelAdapter.TopViewHodel target,
      View source) {
    this.target = target;

    // This is the view whose layout params the adapter later sets to full span.
    target.llBg = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
  }

  @Override
  public void unbind() {
    MainChannelAdapter.TopViewHodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBg = null;
  }
}
