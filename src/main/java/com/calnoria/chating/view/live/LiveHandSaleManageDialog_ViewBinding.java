/*
 * Binds a manage-side hand-sale dialog to its layout with ButterKnife. The constructor fills the
 * dialog's fields with three tab labels and indicators, three panels, their empty-state layouts
 * and their lists. It then gives eight clickable views debouncing listeners that all forward to
 * the dialog's single onClick. Those eight views are held only in this object's fields, and unbind
 * uses them to detach the listeners after it clears the dialog's fields. Construction must come
 * first, and unbind may run only once.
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

public class LiveHandSaleManageDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind; being null marks the bindings as
   * cleared.
   */
  private LiveHandSaleManageDialog target;

  /**
   * This field and the seven after it exist only so unbind can remove the click listeners, since
   * the dialog holds no reference to these views.
   */
  private View llTabMenu;

  private View llTabSend;

  private View llTabPz;

  private View tvOrder;

  private View tvAddSale;

  private View tvAddLiveMenu;

  private View tvAddLiveSend;

  private View tvAddLivePz;

  public LiveHandSaleManageDialog_ViewBinding(final LiveHandSaleManageDialog target, View source) {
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
    // Here rl_pz is read as a RelativeLayout, while the buyer dialog reads the same id as a
    // LinearLayout, so each class must match its own layout or the lookup throws.
    target.rl_pz = Utils.findRequiredViewAsType(source, R.id.rl_pz, "field 'rl_pz'", RelativeLayout.class);
    target.ll_empty_menu = Utils.findRequiredViewAsType(source, R.id.ll_empty_menu, "field 'll_empty_menu'", LinearLayout.class);
    target.ll_empty_send = Utils.findRequiredViewAsType(source, R.id.ll_empty_send, "field 'll_empty_send'", LinearLayout.class);
    // Where the buyer dialog binds a text view for the third panel's empty state, this dialog
    // binds a LinearLayout.
    target.ll_empty_pz = Utils.findRequiredViewAsType(source, R.id.ll_empty_pz, "field 'll_empty_pz'", LinearLayout.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.rv_send = Utils.findRequiredViewAsType(source, R.id.rv_send, "field 'rv_send'", RecyclerView.class);
    target.rv_pz = Utils.findRequiredViewAsType(source, R.id.rv_pz, "field 'rv_pz'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_menu, "method 'onClick'");
    llTabMenu = view;
    // The debouncing listener drops clicks that come too soon after the last one. Every listener
    // passes the clicked view to the same onClick, so the dialog must tell the eight apart by view
    // id.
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
    // This and the following four views also go to the shared onClick, just like the tab views.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_sale, "method 'onClick'");
    tvAddSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_live_menu, "method 'onClick'");
    tvAddLiveMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_live_send, "method 'onClick'");
    tvAddLiveSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_live_pz, "method 'onClick'");
    tvAddLivePz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveHandSaleManageDialog target = this.target;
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
    target.ll_empty_pz = null;
    target.rv_menu = null;
    target.rv_send = null;
    target.rv_pz = null;

    // Listeners are detached before the references are dropped, so the views stop calling into a
    // dialog whose fields are now null.
    llTabMenu.setOnClickListener(null);
    llTabMenu = null;
    llTabSend.setOnClickListener(null);
    llTabSend = null;
    llTabPz.setOnClickListener(null);
    llTabPz = null;
    tvOrder.setOnClickListener(null);
    tvOrder = null;
    tvAddSale.setOnClickListener(null);
    tvAddSale = null;
    tvAddLiveMenu.setOnClickListener(null);
    tvAddLiveMenu = null;
    tvAddLiveSend.setOnClickListener(null);
    tvAddLiveSend = null;
    tvAddLivePz.setOnClickListener(null);
    tvAddLivePz = null;
  }
}
