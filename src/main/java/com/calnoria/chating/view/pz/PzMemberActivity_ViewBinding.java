/*
 * Connects PzMemberActivity to its layout. It finds tv_title and img_back under a root view,
 * stores the title field and sends back-button clicks through a debouncing listener to onClick.
 * unbind clears both again and throws IllegalStateException if called a second time.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzMemberActivity_ViewBinding implements Unbinder {
  private PzMemberActivity target;

  private View view7f0a0276;

  @UiThread
  public PzMemberActivity_ViewBinding(PzMemberActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PzMemberActivity_ViewBinding(final PzMemberActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws if img_back is not in the layout, and the description string names
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0a0276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PzMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    view7f0a0276.setOnClickListener(null);
    view7f0a0276 = null;
  }
}
