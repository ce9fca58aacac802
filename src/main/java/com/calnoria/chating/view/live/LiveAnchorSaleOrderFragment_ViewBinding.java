/*
 * Connects a sale-order fragment to its layout with ButterKnife: the constructor finds five views
 * in the root view and stores them in the fragment's fields, and unbind clears those fields again
 * so the fragment stops holding the view tree.
 */
package com.calnoria.chating.view.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveAnchorSaleOrderFragment_ViewBinding implements Unbinder {
  private LiveAnchorSaleOrderFragment target;

  public LiveAnchorSaleOrderFragment_ViewBinding(LiveAnchorSaleOrderFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so the layout must contain all five views.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.aahRecycler = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'aahRecycler'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'emptyText'", TextView.class);
    target.iv_empty_center = Utils.findRequiredViewAsType(source, R.id.iv_empty_center, "field 'iv_empty_center'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_fans, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveAnchorSaleOrderFragment target = this.target;
    // Unbinding works once: target is cleared first, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.aahRecycler = null;
    target.emptyText = null;
    target.iv_empty_center = null;
    target.emptyLayout = null;
  }
}
