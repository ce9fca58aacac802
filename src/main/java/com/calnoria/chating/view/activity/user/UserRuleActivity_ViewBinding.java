/*
 * Binds tvRule and topTitle of UserRuleActivity from source and sends top_plane clicks to
 * itemClick. unbind nulls the fields and removes the listener, and it throws if called twice.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserRuleActivity_ViewBinding implements Unbinder {
  private UserRuleActivity target;

  private View topPlaneView;

  public UserRuleActivity_ViewBinding(UserRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserRuleActivity_ViewBinding(final UserRuleActivity target, View source) {
    this.target = target;

    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because itemClick takes no argument.
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvRule = null;
    target.topTitle = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
