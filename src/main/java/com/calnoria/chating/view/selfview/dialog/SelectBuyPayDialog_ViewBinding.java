/*
 * Binds SelectBuyPayDialog's two selection images and routes clicks on both option rows to its
 * itemClick through debouncing listeners. unbind nulls the image fields, detaches both listeners
 * and refuses a second call.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectBuyPayDialog_ViewBinding implements Unbinder {
  private SelectBuyPayDialog target;

  /**
   * The two option rows, held so that unbind can detach their listeners.
   */
  private View view7f0a0512;

  private View view7f0a0513;

  public SelectBuyPayDialog_ViewBinding(final SelectBuyPayDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks the id or the view there is not an ImageView.
    target.imgSelect1 = Utils.findRequiredViewAsType(source, R.id.img_select1, "field 'imgSelect1'", ImageView.class);
    target.imgSelect2 = Utils.findRequiredViewAsType(source, R.id.img_select2, "field 'imgSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select1, "method 'itemClick'");
    view7f0a0512 = view;
    // Both rows call the same itemClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select2, "method 'itemClick'");
    view7f0a0513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBuyPayDialog target = this.target;
    // A null target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect1 = null;
    target.imgSelect2 = null;

    // The listeners are removed so their anonymous classes, which hold the dialog, are no longer
    // reachable from the views.
    view7f0a0512.setOnClickListener(null);
    view7f0a0512 = null;
    view7f0a0513.setOnClickListener(null);
    view7f0a0513 = null;
  }
}
