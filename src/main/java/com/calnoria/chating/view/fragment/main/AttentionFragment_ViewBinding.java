/*
 * Binds the four tab-header views into an AttentionFragment and sends clicks on the search icon
 * and both tab containers to its itemClickDelay through debouncing listeners. The three clickable
 * views are kept here so that unbind can remove their listeners. unbind nulls the fragment's
 * fields and throws if it is called a second time.
 */
package com.calnoria.chating.view.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  private View view7f0a02df;

  private View view7f0a0442;

  private View view7f0a0531;

  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    target.canteenText = Utils.findRequiredViewAsType(source, R.id.tv_canteen_tab, "field 'canteenText'", TextView.class);
    // The indicator views are bound as plain Views because the fragment only changes their
    // visibility.
    target.canteenView = Utils.findRequiredView(source, R.id.view_canteen_tab, "field 'canteenView'");
    target.taText = Utils.findRequiredViewAsType(source, R.id.tv_ta_tab, "field 'taText'", TextView.class);
    target.taView = Utils.findRequiredView(source, R.id.view_ta_tab, "field 'taView'");
    // All three clickable views call the same method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_search_attention, "method 'itemClickDelay'");
    view7f0a02df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_canteen_tab, "method 'itemClickDelay'");
    view7f0a0442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ta_tab, "method 'itemClickDelay'");
    view7f0a0531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // A second unbind fails here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canteenText = null;
    target.canteenView = null;
    target.taText = null;
    target.taView = null;

    view7f0a02df.setOnClickListener(null);
    view7f0a02df = null;
    view7f0a0442.setOnClickListener(null);
    view7f0a0442 = null;
    view7f0a0531.setOnClickListener(null);
    view7f0a0531 = null;
  }
}
