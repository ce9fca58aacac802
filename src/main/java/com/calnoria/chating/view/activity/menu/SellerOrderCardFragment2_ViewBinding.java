/*
 * Binds SellerOrderCardFragment2's four views from the fragment root passed as source, and unbind
 * nulls them again. unbind may run only once: it clears its own target first and throws if that is
 * already null.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SellerOrderCardFragment2_ViewBinding implements Unbinder {
  private SellerOrderCardFragment2 target;

  public SellerOrderCardFragment2_ViewBinding(SellerOrderCardFragment2 target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // tvEmptyCenter is bound to ll_empty_seller as a plain View. It is a different view from
    // tv_empty_center, the TextView bound two lines below.
    target.tvEmptyCenter = Utils.findRequiredView(source, R.id.ll_empty_seller, "field 'tvEmptyCenter'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty_center = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tv_empty_center'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerOrderCardFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.tvEmptyCenter = null;
    target.recyclerView = null;
    target.tv_empty_center = null;
  }
}
