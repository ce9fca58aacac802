/*
 * Binds the title, refresh layout, list and empty-state views of
 * LiveAnchorSaleOrderDetailItemActivity into its fields, and sends clicks on top_plane to
 * ViewClick, which goes back. unbind nulls those fields and removes the click listener, and it may
 * be called only once.
 */
package com.calnoria.chating.view.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveAnchorSaleOrderDetailItemActivity_ViewBinding implements Unbinder {
  private LiveAnchorSaleOrderDetailItemActivity target;

  private View topPlaneView;

  public LiveAnchorSaleOrderDetailItemActivity_ViewBinding(
      LiveAnchorSaleOrderDetailItemActivity target) {
    // Looks up ids under the window's decor view, so the content view must already be set, as
    // onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  public LiveAnchorSaleOrderDetailItemActivity_ViewBinding(
      final LiveAnchorSaleOrderDetailItemActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.aahRecycler = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'aahRecycler'", RecyclerView.class);
    // The empty-state view is looked up under ll_empty_fans, so the item layout must contain that
    // id or binding throws.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_fans, "field 'emptyLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'ViewClick'");
    topPlaneView = view;
    // Clicks are debounced, so rapid repeated taps on top_plane do not each reach ViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveAnchorSaleOrderDetailItemActivity target = this.target;
    // Clearing target first makes a second call throw instead of releasing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.swipeRefreshLayout = null;
    target.aahRecycler = null;
    target.emptyLayout = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
