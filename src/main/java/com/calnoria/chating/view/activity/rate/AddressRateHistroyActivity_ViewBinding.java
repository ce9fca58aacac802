/*
 * Binds AddressRateHistroyActivity's annotated fields to views found by id under a root view, and
 * wires three clickable views to itemClickDelay, itemClick and suggestClick through
 * DebouncingOnClickListener. Each lookup is required, so a missing id fails while binding. The
 * clickable views are kept in fields so that unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.calnoria.chating.view.activity.rate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;

public class AddressRateHistroyActivity_ViewBinding implements Unbinder {
  private AddressRateHistroyActivity target;

  /**
   * Kept only so that unbind can clear this view's click listener.
   */
  private View viewTopPlane;

  private View viewTvSave;

  private View viewTvSuggest;

  public AddressRateHistroyActivity_ViewBinding(AddressRateHistroyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressRateHistroyActivity_ViewBinding(final AddressRateHistroyActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // tv_save is both a bound field and a click target, so it is looked up once, then cast and
    // given its listener on the same view.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'itemClickDelay'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyCenter = Utils.findRequiredView(source, R.id.ll_empty_history_rate, "field 'tvEmptyCenter'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.all_rating_bar, "field 'ratingBar'", MyRatingBar.class);
    // top_plane is bound only for its click; no field holds it.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    viewTopPlane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "method 'suggestClick'");
    viewTvSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suggestClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressRateHistroyActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvSave = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvEmptyCenter = null;
    target.tvNum = null;
    target.ratingBar = null;

    // Removing the listeners stops the views from calling back into the released activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTopPlane.setOnClickListener(null);
    viewTopPlane = null;
    viewTvSuggest.setOnClickListener(null);
    viewTvSuggest = null;
  }
}
