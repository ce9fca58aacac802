/*
 * Wires EatPayToPayActivity's views and click handlers to an activity instance, in ButterKnife
 * style. The constructor looks up each required view in the source hierarchy, assigns it to the
 * target's package-visible fields, and installs debouncing click listeners that forward to the
 * target's methods. The five clicked views are also kept here so that unbind can detach their
 * listeners. unbind clears the target's fields and these references, and it may run only once.
 */
package com.calnoria.chating.view.moneyBag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class EatPayToPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private EatPayToPayActivity target;

  /**
   * These references exist so unbind can remove click listeners; the top plane and pay views are
   * not stored in any target field.
   */
  private View tbnSwitchView;
  private View tvMounthView;
  private View ivCheckAllView;
  private View topPlaneView;
  private View tvPayView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this binding is created, or the required-view lookups below will fail.
   */
  public EatPayToPayActivity_ViewBinding(EatPayToPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EatPayToPayActivity_ViewBinding(final EatPayToPayActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent or of the wrong type, naming the field in
    // the message, so a layout that drops an id fails here instead of leaving a null field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'tvEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // For a view that is both a field and a click target, the view is fetched once untyped, cast
    // for the field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemTopClick'");
    target.tbnSwitch = Utils.castView(view, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
    tbnSwitchView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls itemTopClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTopClick();
      }
    });
    target.tv_choose_num = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tv_choose_num'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_interest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tv_interest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mounth, "field 'tv_mounth' and method 'selectTime'");
    target.tv_mounth = Utils.castView(view, R.id.tv_mounth, "field 'tv_mounth'", TextView.class);
    tvMounthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_all, "field 'iv_check_all' and method 'checkAll'");
    target.iv_check_all = Utils.castView(view, R.id.iv_check_all, "field 'iv_check_all'", ImageView.class);
    ivCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAll();
      }
    });
    target.tv_paidLater = Utils.findRequiredViewAsType(source, R.id.tv_paidLater, "field 'tv_paidLater'", TextView.class);
    // top_plane and tv_pay have no target field; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backToLast'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLast();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'toPay'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
  }

  @Override
  public void unbind() {
    EatPayToPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvEmpty = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tbnSwitch = null;
    target.tv_choose_num = null;
    target.tv_pay_price = null;
    target.tv_interest = null;
    target.tv_mounth = null;
    target.iv_check_all = null;
    target.tv_paidLater = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the views.
    tbnSwitchView.setOnClickListener(null);
    tbnSwitchView = null;
    tvMounthView.setOnClickListener(null);
    tvMounthView = null;
    ivCheckAllView.setOnClickListener(null);
    ivCheckAllView = null;
    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
