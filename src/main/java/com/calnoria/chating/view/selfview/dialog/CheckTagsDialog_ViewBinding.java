/*
 * Binds a CheckTagsDialog's views from an inflated layout. It writes the RecyclerView into the
 * dialog's mRecyclerList field and sends clicks on the cancel and confirm views to the dialog's
 * onViewClicked, which tells the two apart by the view passed in. unbind undoes all of this and
 * can run only once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CheckTagsDialog_ViewBinding implements Unbinder {
  private CheckTagsDialog target;

  private View tvCancelEducationView;

  private View tvEducationConfirmView;

  public CheckTagsDialog_ViewBinding(final CheckTagsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_education is missing or is not a RecyclerView, so the
    // layout must contain it with that type.
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.rv_education,
        "field 'mRecyclerList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel_education, "method 'onViewClicked'");
    tvCancelEducationView = view;
    // Both views share one handler, and the debounced listener ignores a click that arrives before
    // the main thread has re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education_confirm, "method 'onViewClicked'");
    tvEducationConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckTagsDialog target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerList = null;

    tvCancelEducationView.setOnClickListener(null);
    tvCancelEducationView = null;
    tvEducationConfirmView.setOnClickListener(null);
    tvEducationConfirmView = null;

  }
}
