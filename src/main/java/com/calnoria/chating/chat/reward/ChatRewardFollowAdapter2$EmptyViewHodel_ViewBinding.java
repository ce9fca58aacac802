/*
 * Puts the tv_center TextView found in source into the empty-row holder's tvCenter field. unbind
 * clears that field and the stored target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.calnoria.chating.chat.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatRewardFollowAdapter2$EmptyViewHodel_ViewBinding implements Unbinder {
  private ChatRewardFollowAdapter2.EmptyViewHodel target;

  public ChatRewardFollowAdapter2$EmptyViewHodel_ViewBinding(ChatRewardFollowAdapter2.EmptyViewHodel target,
      View source) {
    this.target = target;

    // The footer TextView made in ChatRewardFollowAdapter2.onCreateViewHolder is given the id
    // tv_center so that this lookup finds it.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRewardFollowAdapter2.EmptyViewHodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
