/*
 * Binds ReChargeHistoryActivity's title TextView to its topTilte field and routes top-bar clicks
 * to backpage. unbind may run only once; it clears the field and the listener.
 */
package com.calnoria.chating.view.moneyBag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ReChargeHistoryActivity_ViewBinding implements Unbinder {
  private ReChargeHistoryActivity target;

  private View view2131364685;

  public ReChargeHistoryActivity_ViewBinding(ReChargeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReChargeHistoryActivity_ViewBinding(final ReChargeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The title view only needs a typed field and gets no listener, so no View field is kept for
    // it.
    target.topTilte = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTilte'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backpage'");
    view2131364685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpage();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so a repeated call throws while
    // this one can still clear topTilte.
    ReChargeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTilte = null;

    view2131364685.setOnClickListener(null);
    view2131364685 = null;
  }
}
