/*
 * Binds a WatchAllViewHolder to its row: tv_more is found, cast to TextView and wired to itemClick
 * through a debouncing listener, and more_line is stored as a plain View. unbind nulls both fields
 * and detaches the listener. Calling it twice throws.
 */
package com.calnoria.chating.view.pz.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzTopicCommentAdapter$WatchAllViewHolder_ViewBinding implements Unbinder {
  private PzTopicCommentAdapter.WatchAllViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from tv_more.
   */
  private View moreView;

  public PzTopicCommentAdapter$WatchAllViewHolder_ViewBinding(
      final PzTopicCommentAdapter.WatchAllViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'itemClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreView = view;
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
    PzTopicCommentAdapter.WatchAllViewHolder target = this.target;
    // target is null after a first unbind, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.moreLine = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
