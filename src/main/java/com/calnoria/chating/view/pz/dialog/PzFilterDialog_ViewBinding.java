/*
 * Connects PzFilterDialog to its inflated layout. The constructor finds the tag layout and the
 * close icon in source, failing if either id is missing, and routes close clicks to the dialog's
 * onClick through a listener that ignores rapid repeat taps. unbind reverses this and may run only
 * once.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class PzFilterDialog_ViewBinding implements Unbinder {
  private PzFilterDialog target;

  /**
   * Kept so unbind can detach the click listener from the close icon.
   */
  private View view7f0a033c;

  public PzFilterDialog_ViewBinding(final PzFilterDialog target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_pz_filter, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_filter, "method 'onClick'");
    view7f0a033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PzFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;

    view7f0a033c.setOnClickListener(null);
    view7f0a033c = null;
  }
}
