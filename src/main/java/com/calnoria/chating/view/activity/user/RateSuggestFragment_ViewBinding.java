/*
 * Finds the fragment's empty-state TextView and its RecyclerView under source and stores them into
 * its fields. unbind clears both fields. Both lookups throw if the id is missing or the view has
 * another type.
 */
package com.calnoria.chating.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RateSuggestFragment_ViewBinding implements Unbinder {
  private RateSuggestFragment target;

  public RateSuggestFragment_ViewBinding(RateSuggestFragment target, View source) {
    this.target = target;

    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RateSuggestFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyCenter = null;
    target.recyclerView = null;
  }
}
