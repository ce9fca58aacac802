/*
 * Connects InputTextActivity to its layout. It stores the title and content views and sends clicks
 * on the back control and the save button to itemTableNum through debouncing listeners. unbind
 * nulls the fields, detaches both listeners and throws if called twice.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InputTextActivity_ViewBinding implements Unbinder {
  private InputTextActivity target;

  private View view7f0a07b3;

  private View view7f0a0a52;

  /**
   * With no source given, the window's decor view is the root, so ids are searched across the
   * whole activity window.
   */
  public InputTextActivity_ViewBinding(InputTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputTextActivity_ViewBinding(InputTextActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // Both clickable views share itemTableNum, which branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemTableNum'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTableNum(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_text, "method 'itemTableNum'");
    view7f0a0a52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTableNum(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputTextActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise touch view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.et_content = null;

    // Detaching the listeners drops their references back to the activity.
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0a52.setOnClickListener(null);
    view7f0a0a52 = null;
  }
}
