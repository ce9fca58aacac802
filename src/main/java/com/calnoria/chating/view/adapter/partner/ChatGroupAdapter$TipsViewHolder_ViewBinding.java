/*
 * Connects a TipsViewHolder by storing its single tips text view; with no click listeners, unbind
 * only clears that field and throws if it already ran.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupAdapter$TipsViewHolder_ViewBinding implements Unbinder {
  private ChatGroupAdapter.TipsViewHolder target;

  public ChatGroupAdapter$TipsViewHolder_ViewBinding(ChatGroupAdapter.TipsViewHolder target,
      View source) {
    this.target = target;

    // row_chat_tips must contain tv_tips or construction fails.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatGroupAdapter.TipsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
  }
}
