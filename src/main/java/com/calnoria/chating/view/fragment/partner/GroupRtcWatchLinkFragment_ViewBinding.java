/*
 * Binds the fragment's three annotated view fields by looking each id up in the source view, and
 * clears them again on unbind. The binding holds the fragment until unbind, which drops that
 * reference first, so a second unbind call throws.
 */
package com.calnoria.chating.view.fragment.partner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRtcWatchLinkFragment_ViewBinding implements Unbinder {
  private GroupRtcWatchLinkFragment target;

  public GroupRtcWatchLinkFragment_ViewBinding(GroupRtcWatchLinkFragment target, View source) {
    this.target = target;

    // The required-view lookups fail at bind time when an id is missing from the layout.
    target.recyclerViewPlay = Utils.findRequiredViewAsType(source, R.id.recy_view_play, "field 'recyclerViewPlay'", RecyclerView.class);
    target.viewLeftEmpty = Utils.findRequiredView(source, R.id.view_left_empty, "field 'viewLeftEmpty'");
    target.viewRightEmpty = Utils.findRequiredView(source, R.id.view_right_empty, "field 'viewRightEmpty'");
  }

  @Override
  public void unbind() {
    GroupRtcWatchLinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPlay = null;
    target.viewLeftEmpty = null;
    target.viewRightEmpty = null;
  }
}
