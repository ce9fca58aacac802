/*
 * Built with a holder and its row view, it fills the holder's three fields by id, and unbind nulls
 * them and the holder reference. The field names differ from the ids: bgLayout is the ll_common_bg
 * layout and imageView is the iv_check image.
 */
package com.calnoria.chating.view.order.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Looks up the row's title, background and check icon.
 */
public class DeliveryCompanyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeliveryCompanyAdapter.MyViewHolder target;

  public DeliveryCompanyAdapter$MyViewHolder_ViewBinding(DeliveryCompanyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_bg, "field 'bgLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeliveryCompanyAdapter.MyViewHolder target = this.target;
    // Because target is cleared just below, calling unbind twice fails here rather than repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.bgLayout = null;
    target.imageView = null;
  }
}
