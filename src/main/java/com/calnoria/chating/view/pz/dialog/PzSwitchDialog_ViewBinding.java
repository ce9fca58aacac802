/*
 * Fills the five option fields of PzSwitchDialog from source, failing if any id is missing. No
 * click listeners are bound here, because the dialog sets its own in initData. unbind nulls the
 * fields and throws if the bindings were already cleared.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzSwitchDialog_ViewBinding implements Unbinder {
  private PzSwitchDialog target;

  public PzSwitchDialog_ViewBinding(PzSwitchDialog target, View source) {
    this.target = target;

    target.tv_switch_time = Utils.findRequiredViewAsType(source, R.id.tv_switch_time, "field 'tv_switch_time'", TextView.class);
    target.tv_switch_distance = Utils.findRequiredViewAsType(source, R.id.tv_switch_distance, "field 'tv_switch_distance'", TextView.class);
    target.tv_switch_pj = Utils.findRequiredViewAsType(source, R.id.tv_switch_pj, "field 'tv_switch_pj'", TextView.class);
    target.tv_switch_age = Utils.findRequiredViewAsType(source, R.id.tv_switch_age, "field 'tv_switch_age'", TextView.class);
    target.tv_switch_xueli = Utils.findRequiredViewAsType(source, R.id.tv_switch_xueli, "field 'tv_switch_xueli'", TextView.class);
  }

  @Override
  public void unbind() {
    PzSwitchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind fail the null check above.
    this.target = null;

    target.tv_switch_time = null;
    target.tv_switch_distance = null;
    target.tv_switch_pj = null;
    target.tv_switch_age = null;
    target.tv_switch_xueli = null;
  }
}
