/*
 * Connects CreateTextDrawBgDialog to its layout. The constructor fills the seek bar, width label,
 * canvas and color bar fields, and routes taps on the cancel image and save view to itemClick.
 * unbind reverses every assignment. The two clickable views are stored only so unbind can remove
 * their click listeners.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.ColorBar;

import zhanglei.com.paintview.PaintView;

public class CreateTextDrawBgDialog_ViewBinding implements Unbinder {
  private CreateTextDrawBgDialog target;

  private View view7f0a0283;

  private View view7f0a0a4c;

  /**
   * A missing view or a view of the wrong class makes the lookup throw. The string names the field
   * or method for the error.
   */
  public CreateTextDrawBgDialog_ViewBinding(final CreateTextDrawBgDialog target, View source) {
    this.target = target;

    View view;
    target.seekBarPan = Utils.findRequiredViewAsType(source, R.id.seek_bar_pan, "field 'seekBarPan'", SeekBar.class);
    target.tvSeekCharge = Utils.findRequiredViewAsType(source, R.id.tv_seek_charge, "field 'tvSeekCharge'", TextView.class);
    target.paintView = Utils.findRequiredViewAsType(source, R.id.pain_view, "field 'paintView'", PaintView.class);
    target.colorBar = Utils.findRequiredViewAsType(source, R.id.color_bar, "field 'colorBar'", ColorBar.class);
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'itemClick'");
    view7f0a0283 = view;
    // Debouncing filters quick repeat taps; accepted taps are forwarded to itemClick with the
    // tapped view, which selects the branch by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'itemClick'");
    view7f0a0a4c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTextDrawBgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBarPan = null;
    target.tvSeekCharge = null;
    target.paintView = null;
    target.colorBar = null;

    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
    view7f0a0a4c.setOnClickListener(null);
    view7f0a0a4c = null;
  }
}
