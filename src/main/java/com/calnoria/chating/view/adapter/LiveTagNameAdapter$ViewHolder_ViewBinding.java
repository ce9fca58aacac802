/*
 * Binds LiveTagNameAdapter.ViewHolder by finding the tag_name TextView and storing it in tagName.
 * unbind clears that field and throws if already cleared, and no click listener is bound here.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveTagNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveTagNameAdapter.ViewHolder target;

  @UiThread
  public LiveTagNameAdapter$ViewHolder_ViewBinding(LiveTagNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tag_name is missing from the row or is not a TextView.
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTagNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagName = null;
  }
}
