/*
 * Binds the views of one row in the send-picture list to the holder's fields by id, and routes
 * taps on the delete button to the holder's onDelClick through a debouncing listener. The
 * constructor looks up each required view in the given source view and assigns it. unbind later
 * clears every field and the listener, and it may run only once per binding.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SendChatPicAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private SendChatPicAdapter.viewHolder target;

  /**
   * Kept so that unbind can detach the click listener after the holder's del field has been
   * cleared.
   */
  private View delView;

  public SendChatPicAdapter$viewHolder_ViewBinding(final SendChatPicAdapter.viewHolder target,
      View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.flImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'flImg'", RelativeLayout.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
    View view;
    // The view is looked up once, then cast for the field and reused for the listener, so both
    // refer to the same ImageButton.
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onDelClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageButton.class);
    delView = view;
    // The debouncing wrapper filters out rapid repeated taps before onDelClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    target.tvAddTips = Utils.findRequiredViewAsType(source, R.id.tv_add_tips, "field 'tvAddTips'", TextView.class);
    target.imgAudioPlay = Utils.findRequiredViewAsType(source, R.id.img_audio_play, "field 'imgAudioPlay'", ImageView.class);
    target.llFile = Utils.findRequiredView(source, R.id.ll_file, "field 'llFile'");
    target.imgFilePlay = Utils.findRequiredViewAsType(source, R.id.img_file_play, "field 'imgFilePlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    SendChatPicAdapter.viewHolder target = this.target;
    // The check and the nulling of target come before any field is cleared, so a repeated call
    // fails without touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.flImg = null;
    target.imgVideoPlay = null;
    target.del = null;
    target.flAdd = null;
    target.tvAddTips = null;
    target.imgAudioPlay = null;
    target.llFile = null;
    target.imgFilePlay = null;

    // Detaching the listener drops the view's reference to the holder.
    delView.setOnClickListener(null);
    delView = null;
  }
}
