/*
 * Looks up the money-bag screen's views inside a given root view, stores twelve of them into
 * MoneyBagFragment's fields, and wires click listeners on eleven views to no-argument methods of
 * the fragment. The constructor does every lookup at once, so each id it names must exist in the
 * source hierarchy with the expected type, or construction fails. Each view that gets a listener
 * is also kept in a private field of this class so that unbind can later detach that listener.
 * unbind may run only once per instance; it clears both the fragment's fields and these private
 * references.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBannerCircle;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

/**
 * Holds the link between one fragment and its views from construction until unbind is called.
 */
public class MoneyBagFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MoneyBagFragment target;

  /**
   * Each private View field like this one holds a view that received a click listener, so unbind
   * can remove the listener later; all of them are null after unbind.
   */
  private View view7f0900ba;

  private View view7f090192;

  private View view7f090280;

  private View view7f090122;

  private View view7f09006c;

  private View view7f090049;

  private View view7f090450;

  private View view7f0901aa;

  private View view7f090309;

  private View view7f0900d3;

  private View view7f090060;

  /**
   * source must be the root that contains every listed id; each lookup throws if its id is
   * missing, and the quoted description names the field or method in that error.
   */
  public MoneyBagFragment_ViewBinding(final MoneyBagFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom, so a missing view stops binding partway and the fragment's later
    // fields stay unset.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.xb_banner, "field 'banner'", XBannerCircle.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.layout_money_bag = Utils.findRequiredViewAsType(source, R.id.layout_money_bag, "field 'layout_money_bag'", LinearLayout.class);
    target.layout_eat_pay = Utils.findRequiredViewAsType(source, R.id.layout_eat_pay, "field 'layout_eat_pay'", RelativeLayout.class);
    target.layout_free_eat = Utils.findRequiredViewAsType(source, R.id.layout_free_eat, "field 'layout_free_eat'", RelativeLayout.class);
    // This view is both a field and a click target: it is fetched once as a plain View, cast for
    // the field, and the same instance is kept for the listener.
    view = Utils.findRequiredView(source, R.id.layout_free_eat_trade_detail, "field 'layout_free_eat_trade_detail' and method 'freeEatAccount'");
    target.layout_free_eat_trade_detail = Utils.castView(view, R.id.layout_free_eat_trade_detail, "field 'layout_free_eat_trade_detail'", LinearLayout.class);
    view7f09006c = view;
    // The debouncing listener ignores taps that arrive before its posted re-enable runs, and that
    // flag is shared by all such listeners, so a quick double tap reaches freeEatAccount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so the listener
        // keeps the fragment reachable until unbind removes it.
        target.freeEatAccount();
      }
    });
    target.layout_free_eat_empty = Utils.findRequiredViewAsType(source, R.id.layout_free_eat_empty, "field 'layout_free_eat_empty'", RelativeLayout.class);
    target.layout_free_eat_noempty = Utils.findRequiredViewAsType(source, R.id.layout_free_eat_noempty, "field 'layout_free_eat_noempty'", LinearLayout.class);
    target.rv_free_eat = Utils.findRequiredViewAsType(source, R.id.rv_free_eat, "field 'rv_free_eat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'backMoneyType'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f090450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backMoneyType();
      }
    });
    target.numAccountTip = Utils.findRequiredViewAsType(source, R.id.num_account_tip, "field 'numAccountTip'", NumPeopleTextView.class);
    // top_plane and the views after it are bound only for clicks; the fragment gets no field for
    // any of them.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backToLast'");
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLast();
      }
    });
    view = Utils.findRequiredView(source, R.id.income_hint, "method 'getIncomeDetail'");
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIncomeDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.remain_value, "method 'getRemainDetail'");
    view7f090280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRemainDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_detail, "method 'getAccountDetail'");
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAccountDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_eat_pay_trade_detail, "method 'getEatPayAccountDetail'");
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEatPayAccountDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_eat_pay_topay, "method 'getEatPayToPay'");
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEatPayToPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'naviToWithdrawal'");
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviToWithdrawal();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_recharge, "method 'naviToRecharge'");
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviToRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite, "method 'inviteShare'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteShare();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the method keep nulling the fragment's
    // fields after the binding has been marked finished.
    MoneyBagFragment target = this.target;
    // A second call throws because target was already nulled; callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.banner = null;
    target.layout = null;
    target.layout_money_bag = null;
    target.layout_eat_pay = null;
    target.layout_free_eat = null;
    target.layout_free_eat_trade_detail = null;
    target.layout_free_eat_empty = null;
    target.layout_free_eat_noempty = null;
    target.rv_free_eat = null;
    target.tvBack = null;
    target.numAccountTip = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // fragment through its captured target.
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f090450.setOnClickListener(null);
    view7f090450 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
  }
}
