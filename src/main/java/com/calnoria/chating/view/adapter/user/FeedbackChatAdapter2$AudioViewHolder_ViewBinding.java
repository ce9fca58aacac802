/*
 * Wires an AudioViewHolder to its row layout. The constructor looks up six views by id into the
 * holder's fields and makes the row view call the holder's itemClick on tap, and unbind undoes
 * both. Each lookup throws if a view is missing or has the wrong type, so the layout must hold
 * every id used here.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FeedbackChatAdapter2$AudioViewHolder_ViewBinding implements Unbinder {
  private FeedbackChatAdapter2.AudioViewHolder target;

  /**
   * Kept so unbind can detach the click listener, because the holder has no field for this view.
   */
  private View rowView;

  public FeedbackChatAdapter2$AudioViewHolder_ViewBinding(final FeedbackChatAdapter2.AudioViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAudioPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'imgAudioPlay'", ImageView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    rowView = Utils.findRequiredView(source, R.id.rl_row, "method 'itemClick'");
    // Debounced, so a second tap arriving before the next frame is ignored rather than toggling
    // playback again.
    rowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackChatAdapter2.AudioViewHolder target = this.target;
    // A second unbind call fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgAudioPlay = null;
    target.imgIcon = null;
    target.tvUserInfo = null;
    target.tvCreateTime = null;
    target.tvDuration = null;

    rowView.setOnClickListener(null);
    rowView = null;
  }
}
