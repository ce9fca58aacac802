/*
 * Connects a ChatGroupListManageFragment to its layout: the constructor stores the recycler view,
 * status bar view and swipe layout in the fragment and gives two views debouncing click listeners
 * that both call itemClick. unbind clears those fields, detaches both listeners, and throws if
 * called again.
 */
package com.calnoria.chating.view.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupListManageFragment_ViewBinding implements Unbinder {
  private ChatGroupListManageFragment target;

  private View view7f0a020b;

  private View view7f0a02de;

  public ChatGroupListManageFragment_ViewBinding(ChatGroupListManageFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusBar'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound for its click only; fl_top and img_search both route to the same itemClick, which
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.fl_top, "method 'itemClick'");
    view7f0a020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // This id comes from the com.zaaach.citypicker package's R class, not the app's own.
    view = Utils.findRequiredView(source, com.zaaach.citypicker.R.id.img_search, "method 'itemClick'");
    view7f0a02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatGroupListManageFragment target = this.target;
    // target is null after the first unbind, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewStatusBar = null;
    target.swipeRefreshLayout = null;

    view7f0a020b.setOnClickListener(null);
    view7f0a020b = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
  }
}
