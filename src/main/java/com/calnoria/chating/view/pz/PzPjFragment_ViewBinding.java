/*
 * Connects a PzPjFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches click handlers to three views, each
 * forwarding to the fragment's itemClick. unbind reverses this by nulling those fields and
 * detaching the listeners. The constructor must run after the layout exists, and unbind may run
 * only once per binding.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzPjFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private PzPjFragment target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View viewTabSocial;

  private View viewTabBusiness;

  private View viewBuyerSendPz;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here with an exception
   * whose message includes the quoted field or method description.
   */
  public PzPjFragment_ViewBinding(final PzPjFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pz, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_pz, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_empty_my = Utils.findRequiredViewAsType(source, R.id.ll_empty_my, "field 'll_empty_my'", LinearLayout.class);
    target.ll_empty_ta = Utils.findRequiredViewAsType(source, R.id.ll_empty_ta, "field 'll_empty_ta'", LinearLayout.class);
    target.rv_topic = Utils.findRequiredViewAsType(source, R.id.rv_common_dialog, "field 'rv_topic'", RecyclerView.class);
    target.tv_social = Utils.findRequiredViewAsType(source, R.id.tv_social, "field 'tv_social'", TextView.class);
    target.view_social = Utils.findRequiredView(source, R.id.view_social, "field 'view_social'");
    target.tv_business = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tv_business'", TextView.class);
    target.view_business = Utils.findRequiredView(source, R.id.view_business, "field 'view_business'");
    target.tv_tab_social_num = Utils.findRequiredViewAsType(source, R.id.tv_tab_social_num, "field 'tv_tab_social_num'", TextView.class);
    target.tv_tab_business_num = Utils.findRequiredViewAsType(source, R.id.tv_tab_business_num, "field 'tv_tab_business_num'", TextView.class);
    // Both tabs and the send view share one itemClick handler, so the fragment must tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_tab_social, "method 'itemClick'");
    viewTabSocial = view;
    // The debouncing listener collapses rapid repeated clicks into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_business, "method 'itemClick'");
    viewTabBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyer_send_pz, "method 'itemClick'");
    viewBuyerSendPz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second unbind call hits the null check and
    // throws.
    PzPjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_empty_my = null;
    target.ll_empty_ta = null;
    target.rv_topic = null;
    target.tv_social = null;
    target.view_social = null;
    target.tv_business = null;
    target.view_business = null;
    target.tv_tab_social_num = null;
    target.tv_tab_business_num = null;

    // The anonymous listeners capture the fragment, so detaching them keeps the views from holding
    // it after unbinding.
    viewTabSocial.setOnClickListener(null);
    viewTabSocial = null;
    viewTabBusiness.setOnClickListener(null);
    viewTabBusiness = null;
    viewBuyerSendPz.setOnClickListener(null);
    viewBuyerSendPz = null;
  }
}
