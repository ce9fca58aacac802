/*
 * ButterKnife Unbinder for BespokenSetDialog. It binds the RecyclerView field and wires cancel and
 * confirm to the dialog's onClick through debounced listeners. It keeps both button views so
 * unbind can detach them. unbind nulls the field and the listeners, and throws if it is called a
 * second time.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class BespokenSetDialog_ViewBinding implements Unbinder {
  private BespokenSetDialog target;

  private View cancelSetView;

  private View confirmSetView;

  public BespokenSetDialog_ViewBinding(BespokenSetDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no rv_taste_set view or that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_taste_set, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_set, "method 'onClick'");
    cancelSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_confirm, "method 'onClick'");
    confirmSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BespokenSetDialog target = this.target;
    // Nulling target before clearing anything makes a repeated unbind fail here, before it can
    // touch the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    cancelSetView.setOnClickListener(null);
    cancelSetView = null;
    confirmSetView.setOnClickListener(null);
    confirmSetView = null;
  }
}
