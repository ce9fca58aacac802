/*
 * Connects LabelPhotoLikeActivity's annotated fields to views found in a view tree, and wires the
 * top_plane view to backpage(). The one-argument constructor searches the window's decor view, so
 * the layout must already be set when it runs. unbind() clears the four fields and the click
 * listener, and it can run only once.
 */
package com.calnoria.chating.view.msg.label.photo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LabelPhotoLikeActivity_ViewBinding implements Unbinder {
  private LabelPhotoLikeActivity target;

  /**
   * Kept so unbind() can remove the click listener that the constructor set.
   */
  private View view7f0a07b3;

  public LabelPhotoLikeActivity_ViewBinding(LabelPhotoLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelPhotoLikeActivity_ViewBinding(final LabelPhotoLikeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has a different class, so a layout
    // without these ids fails at bind time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backpage'");
    view7f0a07b3 = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpage();
      }
    });
  }

  @Override
  public void unbind() {
    LabelPhotoLikeActivity target = this.target;
    // target is cleared first, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
    target.recyclerView = null;

    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
  }
}
