/*
 * Connects YSTipsDialog to its layout: it fills the content text field and sends clicks on the
 * decline and accept buttons to itemClick through debouncing listeners. unbind clears the field
 * and removes both listeners. A second unbind call throws.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class YSTipsDialog_ViewBinding implements Unbinder {
  private YSTipsDialog target;

  /**
   * The decline and accept views are kept so that unbind can remove their listeners.
   */
  private View view7f0a08a3;

  private View view7f0a09a6;

  public YSTipsDialog_ViewBinding(YSTipsDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an error that names the field if the layout has no matching TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_disok, "method 'itemClick'");
    view7f0a08a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'itemClick'");
    view7f0a09a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YSTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    view7f0a08a3.setOnClickListener(null);
    view7f0a08a3 = null;
    view7f0a09a6.setOnClickListener(null);
    view7f0a09a6 = null;
  }
}
