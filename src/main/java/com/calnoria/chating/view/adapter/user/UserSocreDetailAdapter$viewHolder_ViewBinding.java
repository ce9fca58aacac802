/*
 * Binds the description, score and time text views of a UserSocreDetailAdapter row holder by id,
 * and nulls them on unbind. Calling unbind twice throws.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserSocreDetailAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind nulls it, and that null is what detects a second
   * unbind.
   */
  private UserSocreDetailAdapter.viewHolder target;

  public UserSocreDetailAdapter$viewHolder_ViewBinding(UserSocreDetailAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field when the view id is missing or the view is not a
    // TextView.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSocreDetailAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the three view fields are cleared.
    this.target = null;

    target.tvDesc = null;
    target.tvPoint = null;
    target.tvTime = null;
  }

}
