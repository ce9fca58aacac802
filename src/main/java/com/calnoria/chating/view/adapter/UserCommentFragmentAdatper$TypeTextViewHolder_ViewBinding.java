/*
 * Connects a TypeTextViewHolder to the views of one row and later disconnects it. The constructor
 * looks up each required view by id in source, casts it and stores it in the matching holder
 * field. It then puts a debounced click listener on the like area that calls the holder's
 * itemClick. unbind must follow the constructor once: it nulls every field it set, detaches the
 * listener and clears target, so a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class UserCommentFragmentAdatper$TypeTextViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and a null value is how a repeated unbind is
   * detected.
   */
  private UserCommentFragmentAdatper.TypeTextViewHolder target;

  /**
   * Kept only so unbind can remove the click listener the constructor installed.
   */
  private View llGoodView;

  public UserCommentFragmentAdatper$TypeTextViewHolder_ViewBinding(
      final UserCommentFragmentAdatper.TypeTextViewHolder target, final View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // and its message names the quoted field. A layout that no longer matches the holder therefore
    // fails as soon as the row is created.
    target.realAvatar = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'realAvatar'", CircleImageView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.commentSendback = Utils.findRequiredViewAsType(source, R.id.comment_sendback, "field 'commentSendback'", ImageView.class);
    // viewEmpty is stored as a plain View, so no cast is checked for it.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.commentItemView = Utils.findRequiredViewAsType(source, R.id.comment_item, "field 'commentItemView'", LinearLayout.class);
    target.commentedUserName = Utils.findRequiredViewAsType(source, R.id.commented_user_name, "field 'commentedUserName'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.id_comment_time, "field 'comment_time'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.commented_content, "field 'commentContent'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    // The description names a method rather than a field because this view is looked up only for
    // its click.
    View view = Utils.findRequiredView(source, R.id.ll_good, "method 'itemClick'");
    llGoodView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap normally
    // reaches itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still has the
    // holder.
    UserCommentFragmentAdatper.TypeTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realAvatar = null;
    target.commentText = null;
    target.commentPlay = null;
    target.commentSendback = null;
    target.viewEmpty = null;
    target.commentItemView = null;
    target.commentedUserName = null;
    target.comment_time = null;
    target.commentContent = null;
    target.tvName = null;
    target.tvGoodNum = null;
    target.imgGood = null;

    // Removing the listener also drops the anonymous class's captured reference to the holder.
    llGoodView.setOnClickListener(null);
    llGoodView = null;
  }
}
