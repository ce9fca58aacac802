/*
 * Connects each view field of the order detail dialog to its view in the inflated layout, and
 * clears them again. The constructor assigns directly to the dialog's package-private fields, so
 * those fields cannot be private. Each lookup throws, quoting the field name, if its id is missing
 * from the layout or the view has the wrong type. unbind may run once: it drops the target first,
 * so a second call throws, and then it nulls every field so the dialog holds no views after
 * teardown.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzOrderDetailDialog_ViewBinding implements Unbinder {
  private PzOrderDetailDialog target;

  public PzOrderDetailDialog_ViewBinding(PzOrderDetailDialog target, View source) {
    this.target = target;

    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tv_order_id_copy = Utils.findRequiredViewAsType(source, R.id.tv_order_id_copy, "field 'tv_order_id_copy'", TextView.class);
    target.tvTeast = Utils.findRequiredViewAsType(source, R.id.tv_teast, "field 'tvTeast'", TextView.class);
    target.tvNoAdd = Utils.findRequiredViewAsType(source, R.id.tv_no_add, "field 'tvNoAdd'", TextView.class);
    // Row containers are bound as plain View, without a type check.
    target.llNoAdd = Utils.findRequiredView(source, R.id.ll_no_add, "field 'llNoAdd'");
    target.llTeast = Utils.findRequiredView(source, R.id.ll_teast, "field 'llTeast'");
    target.llOrder = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.llBz = Utils.findRequiredView(source, R.id.ll_bz, "field 'llBz'");
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.llPayPartner = Utils.findRequiredView(source, R.id.ll_pay_partner, "field 'llPayPartner'");
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.llDiscount = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount'");
    target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_order_details_status, "field 'statusText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PzOrderDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.tvOrderId = null;
    target.tv_order_id_copy = null;
    target.tvTeast = null;
    target.tvNoAdd = null;
    target.llNoAdd = null;
    target.llTeast = null;
    target.llOrder = null;
    target.llBz = null;
    target.tvBz = null;
    target.llPayPartner = null;
    target.tvPayStatus = null;
    target.llDiscount = null;
    target.llTitle = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvDiscount = null;
    target.statusText = null;
    target.tvTime = null;
  }
}
