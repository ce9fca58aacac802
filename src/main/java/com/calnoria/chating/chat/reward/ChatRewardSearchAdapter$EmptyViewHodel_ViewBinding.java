/*
 * Binds a ChatRewardSearchAdapter EmptyViewHodel to its view. The constructor finds the required
 * tv_center TextView under the source view and stores it in tvCenter. unbind clears that field,
 * and calling unbind a second time throws IllegalStateException.
 */
package com.calnoria.chating.chat.reward;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatRewardSearchAdapter$EmptyViewHodel_ViewBinding implements Unbinder {
  private ChatRewardSearchAdapter.EmptyViewHodel target;

  @UiThread
  public ChatRewardSearchAdapter$EmptyViewHodel_ViewBinding(
      ChatRewardSearchAdapter.EmptyViewHodel target, View source) {
    this.target = target;

    // In the search adapter the source is the footer TextView itself, with its id set to tv_center
    // beforehand, so this lookup matches the root view.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRewardSearchAdapter.EmptyViewHodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
