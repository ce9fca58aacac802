/*
 * Connects a tip-order row's view holder to its row view using the ButterKnife library. The
 * constructor looks up each view by id, stores it on the holder, and routes clicks on four views
 * to the holder's ItemViewClick. unbind reverses this: it clears the holder's fields, removes the
 * listeners and drops its own references.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class TipOrderAdapter$TipOrderViewHolder_ViewBinding implements Unbinder {
  private TipOrderAdapter.TipOrderViewHolder target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners; ll_bg and tv_del
   * are kept only here, with no field on the holder.
   */
  private View flOpenView;

  private View flUpView;

  private View llBgView;

  private View tvDelView;

  public TipOrderAdapter$TipOrderViewHolder_ViewBinding(final TipOrderAdapter.TipOrderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the row or the view has another type,
    // so the row layout must contain every id used below.
    target.imgItemHead = Utils.findRequiredViewAsType(source, R.id.img_item_head, "field 'imgItemHead'", ImageView.class);
    target.tvItemMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_money, "field 'tvItemMoney'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    target.tvItemCity = Utils.findRequiredViewAsType(source, R.id.tv_item_city, "field 'tvItemCity'", TextView.class);
    // fl_open fills a holder field and also gets a click listener, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.fl_open, "field 'flOpen' and method 'ItemViewClick'");
    target.flOpen = Utils.castView(view, R.id.fl_open, "field 'flOpen'", FrameLayout.class);
    flOpenView = view;
    // The debouncing listener ignores taps that come in quick succession, so one tap gives one
    // ItemViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_up, "field 'flUp' and method 'ItemViewClick'");
    target.flUp = Utils.castView(view, R.id.fl_up, "field 'flUp'", FrameLayout.class);
    flUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemViewClick(p0);
      }
    });
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'ItemViewClick'");
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'ItemViewClick'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TipOrderAdapter.TipOrderViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemHead = null;
    target.tvItemMoney = null;
    target.tvItemType = null;
    target.tvItemTime = null;
    target.tvItemCity = null;
    target.flOpen = null;
    target.flUp = null;
    target.tvItemTitle = null;
    target.tvState = null;

    // Removing the listeners stops the row views from keeping the holder reachable through the
    // anonymous listener classes.
    flOpenView.setOnClickListener(null);
    flOpenView = null;
    flUpView.setOnClickListener(null);
    flUpView = null;
    llBgView.setOnClickListener(null);
    llBgView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
