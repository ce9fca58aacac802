/*
 * Connects a HeadViewHolder to its inflated header layout. The constructor finds five child views
 * by id and stores them in the holder's fields. It also gives the cover and the play icon
 * debounced click listeners, and both forward to the holder's click method. unbind undoes this by
 * nulling the holder fields and detaching both listeners. It works once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class UserCommentEnityAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private UserCommentEnityAdapter.HeadViewHolder target;

  /**
   * Kept only so unbind can remove the play icon's click listener.
   */
  private View view7f0a000e;

  /**
   * Kept only so unbind can remove the cover's click listener.
   */
  private View view7f0a000b;

  public UserCommentEnityAdapter$HeadViewHolder_ViewBinding(final UserCommentEnityAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.entityName = Utils.findRequiredViewAsType(source, R.id.Comment_head_entity_name, "field 'entityName'", TextView.class);
    // Lookup and cast are separate steps so the raw View can be kept for listener removal. A
    // missing or mistyped view throws, and the quoted text names the field in the message.
    view = Utils.findRequiredView(source, R.id.Comment_head_cover, "field 'cover' and method 'click'");
    target.cover = Utils.castView(view, R.id.Comment_head_cover, "field 'cover'", RoundedImageView.class);
    view7f0a000b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.videoCoverUpground = Utils.findRequiredViewAsType(source, R.id.Comment_head_videocoverupground, "field 'videoCoverUpground'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.Comment_head_video_play, "field 'videoPlay' and method 'click'");
    target.videoPlay = Utils.castView(view, R.id.Comment_head_video_play, "field 'videoPlay'", ImageView.class);
    view7f0a000e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.entityView = Utils.findRequiredViewAsType(source, R.id.entity_view, "field 'entityView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserCommentEnityAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entityName = null;
    target.cover = null;
    target.videoCoverUpground = null;
    target.videoPlay = null;
    target.entityView = null;

    // Listeners are removed through the stored views, because the holder fields were already
    // nulled above.
    view7f0a000b.setOnClickListener(null);
    view7f0a000b = null;
    view7f0a000e.setOnClickListener(null);
    view7f0a000e = null;
  }
}
