/*
 * Binds a holder's RecyclerView, found by id recy_view_guess, and its change text view. A
 * debounced click on that text view calls the holder's itemChange. Unbind clears both fields,
 * removes the listener, and throws if it is called a second time.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PartnerBlogOneAdapter$LikeViewHolder_ViewBinding implements Unbinder {
  private PartnerBlogOneAdapter.LikeViewHolder target;

  private View tvChangeClickView;

  public PartnerBlogOneAdapter$LikeViewHolder_ViewBinding(
      final PartnerBlogOneAdapter.LikeViewHolder target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view_guess, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'itemChange'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeClickView = view;
    // The click view itself is not passed on, because itemChange takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemChange();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target before nulling it, so a repeated unbind throws instead of clearing the fields
    // twice.
    PartnerBlogOneAdapter.LikeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvChange = null;

    tvChangeClickView.setOnClickListener(null);
    tvChangeClickView = null;
  }
}
