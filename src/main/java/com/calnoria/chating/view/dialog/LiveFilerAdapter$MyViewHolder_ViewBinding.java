/*
 * Fills a LiveFilerAdapter.MyViewHolder's three view fields from its item view, and unbind clears
 * them again, throwing if called a second time.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveFilerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveFilerAdapter.MyViewHolder target;

  @UiThread
  public LiveFilerAdapter$MyViewHolder_ViewBinding(LiveFilerAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    // view_circle is kept as a plain View, so no cast is needed and only its presence is checked.
    target.view_circle = Utils.findRequiredView(source, R.id.view_circle, "field 'view_circle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFilerAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_icon = null;
    target.view_circle = null;
  }
}
