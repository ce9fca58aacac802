/*
 * Fills the dialog's three tab fields from the inflated view by id and clears them again on
 * unbind; findRequiredViewAsType throws if a view is missing or of another type.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MainTabMenuDialog_ViewBinding implements Unbinder {
  private MainTabMenuDialog target;

  public MainTabMenuDialog_ViewBinding(MainTabMenuDialog target, View source) {
    this.target = target;

    target.tv_free_eat_tab = Utils.findRequiredViewAsType(source, R.id.tv_free_eat_tab, "field 'tv_free_eat_tab'", TextView.class);
    target.tv_eat_pay_tab = Utils.findRequiredViewAsType(source, R.id.tv_eat_pay_tab, "field 'tv_eat_pay_tab'", TextView.class);
    target.tv_vip_tab = Utils.findRequiredViewAsType(source, R.id.tv_vip_tab, "field 'tv_vip_tab'", TextView.class);
  }

  @Override
  public void unbind() {
    MainTabMenuDialog target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any dialog code that runs after this point sees the tab fields as null.
    target.tv_free_eat_tab = null;
    target.tv_eat_pay_tab = null;
    target.tv_vip_tab = null;
  }
}
