/*
 * Connects a ToBeRatedAdapter.RatingsViewHolder to its inflated row. ButterKnife.bind looks up
 * this class by name and runs the constructor, which fills the holder's view fields by id and
 * sends clicks on the row container to the holder's ItemClick. unbind reverses this work and may
 * run only once per instance.
 */
package com.calnoria.chating.view.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Keeps the holder and the clicked container so that unbind can reach them later.
 */
public class ToBeRatedAdapter$RatingsViewHolder_ViewBinding implements Unbinder {
  private ToBeRatedAdapter.RatingsViewHolder target;

  private View llToBeRatingsView;

  public ToBeRatedAdapter$RatingsViewHolder_ViewBinding(
      final ToBeRatedAdapter.RatingsViewHolder target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from the row or the view has a
    // different type, so a layout change shows up at binding time.
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_to_be_ratings_time, "field 'timeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_to_be_ratings_title, "field 'titleText'", TextView.class);
    target.tv_to_be_ratings_status = Utils.findRequiredViewAsType(source, R.id.tv_to_be_ratings_status, "field 'tv_to_be_ratings_status'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_to_be_ratings, "field 'imageView'", ImageView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.tv_to_be_ratings_remark, "field 'remarkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_be_ratings, "method 'ItemClick'");
    llToBeRatingsView = view;
    // The debouncing listener ignores a second click that comes close after the first, so one tap
    // cannot fire ItemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ItemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ToBeRatedAdapter.RatingsViewHolder target = this.target;
    // A second unbind call throws because the stored target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeText = null;
    target.titleText = null;
    target.tv_to_be_ratings_status = null;
    target.imageView = null;
    target.remarkText = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into a
    // holder that has been released.
    llToBeRatingsView.setOnClickListener(null);
    llToBeRatingsView = null;
  }
}
