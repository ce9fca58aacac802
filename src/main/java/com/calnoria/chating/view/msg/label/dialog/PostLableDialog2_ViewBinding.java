/*
 * Wires PostLableDialog2 to its inflated layout: it finds the tag flow and the text field, and
 * routes iv_tie clicks through a debouncing listener to the dialog's onClick. unbind clears those
 * fields and the listener, and works only once.
 */
package com.calnoria.chating.view.msg.label.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class PostLableDialog2_ViewBinding implements Unbinder {
  private PostLableDialog2 target;

  private View ivTieView;

  public PostLableDialog2_ViewBinding(PostLableDialog2 target, View source) {
    this.target = target;

    target.tags_yx = Utils.findRequiredViewAsType(source, R.id.tags_yx, "field 'tags_yx'", TagFlowLayout.class);
    target.et_label = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'et_label'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_tie, "method 'onClick'");
    ivTieView = view;
    // Debouncing drops a repeat click that comes before the previous one has cleared, so a quick
    // double tap posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostLableDialog2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tags_yx = null;
    target.et_label = null;

    ivTieView.setOnClickListener(null);
    ivTieView = null;
  }
}
