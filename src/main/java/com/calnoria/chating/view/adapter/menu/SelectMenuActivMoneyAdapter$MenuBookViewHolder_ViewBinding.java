/*
 * ButterKnife Unbinder that wires a MenuBookViewHolder to its row. The constructor looks up the
 * four required views by id, casts each to its field type, and attaches a debouncing click
 * listener on ll_bg that calls the holder's itemClickBg. unbind undoes this only once: it clears
 * the holder's fields and removes the listener, and a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectMenuActivMoneyAdapter$MenuBookViewHolder_ViewBinding implements Unbinder {
  private SelectMenuActivMoneyAdapter.MenuBookViewHolder target;

  private View llBgView;

  public SelectMenuActivMoneyAdapter$MenuBookViewHolder_ViewBinding(final SelectMenuActivMoneyAdapter.MenuBookViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceText'", TextView.class);
    target.tvBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_base_price, "field 'tvBasePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'frameLayout' and method 'itemClickBg'");
    target.frameLayout = Utils.castView(view, R.id.ll_bg, "field 'frameLayout'", FrameLayout.class);
    // The ll_bg view is kept here as well as in frameLayout, so unbind can still detach its
    // listener after it has cleared the holder's field.
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClickBg(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMenuActivMoneyAdapter.MenuBookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.priceText = null;
    target.tvBasePrice = null;
    target.frameLayout = null;

    llBgView.setOnClickListener(null);
    llBgView = null;
  }
}
