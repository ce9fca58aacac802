/*
 * ButterKnife view binding for FeedBackMessageFragment. The constructor finds the text input and
 * audio switch views in the source view and sends their debounced clicks to itemClick, keeping
 * each view so unbind can detach it.
 */
package com.calnoria.chating.view.msg;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class FeedBackMessageFragment_ViewBinding implements Unbinder {
  private FeedBackMessageFragment target;

  private View view7f0a090a;

  private View view7f0a02f2;

  @UiThread
  public FeedBackMessageFragment_ViewBinding(final FeedBackMessageFragment target, View source) {
    this.target = target;

    View view;
    // The view is required; the string names the bound method in the error if it is absent.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'itemClick'");
    view7f0a090a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_switch_audio, "method 'itemClick'");
    view7f0a02f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is nulled on the first; listeners are then removed and
    // references released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a090a.setOnClickListener(null);
    view7f0a090a = null;
    view7f0a02f2.setOnClickListener(null);
    view7f0a02f2 = null;
  }
}
