/*
 * Connects each view field of a PzOrderMediaAdapter.MyViewHolder to its view in the inflated item
 * layout, and later drops those references again. The constructor looks up thirteen ids inside
 * source and stores each view in the matching holder field. unbind sets the same thirteen fields
 * to null and can succeed only once for each binding object.
 */
package com.calnoria.chating.view.order.pz;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;

public class PzOrderMediaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PzOrderMediaAdapter.MyViewHolder target;

  /**
   * The holder is kept in target so that unbind can reach the same fields later, while source is
   * only searched here and is not stored.
   */
  public PzOrderMediaAdapter$MyViewHolder_ViewBinding(PzOrderMediaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if source has no view with this id, or the view is not of the given
    // class, Utils throws an exception that names the field from the description string.
    target.fl_img_base = Utils.findRequiredViewAsType(source, R.id.fl_img_base, "field 'fl_img_base'", RelativeLayout.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.sfv_video = Utils.findRequiredViewAsType(source, R.id.sfv_video, "field 'sfv_video'", SurfaceView.class);
    target.fl_audio = Utils.findRequiredViewAsType(source, R.id.fl_audio, "field 'fl_audio'", FrameLayout.class);
    target.imgAudioBigBg = Utils.findRequiredViewAsType(source, R.id.img_audio_bigbg, "field 'imgAudioBigBg'", ImageView.class);
    target.iv_disc = Utils.findRequiredViewAsType(source, R.id.iv_disc, "field 'iv_disc'", RoundedImageView.class);
    target.layout_disc = Utils.findRequiredViewAsType(source, R.id.layout_disc, "field 'layout_disc'", RelativeLayout.class);
    target.needle = Utils.findRequiredViewAsType(source, R.id.needle, "field 'needle'", ImageView.class);
    target.audioStatus = Utils.findRequiredViewAsType(source, R.id.audio_status, "field 'audioStatus'", ImageView.class);
    target.audioSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_seek_bar, "field 'audioSeekBar'", SeekBar.class);
    target.tvAudioPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_play_time, "field 'tvAudioPlayTime'", TextView.class);
    target.tvAudioSumTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_sum_time, "field 'tvAudioSumTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PzOrderMediaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before clearing the fields is what makes any later unbind call
    // find null and hit the exception above.
    this.target = null;

    target.fl_img_base = null;
    target.img_banner = null;
    target.iv_video = null;
    target.sfv_video = null;
    target.fl_audio = null;
    target.imgAudioBigBg = null;
    target.iv_disc = null;
    target.layout_disc = null;
    target.needle = null;
    target.audioStatus = null;
    target.audioSeekBar = null;
    target.tvAudioPlayTime = null;
    target.tvAudioSumTime = null;
  }
}
