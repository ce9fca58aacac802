/*
 * Binds InputNumDialogFragment's title text, top_title view and edit field from source, and
 * attaches debouncing click listeners to the close button and the root frame. Both listeners call
 * onViewClicked, which dismisses the dialog. unbind nulls the fields, removes both listeners and
 * may run only once.
 */
package com.calnoria.chating.view.fragment.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InputNumDialogFragment_ViewBinding implements Unbinder {
  private InputNumDialogFragment target;

  /**
   * Holds the close button, and the field below holds the root frame, so unbind can remove their
   * listeners.
   */
  private View view7f0a0145;

  private View view7f0a0144;

  public InputNumDialogFragment_ViewBinding(final InputNumDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleMsg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'tvTitleMsg'", TextView.class);
    target.topTitle = Utils.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.edtJob = Utils.findRequiredViewAsType(source, R.id.edt_job, "field 'edtJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_imgbtn_close, "method 'onViewClicked'");
    view7f0a0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The root frame shares onViewClicked with the close button, and that method dismisses for
    // both ids.
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_fl_root, "method 'onViewClicked'");
    view7f0a0144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared, so a second call throws here.
    InputNumDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMsg = null;
    target.topTitle = null;
    target.edtJob = null;

    // Listeners capture target and are removed so the views do not keep the fragment reachable.
    view7f0a0145.setOnClickListener(null);
    view7f0a0145 = null;
    view7f0a0144.setOnClickListener(null);
    view7f0a0144 = null;
  }
}
