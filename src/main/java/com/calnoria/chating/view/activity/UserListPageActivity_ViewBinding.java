/*
 * Sends clicks on top_plane in UserListPageActivity's layout to clickTopPlane through a debouncing
 * listener. unbind detaches the listener and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.calnoria.chating.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.R;

public class UserListPageActivity_ViewBinding implements Unbinder {
  private UserListPageActivity target;

  private View topPlaneView;

  /**
   * Looks up views under the window's decor view, so top_plane must exist somewhere in the
   * activity layout.
   */
  public UserListPageActivity_ViewBinding(UserListPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserListPageActivity_ViewBinding(final UserListPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'clickTopPlane'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTopPlane(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserListPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener releases its reference to the activity.
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
