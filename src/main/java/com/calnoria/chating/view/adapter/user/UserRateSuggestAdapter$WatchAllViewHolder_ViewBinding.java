/*
 * Binds a WatchAllViewHolder's tvMore and moreLine to views in its row and sends tvMore clicks to
 * the holder's itemClick. unbind clears both fields, detaches the listener through the saved
 * tvMoreView, and throws IllegalStateException on a second call.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserRateSuggestAdapter$WatchAllViewHolder_ViewBinding implements Unbinder {
  private UserRateSuggestAdapter.WatchAllViewHolder target;

  private View tvMoreView;

  public UserRateSuggestAdapter$WatchAllViewHolder_ViewBinding(UserRateSuggestAdapter.WatchAllViewHolder target,
      View source) {
    this.target = target;

    View view;
    // tv_more is looked up once. It is cast to TextView for the holder field and kept untyped in
    // tvMoreView, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'itemClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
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
    UserRateSuggestAdapter.WatchAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.moreLine = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
