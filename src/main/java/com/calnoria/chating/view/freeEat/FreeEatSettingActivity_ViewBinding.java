/*
 * Wires FreeEatSettingActivity's top_plane view to backpage and its tv_free_detail view to
 * detailClick, and keeps both views so unbind can remove their listeners.
 */
package com.calnoria.chating.view.freeEat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FreeEatSettingActivity_ViewBinding implements Unbinder {
  private FreeEatSettingActivity target;

  private View view7f0a07b3;

  private View view7f0a0d4f;

  public FreeEatSettingActivity_ViewBinding(FreeEatSettingActivity target) {
    // Without an explicit root, the views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FreeEatSettingActivity_ViewBinding(final FreeEatSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if top_plane is absent, before any listener is set.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backpage'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free_detail, "method 'detailClick'");
    view7f0a0d4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick();
      }
    });
  }

  @Override
  public void unbind() {
    FreeEatSettingActivity target = this.target;
    // A second unbind throws rather than doing nothing; target is cleared before the listeners are
    // removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a0d4f.setOnClickListener(null);
    view7f0a0d4f = null;
  }
}
