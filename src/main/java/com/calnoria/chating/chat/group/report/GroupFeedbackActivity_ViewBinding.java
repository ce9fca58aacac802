/*
 * Connects GroupFeedbackActivity's title text view and back button to the activity. The
 * one-argument constructor uses the window's decor view as the lookup root. Clicks on top_plane
 * pass through DebouncingOnClickListener to itemClick.
 */
package com.calnoria.chating.chat.group.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class GroupFeedbackActivity_ViewBinding implements Unbinder {
  private GroupFeedbackActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View topPlaneView;

  public GroupFeedbackActivity_ViewBinding(GroupFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupFeedbackActivity_ViewBinding(final GroupFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // findRequiredView fails if top_plane is missing from the layout.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupFeedbackActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
