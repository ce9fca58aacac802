/*
 * Fills the order fragment's four view fields from its inflated layout and clears them again on
 * unbind.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzOrderFragment_ViewBinding implements Unbinder {
  private PzOrderFragment target;

  public PzOrderFragment_ViewBinding(PzOrderFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and its failure message names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pz, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_pz, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
    target.tv_empty_center = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tv_empty_center'", TextView.class);
  }

  @Override
  public void unbind() {
    PzOrderFragment target = this.target;
    // Unbinding a second time throws, because the first call clears the stored fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_empty_search = null;
    target.tv_empty_center = null;
  }
}
