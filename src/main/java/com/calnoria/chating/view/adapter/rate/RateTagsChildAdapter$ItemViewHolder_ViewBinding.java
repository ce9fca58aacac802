/*
 * Binds the child tag holder's name text and background view, and routes clicks on the background
 * to the holder's itemClick. unbind clears both fields and removes the click listener, so a
 * recycled or detached row no longer calls back; it may run only once.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RateTagsChildAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RateTagsChildAdapter.ItemViewHolder target;

  private View llBgClickView;

  public RateTagsChildAdapter$ItemViewHolder_ViewBinding(RateTagsChildAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'itemClick'");
    target.llBg = view;
    llBgClickView = view;
    // The debouncing wrapper forwards the click to itemClick while filtering out rapid repeat taps
    // on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RateTagsChildAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llBg = null;

    // The view would otherwise keep a listener pointing at the cleared holder, so it is removed
    // explicitly.
    llBgClickView.setOnClickListener(null);
    llBgClickView = null;
  }
}
