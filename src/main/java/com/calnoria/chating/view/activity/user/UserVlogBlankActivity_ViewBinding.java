/*
 * Binds the activity's title text view and a clickable top view to the activity's fields and to
 * its itemClick method, from the window's decor view or from a given root view. unbind() reverses
 * this: it clears the field and the click listener and allows only one call.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserVlogBlankActivity_ViewBinding implements Unbinder {
  private UserVlogBlankActivity target;

  private View topPlaneView;

  public UserVlogBlankActivity_ViewBinding(UserVlogBlankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserVlogBlankActivity_ViewBinding(final UserVlogBlankActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    View view;
    // The view is looked up only to attach a click handler and is not stored on the activity, so
    // it is kept here for unbind to detach.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    // The debouncing listener drops clicks that follow too soon after another one before
    // forwarding to itemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserVlogBlankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
