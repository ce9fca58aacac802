/*
 * Binds PzBusinessGroupActivity's views with ButterKnife. The constructor finds top_title into
 * topTitle and routes clicks on top_plane to itemClick through a debouncing listener, and unbind
 * undoes both. The one-argument constructor searches the window's decor view, so it must run after
 * the activity's layout is set.
 */
package com.calnoria.chating.view.fanquan.business;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzBusinessGroupActivity_ViewBinding implements Unbinder {
  private PzBusinessGroupActivity target;

  private View view7f0a0939;

  public PzBusinessGroupActivity_ViewBinding(PzBusinessGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PzBusinessGroupActivity_ViewBinding(final PzBusinessGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is absent, and the message names the field or method
    // that needed it.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f0a0939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PzBusinessGroupActivity target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;

    view7f0a0939.setOnClickListener(null);
    view7f0a0939 = null;
  }
}
