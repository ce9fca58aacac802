/*
 * Binds PjTagScoreAdapter.ViewHolder's layout and tv_score views and routes clicks on layout to
 * the holder's itemClick through a DebouncingOnClickListener. The clicked view is kept in
 * view7f0a03a2 so unbind() can remove that listener; unbind() also nulls both holder fields and
 * throws if called twice.
 */
package com.calnoria.chating.view.pj;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PjTagScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PjTagScoreAdapter.ViewHolder target;

  private View view7f0a03a2;

  public PjTagScoreAdapter$ViewHolder_ViewBinding(final PjTagScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The layout view is looked up once and used both for the field cast and as the click target,
    // so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'itemClick'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    view7f0a03a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.itemClick(clickedView);
      }
    });
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  public void unbind() {
    PjTagScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tv_score = null;

    view7f0a03a2.setOnClickListener(null);
    view7f0a03a2 = null;
  }
}
