/*
 * Connects a SelectOrderTypeDialog to its RecyclerView and sends taps on the cancel and confirm
 * views to the dialog's onViewClicked. The dialog then tells the two apart by view id. unbind
 * clears the list field and detaches both listeners. It may be called only once, because a second
 * call throws.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectOrderTypeDialog_ViewBinding implements Unbinder {
  private SelectOrderTypeDialog target;

  private View view7f09045d;

  private View view7f0904f7;

  public SelectOrderTypeDialog_ViewBinding(SelectOrderTypeDialog target, View source) {
    this.target = target;

    // A missing view, or one that is not a RecyclerView, fails here while binding, before initData
    // can use the list.
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'mRecyclerList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel_education, "method 'onViewClicked'");
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education_confirm, "method 'onViewClicked'");
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectOrderTypeDialog target = this.target;
    // A null target means the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerList = null;

    // The listeners are removed before their references are dropped, so the views no longer point
    // back to the dialog.
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
  }
}
