/*
 * Looks up the group holder's nested RecyclerView and title TextView in its row, failing if either
 * id is missing, and nulls both on unbind.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RateTagsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RateTagsAdapter.ItemViewHolder target;

  public RateTagsAdapter$ItemViewHolder_ViewBinding(RateTagsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    RateTagsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than touch views that are already
    // cleared.
    this.target = null;

    target.recyclerView = null;
    target.tvGroup = null;
  }
}
