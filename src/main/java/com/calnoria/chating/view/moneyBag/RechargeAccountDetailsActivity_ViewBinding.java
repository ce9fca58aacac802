/*
 * Binds the recharge account details screen's views to fields of its activity and sends taps on
 * the top bar to the activity's backToLast method. Bind in a constructor first, then call unbind
 * once. A second unbind call finds the target already cleared and throws.
 */
package com.calnoria.chating.view.moneyBag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RechargeAccountDetailsActivity_ViewBinding implements Unbinder {
  private RechargeAccountDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was added to.
   */
  private View topPlaneView;

  public RechargeAccountDetailsActivity_ViewBinding(RechargeAccountDetailsActivity target) {
    // Searches under the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeAccountDetailsActivity_ViewBinding(final RechargeAccountDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'tvEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tbnSwitch = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backToLast'");
    topPlaneView = view;
    // The debouncing listener drops taps that follow too closely, so a fast double tap calls
    // backToLast once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLast();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeAccountDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call fail the null check
    // above.
    this.target = null;

    target.topTitle = null;
    target.tvEmpty = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tbnSwitch = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
  }
}
