/*
 * Wires a CheckViewHolder to its row layout. The constructor looks up the name text view and the
 * background view by id and routes background clicks to the holder's itemClick. unbind undoes this
 * and may run only once.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SmallLaberFoodTagAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private SmallLaberFoodTagAdapter.CheckViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View llBgView;

  public SmallLaberFoodTagAdapter$CheckViewHolder_ViewBinding(SmallLaberFoodTagAdapter.CheckViewHolder target,
                                                              View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'itemClick'");
    llBgView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    SmallLaberFoodTagAdapter.CheckViewHolder target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    llBgView.setOnClickListener(null);
    llBgView = null;
  }
}
