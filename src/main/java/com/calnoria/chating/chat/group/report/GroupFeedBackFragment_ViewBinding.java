package com.calnoria.chating.chat.group.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Wires the input field and the audio switch button to GroupFeedBackFragment.itemClick through
 * debouncing click listeners, and keeps the views so the listeners can be removed later.
 */
public class GroupFeedBackFragment_ViewBinding implements Unbinder {
  private GroupFeedBackFragment target;

  private View tvInputView;
  private View imgSwitchAudioView;

  public GroupFeedBackFragment_ViewBinding(final GroupFeedBackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView is given the binding description used when the view is missing from source.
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
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes both listeners and drops the view references, so the fragment is no longer reached
    // through them.
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    imgSwitchAudioView.setOnClickListener(null);
    imgSwitchAudioView = null;


  }
}
