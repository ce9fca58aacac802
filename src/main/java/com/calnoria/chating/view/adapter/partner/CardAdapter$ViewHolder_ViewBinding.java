/*
 * Looks up the icon view in a card row and stores it in the holder's imgIcon field; unbind clears
 * that field so the holder no longer refers to the view.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.ViewHolder target;

  public CardAdapter$ViewHolder_ViewBinding(CardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    CardAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
  }
}
