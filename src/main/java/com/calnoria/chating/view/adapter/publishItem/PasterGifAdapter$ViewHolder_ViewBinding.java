/*
 * Binds a PasterGifAdapter.ViewHolder's image and selection-mark views from an inflated item
 * layout and routes debounced taps on the image to the holder's onViewClicked, then undoes those
 * links in unbind. The constructor fails if a required view id is missing from the layout, and it
 * keeps the clicked view so that unbind can detach its listener.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PasterGifAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PasterGifAdapter.ViewHolder target;

  private View pasterviewClickView;

  public PasterGifAdapter$ViewHolder_ViewBinding(final PasterGifAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pasterview, "field 'pasterview' and method 'onViewClicked'");
    // Casting here makes a wrong view type fail at bind time, not later when the holder's
    // pasterview field is used.
    target.pasterview = Utils.castView(view, R.id.pasterview, "field 'pasterview'", ImageView.class);
    pasterviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSelect = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
  }

  @Override
  public void unbind() {
    PasterGifAdapter.ViewHolder target = this.target;
    // Unbind may run only once per binding. Clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pasterview = null;
    target.imgSelect = null;

    pasterviewClickView.setOnClickListener(null);
    pasterviewClickView = null;
  }
}
