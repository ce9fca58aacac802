/*
 * Attaches debounced click listeners to the positive and negative buttons of a
 * NetWorkErrorActivity, and both forward the clicked view to its onClick; the activity gets no
 * view fields. unbind removes both listeners and throws if it was already called.
 */
package com.calnoria.chating.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.R;

public class NetWorkErrorActivity_ViewBinding implements Unbinder {
  private NetWorkErrorActivity target;

  private View positiveButtonView;

  private View negativeButtonView;

  public NetWorkErrorActivity_ViewBinding(NetWorkErrorActivity target) {
    // Lookups go through the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NetWorkErrorActivity_ViewBinding(final NetWorkErrorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.positiveButton, "method 'onClick'");
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.negativeButton, "method 'onClick'");
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetWorkErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
