/*
 * Connects a TypeVideoViewHolder to the views of one audio row and later disconnects it. The
 * constructor finds each required view by id in source, checks its class and assigns it to the
 * holder. It then puts a debounced click listener on the like area that forwards to the holder's
 * itemClick. unbind must be called once after construction: it clears every assigned field and the
 * listener, and a second call throws IllegalStateException.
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

public class UserCommentFragmentAdatper$TypeVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that were already cleared.
   */
  private UserCommentFragmentAdatper.TypeVideoViewHolder target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View llGoodView;

  public UserCommentFragmentAdatper$TypeVideoViewHolder_ViewBinding(
      final UserCommentFragmentAdatper.TypeVideoViewHolder target, final View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class, and the
    // quoted text names the field in the error message.
    target.realAvatar = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'realAvatar'", CircleImageView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.commentSendback = Utils.findRequiredViewAsType(source, R.id.comment_sendback, "field 'commentSendback'", ImageView.class);
    target.commentItemView = Utils.findRequiredViewAsType(source, R.id.comment_item, "field 'commentItemView'", LinearLayout.class);
    // viewEmpty is a plain View, so no type is checked.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.commented_content, "field 'commentContent'", RelativeLayout.class);
    target.commentedUserName = Utils.findRequiredViewAsType(source, R.id.commented_user_name, "field 'commentedUserName'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.id_comment_time, "field 'comment_time'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    // Only the click matters for this view, so it is described by the method it triggers.
    View view = Utils.findRequiredView(source, R.id.ll_good, "method 'itemClick'");
    llGoodView = view;
    // The debouncing listener collapses fast repeated taps into one itemClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first, so the fields can still be cleared after this.target is
    // nulled.
    UserCommentFragmentAdatper.TypeVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realAvatar = null;
    target.commentPlay = null;
    target.commentSendback = null;
    target.commentItemView = null;
    target.viewEmpty = null;
    target.commentContent = null;
    target.commentedUserName = null;
    target.comment_time = null;
    target.tvName = null;
    target.tvGoodNum = null;
    target.imgGood = null;

    // Detaching the listener also releases the anonymous class's captured holder.
    llGoodView.setOnClickListener(null);
    llGoodView = null;
  }
}
