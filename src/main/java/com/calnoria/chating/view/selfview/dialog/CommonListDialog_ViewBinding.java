/*
 * Binds CommonListDialog's views. It writes recyclerView, titleText and tv_common_confirm into the
 * dialog's fields, and clicks on the confirm and cancel views both go to the dialog's onClick,
 * which branches on the view id. unbind detaches the listeners, clears the fields and can run only
 * once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CommonListDialog_ViewBinding implements Unbinder {
  private CommonListDialog target;

  private View tvCommonConfirmView;

  private View tvCancelCommonView;

  public CommonListDialog_ViewBinding(final CommonListDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_dialog, "field 'recyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'titleText'", TextView.class);
    View view;
    // The confirm view is both a field and a click source, so it is looked up once and then cast
    // to TextView. A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "field 'tv_common_confirm' and method 'onClick'");
    target.tv_common_confirm = Utils.castView(view, R.id.tv_common_confirm, "field 'tv_common_confirm'", TextView.class);
    tvCommonConfirmView = view;
    // Debounced listeners ignore a click that arrives before the main thread has re-enabled
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
    tvCancelCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonListDialog target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleText = null;
    target.tv_common_confirm = null;

    tvCommonConfirmView.setOnClickListener(null);
    tvCommonConfirmView = null;
    tvCancelCommonView.setOnClickListener(null);
    tvCancelCommonView = null;

  }
}
