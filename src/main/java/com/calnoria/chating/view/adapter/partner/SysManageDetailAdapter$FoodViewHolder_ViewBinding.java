/*
 * Fills the single text view of a FoodViewHolder from its layout and clears it again on unbind. No
 * click handlers are bound here.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SysManageDetailAdapter$FoodViewHolder_ViewBinding implements Unbinder {
  private SysManageDetailAdapter.FoodViewHolder target;

  @UiThread
  public SysManageDetailAdapter$FoodViewHolder_ViewBinding(
      SysManageDetailAdapter.FoodViewHolder target, View source) {
    this.target = target;

    // Throws if tv_center is missing or is not a TextView. The FoodViewHolder constructor calls
    // setText right after binding, so it relies on this field being set.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysManageDetailAdapter.FoodViewHolder target = this.target;
    // Because target is nulled first, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
