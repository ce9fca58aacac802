/*
 * Fills the row holder's view fields of LiveAnchorOrderAdapter from an inflated item view and
 * clears them again in unbind. The constructor fetches each field by id with a type check, and
 * unbind nulls the same seventeen fields. unbind may run only once after construction; a second
 * call throws IllegalStateException.
 */
package com.calnoria.chating.view.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.NumDistanceTextView;

public class LiveAnchorOrderAdapter$VideoViewHodel_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private LiveAnchorOrderAdapter.VideoViewHodel target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the expected class,
   * so the row layout must contain all seventeen ids.
   */
  public LiveAnchorOrderAdapter$VideoViewHodel_ViewBinding(LiveAnchorOrderAdapter.VideoViewHodel target, View source) {
    this.target = target;

    target.focusImage = Utils.findRequiredViewAsType(source, R.id.iv_focus_on, "field 'focusImage'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.iv_roles, "field 'imgUserTag'", ImageView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_id, "field 'tvIdNumber'", TextView.class);
    target.tv_tag_info = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tv_tag_info'", TextView.class);
    target.limitText = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'limitText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The rating bar and distance text are custom view classes, so the layout must declare those
    // exact types for the cast checks to pass.
    target.allRationBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_menu, "field 'allRationBar'", MyRatingBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", NumDistanceTextView.class);
    target.llDistance = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llDistance'", LinearLayout.class);
    target.tv_dy_time = Utils.findRequiredViewAsType(source, R.id.tv_dy_time, "field 'tv_dy_time'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_corner = Utils.findRequiredViewAsType(source, R.id.tv_corner, "field 'tv_corner'", TextView.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is kept in a local so its fields can still be nulled after the binding is marked
    // cleared.
    LiveAnchorOrderAdapter.VideoViewHodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only references are dropped; no listeners were attached here, so nothing else needs
    // detaching.
    target.focusImage = null;
    target.imgCover = null;
    target.tvName = null;
    target.imgUserTag = null;
    target.tvIdNumber = null;
    target.tv_tag_info = null;
    target.limitText = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.allRationBar = null;
    target.tvDistance = null;
    target.llDistance = null;
    target.tv_dy_time = null;
    target.tv_sum = null;
    target.tv_num = null;
    target.tv_corner = null;
    target.ll_order = null;
  }
}
