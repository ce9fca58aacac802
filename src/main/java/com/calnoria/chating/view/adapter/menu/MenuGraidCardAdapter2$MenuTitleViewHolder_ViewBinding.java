/*
 * Finds the tv_title TextView in a MenuTitleViewHolder's row and stores it in tvtitle; unbind
 * clears that field and throws IllegalStateException if the bindings were already cleared.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MenuGraidCardAdapter2$MenuTitleViewHolder_ViewBinding implements Unbinder {
  private MenuGraidCardAdapter2.MenuTitleViewHolder target;

  public MenuGraidCardAdapter2$MenuTitleViewHolder_ViewBinding(MenuGraidCardAdapter2.MenuTitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_title is missing or is not a TextView.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuGraidCardAdapter2.MenuTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
  }
}
