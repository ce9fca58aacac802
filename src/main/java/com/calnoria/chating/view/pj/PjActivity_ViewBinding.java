/*
 * Binds PjActivity's title and list fields and sends clicks on top_plane and tv_confirm to the
 * single itemClick method, which tells them apart by the view id passed in. unbind must run only
 * once; it nulls both fields and removes both listeners.
 */
package com.calnoria.chating.view.pj;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PjActivity_ViewBinding implements Unbinder {
  private PjActivity target;

  private View topPlaneView;

  private View tvConfirmView;

  public PjActivity_ViewBinding(PjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PjActivity_ViewBinding(final PjActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    topPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so itemClick's switch on view.getId() decides between going back
        // and submitting.
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'itemClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PjActivity target = this.target;
    // A second call throws, so unbind must be called exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recyclerView = null;

    topPlaneView.setOnClickListener(null);
    topPlaneView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
