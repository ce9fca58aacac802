/*
 * Binds the two views of a SmallLaberRateAdapter.CheckViewHolder from its item view and sends
 * clicks on the row container to the holder's onChange. unbind releases those references and
 * detaches the listener. The constructor has to run before unbind, and unbind can succeed only
 * once per binding.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SmallLaberRateAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null the holder's fields. It is itself set to null there, which is how
   * a second unbind is detected.
   */
  private SmallLaberRateAdapter.CheckViewHolder target;

  /**
   * Kept apart from target.llBg so that the click listener can still be removed after the holder's
   * fields are cleared.
   */
  private View llView;

  @UiThread
  public SmallLaberRateAdapter$CheckViewHolder_ViewBinding(
      final SmallLaberRateAdapter.CheckViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_rate_number, "field 'tvName'", TextView.class);
    // A single lookup serves as both the llBg field and the click source. It is cast to
    // LinearLayout afterwards.
    view = Utils.findRequiredView(source, R.id.ll_rate, "field 'llBg' and method 'onChange'");
    target.llBg = Utils.castView(view, R.id.ll_rate, "field 'llBg'", LinearLayout.class);
    llView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which forwards
    // to the holder's onChange.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallLaberRateAdapter.CheckViewHolder target = this.target;
    // A second call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llBg = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    llView.setOnClickListener(null);
    llView = null;
  }
}
