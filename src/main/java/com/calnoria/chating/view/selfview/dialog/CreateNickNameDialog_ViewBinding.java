/*
 * Binds CreateNickNameDialog's text field and label from the inflated layout and clears them on
 * unbind. No click handlers are bound for this dialog.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CreateNickNameDialog_ViewBinding implements Unbinder {
  private CreateNickNameDialog target;

  public CreateNickNameDialog_ViewBinding(CreateNickNameDialog target, View source) {
    this.target = target;

    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edtMsg'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateNickNameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMsg = null;
    target.tvHint = null;
  }
}
