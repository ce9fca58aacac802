/*
 * Connects the activity's views and click handling. The constructor assigns topTitle and tvSave
 * and sends clicks on top_plane, tv_input and img_switch_audio to itemClick, each through a
 * DebouncingOnClickListener that filters rapid repeat clicks. unbind clears the fields and the
 * listeners.
 */
package com.calnoria.chating.view.activity.rate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class AddressRateEditActivity_ViewBinding implements Unbinder {
  private AddressRateEditActivity target;

  private View topPlaneView;
  private View tvInputView;
  private View imgSwitchAudioView;

  /**
   * Uses the window's decor view as the root, so views are searched in the whole activity layout.
   */
  public AddressRateEditActivity_ViewBinding(AddressRateEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressRateEditActivity_ViewBinding(final AddressRateEditActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'itemClick'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_switch_audio, "method 'itemClick'");
    imgSwitchAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressRateEditActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvSave = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    imgSwitchAudioView.setOnClickListener(null);
    imgSwitchAudioView = null;
  }
}
