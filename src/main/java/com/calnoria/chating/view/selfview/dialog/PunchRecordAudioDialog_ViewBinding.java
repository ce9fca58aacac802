/*
 * Connects a PunchRecordAudioDialog to its layout by looking up each required view by id and
 * storing it in the dialog's fields. It also routes clicks on the background container to the
 * dialog's itemClick method. unbind reverses the wiring and may run only once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.FlashAlpImageView;

public class PunchRecordAudioDialog_ViewBinding implements Unbinder {
  private PunchRecordAudioDialog target;

  private View flBgView;

  public PunchRecordAudioDialog_ViewBinding(final PunchRecordAudioDialog target, View source) {
    this.target = target;

    target.imgRecord = Utils.findRequiredViewAsType(source, R.id.img_record, "field 'imgRecord'", FlashAlpImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_bg, "method 'itemClick'");
    flBgView = view;
    // The debouncing listener drops rapid repeat taps, so itemClick is not fired twice from one
    // quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    PunchRecordAudioDialog target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecord = null;
    target.tvTime = null;
    target.tvAudioTime = null;

    // Removing the listener drops the listener's captured reference to the dialog.
    flBgView.setOnClickListener(null);
    flBgView = null;
  }
}
