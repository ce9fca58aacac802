/*
 * Connects a NoEditViewHolder to its row by finding the img_bg ImageView, storing it in imgBg and
 * attaching a debouncing click listener that calls the holder's no-argument itemClick. unbind
 * nulls the field, removes the listener and throws IllegalStateException on a second call.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MenuGraidCardAdapter2$NoEditViewHolder_ViewBinding implements Unbinder {
  private MenuGraidCardAdapter2.NoEditViewHolder target;

  /**
   * Keeps the clicked view so unbind can detach its listener.
   */
  private View view7f0a027c;

  public MenuGraidCardAdapter2$NoEditViewHolder_ViewBinding(final MenuGraidCardAdapter2.NoEditViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'itemClick'");
    target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because this holder has only one clickable view.
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    MenuGraidCardAdapter2.NoEditViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;

    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
  }
}
