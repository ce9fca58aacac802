package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Binds the text input dialog's views and sends the save button to itemClick(View). unbind() may run
 * only once.
 */
public class CreateTextDialog_ViewBinding implements Unbinder {
  private CreateTextDialog target;

  private View viewTvSave;

  public CreateTextDialog_ViewBinding(final CreateTextDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type.
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edtMsg'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llTips = Utils.findRequiredView(source, R.id.ll_tips, "field 'llTips'");
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'itemClick'");
    viewTvSave = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTextDialog target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMsg = null;
    target.tvTips = null;
    target.llTips = null;
    target.tvInputNum = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
