/*
 * Binds a ChatRewardFollowAdapter VideoViewHodel to its inflated row. The constructor stores the
 * required avatar ImageView and name TextView in the holder. It also makes taps on the cv_card
 * view call the holder's imgHeadClick through a debounced listener. unbind clears both fields,
 * removes the listener and throws if called again.
 */
package com.calnoria.chating.chat.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatRewardFollowAdapter$VideoViewHodel_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChatRewardFollowAdapter.VideoViewHodel target;

  private View view7f0a0128;

  @UiThread
  public ChatRewardFollowAdapter$VideoViewHodel_ViewBinding(
      final ChatRewardFollowAdapter.VideoViewHodel target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The row layout must contain cv_card, otherwise this throws with imgHeadClick named in the
    // message.
    view = Utils.findRequiredView(source, R.id.cv_card, "method 'imgHeadClick'");
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgHeadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRewardFollowAdapter.VideoViewHodel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;

    // Removing the listener drops the card's reference to the holder that is held by the anonymous
    // class.
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
  }
}
