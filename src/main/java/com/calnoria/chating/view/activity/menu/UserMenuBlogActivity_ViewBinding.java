/*
 * Binds a UserMenuBlogActivity's views to its fields and routes their clicks to its methods, then
 * undoes both in unbind. The constructor finds the title text and the right-hand image, sends
 * clicks on that image to itemClickDelay and clicks on top_plane to itemClick, and keeps both
 * clicked views so unbind can detach their listeners.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserMenuBlogActivity_ViewBinding implements Unbinder {
  private UserMenuBlogActivity target;

  /**
   * Kept so unbind can clear this view's listener.
   */
  private View view7f0a037d;

  private View view7f0a07b3;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public UserMenuBlogActivity_ViewBinding(UserMenuBlogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMenuBlogActivity_ViewBinding(final UserMenuBlogActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // One lookup serves both the field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemClickDelay'");
    target.tbnSwitch = Utils.castView(view, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
    view7f0a037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserMenuBlogActivity target = this.target;
    // Nulling target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tbnSwitch = null;

    view7f0a037d.setOnClickListener(null);
    view7f0a037d = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
  }
}
