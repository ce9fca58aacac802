/*
 * Binds the four view fields of PunchSearchNearFragment by id when constructed, and
 * findRequiredViewAsType fails when a view is missing or of another type; unbind sets those fields
 * to null and drops the target.
 */
package com.calnoria.chating.view.activity.punch;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PunchSearchNearFragment_ViewBinding implements Unbinder {
  private PunchSearchNearFragment target;

  public PunchSearchNearFragment_ViewBinding(PunchSearchNearFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty_search = Utils.findRequiredViewAsType(source, R.id.ll_empty_search, "field 'll_empty_search'", LinearLayout.class);
    target.ll_empty_near = Utils.findRequiredViewAsType(source, R.id.ll_empty_near, "field 'll_empty_near'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PunchSearchNearFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.ll_empty_search = null;
    target.ll_empty_near = null;
  }
}
