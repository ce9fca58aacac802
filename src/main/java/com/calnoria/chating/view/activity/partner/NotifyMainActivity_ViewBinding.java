/*
 * Assigns NotifyMainActivity's four view fields and its itemClick handler from views found under a
 * source view, and clears them all again on unbind. The one-argument constructor uses the window's
 * decor view as that source. Every lookup is required, so a missing id makes construction fail.
 * unbind may run only once.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class NotifyMainActivity_ViewBinding implements Unbinder {
  private NotifyMainActivity target;

  private View view2131363763;

  public NotifyMainActivity_ViewBinding(NotifyMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotifyMainActivity_ViewBinding(final NotifyMainActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    // The clicked view is kept so unbind can detach its listener later.
    view2131363763 = view;
    // The debouncing listener forwards to itemClick and drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NotifyMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind hit the IllegalStateException check above.
    this.target = null;

    target.topTitle = null;
    target.tvEmptyCenter = null;
    target.swipeLayout = null;
    target.recyclerView = null;

    view2131363763.setOnClickListener(null);
    view2131363763 = null;
  }
}
