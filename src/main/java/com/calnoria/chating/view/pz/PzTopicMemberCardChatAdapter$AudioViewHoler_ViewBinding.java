/*
 * Connects a PzTopicMemberCardChatAdapter.AudioViewHoler to the views of one inflated row. The
 * constructor looks up each required view by id in source and stores it in the holder's fields. It
 * also attaches debounced click listeners to the audio row and the picture strip, and both forward
 * to the holder's itemClick. unbind reverses this once by nulling the holder fields and detaching
 * both listeners; it must come after construction, and a second call throws.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzTopicMemberCardChatAdapter$AudioViewHoler_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PzTopicMemberCardChatAdapter.AudioViewHoler target;

  /**
   * Kept only so unbind can detach the listener installed on the audio row; flImgPartner2ClickView
   * serves the picture strip the same way.
   */
  private View llAudioChilderClickView;

  private View flImgPartner2ClickView;

  public PzTopicMemberCardChatAdapter$AudioViewHoler_ViewBinding(
      final PzTopicMemberCardChatAdapter.AudioViewHoler target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if source lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.img_content = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'img_content'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    // view is reused for both clickable views because each one must be stored in the holder and
    // also in this binding's own field for later detaching.
    view = Utils.findRequiredView(source, R.id.ll_audio_childer, "field 'llAudioChilder' and method 'itemClick'");
    target.llAudioChilder = view;
    llAudioChilderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_img_partner2, "field 'flImgPartner2' and method 'itemClick'");
    target.flImgPartner2 = view;
    flImgPartner2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.mediaRecyView = Utils.findRequiredViewAsType(source, R.id.pic_recy_view, "field 'mediaRecyView'", RecyclerView.class);
    target.llUserInfo = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'");
  }

  @Override
  public void unbind() {
    PzTopicMemberCardChatAdapter.AudioViewHoler target = this.target;
    // The holder reference is cleared before its fields, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.img_content = null;
    target.tvName = null;
    target.commentPlay = null;
    target.tvDuration = null;
    target.llAudioChilder = null;
    target.flImgPartner2 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.mediaRecyView = null;
    target.llUserInfo = null;

    // Listeners are removed through the saved views rather than through the holder, whose fields
    // were just nulled.
    llAudioChilderClickView.setOnClickListener(null);
    llAudioChilderClickView = null;
    flImgPartner2ClickView.setOnClickListener(null);
    flImgPartner2ClickView = null;
  }
}
