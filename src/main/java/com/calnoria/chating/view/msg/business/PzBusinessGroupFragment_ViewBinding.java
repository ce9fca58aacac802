/*
 * Looks up rv1 and rv2 by id in the given root view and assigns them to the fragment; unbind nulls
 * both fields and throws IllegalStateException if it is called a second time.
 */
package com.calnoria.chating.view.msg.business;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzBusinessGroupFragment_ViewBinding implements Unbinder {
  private PzBusinessGroupFragment target;

  public PzBusinessGroupFragment_ViewBinding(PzBusinessGroupFragment target, View source) {
    this.target = target;

    // If an id is missing, the lookup fails with the quoted field description in its message.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PzBusinessGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rv2 = null;
  }
}
