/*
 * Connects SelectJobDialogFragment to its inflated layout: the constructor fills mRecyclerList,
 * tvTitleMsg, topTitle and edtJob from the source view and routes clicks on the close button,
 * confirm button and root area to onViewClicked through debounced listeners. Those three views are
 * kept so unbind can remove their listeners; unbind clears every field and throws if called a
 * second time.
 */
package com.calnoria.chating.view.fragment.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.recyView.MaxHeightRecyclerView;

public class SelectJobDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as already cleared.
   */
  private SelectJobDialogFragment target;

  private View imgbtnClose;

  private View btnConfirm;

  private View flRoot;

  public SelectJobDialogFragment_ViewBinding(final SelectJobDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time unless the view with this id is a MaxHeightRecyclerView.
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.dialog_publish_itemtype_recycler_list, "field 'mRecyclerList'", MaxHeightRecyclerView.class);
    target.tvTitleMsg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'tvTitleMsg'", TextView.class);
    // Untyped lookup, since topTitle is declared as a plain View and is only shown or hidden.
    target.topTitle = Utils.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.edtJob = Utils.findRequiredViewAsType(source, R.id.edt_job, "field 'edtJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_imgbtn_close, "method 'onViewClicked'");
    imgbtnClose = view;
    // Debounced listener, so a quick double tap on confirm does not report the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_publish_itemtype_fl_root, "method 'onViewClicked'");
    flRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectJobDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call hits the exception above.
    this.target = null;

    target.mRecyclerList = null;
    target.tvTitleMsg = null;
    target.topTitle = null;
    target.edtJob = null;

    // Detaching listeners drops the anonymous classes that hold the fragment.
    imgbtnClose.setOnClickListener(null);
    imgbtnClose = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    flRoot.setOnClickListener(null);
    flRoot = null;
  }
}
