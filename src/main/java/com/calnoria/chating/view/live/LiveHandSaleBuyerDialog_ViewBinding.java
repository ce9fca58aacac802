/*
 * Binds a buyer-side hand-sale dialog to its layout with ButterKnife. The constructor assigns tab
 * labels, tab indicators, three panels with their empty-state views and lists, and the price and
 * count views to the dialog's fields. It then attaches a debouncing click listener to each of five
 * clickable views, and every listener forwards to the dialog's single onClick. Those five views
 * are kept in this object's own fields because the dialog holds no reference to them, and unbind
 * needs them to detach the listeners.
 */
package com.calnoria.chating.view.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveHandSaleBuyerDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind; being null is what marks the bindings
   * as cleared.
   */
  private LiveHandSaleBuyerDialog target;

  /**
   * This field and the four after it exist only so unbind can remove the click listeners.
   */
  private View llTabMenu;

  private View llTabSend;

  private View llTabPz;

  private View llBuyNormal;

  private View tvCancelSelect;

  public LiveHandSaleBuyerDialog_ViewBinding(final LiveHandSaleBuyerDialog target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and copied to its own field before the next lookup
    // overwrites it.
    View view;
    target.tv_tab_menu = Utils.findRequiredViewAsType(source, R.id.tv_tab_menu, "field 'tv_tab_menu'", TextView.class);
    target.view_tab_menu = Utils.findRequiredView(source, R.id.view_tab_menu, "field 'view_tab_menu'");
    target.tv_tab_send = Utils.findRequiredViewAsType(source, R.id.tv_tab_send, "field 'tv_tab_send'", TextView.class);
    target.view_tab_send = Utils.findRequiredView(source, R.id.view_tab_send, "field 'view_tab_send'");
    target.tv_tab_pz = Utils.findRequiredViewAsType(source, R.id.tv_tab_pz, "field 'tv_tab_pz'", TextView.class);
    target.view_tab_pz = Utils.findRequiredView(source, R.id.view_tab_pz, "field 'view_tab_pz'");
    target.rl_menu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rl_menu'", RelativeLayout.class);
    target.rl_send = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rl_send'", RelativeLayout.class);
    // Here the view under rl_pz is read as a LinearLayout, so the layout must use that type or the
    // lookup throws.
    target.rl_pz = Utils.findRequiredViewAsType(source, R.id.rl_pz, "field 'rl_pz'", LinearLayout.class);
    target.ll_empty_menu = Utils.findRequiredViewAsType(source, R.id.ll_empty_menu, "field 'll_empty_menu'", LinearLayout.class);
    target.ll_empty_send = Utils.findRequiredViewAsType(source, R.id.ll_empty_send, "field 'll_empty_send'", LinearLayout.class);
    target.tv_empty_pz = Utils.findRequiredViewAsType(source, R.id.tv_empty_pz, "field 'tv_empty_pz'", TextView.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.rv_send = Utils.findRequiredViewAsType(source, R.id.rv_send, "field 'rv_send'", RecyclerView.class);
    target.rv_pz = Utils.findRequiredViewAsType(source, R.id.rv_pz, "field 'rv_pz'", RecyclerView.class);
    target.cv_buy_view_normal = Utils.findRequiredViewAsType(source, R.id.cv_buy_view_normal, "field 'cv_buy_view_normal'", RelativeLayout.class);
    target.tvAllPriceNormal = Utils.findRequiredViewAsType(source, R.id.tv_all_price_normal, "field 'tvAllPriceNormal'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    // The description names the method rather than a field, and ButterKnife puts it in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_tab_menu, "method 'onClick'");
    llTabMenu = view;
    // The debouncing listener drops clicks that come too soon after the last one. All five
    // listeners call the same onClick with the clicked view, so the dialog must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_send, "method 'onClick'");
    llTabSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_pz, "method 'onClick'");
    llTabPz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_normal, "method 'onClick'");
    llBuyNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_select, "method 'onClick'");
    tvCancelSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveHandSaleBuyerDialog target = this.target;
    // A repeated unbind fails here instead of running on a dialog whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab_menu = null;
    target.view_tab_menu = null;
    target.tv_tab_send = null;
    target.view_tab_send = null;
    target.tv_tab_pz = null;
    target.view_tab_pz = null;
    target.rl_menu = null;
    target.rl_send = null;
    target.rl_pz = null;
    target.ll_empty_menu = null;
    target.ll_empty_send = null;
    target.tv_empty_pz = null;
    target.rv_menu = null;
    target.rv_send = null;
    target.rv_pz = null;
    target.cv_buy_view_normal = null;
    target.tvAllPriceNormal = null;
    target.tvBuyCount = null;

    // Listeners are detached before the references are dropped, so the views no longer call into a
    // dialog whose fields have been cleared.
    llTabMenu.setOnClickListener(null);
    llTabMenu = null;
    llTabSend.setOnClickListener(null);
    llTabSend = null;
    llTabPz.setOnClickListener(null);
    llTabPz = null;
    llBuyNormal.setOnClickListener(null);
    llBuyNormal = null;
    tvCancelSelect.setOnClickListener(null);
    tvCancelSelect = null;
  }
}
