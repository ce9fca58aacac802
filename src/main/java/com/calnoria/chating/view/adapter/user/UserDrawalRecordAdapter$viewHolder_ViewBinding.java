/*
 * Connects a UserDrawalRecordAdapter row holder to its five views (description, amount, avatar,
 * time and status) by id, and nulls them on unbind. A second unbind throws.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserDrawalRecordAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which makes a second call detectable.
   */
  private UserDrawalRecordAdapter.viewHolder target;

  public UserDrawalRecordAdapter$viewHolder_ViewBinding(UserDrawalRecordAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the view is absent or of another class.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The status field keeps its underscore name, matching the holder's declared field tv_status.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDrawalRecordAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared.
    this.target = null;

    target.tvDesc = null;
    target.tvPoint = null;
    target.imgHead = null;
    target.tvTime = null;
    target.tv_status = null;
  }

}
