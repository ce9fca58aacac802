/*
 * Binds a FoodViewHolder's single centre text view from the row layout and clears it on unbind;
 * the lookup throws if the id is missing or is not a TextView.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FeedbackChatAdapter2$FoodViewHolder_ViewBinding implements Unbinder {
  private FeedbackChatAdapter2.FoodViewHolder target;

  public FeedbackChatAdapter2$FoodViewHolder_ViewBinding(FeedbackChatAdapter2.FoodViewHolder target, View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackChatAdapter2.FoodViewHolder target = this.target;
    // Calling unbind twice throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
