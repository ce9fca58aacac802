/*
 * Connects a RateStarAdapter.TitleViewHolder to its single title text view through ButterKnife,
 * and releases it in unbind, which throws on a second call.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RateStarAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private RateStarAdapter.TitleViewHolder target;

  @UiThread
  public RateStarAdapter$TitleViewHolder_ViewBinding(RateStarAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the title layout has no tv_title or if that view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateStarAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
