/*
 * Binds the single image of the unedited-food card and sends its clicks to the holder's
 * argument-free itemClick through a debouncing listener. unbind clears the field and the listener,
 * and it throws if it is called a second time.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MenuGraidCardAdapter3$NoEditViewHolder_ViewBinding implements Unbinder {
  private MenuGraidCardAdapter3.NoEditViewHolder target;

  private View imgBgView;

  public MenuGraidCardAdapter3$NoEditViewHolder_ViewBinding(
      final MenuGraidCardAdapter3.NoEditViewHolder target, View source) {
    this.target = target;

    View view;
    // The row layout must hold img_bg as an ImageView. Otherwise the lookup or the cast throws.
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'itemClick'");
    target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
    imgBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    MenuGraidCardAdapter3.NoEditViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;

    imgBgView.setOnClickListener(null);
    imgBgView = null;
  }
}
