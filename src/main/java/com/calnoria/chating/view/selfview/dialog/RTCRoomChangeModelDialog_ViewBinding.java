/*
 * Connects the dialog's layout to its fields and click handler using ButterKnife: it looks up six
 * display views and four clickable views by id. All four clickable views route to itemClick, and
 * they are kept in fields so that unbind can detach their listeners and clear every reference.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RTCRoomChangeModelDialog_ViewBinding implements Unbinder {
  private RTCRoomChangeModelDialog target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f0a0505;

  private View view7f0a022b;

  private View view7f0a01e3;

  private View view7f0a01f0;

  public RTCRoomChangeModelDialog_ViewBinding(final RTCRoomChangeModelDialog target,
      View source) {
    this.target = target;

    View view;
    // A lookup fails at once if the id is missing from source or the view has another type, and
    // the quoted string names the field in the error.
    target.cbChat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cbChat'", ImageView.class);
    target.cbVideo = Utils.findRequiredViewAsType(source, R.id.cb_video, "field 'cbVideo'", ImageView.class);
    target.cbAudio = Utils.findRequiredViewAsType(source, R.id.cb_audio, "field 'cbAudio'", ImageView.class);
    target.tvVideoTip = Utils.findRequiredViewAsType(source, R.id.tv_video_tip, "field 'tvVideoTip'", TextView.class);
    target.tvAudioTip = Utils.findRequiredViewAsType(source, R.id.tv_audio_tip, "field 'tvAudioTip'", TextView.class);
    target.tvChatTip = Utils.findRequiredViewAsType(source, R.id.tv_chat_tip, "field 'tvChatTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_base, "method 'itemClick'");
    view7f0a0505 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled,
    // across every view bound this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video, "method 'itemClick'");
    view7f0a022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_audio, "method 'itemClick'");
    view7f0a01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_chat, "method 'itemClick'");
    view7f0a01f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RTCRoomChangeModelDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from keeping the destroyed views alive.
    target.cbChat = null;
    target.cbVideo = null;
    target.cbAudio = null;
    target.tvVideoTip = null;
    target.tvAudioTip = null;
    target.tvChatTip = null;

    // Removing each listener breaks the link from the view back to target before the reference is
    // dropped.
    view7f0a0505.setOnClickListener(null);
    view7f0a0505 = null;
    view7f0a022b.setOnClickListener(null);
    view7f0a022b = null;
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
  }
}
