/*
 * Connects a SelectTipsDialog to its inflated view. The constructor fills the four bound fields by
 * id and sends clicks on the commit and close views to itemClick through debouncing listeners. It
 * keeps those two views so that unbind can detach them, and unbind clears every reference and may
 * run only once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectTipsDialog_ViewBinding implements Unbinder {
  private SelectTipsDialog target;

  private View tvCommitView;

  private View imgCloseView;

  public SelectTipsDialog_ViewBinding(SelectTipsDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtInputTag = Utils.findRequiredViewAsType(source, R.id.edt_input_tag, "field 'edtInputTag'", EditText.class);
    View view;
    // tv_commit is both a field and a click target, so one lookup fills tvCommit and installs the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'itemClick'");
    target.tvCommit = view;
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.remark_recy_view, "field 'recyclerView'", RecyclerView.class);
    // img_close has no field in the dialog; it is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'itemClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTipsDialog target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtInputTag = null;
    target.tvCommit = null;
    target.recyclerView = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
