/*
 * Connects RateAddressSuggestFragment to its layout by looking up the empty-text view and the
 * list. Both lookups are required, so a missing id throws during binding. unbind nulls both fields
 * and throws if it is called twice.
 */
package com.calnoria.chating.view.activity.rate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RateAddressSuggestFragment_ViewBinding implements Unbinder {
  private RateAddressSuggestFragment target;

  public RateAddressSuggestFragment_ViewBinding(RateAddressSuggestFragment target, View source) {
    this.target = target;

    target.tvEmptyCenter = Utils.findRequiredViewAsType(source, R.id.tv_empty_center, "field 'tvEmptyCenter'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the fragment's view fields can still
    // be nulled after the guard.
    RateAddressSuggestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyCenter = null;
    target.recyclerView = null;
  }
}
