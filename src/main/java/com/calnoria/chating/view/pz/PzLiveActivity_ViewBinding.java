/*
 * Connects PzLiveActivity to its layout. It looks up both RecyclerViews and the back button under
 * a root view, assigns the RecyclerViews to the activity's fields and routes back-button clicks to
 * itemClick. unbind undoes this and can run only once.
 */
package com.calnoria.chating.view.pz;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzLiveActivity_ViewBinding implements Unbinder {
  private PzLiveActivity target;

  private View view7f0a0276;

  @UiThread
  public PzLiveActivity_ViewBinding(PzLiveActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PzLiveActivity_ViewBinding(final PzLiveActivity target, View source) {
    this.target = target;

    View view;
    target.rv_live1 = Utils.findRequiredViewAsType(source, R.id.rv_live1, "field 'rv_live1'", RecyclerView.class);
    target.rv_live2 = Utils.findRequiredViewAsType(source, R.id.rv_live2, "field 'rv_live2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'itemClick'");
    view7f0a0276 = view;
    // A DebouncingOnClickListener ignores repeated clicks fired in quick succession, so one burst
    // of taps calls itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PzLiveActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_live1 = null;
    target.rv_live2 = null;

    view7f0a0276.setOnClickListener(null);
    view7f0a0276 = null;
  }
}
