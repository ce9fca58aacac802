/*
 * Attaches PzFilterHxDialog to its layout by filling the tag layout and title fields from source,
 * which fails if any of the three ids is missing. Close icon clicks go to onClick through a
 * listener that ignores rapid repeat taps. unbind nulls those fields, removes the listener, and
 * throws if called a second time.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class PzFilterHxDialog_ViewBinding implements Unbinder {
  private PzFilterHxDialog target;

  /**
   * Holds the close icon so unbind can remove its listener.
   */
  private View view7f0a033c;

  public PzFilterHxDialog_ViewBinding(final PzFilterHxDialog target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_pz_filter, "field 'flowLayout'", TagFlowLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    PzFilterHxDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.tv_title = null;

    view7f0a033c.setOnClickListener(null);
    view7f0a033c = null;
  }
}
