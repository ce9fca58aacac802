/*
 * Connects FanQuanLiveActivity's bound title field and its itemClick handler to views in the
 * layout, and removes those links on unbind. The one-argument constructor uses the window's decor
 * view as the root for the lookups. Clicks on top_plane pass through a DebouncingOnClickListener
 * before reaching itemClick. unbind may run once; a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.fanquan.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FanQuanLiveActivity_ViewBinding implements Unbinder {
  private FanQuanLiveActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View topPlaneView;

  @UiThread
  public FanQuanLiveActivity_ViewBinding(FanQuanLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanQuanLiveActivity_ViewBinding(final FanQuanLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if top_title is missing from the layout or is not a TextView.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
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
    FanQuanLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.topTitle = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
