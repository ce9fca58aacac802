/*
 * Binds the card holder's single image field and clears it again; the lookup throws if img_bg is
 * missing or is not an ImageView, and unbind throws if it is called twice.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CardSlidePanelAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private CardSlidePanelAdapter.ImageViewHolder target;

  public CardSlidePanelAdapter$ImageViewHolder_ViewBinding(
      CardSlidePanelAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardSlidePanelAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
  }
}
