/*
 * Each binding instance attaches to a single activity: its constructor looks up the required views
 * in the source view and installs the click listener. unbind reverses that work and nulls the
 * references so that the activity can be released, and it may run only once.
 */
package com.calnoria.chating.view.pz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Fills rv_live and routes img_back clicks to itemClick. Utils here is ButterKnife's, not
 * com.calnoria.chating.tools.Utils.
 */
public class PzLiveFocusActivity_ViewBinding implements Unbinder {
  private PzLiveFocusActivity target;

  private View viewImgBack;

  public PzLiveFocusActivity_ViewBinding(PzLiveFocusActivity target) {
    // The window's decor view serves as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PzLiveFocusActivity_ViewBinding(final PzLiveFocusActivity target, View source) {
    this.target = target;

    View view;
    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
    // findRequiredView throws if img_back is absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'itemClick'");
    viewImgBack = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PzLiveFocusActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_live = null;

    // Removing the listener drops the view's last reference back to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
