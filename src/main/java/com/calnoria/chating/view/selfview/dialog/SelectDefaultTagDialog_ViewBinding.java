/*
 * Binds SelectDefaultTagDialog's views for Butter Knife. The constructor writes the RecyclerView
 * into the dialog's field and sends clicks on the close icon to itemClick through a debouncing
 * listener. unbind clears both.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectDefaultTagDialog_ViewBinding implements Unbinder {
  private SelectDefaultTagDialog target;

  /**
   * Kept so unbind can remove the close icon's click listener.
   */
  private View imgCloseView;

  public SelectDefaultTagDialog_ViewBinding(final SelectDefaultTagDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'itemClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDefaultTagDialog target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
