/*
 * Looks up the fragment's audio-recording and playback views under a root view, assigns them to
 * the fragment's fields, and sends taps on eight of them to the fragment's viewClick method. The
 * constructor does all the lookups and wiring in one pass, and unbind later undoes it. The
 * fragment instance is the shared state: the constructor writes its view fields, and unbind sets
 * them back to null. The view7f0a… fields keep each clicked view so unbind can remove its listener
 * without looking it up again.
 */
package com.calnoria.chating.view.fragment.partner;

import android.view.View;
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
import com.calnoria.chating.view.selfview.MarqueeTextView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class CreateAudioFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means unbind has already run and
   * makes a second call fail.
   */
  private CreateAudioFragment target;

  /**
   * Each view7f0a… field holds one view that got a click listener, so unbind can detach it later.
   */
  private View view7f0a0a22;

  private View view7f0a0a85;

  private View view7f0a0074;

  private View view7f0a0a3c;

  private View view7f0a07b5;

  private View view7f0a0678;

  private View view7f0a0270;

  private View view7f0a0273;

  /**
   * Every id must exist under source, or findRequiredView and findRequiredViewAsType throw; the
   * quoted text names the field or method for that error. Views that only fill a field are fetched
   * and cast in one call.
   */
  public CreateAudioFragment_ViewBinding(final CreateAudioFragment target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvAudioType = Utils.findRequiredViewAsType(source, R.id.tv_audio_type, "field 'tvAudioType'", TextView.class);
    target.mImgRecorder = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_img_recorder, "field 'mImgRecorder'", ImageView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.partner_recordaudio_tv_timer, "field 'mTvTimer'", TextView.class);
    // A view that needs both a field and a listener is found once, cast for the field, then kept
    // raw in a view7f0a… field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'viewClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view7f0a0a22 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a double tap calls viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same viewClick, so that method has to tell the views apart
        // through the id of v.
        target.viewClick(v);
      }
    });
    target.tvPlayTime2 = Utils.findRequiredViewAsType(source, R.id.tv_play_time2, "field 'tvPlayTime2'", TextView.class);
    target.tvTargetName = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTargetName'", TextView.class);
    target.edtDetail = Utils.findRequiredViewAsType(source, R.id.edt_detail, "field 'edtDetail'", EditText.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    target.flVoiceSeek = Utils.findRequiredViewAsType(source, R.id.fl_voice_seek, "field 'flVoiceSeek'", FrameLayout.class);
    target.seekBarVoice = Utils.findRequiredViewAsType(source, R.id.seek_bar_voice, "field 'seekBarVoice'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'viewClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f0a0a85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRecodingTips = Utils.findRequiredViewAsType(source, R.id.tv_recoding_tips, "field 'tvRecodingTips'", TextView.class);
    target.llPlayControl = Utils.findRequiredViewAsType(source, R.id.ll_play_control, "field 'llPlayControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.audio_status, "field 'audioStatus' and method 'viewClick'");
    target.audioStatus = Utils.castView(view, R.id.audio_status, "field 'audioStatus'", ImageView.class);
    view7f0a0074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_resume_record, "field 'tvResumeRecord' and method 'viewClick'");
    target.tvResumeRecord = Utils.castView(view, R.id.tv_resume_record, "field 'tvResumeRecord'", TextView.class);
    view7f0a0a3c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.tvSumTime = Utils.findRequiredViewAsType(source, R.id.tv_sum_time, "field 'tvSumTime'", TextView.class);
    target.rlSeek = Utils.findRequiredViewAsType(source, R.id.fl_seek, "field 'rlSeek'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.top_title, "field 'topTitle' and method 'viewClick'");
    target.topTitle = Utils.castView(view, R.id.top_title, "field 'topTitle'", MarqueeTextView.class);
    view7f0a07b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.llAudioView = Utils.findRequiredViewAsType(source, R.id.ll_audio_view, "field 'llAudioView'", LinearLayout.class);
    // rl_audio_bg, img_audio_before and img_audio_next have no fragment field and only get a click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_audio_bg, "method 'viewClick'");
    view7f0a0678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_audio_before, "method 'viewClick'");
    view7f0a0270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_audio_next, "method 'viewClick'");
    view7f0a0273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable while this.target is cleared before any field
    // work.
    CreateAudioFragment target = this.target;
    // A second unbind throws instead of quietly passing, because the view7f0a… fields below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from keeping views after they have been taken
    // down; any later use of them in the fragment will hit a NullPointerException.
    target.imgIcon = null;
    target.tvAudioType = null;
    target.mImgRecorder = null;
    target.mTvTimer = null;
    target.tvRecord = null;
    target.tvPlayTime2 = null;
    target.tvTargetName = null;
    target.edtDetail = null;
    target.niceVideoPlayer = null;
    target.llAudio = null;
    target.flVoiceSeek = null;
    target.seekBarVoice = null;
    target.tvSend = null;
    target.tvName = null;
    target.tvRecodingTips = null;
    target.llPlayControl = null;
    target.audioStatus = null;
    target.seekBar = null;
    target.tvResumeRecord = null;
    target.tvPlayTime = null;
    target.tvSumTime = null;
    target.rlSeek = null;
    target.topTitle = null;
    target.llAudioView = null;

    // The listeners are anonymous classes that capture target, so removing them cuts the path from
    // each view back to the fragment. Each kept view is then dropped from this binding.
    view7f0a0a22.setOnClickListener(null);
    view7f0a0a22 = null;
    view7f0a0a85.setOnClickListener(null);
    view7f0a0a85 = null;
    view7f0a0074.setOnClickListener(null);
    view7f0a0074 = null;
    view7f0a0a3c.setOnClickListener(null);
    view7f0a0a3c = null;
    view7f0a07b5.setOnClickListener(null);
    view7f0a07b5 = null;
    view7f0a0678.setOnClickListener(null);
    view7f0a0678 = null;
    view7f0a0270.setOnClickListener(null);
    view7f0a0270 = null;
    view7f0a0273.setOnClickListener(null);
    view7f0a0273 = null;
  }
}
