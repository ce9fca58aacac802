/*
 * Binds AddressRateHistroyPersonActivity's title, refresh layout, list and empty-state text to
 * required views found by id under a root view. It also wires top_plane's click to itemClick
 * through DebouncingOnClickListener. unbind clears those fields and the click listener, and it
 * throws if called twice.
 */
package com.calnoria.chating.view.activity.rate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AddressRateHistroyPersonActivity_ViewBinding implements Unbinder {
  private AddressRateHistroyPersonActivity target;

  /**
   * Held only so that unbind can remove its click listener.
   */
  private View viewTopPlane;

  public AddressRateHistroyPersonActivity_ViewBinding(AddressRateHistroyPersonActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressRateHistroyPersonActivity_ViewBinding(final AddressRateHistroyPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    viewTopPlane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressRateHistroyPersonActivity target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvEmptyCenter = null;

    viewTopPlane.setOnClickListener(null);
    viewTopPlane = null;
  }
}
