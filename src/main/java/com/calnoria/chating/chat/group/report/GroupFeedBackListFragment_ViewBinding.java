/*
 * Binds a GroupFeedBackListFragment's empty-state layout and recycler view by looking them up in
 * the given root view. unbind clears both fields again.
 */
package com.calnoria.chating.chat.group.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupFeedBackListFragment_ViewBinding implements Unbinder {
  private GroupFeedBackListFragment target;

  public GroupFeedBackListFragment_ViewBinding(GroupFeedBackListFragment target, View source) {
    this.target = target;

    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupFeedBackListFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.recyclerView = null;
  }
}
