/*
 * Binds the suggestion holder's text view from its row and clears that reference on unbind; the
 * constructor sets the target, and unbind may run only once.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RateSuggestStarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RateSuggestStarAdapter.MyViewHolder target;

  public RateSuggestStarAdapter$MyViewHolder_ViewBinding(RateSuggestStarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
  }

  @Override
  public void unbind() {
    RateSuggestStarAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggest = null;
  }
}
