/*
 * Looks up the close button, the three amount texts and the three amount blocks by id into the
 * dialog's fields, checking each for presence and type, and clears all seven fields on unbind. No
 * click handling is set here; the dialog attaches its own listeners in initData, which
 * dereferences these fields, so binding has to happen first.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MoneyBagDialog_ViewBinding implements Unbinder {
  private MoneyBagDialog target;

  public MoneyBagDialog_ViewBinding(MoneyBagDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_accountAmount = Utils.findRequiredViewAsType(source, R.id.tv_accountAmount, "field 'tv_accountAmount'", TextView.class);
    target.tv_payLaterAmount = Utils.findRequiredViewAsType(source, R.id.tv_payLaterAmount, "field 'tv_payLaterAmount'", TextView.class);
    target.tv_freeAmount = Utils.findRequiredViewAsType(source, R.id.tv_freeAmount, "field 'tv_freeAmount'", TextView.class);
    target.layout_accountAmount = Utils.findRequiredViewAsType(source, R.id.layout_accountAmount, "field 'layout_accountAmount'", FrameLayout.class);
    target.layout_payLaterAmount = Utils.findRequiredViewAsType(source, R.id.layout_payLaterAmount, "field 'layout_payLaterAmount'", FrameLayout.class);
    target.layout_freeAmount = Utils.findRequiredViewAsType(source, R.id.layout_freeAmount, "field 'layout_freeAmount'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MoneyBagDialog target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any dialog code that runs after this point, such as a late network response, sees these
    // fields as null.
    target.iv_close = null;
    target.tv_accountAmount = null;
    target.tv_payLaterAmount = null;
    target.tv_freeAmount = null;
    target.layout_accountAmount = null;
    target.layout_payLaterAmount = null;
    target.layout_freeAmount = null;
  }
}
