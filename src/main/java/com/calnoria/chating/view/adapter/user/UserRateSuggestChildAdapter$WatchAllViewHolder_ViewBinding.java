/*
 * Binds a WatchAllViewHolder in the same way: the constructor finds tv_more, narrows it to
 * TextView for tvMore, attaches a debounced listener that calls itemClick, and stores moreLine.
 * unbind may run only once; it clears both fields and then removes the listener.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserRateSuggestChildAdapter$WatchAllViewHolder_ViewBinding implements Unbinder {
  private UserRateSuggestChildAdapter.WatchAllViewHolder target;

  /**
   * Keeps the tv_more view so unbind can still detach its listener after the holder fields are
   * nulled.
   */
  private View view2131364208;

  public UserRateSuggestChildAdapter$WatchAllViewHolder_ViewBinding(
      final UserRateSuggestChildAdapter.WatchAllViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'itemClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131364208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.moreLine = Utils.findRequiredView(source, R.id.more_line, "field 'moreLine'");
  }

  @Override
  public void unbind() {
    UserRateSuggestChildAdapter.WatchAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.moreLine = null;

    view2131364208.setOnClickListener(null);
    view2131364208 = null;
  }
}
