/*
 * Connects each view field of the adapter's MasterPZOrderViewHolder to its view in an inflated
 * card, and later clears those fields. The constructor looks up each of the thirteen fields by
 * resource id under the given root and casts it to the expected class. unbind nulls the same
 * thirteen fields and can succeed only once per instance.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzBusinessOrderAdapter$MasterPZOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, and unbind checks its
   * nullness to reject a second call.
   */
  private PzBusinessOrderAdapter.MasterPZOrderViewHolder target;

  /**
   * Each lookup is required. A missing id, or a view of another class, makes Utils throw with the
   * quoted field name in the message, so the layout ids and the holder's fields must stay in step.
   */
  @UiThread
  public PzBusinessOrderAdapter$MasterPZOrderViewHolder_ViewBinding(PzBusinessOrderAdapter.MasterPZOrderViewHolder target, View source) {
    this.target = target;

    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_keyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tv_keyword'", TextView.class);
    target.layout_organizer = Utils.findRequiredViewAsType(source, R.id.layout_organizer, "field 'layout_organizer'", LinearLayout.class);
    target.tv_organizer1 = Utils.findRequiredViewAsType(source, R.id.tv_organizer1, "field 'tv_organizer1'", TextView.class);
    target.tv_organizer2 = Utils.findRequiredViewAsType(source, R.id.tv_organizer2, "field 'tv_organizer2'", TextView.class);
    target.tv_organizer3 = Utils.findRequiredViewAsType(source, R.id.tv_organizer3, "field 'tv_organizer3'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    target.layout_group = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layout_group'", LinearLayout.class);
    target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
    target.layout_arrive = Utils.findRequiredViewAsType(source, R.id.layout_arrive, "field 'layout_arrive'", LinearLayout.class);
    target.tv_arrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tv_arrive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PzBusinessOrderAdapter.MasterPZOrderViewHolder target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above fire on any later call.
    this.target = null;

    // Nulls the same fields, in the same order, that the constructor set.
    target.tv_topic = null;
    target.tv_keyword = null;
    target.layout_organizer = null;
    target.tv_organizer1 = null;
    target.tv_organizer2 = null;
    target.tv_organizer3 = null;
    target.tvTimeInfo = null;
    target.tv_detail = null;
    target.tv_manage = null;
    target.layout_group = null;
    target.layout_share = null;
    target.layout_arrive = null;
    target.tv_arrive = null;
  }
}
