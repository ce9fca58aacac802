/*
 * Connects a MenuFoodEditPicAdapter.ViewHolder to its row view. img_bg, img_del and iv_top are
 * stored on the holder and are also clickable; img_select is only stored; tv_change_bg is only
 * clickable. Every click passes through a DebouncingOnClickListener into the same itemClick, which
 * branches on the view id. All five views are required, so a lookup fails if one is missing from
 * the layout. unbind clears the holder's fields and listeners and may run only once.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MenuFoodEditPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuFoodEditPicAdapter.ViewHolder target;

  /**
   * The four ...ClickView fields exist so unbind can remove each listener.
   */
  private View imgBgClickView;

  private View imgDelClickView;

  private View ivTopClickView;

  private View tvChangeBgClickView;

  public MenuFoodEditPicAdapter$ViewHolder_ViewBinding(
      final MenuFoodEditPicAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'itemClick'");
    target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
    imgBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // img_del is kept as a plain View, so no cast check is done.
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'itemClick'");
    target.imgDel = view;
    imgDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'itemClick'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    ivTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // tv_change_bg is not a holder field; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.tv_change_bg, "method 'itemClick'");
    tvChangeBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuFoodEditPicAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imgDel = null;
    target.imgSelect = null;
    target.iv_top = null;

    imgBgClickView.setOnClickListener(null);
    imgBgClickView = null;
    imgDelClickView.setOnClickListener(null);
    imgDelClickView = null;
    ivTopClickView.setOnClickListener(null);
    ivTopClickView = null;
    tvChangeBgClickView.setOnClickListener(null);
    tvChangeBgClickView = null;
  }
}
