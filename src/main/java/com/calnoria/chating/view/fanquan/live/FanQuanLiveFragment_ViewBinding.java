/*
 * Assigns FanQuanLiveFragment's RecyclerView and SwipeRefreshLayout fields from the given root
 * view, and throws if either id is missing or has the wrong view type. unbind sets both fields
 * back to null, which the fragment's null checks on recyclerView and swipeRefreshLayout rely on in
 * delayed callbacks. A second unbind throws IllegalStateException because target has already been
 * cleared.
 */
package com.calnoria.chating.view.fanquan.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FanQuanLiveFragment_ViewBinding implements Unbinder {
  private FanQuanLiveFragment target;

  @UiThread
  public FanQuanLiveFragment_ViewBinding(FanQuanLiveFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanQuanLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is rejected by the check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
