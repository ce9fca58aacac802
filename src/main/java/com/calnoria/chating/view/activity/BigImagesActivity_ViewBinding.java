/*
 * Finds BigImagesActivity's RollPagerView by id in the window's decor view and stores it in
 * viewPagerImages, throwing if it is missing or of another type. unbind clears that field and the
 * target once, and a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.selfview.rollviewpager.RollPagerView;

public class BigImagesActivity_ViewBinding implements Unbinder {
  private BigImagesActivity target;

  public BigImagesActivity_ViewBinding(BigImagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigImagesActivity_ViewBinding(BigImagesActivity target, View source) {
    this.target = target;

    target.viewPagerImages = Utils.findRequiredViewAsType(source, R.id.view_pager_images, "field 'viewPagerImages'", RollPagerView.class);
  }

  @Override
  public void unbind() {
    BigImagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerImages = null;
  }
}
