/*
 * Binds the rating detail holder's name text, nested tag grid, rate header layout and type text.
 * It also attaches a debounced click listener on the ll_item_rate container that forwards to the
 * holder's itemClick. That container is held only by this binding, not by the holder. unbind nulls
 * the four holder fields, then detaches and drops the container's listener.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RatestarDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RatestarDetailAdapter.ItemViewHolder target;

  private View llItemRateView;

  public RatestarDetailAdapter$ItemViewHolder_ViewBinding(RatestarDetailAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyViewTag = Utils.findRequiredViewAsType(source, R.id.recy_view_tag, "field 'recyViewTag'", RecyclerView.class);
    target.rateLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_rate, "field 'rateLayout'", LinearLayout.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.tv_tag_type, "field 'typeText'", TextView.class);
    // The lookup names only the method because the holder has no field for this view; it still
    // fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_item_rate, "method 'itemClick'");
    llItemRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RatestarDetailAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.recyViewTag = null;
    target.rateLayout = null;
    target.typeText = null;

    llItemRateView.setOnClickListener(null);
    llItemRateView = null;
  }
}
