/*
 * Connects CompaintRecordActivity's bound fields to the views in its layout and sends clicks on
 * top_plane to itemClick through a DebouncingOnClickListener. unbind reverses this only once: it
 * clears the fields and the click listener, and a second call throws IllegalStateException.
 */
package com.calnoria.chating.view.order.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CompaintRecordActivity_ViewBinding implements Unbinder {
  private CompaintRecordActivity target;

  private View view7f0a0939;

  @UiThread
  public CompaintRecordActivity_ViewBinding(CompaintRecordActivity target) {
    // The window's decor view is the root under which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompaintRecordActivity_ViewBinding(final CompaintRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has another type, and names the field
    // in its message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    // Kept so that unbind can detach the click listener.
    view7f0a0939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompaintRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, which the check above relies on.
    this.target = null;

    target.topTitle = null;
    target.ll_empty = null;
    target.recyclerView = null;

    view7f0a0939.setOnClickListener(null);
    view7f0a0939 = null;
  }
}
