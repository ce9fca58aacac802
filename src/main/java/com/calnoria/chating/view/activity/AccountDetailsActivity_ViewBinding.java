/*
 * Connects AccountDetailsActivity's views and click handlers to a view tree through ButterKnife's
 * Unbinder contract. The constructor finds each required view by id and casts it to its field's
 * type. It attaches debounced click listeners that forward to itemTopClick, dateClick and
 * backToLast on the target, and keeps the three clicked views in fields so unbind can detach them.
 * unbind may run only once after binding: it nulls the target's fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.calnoria.chating.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
  private AccountDetailsActivity target;

  private View view7f0a037d;

  private View view7f0a0972;

  private View view7f0a07b3;

  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
    // Binding to the window's decor view lets lookups reach every view in the activity's layout,
    // so the activity must already have its content view set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AccountDetailsActivity_ViewBinding(final AccountDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has a different
    // type; the quoted text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'tvEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the tbnSwitch field and its click handler, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'tbnSwitch' and method 'itemTopClick'");
    target.tbnSwitch = Utils.castView(view, R.id.iv_right, "field 'tbnSwitch'", ImageView.class);
    // Kept so unbind can remove this listener; the other two clicked views follow the same
    // pattern.
    view7f0a037d = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a quick double tap calls
    // itemTopClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mounth, "field 'tv_mounth' and method 'dateClick'");
    target.tv_mounth = Utils.castView(view, R.id.tv_mounth, "field 'tv_mounth'", TextView.class);
    view7f0a0972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick();
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // top_plane is bound only for its click, so no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'backToLast'");
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLast();
      }
    });
  }

  @Override
  public void unbind() {
    AccountDetailsActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail fast
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvEmpty = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tbnSwitch = null;
    target.tv_mounth = null;
    target.tv_desc = null;

    // Removing the listeners drops the views' references to the anonymous handlers, which hold the
    // activity.
    view7f0a037d.setOnClickListener(null);
    view7f0a037d = null;
    view7f0a0972.setOnClickListener(null);
    view7f0a0972 = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
  }
}
