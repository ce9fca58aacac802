/*
 * Connects a TextViewHolder. The avatar is stored and given a debouncing click listener to
 * onHeadImgClick, and the message and time text views are stored. The adapter uses this holder for
 * plain text rows and for issue-tip rows. All four of those layouts must therefore contain
 * img_icon, tv_msg_content and tv_time_content.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private ChatGroupAdapter.TextViewHolder target;

  private View view7f0a02b1;

  public ChatGroupAdapter$TextViewHolder_ViewBinding(final ChatGroupAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgHead' and method 'onHeadImgClick'");
    target.imgHead = Utils.castView(view, R.id.img_icon, "field 'imgHead'", ImageView.class);
    view7f0a02b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadImgClick();
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatGroupAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind may run once; a second call throws IllegalStateException.
    this.target = null;

    target.imgHead = null;
    target.tvMsg = null;
    target.tvTime = null;

    view7f0a02b1.setOnClickListener(null);
    view7f0a02b1 = null;
  }
}
