/*
 * Connects the dialog's annotated fields and its close-button handler to views found in the given
 * root view, and undoes both links in unbind. The constructor requires every listed view id to be
 * present. Clicks on the close icon go through a debouncing listener to the dialog's onClick.
 */
package com.calnoria.chating.view.menu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class MenuTagSelectDialog_ViewBinding implements Unbinder {
  private MenuTagSelectDialog target;

  private View view7f0a0374;

  public MenuTagSelectDialog_ViewBinding(MenuTagSelectDialog target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_pz_filter, "field 'flowLayout'", TagFlowLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_filter, "method 'onClick'");
    view7f0a0374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuTagSelectDialog target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.tv_title = null;

    // Removing the listener stops the close icon from holding a reference to the dialog.
    view7f0a0374.setOnClickListener(null);
    view7f0a0374 = null;
  }
}
