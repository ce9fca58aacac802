/*
 * Connects the nine view fields of a user-list row holder to the views inside one row, and clears
 * them again on unbind. The constructor looks up each view by its id under the given source view
 * and casts it to the field's type. unbind sets the same fields to null and may run only once for
 * each binding.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class UserListPageAdapter$UserListPageViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets this field to null, and that null is
   * how a second unbind call is detected.
   */
  private UserListPageAdapter.UserListPageViewHolder target;

  public UserListPageAdapter$UserListPageViewHolder_ViewBinding(UserListPageAdapter.UserListPageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is not under
    // source or the view has another type, so every id listed here must exist in the row layout.
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.imgReport = Utils.findRequiredViewAsType(source, R.id.img_report, "field 'imgReport'", ImageView.class);
    target.userMark = Utils.findRequiredViewAsType(source, R.id.user_mark, "field 'userMark'", ImageView.class);
    target.userShare = Utils.findRequiredViewAsType(source, R.id.user_share, "field 'userShare'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.user_detail_linear, "field 'llParent'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    UserListPageAdapter.UserListPageViewHolder target = this.target;
    // Reading the field into a local and nulling it before clearing makes a second call throw
    // instead of clearing twice. The local still lets the fields below be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoto = null;
    target.userName = null;
    target.tvCity = null;
    target.tvJob = null;
    target.imgReport = null;
    target.userMark = null;
    target.userShare = null;
    target.llParent = null;
    target.tvMoney = null;
  }
}
