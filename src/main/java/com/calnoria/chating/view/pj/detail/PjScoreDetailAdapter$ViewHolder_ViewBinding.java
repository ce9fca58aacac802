/*
 * Finds the tag text view and the nested list view inside one PjScoreDetailAdapter row, stores
 * them on its ViewHolder, and clears them again in unbind.
 */
package com.calnoria.chating.view.pj.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PjScoreDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PjScoreDetailAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field when the row has no view with that id or the
   * view is of another class.
   */
  public PjScoreDetailAdapter$ViewHolder_ViewBinding(PjScoreDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PjScoreDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
    target.recyclerView = null;
  }
}
