/*
 * Binds a TypeTextViewHolder's seven child views from its row layout by id into the holder's
 * fields, and clears those fields again on unbind. No listeners are attached here, so unbind only
 * nulls fields. A second unbind throws IllegalStateException because target is already null.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserCommentEnityAdapter$TypeTextViewHolder_ViewBinding implements Unbinder {
  private UserCommentEnityAdapter.TypeTextViewHolder target;

  public UserCommentEnityAdapter$TypeTextViewHolder_ViewBinding(UserCommentEnityAdapter.TypeTextViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not the requested class. Every text
    // row layout must therefore contain all seven ids.
    target.realAvatar = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'realAvatar'", CircleImageView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.commentSendback = Utils.findRequiredViewAsType(source, R.id.comment_sendback, "field 'commentSendback'", ImageView.class);
    target.commentItemView = Utils.findRequiredViewAsType(source, R.id.comment_item, "field 'commentItemView'", RelativeLayout.class);
    target.commentedUserName = Utils.findRequiredViewAsType(source, R.id.commented_user_name, "field 'commentedUserName'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.id_comment_time, "field 'comment_time'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCommentEnityAdapter.TypeTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.realAvatar = null;
    target.commentText = null;
    target.commentPlay = null;
    target.commentSendback = null;
    target.commentItemView = null;
    target.commentedUserName = null;
    target.comment_time = null;
  }
}
