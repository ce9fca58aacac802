/*
 * Binds tvContent of an UpdateVersionDialogActivity and routes clicks on img_ignore to dimiss2 and
 * on img_update to updateVersion, through debouncing listeners. The clicked views are kept here so
 * unbind can detach their listeners. unbind clears everything and throws if it is called twice.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateVersionDialogActivity_ViewBinding implements Unbinder {
  private UpdateVersionDialogActivity target;

  private View imgIgnoreView;

  private View imgUpdateView;

  public UpdateVersionDialogActivity_ViewBinding(UpdateVersionDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateVersionDialogActivity_ViewBinding(final UpdateVersionDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // img_ignore has no activity field, so imgIgnoreView is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_ignore, "method 'dimiss2'");
    imgIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dimiss2();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_update, "method 'updateVersion'");
    imgUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateVersion();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateVersionDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Removing each listener releases the activity that the anonymous listener captured.
    imgIgnoreView.setOnClickListener(null);
    imgIgnoreView = null;
    imgUpdateView.setOnClickListener(null);
    imgUpdateView = null;
  }
}
