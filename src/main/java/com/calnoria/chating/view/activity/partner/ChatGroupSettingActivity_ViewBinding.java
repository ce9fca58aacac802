/*
 * Wires ChatGroupSettingActivity's top_plane view to its itemClick method through a
 * DebouncingOnClickListener, which drops rapid repeat taps. The view is kept in a field so unbind
 * can detach the listener and release it. A second unbind throws.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupSettingActivity_ViewBinding implements Unbinder {
  private ChatGroupSettingActivity target;

  private View topPlaneView;

  @UiThread
  public ChatGroupSettingActivity_ViewBinding(ChatGroupSettingActivity target) {
    // With no explicit root, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGroupSettingActivity_ViewBinding(final ChatGroupSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The click listener is removed so the view no longer holds a reference back to the activity.
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
