package com.calnoria.chating.view.eatPay;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Binds the phone and code fields; tv_get_code, tv_cancel and tv_confirm clicks go to
 * getCodeClick(), cancelClick() and confirmClick().
 */
public class VerifyMobileDialog_ViewBinding implements Unbinder {
  private VerifyMobileDialog target;

  private View view7f0a1306;

  private View view7f0a0b91;

  private View view7f0a0bef;

  public VerifyMobileDialog_ViewBinding(final VerifyMobileDialog target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'getCodeClick'");
    view7f0a1306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    view7f0a0b91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirmClick'");
    view7f0a0bef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyMobileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;

    view7f0a1306.setOnClickListener(null);
    view7f0a1306 = null;
    view7f0a0b91.setOnClickListener(null);
    view7f0a0b91 = null;
    view7f0a0bef.setOnClickListener(null);
    view7f0a0bef = null;
  }
}
