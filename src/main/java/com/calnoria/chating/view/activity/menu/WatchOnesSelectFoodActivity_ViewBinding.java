/*
 * Binds the activity's four view fields and the back-area click to the layout through
 * ButterKnife's lookup helpers, which fail when a required view is missing. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and the click listener
 * and can succeed only once.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class WatchOnesSelectFoodActivity_ViewBinding implements Unbinder {
  private WatchOnesSelectFoodActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View topPlaneView;

  public WatchOnesSelectFoodActivity_ViewBinding(WatchOnesSelectFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchOnesSelectFoodActivity_ViewBinding(final WatchOnesSelectFoodActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    // The debouncing listener drops rapid repeat taps before calling itemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    WatchOnesSelectFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.topTitle = null;
    target.tvEmptyCenter = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
