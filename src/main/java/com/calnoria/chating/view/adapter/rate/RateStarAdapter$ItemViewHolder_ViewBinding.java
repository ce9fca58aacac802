/*
 * Connects a RateStarAdapter.ItemViewHolder to its row views through ButterKnife. The constructor
 * looks up the detail, name, divider and check views by id and sends clicks on ll_item_rate to the
 * holder's itemClick. unbind clears those fields and removes the listener, and throws if it is
 * called a second time.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RateStarAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RateStarAdapter.ItemViewHolder target;

  /**
   * Kept only so unbind can detach the click listener; the holder has no field for this view.
   */
  private View llItemRateView;

  @UiThread
  public RateStarAdapter$ItemViewHolder_ViewBinding(
      final RateStarAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    // A missing id throws at bind time, so the row_rate_star layout must contain every id used
    // here.
    view = Utils.findRequiredView(source, R.id.ll_item_rate, "method 'itemClick'");
    llItemRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateStarAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a second unbind fail at once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvName = null;
    target.viewLine = null;
    target.imgSelect = null;

    llItemRateView.setOnClickListener(null);
    llItemRateView = null;
  }
}
