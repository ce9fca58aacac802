/*
 * Binds a TypeVideoViewHolder's six child views from its row layout by id into the holder's
 * fields, and nulls them again on unbind. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class UserCommentEnityAdapter$TypeVideoViewHolder_ViewBinding implements Unbinder {
  private UserCommentEnityAdapter.TypeVideoViewHolder target;

  public UserCommentEnityAdapter$TypeVideoViewHolder_ViewBinding(UserCommentEnityAdapter.TypeVideoViewHolder target,
      View source) {
    this.target = target;

    // Uses the same ids as the text holder minus comment_text, so the voice layouts need only
    // these six. A missing or mistyped view throws.
    target.realAvatar = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'realAvatar'", CircleImageView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.commentSendback = Utils.findRequiredViewAsType(source, R.id.comment_sendback, "field 'commentSendback'", ImageView.class);
    target.commentItemView = Utils.findRequiredViewAsType(source, R.id.comment_item, "field 'commentItemView'", RelativeLayout.class);
    target.commentedUserName = Utils.findRequiredViewAsType(source, R.id.commented_user_name, "field 'commentedUserName'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.id_comment_time, "field 'comment_time'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCommentEnityAdapter.TypeVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.realAvatar = null;
    target.commentPlay = null;
    target.commentSendback = null;
    target.commentItemView = null;
    target.commentedUserName = null;
    target.comment_time = null;
  }
}
