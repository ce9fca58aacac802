/*
 * Wires an ImgViewHolder to its row layout: six views are looked up by id into the holder's
 * fields, and the cover image also calls the holder's itemClick when tapped. unbind clears the
 * fields, detaches that listener and throws if it is run twice.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.view.activity.R;

public class FeedbackChatAdapter2$ImgViewHolder_ViewBinding implements Unbinder {
  private FeedbackChatAdapter2.ImgViewHolder target;

  /**
   * Holds the cover so unbind can still remove its click listener after the holder's field is
   * cleared.
   */
  private View coverView;

  public FeedbackChatAdapter2$ImgViewHolder_ViewBinding(final FeedbackChatAdapter2.ImgViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The cover is found once and then cast, because the same view is both a field and the click
    // target; castView throws if it is not a SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imageView' and method 'itemClick'");
    target.imageView = Utils.castView(view, R.id.img_cover, "field 'imageView'", SimpleDraweeView.class);
    coverView = view;
    // Debounced, so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick();
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_card_msg_content, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackChatAdapter2.ImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageView = null;
    target.imgIcon = null;
    target.tvUserInfo = null;
    target.tvCreateTime = null;
    target.tvMsg = null;

    coverView.setOnClickListener(null);
    coverView = null;
  }
}
