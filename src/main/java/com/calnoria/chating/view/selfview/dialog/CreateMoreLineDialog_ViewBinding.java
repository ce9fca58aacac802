/*
 * Wires CreateMoreLineDialog to its layout. The constructor assigns the four view fields and
 * attaches click listeners that forward save and cancel taps to itemClick. unbind clears the
 * fields and detaches those listeners. The save and cancel views are held in fields only so they
 * can be released later.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CreateMoreLineDialog_ViewBinding implements Unbinder {
  private CreateMoreLineDialog target;

  private View view7f0a0a4c;

  private View view7f0a032f;

  /**
   * Lookups throw when a required view is absent or is not of the expected class. The description
   * string identifies the failing field or method.
   */
  public CreateMoreLineDialog_ViewBinding(final CreateMoreLineDialog target, View source) {
    this.target = target;

    View view;
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edtMsg'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llTips = Utils.findRequiredView(source, R.id.ll_tips, "field 'llTips'");
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'itemClick'");
    view7f0a0a4c = view;
    // The debouncing listener suppresses rapid repeated clicks before itemClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'itemClick'");
    view7f0a032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateMoreLineDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMsg = null;
    target.tvTips = null;
    target.llTips = null;
    target.tvInputNum = null;

    view7f0a0a4c.setOnClickListener(null);
    view7f0a0a4c = null;
    view7f0a032f.setOnClickListener(null);
    view7f0a032f = null;
  }
}
