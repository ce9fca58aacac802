/*
 * Connects the fragment to its layout. The constructor looks up the required views by id and
 * stores them in the fragment's fields. It also attaches debounced click listeners to the two
 * clickable views, and both route to itemClick. unbind clears those fields and detaches the
 * listeners.
 */
package com.calnoria.chating.view.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatListManageFragment_ViewBinding implements Unbinder {
  private ChatListManageFragment target;

  /**
   * Views are kept here so that unbind can remove their click listeners later.
   */
  private View view7f0c0102;

  private View view7f0c015c;

  public ChatListManageFragment_ViewBinding(final ChatListManageFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvMsgEmpty = Utils.findRequiredView(source, R.id.tv_msg_empty, "field 'tvMsgEmpty'");
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusBar'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, com.zaaach.citypicker.R.id.img_search, "method 'itemClick'");
    view7f0c0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_top, "method 'itemClick'");
    view7f0c015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatListManageFragment target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvMsgEmpty = null;
    target.viewStatusBar = null;
    target.swipeRefreshLayout = null;

    view7f0c0102.setOnClickListener(null);
    view7f0c0102 = null;
    view7f0c015c.setOnClickListener(null);
    view7f0c015c = null;
  }
}
