/*
 * Binds the footer holder's single text view from an inflated row and releases it on unbind. The
 * constructor looks the view up at once, so a layout without it fails at binding time rather than
 * later.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupManageAdapter$FoodViewHolder_ViewBinding implements Unbinder {
  private ChatGroupManageAdapter.FoodViewHolder target;

  public ChatGroupManageAdapter$FoodViewHolder_ViewBinding(ChatGroupManageAdapter.FoodViewHolder target,
      View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatGroupManageAdapter.FoodViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
