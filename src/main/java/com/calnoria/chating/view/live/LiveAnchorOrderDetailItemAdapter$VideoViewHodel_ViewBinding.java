/*
 * Connects the seven views of one order-detail row to the fields of its VideoViewHodel when the
 * holder is built, and sets those fields back to null on unbind. Each lookup searches the row's
 * root view by resource id.
 */
package com.calnoria.chating.view.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class LiveAnchorOrderDetailItemAdapter$VideoViewHodel_ViewBinding implements Unbinder {
  private LiveAnchorOrderDetailItemAdapter.VideoViewHodel target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from the row layout or has
   * another view type, so a layout change fails here when the holder is created rather than later
   * during binding.
   */
  public LiveAnchorOrderDetailItemAdapter$VideoViewHodel_ViewBinding(LiveAnchorOrderDetailItemAdapter.VideoViewHodel target,
      View source) {
    this.target = target;

    target.iv_menu_icon = Utils.findRequiredViewAsType(source, R.id.iv_menu_icon, "field 'iv_menu_icon'", RoundedImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_liveMoney = Utils.findRequiredViewAsType(source, R.id.tv_liveMoney, "field 'tv_liveMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAnchorOrderDetailItemAdapter.VideoViewHodel target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call reaches this
    // check and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_menu_icon = null;
    target.tv_title = null;
    target.tv_discount = null;
    target.tv_price = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_liveMoney = null;
  }
}
