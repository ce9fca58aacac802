/*
 * Connects a delivery row holder to the views of its inflated row and later releases them. The
 * constructor finds each of the five views by id under the given source view and casts it to the
 * field's type, and ButterKnife throws if any of them is missing. Unbind releases all five fields.
 */
package com.calnoria.chating.view.order.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class DeliveryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeliveryAdapter.MyViewHolder target;

  public DeliveryAdapter$MyViewHolder_ViewBinding(DeliveryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ic_point = Utils.findRequiredViewAsType(source, R.id.ic_point, "field 'ic_point'", ImageView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first makes a second unbind call fail at the check above
    // instead of running again.
    this.target = null;

    target.tv_status = null;
    target.tv_context = null;
    target.tv_time = null;
    target.ic_point = null;
    target.tv_line = null;
  }
}
