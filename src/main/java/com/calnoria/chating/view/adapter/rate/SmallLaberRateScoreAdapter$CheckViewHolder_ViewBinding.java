/*
 * Binds the three views of a SmallLaberRateScoreAdapter.CheckViewHolder: tag name, score number
 * and row container. Clicks on the container are sent to the holder's onChange. unbind clears all
 * three fields and detaches the listener. The constructor has to run before unbind, and unbind can
 * succeed only once per binding.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SmallLaberRateScoreAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null the holder's fields. It is set to null there, which marks the
   * binding as released.
   */
  private SmallLaberRateScoreAdapter.CheckViewHolder target;

  /**
   * Kept apart from target.llBg so that the listener can be detached after the holder's fields are
   * cleared.
   */
  private View llView;

  @UiThread
  public SmallLaberRateScoreAdapter$CheckViewHolder_ViewBinding(
      final SmallLaberRateScoreAdapter.CheckViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A single lookup serves as both the llBg field and the click source. It is cast to
    // RelativeLayout afterwards.
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'onChange'");
    target.llBg = Utils.castView(view, R.id.ll_bg, "field 'llBg'", RelativeLayout.class);
    llView = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick reaches onChange.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange();
      }
    });
    target.numberText = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallLaberRateScoreAdapter.CheckViewHolder target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llBg = null;
    target.numberText = null;

    // Detaching the listener drops the anonymous class's reference to the holder.
    llView.setOnClickListener(null);
    llView = null;
  }
}
