/*
 * Connects a voice-comment row holder to the views inside its row, including the reply-target name
 * view that the text holder lacks. The constructor finds each required view by resource id, stores
 * it in the holder, and routes taps on the like area to the holder's itemClick. unbind nulls those
 * fields and removes that listener again. The binding keeps the holder and the like view between
 * the two calls. A second unbind throws because the stored holder is already null.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class UserCommentSimpleAdapter$TypeVideoViewHolder_ViewBinding implements Unbinder {
  private UserCommentSimpleAdapter.TypeVideoViewHolder target;

  /**
   * Held only so unbind can detach the like-area listener set below.
   */
  private View view2131362949;

  public UserCommentSimpleAdapter$TypeVideoViewHolder_ViewBinding(
      final UserCommentSimpleAdapter.TypeVideoViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw with the quoted field
    // description, so the voice row layouts must contain every id used here.
    target.realAvatar = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'realAvatar'", CircleImageView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.commentContent = Utils.findRequiredView(source, R.id.commented_content, "field 'commentContent'");
    target.commentItemView = Utils.findRequiredViewAsType(source, R.id.comment_item, "field 'commentItemView'", LinearLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.commentedUserName = Utils.findRequiredViewAsType(source, R.id.commented_user_name, "field 'commentedUserName'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.id_comment_time, "field 'comment_time'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_good, "method 'itemClick'");
    view2131362949 = view;
    // Repeat taps in quick succession are dropped by the debouncing listener; the others call
    // itemClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCommentSimpleAdapter.TypeVideoViewHolder target = this.target;
    // The null check guards against a second unbind, which would otherwise clear an already
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realAvatar = null;
    target.commentPlay = null;
    target.commentContent = null;
    target.commentItemView = null;
    target.viewEmpty = null;
    target.commentedUserName = null;
    target.comment_time = null;
    target.tvName = null;
    target.tvGoodNum = null;
    target.imgGood = null;

    // Detaching the listener breaks the row view's hold on the listener and, through it, on the
    // holder.
    view2131362949.setOnClickListener(null);
    view2131362949 = null;
  }
}
