/*
 * Binds a ChattingAdapter2.ViewHolder by looking up its avatar and play-icon views into the
 * holder's fields. unbind nulls those fields again and throws on a second call, because the first
 * call clears the target.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChattingAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private ChattingAdapter2.ViewHolder target;

  public ChattingAdapter2$ViewHolder_ViewBinding(ChattingAdapter2.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the layout lacks the id or the view has another type.
    target.imgRealAvatar = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'imgRealAvatar'", CircleImageView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChattingAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRealAvatar = null;
    target.commentPlay = null;
  }
}
