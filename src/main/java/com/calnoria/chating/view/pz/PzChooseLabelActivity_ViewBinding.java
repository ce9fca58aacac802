/*
 * A Butter Knife binding that fills the activity's three bound view fields from the layout and
 * sends top_plane clicks to itemTableNum. unbind clears those fields and the listener, and may run
 * only once per binding.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzChooseLabelActivity_ViewBinding implements Unbinder {
  private PzChooseLabelActivity target;

  private View viewTopPlane;

  public PzChooseLabelActivity_ViewBinding(PzChooseLabelActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PzChooseLabelActivity_ViewBinding(final PzChooseLabelActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImage'", ImageView.class);
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'mRecyclerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemTableNum'");
    viewTopPlane = view;
    // The debouncing listener filters rapid repeat taps, so a double tap on the back area calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTableNum(v);
      }
    });
  }

  @Override
  public void unbind() {
    PzChooseLabelActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.rightImage = null;
    target.mRecyclerList = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // view.
    viewTopPlane.setOnClickListener(null);
    viewTopPlane = null;
  }
}
