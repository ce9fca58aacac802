/*
 * Wires UserMenuActivity's img_back view to itemBackClick through a debounced listener. When built
 * from the activity alone, it looks the view up under the window's decor view. unbind detaches the
 * listener, releases the view and throws on a second call.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserMenuActivity_ViewBinding implements Unbinder {
  private UserMenuActivity target;

  private View imgBackView;

  public UserMenuActivity_ViewBinding(UserMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMenuActivity_ViewBinding(final UserMenuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'itemBackClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
