/*
 * Binds a NotificationDialogActivity. Each of the two image views is looked up by id, cast to
 * ImageView into the activity's field, and given a debounced click listener that calls dismiss or
 * openNotification. The views are also held here so unbind can remove the listeners after nulling
 * the fields, and a second unbind throws.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.R;

public class NotificationDialogActivity_ViewBinding implements Unbinder {
  private NotificationDialogActivity target;

  private View imgIgnoreView;

  private View imgOpenNotificationView;

  public NotificationDialogActivity_ViewBinding(NotificationDialogActivity target) {
    // The decor view is used as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationDialogActivity_ViewBinding(final NotificationDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, fails here with a message naming the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.img_ignore, "field 'imgIgnore' and method 'dismiss'");
    target.imgIgnore = Utils.castView(view, R.id.img_ignore, "field 'imgIgnore'", ImageView.class);
    imgIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handlers take no view argument, so each listener calls its method directly.
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_open_notification, "field 'imgOpenNotification' and method 'openNotification'");
    target.imgOpenNotification = Utils.castView(view, R.id.img_open_notification, "field 'imgOpenNotification'", ImageView.class);
    imgOpenNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNotification();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIgnore = null;
    target.imgOpenNotification = null;

    imgIgnoreView.setOnClickListener(null);
    imgIgnoreView = null;
    imgOpenNotificationView.setOnClickListener(null);
    imgOpenNotificationView = null;
  }
}
