/*
 * Fills the room page's viewPage and flBase fields from the layout when the activity is bound, and
 * clears them on unbind. Both lookups are required, so a missing view id makes binding fail at
 * once.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.viewPage.VerticalViewPage;

public class GroupRtcRoomActivity_ViewBinding implements Unbinder {
  private GroupRtcRoomActivity target;

  public GroupRtcRoomActivity_ViewBinding(GroupRtcRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupRtcRoomActivity_ViewBinding(GroupRtcRoomActivity target, View source) {
    this.target = target;

    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", VerticalViewPage.class);
    target.flBase = Utils.findRequiredView(source, R.id.fl_base, "field 'flBase'");
  }

  @Override
  public void unbind() {
    GroupRtcRoomActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.flBase = null;
  }
}
