/*
 * Connects the search page's empty-background view to its itemClick handler and disconnects it
 * again. The constructor looks up ll_bg_empty and fails if it is absent. It keeps the view in
 * view2131362858 so that unbind can remove the debouncing click listener.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupRoomSearchRecordActivity_ViewBinding implements Unbinder {
  private GroupRoomSearchRecordActivity target;

  private View view2131362858;

  public GroupRoomSearchRecordActivity_ViewBinding(GroupRoomSearchRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupRoomSearchRecordActivity_ViewBinding(final GroupRoomSearchRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_bg_empty, "method 'itemClick'");
    view2131362858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362858.setOnClickListener(null);
    view2131362858 = null;
  }
}
