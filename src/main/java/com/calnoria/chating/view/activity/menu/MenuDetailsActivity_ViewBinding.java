/*
 * Binds the activity's views and click handlers. The constructor looks up each required view by
 * id, stores it in the activity field, and attaches a debouncing listener that forwards to
 * itemClick. unbind reverses this: it nulls the activity fields, detaches every listener and
 * releases the stored views. It may run only once.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Keeps each clickable view in a field so that unbind can detach its listener later.
 */
public class MenuDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check on it is what makes a second unbind fail.
   */
  private MenuDetailsActivity target;

  private View view7f09027b;

  private View view7f0903e2;

  private View view7f090434;

  private View view7f09091e;

  private View view7f090d2f;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public MenuDetailsActivity_ViewBinding(MenuDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuDetailsActivity_ViewBinding(final MenuDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the layout lacks the id. The img_flag view serves both as a field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.img_flag, "field 'imgFlag' and method 'itemClick'");
    target.imgFlag = view;
    view7f09027b = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // fast double tap reaches itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // fragmentLayout and the buy-bar views get field bindings only, with no click listener.
    target.fragmentLayout = Utils.findRequiredView(source, R.id.fl_details, "field 'fragmentLayout'");
    target.tvBuyNormal = Utils.findRequiredViewAsType(source, R.id.tv_buy_normal, "field 'tvBuyNormal'", TextView.class);
    target.cvBuyNormal = Utils.findRequiredView(source, R.id.cv_buy_view_normal, "field 'cvBuyNormal'");
    target.tvAllPriceNormal = Utils.findRequiredViewAsType(source, R.id.tv_all_price_normal, "field 'tvAllPriceNormal'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    // img_back, fl_share, ll_buy_normal and tv_cancel_select have no activity field. They are kept
    // here only so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'itemClick'");
    view7f09091e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "method 'itemClick'");
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_normal, "method 'itemClick'");
    view7f090434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_select, "method 'itemClick'");
    view7f090d2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuDetailsActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFlag = null;
    target.fragmentLayout = null;
    target.tvBuyNormal = null;
    target.cvBuyNormal = null;
    target.tvAllPriceNormal = null;
    target.tvBuyCount = null;

    // Detaches every listener before the view reference is dropped, so no view keeps a reference
    // to the activity.
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f09091e.setOnClickListener(null);
    view7f09091e = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
    view7f090d2f.setOnClickListener(null);
    view7f090d2f = null;
  }
}
