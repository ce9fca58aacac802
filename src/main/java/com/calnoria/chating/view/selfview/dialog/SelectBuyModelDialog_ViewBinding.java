/*
 * Binds SelectBuyModelDialog's two selection images and sends clicks on both option rows to its
 * itemClick through debouncing listeners. unbind clears the image fields and detaches the
 * listeners, and it throws if called a second time.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectBuyModelDialog_ViewBinding implements Unbinder {
  private SelectBuyModelDialog target;

  /**
   * The option rows are kept only so that unbind can remove their listeners.
   */
  private View view7f0a0512;

  private View view7f0a0513;

  public SelectBuyModelDialog_ViewBinding(final SelectBuyModelDialog target, View source) {
    this.target = target;

    View view;
    // Throws when a required id is missing or belongs to a view of another type.
    target.imgSelect1 = Utils.findRequiredViewAsType(source, R.id.img_select1, "field 'imgSelect1'", ImageView.class);
    target.imgSelect2 = Utils.findRequiredViewAsType(source, R.id.img_select2, "field 'imgSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select1, "method 'itemClick'");
    view7f0a0512 = view;
    // Both rows share itemClick, which picks the reported value by the clicked view's id.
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
    SelectBuyModelDialog target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect1 = null;
    target.imgSelect2 = null;

    view7f0a0512.setOnClickListener(null);
    view7f0a0512 = null;
    view7f0a0513.setOnClickListener(null);
    view7f0a0513 = null;
  }
}
