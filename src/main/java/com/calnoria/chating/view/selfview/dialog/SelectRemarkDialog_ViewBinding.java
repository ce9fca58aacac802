/*
 * ButterKnife binding for SelectRemarkDialog. It finds the title, commit view, grid and input view
 * by id, stores them in the dialog's fields and routes commit clicks to itemClick. unbind clears
 * the fields and the listener and may run only once.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class SelectRemarkDialog_ViewBinding implements Unbinder {
  private SelectRemarkDialog target;

  private View tvCommitButton;

  public SelectRemarkDialog_ViewBinding(final SelectRemarkDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The commit view is both a field and a click target, so one lookup serves both, and a second
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommitView' and method 'itemClick'");
    target.tvCommitView = view;
    tvCommitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.remark_recy_view, "field 'recyclerView'", RecyclerView.class);
    // Found as a plain View, since the dialog only changes its visibility.
    target.edtInputTag = Utils.findRequiredView(source, R.id.edt_input_tag, "field 'edtInputTag'");
  }

  @Override
  public void unbind() {
    SelectRemarkDialog target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommitView = null;
    target.recyclerView = null;
    target.edtInputTag = null;

    tvCommitButton.setOnClickListener(null);
    tvCommitButton = null;
  }
}
