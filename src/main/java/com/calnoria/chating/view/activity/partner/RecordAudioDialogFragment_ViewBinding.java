/*
 * Binds a RecordAudioDialogFragment to the views inside a source view. The constructor looks up
 * each required view by id and stores typed references in the fragment's fields. It also installs
 * debounced click listeners that forward to the fragment's onClick or playContorClick. The nine
 * view fields keep only the views that got a listener, so unbind can detach them again. Build one
 * binding per inflated view and call unbind once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RecordAudioDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private RecordAudioDialogFragment target;

  /**
   * Each of these fields holds a view that received a click listener here and is kept only so
   * unbind can remove that listener. Views bound only as fields are not kept.
   */
  private View view7f0a05e1;

  private View view7f0a05e2;

  private View view7f0a0074;

  private View view7f0a00ab;

  private View view7f0a0891;

  private View view7f0a05e0;

  private View view7f0a0293;

  private View view7f0a0270;

  private View view7f0a0273;

  /**
   * Every lookup uses the required variants of ButterKnife's Utils, so an id missing from source
   * stops construction with an exception that carries the quoted description.
   */
  public RecordAudioDialogFragment_ViewBinding(final RecordAudioDialogFragment target, View source) {
    this.target = target;

    View view;
    // llPlayControl is stored as a plain View, so no cast is made.
    target.llPlayControl = Utils.findRequiredView(source, R.id.ll_play_control, "field 'llPlayControl'");
    target.flSeek = Utils.findRequiredViewAsType(source, R.id.fl_seek, "field 'flSeek'", FrameLayout.class);
    target.mEditDesc = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_edit_desc, "field 'mEditDesc'", EditText.class);
    target.mTvMention = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_tv_mention, "field 'mTvMention'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener field hold the same instance.
    view = Utils.findRequiredView(source, R.id.partner_recordaudio_btn_record, "field 'mBtnRecord' and method 'onClick'");
    target.mBtnRecord = Utils.castView(view, R.id.partner_recordaudio_btn_record, "field 'mBtnRecord'", Button.class);
    view7f0a05e1 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its re-enable
    // post has run on the main thread. Two near-simultaneous taps on any of these views therefore
    // reach the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.partner_recordaudio_btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = Utils.castView(view, R.id.partner_recordaudio_btn_send, "field 'mBtnSend'", Button.class);
    view7f0a05e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgRecorder = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_img_recorder, "field 'mImgRecorder'", ImageView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_tv_timer, "field 'mTvTimer'", TextView.class);
    target.tvRecordMessage = Utils.findRequiredViewAsType(source, R.id.tv_record_message, "field 'tvRecordMessage'", TextView.class);
    target.mLlDesc = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_ll_desc, "field 'mLlDesc'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.tvSumTime = Utils.findRequiredViewAsType(source, R.id.tv_sum_time, "field 'tvSumTime'", TextView.class);
    // audio_status, img_audio_before and img_audio_next all go to playContorClick, and each passes
    // itself as p0.
    view = Utils.findRequiredView(source, R.id.audio_status, "field 'audioStatus' and method 'playContorClick'");
    target.audioStatus = Utils.castView(view, R.id.audio_status, "field 'audioStatus'", ImageView.class);
    view7f0a0074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playContorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
    // btnDel and tvDelRecord are stored without a cast, as plain Views.
    target.btnDel = view;
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_record, "field 'tvDelRecord' and method 'onClick'");
    target.tvDelRecord = view;
    view7f0a0891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and img_del get only a listener and no fragment field, so they are reachable only
    // through the listener fields.
    view = Utils.findRequiredView(source, R.id.partner_recordaudio_back, "method 'onClick'");
    view7f0a05e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "method 'onClick'");
    view7f0a0293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_audio_before, "method 'playContorClick'");
    view7f0a0270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playContorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_audio_next, "method 'playContorClick'");
    view7f0a0273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playContorClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordAudioDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the guard above, even though the rest
    // of this method has not yet run.
    this.target = null;

    // After this the fragment holds no references to the bound views.
    target.llPlayControl = null;
    target.flSeek = null;
    target.mEditDesc = null;
    target.mTvMention = null;
    target.mBtnRecord = null;
    target.mBtnSend = null;
    target.mImgRecorder = null;
    target.mTvTimer = null;
    target.tvRecordMessage = null;
    target.mLlDesc = null;
    target.seekBar = null;
    target.tvPlayTime = null;
    target.tvSumTime = null;
    target.audioStatus = null;
    target.btnDel = null;
    target.tvDelRecord = null;

    // Listeners are removed too, because each anonymous listener captures target. Clearing them
    // breaks the path from a view, through its listener, back to the fragment.
    view7f0a05e1.setOnClickListener(null);
    view7f0a05e1 = null;
    view7f0a05e2.setOnClickListener(null);
    view7f0a05e2 = null;
    view7f0a0074.setOnClickListener(null);
    view7f0a0074 = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
    view7f0a0891.setOnClickListener(null);
    view7f0a0891 = null;
    view7f0a05e0.setOnClickListener(null);
    view7f0a05e0 = null;
    view7f0a0293.setOnClickListener(null);
    view7f0a0293 = null;
    view7f0a0270.setOnClickListener(null);
    view7f0a0270 = null;
    view7f0a0273.setOnClickListener(null);
    view7f0a0273 = null;
  }
}
