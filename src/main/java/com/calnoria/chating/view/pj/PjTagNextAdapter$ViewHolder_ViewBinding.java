/*
 * Binds PjTagNextAdapter.ViewHolder's tv_tag and recyclerView to the tv_tag and recy_view views of
 * a row, looking each up as a required view of the expected type, and releases them in unbind().
 */
package com.calnoria.chating.view.pj;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PjTagNextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PjTagNextAdapter.ViewHolder target;

  public PjTagNextAdapter$ViewHolder_ViewBinding(PjTagNextAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PjTagNextAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw instead of running twice.
    this.target = null;

    target.tv_tag = null;
    target.recyclerView = null;
  }
}
