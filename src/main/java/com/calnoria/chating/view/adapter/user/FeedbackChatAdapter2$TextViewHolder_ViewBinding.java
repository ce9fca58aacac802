/*
 * Fills a TextViewHolder's five view fields by looking each id up in the row layout, and clears
 * them again on unbind. Unlike the image and audio bindings, it sets no click listener, so text
 * rows react to no tap here. Each lookup throws if the id is missing or the view has the wrong
 * type.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FeedbackChatAdapter2$TextViewHolder_ViewBinding implements Unbinder {
  private FeedbackChatAdapter2.TextViewHolder target;

  public FeedbackChatAdapter2$TextViewHolder_ViewBinding(FeedbackChatAdapter2.TextViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCardMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_card_msg_content, "field 'tvCardMsgContent'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackChatAdapter2.TextViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCardMsgContent = null;
    target.imgIcon = null;
    target.tvUserInfo = null;
    target.tvCreateTime = null;
  }
}
