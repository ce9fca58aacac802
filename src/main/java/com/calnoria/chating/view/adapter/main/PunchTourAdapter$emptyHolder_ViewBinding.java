/*
 * Fills the footer holder's single text field from its row view. unbind releases that field and
 * throws if it is called a second time.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PunchTourAdapter$emptyHolder_ViewBinding implements Unbinder {
  private PunchTourAdapter.emptyHolder target;

  @UiThread
  public PunchTourAdapter$emptyHolder_ViewBinding(PunchTourAdapter.emptyHolder target, View source) {
    // The constructor throws if tv_center is missing or is not a TextView.
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchTourAdapter.emptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
  }
}
