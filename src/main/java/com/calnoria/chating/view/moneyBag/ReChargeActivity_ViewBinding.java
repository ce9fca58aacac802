/*
 * Connects ReChargeActivity's top bar to its backToLast handler and disconnects it in unbind. Only
 * a method is bound, so no activity fields are written or cleared.
 */
package com.calnoria.chating.view.moneyBag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ReChargeActivity_ViewBinding implements Unbinder {
  private ReChargeActivity target;

  /**
   * Kept only so unbind can remove the listener from the top bar.
   */
  private View view2131364685;

  public ReChargeActivity_ViewBinding(ReChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReChargeActivity_ViewBinding(final ReChargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backToLast'");
    view2131364685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLast();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131364685.setOnClickListener(null);
    view2131364685 = null;
  }
}
