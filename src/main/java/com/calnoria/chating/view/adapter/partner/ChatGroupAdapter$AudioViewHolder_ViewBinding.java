/*
 * Connects an AudioViewHolder to its row layout. The constructor looks up each required child of
 * source and stores it in the holder's field. It also attaches debouncing click listeners that
 * call the holder's onHeadImgClick, audioClick and itemAudioClick. The three clickable views are
 * also kept in this object's own fields, so unbind can remove their listeners after it has nulled
 * the holder's fields.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatGroupAdapter$AudioViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that is how a second unbind call is detected
   * and rejected.
   */
  private ChatGroupAdapter.AudioViewHolder target;

  /**
   * Kept only so unbind can remove the avatar's click listener; the same view is also stored in
   * target.imgHead.
   */
  private View view7f0a02b1;

  private View view7f0a0275;

  /**
   * Kept only so unbind can remove the ll_auido listener; this view has no holder field at all.
   */
  private View view7f0a041e;

  public ChatGroupAdapter$AudioViewHolder_ViewBinding(final ChatGroupAdapter.AudioViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so every layout
    // this holder is inflated from must contain each id looked up here.
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgHead' and method 'onHeadImgClick'");
    target.imgHead = Utils.castView(view, R.id.img_icon, "field 'imgHead'", ImageView.class);
    view7f0a02b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadImgClick();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_audio_voice, "field 'imgAudioPlay' and method 'audioClick'");
    target.imgAudioPlay = Utils.castView(view, R.id.img_audio_voice, "field 'imgAudioPlay'", ImageView.class);
    view7f0a0275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioClick();
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
    target.tvRedBagMsg = Utils.findRequiredViewAsType(source, R.id.tv_redbag_msg, "field 'tvRedBagMsg'", TextView.class);
    // The ll_auido container gets a click handler but is not stored on the holder; itemAudioClick
    // decides whether a bubble tap plays audio, opens a red packet or both.
    view = Utils.findRequiredView(source, R.id.ll_auido, "method 'itemAudioClick'");
    view7f0a041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemAudioClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatGroupAdapter.AudioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching any view means a repeated call fails at the check above
    // instead of clearing listeners twice.
    this.target = null;

    target.imgHead = null;
    target.tvTime = null;
    target.imgAudioPlay = null;
    target.tvDuration = null;
    target.imgRed = null;
    target.tvRedBagMsg = null;

    view7f0a02b1.setOnClickListener(null);
    view7f0a02b1 = null;
    view7f0a0275.setOnClickListener(null);
    view7f0a0275 = null;
    view7f0a041e.setOnClickListener(null);
    view7f0a041e = null;
  }
}
