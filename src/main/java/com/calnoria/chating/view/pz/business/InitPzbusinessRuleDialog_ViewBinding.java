/*
 * Connects the rule dialog to its layout. It stores the two checkboxes and two text fields, and
 * sends clicks on cancel and confirm to the dialog's onClick through debouncing listeners. unbind
 * clears those fields and listeners and may be called only once.
 */
package com.calnoria.chating.view.pz.business;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class InitPzbusinessRuleDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; nulled on unbind so that a second unbind throws.
   */
  private InitPzbusinessRuleDialog target;

  private View view7f0a0835;

  private View view7f0a0873;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so the layout must
   * contain all six ids.
   */
  public InitPzbusinessRuleDialog_ViewBinding(InitPzbusinessRuleDialog target, View source) {
    this.target = target;

    View view;
    target.switch_isSmoke = Utils.findRequiredViewAsType(source, R.id.switch_isSmoke, "field 'switch_isSmoke'", CheckBox.class);
    target.switch_isLeave = Utils.findRequiredViewAsType(source, R.id.switch_isLeave, "field 'switch_isLeave'", CheckBox.class);
    target.et_take_personal_num = Utils.findRequiredViewAsType(source, R.id.et_take_personal_num, "field 'et_take_personal_num'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // Cancel and confirm have no dialog field; their views are kept only so that unbind can detach
    // the listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel_common, "method 'onClick'");
    view7f0a0835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_confirm, "method 'onClick'");
    view7f0a0873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InitPzbusinessRuleDialog target = this.target;
    // Calling unbind twice throws instead of touching view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_isSmoke = null;
    target.switch_isLeave = null;
    target.et_take_personal_num = null;
    target.et_remark = null;

    // Clearing the listener breaks the link from the view back to the dialog through the anonymous
    // listener.
    view7f0a0835.setOnClickListener(null);
    view7f0a0835 = null;
    view7f0a0873.setOnClickListener(null);
    view7f0a0873 = null;
  }
}
