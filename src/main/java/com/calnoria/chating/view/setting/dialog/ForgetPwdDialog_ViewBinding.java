/*
 * Connects the dialog's views and click handlers when constructed and releases them on unbind. The
 * constructor finds each required view in source and assigns it to the dialog's field. For the
 * five clickable views it installs a debouncing listener that forwards to target.onClick and keeps
 * each of those views in a field. unbind clears the dialog's fields and detaches those listeners;
 * a second call throws because target is already null.
 */
package com.calnoria.chating.view.setting.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ForgetPwdDialog_ViewBinding implements Unbinder {
  private ForgetPwdDialog target;

  /**
   * Each of these fields keeps one clicked view so that unbind can clear its listener. They are
   * non-null only between construction and unbind.
   */
  private View view2131362633;

  private View view2131362634;

  private View view2131363898;

  private View view2131363471;

  private View view2131363961;

  public ForgetPwdDialog_ViewBinding(final ForgetPwdDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has the wrong type, so the
    // layout and the fields must stay in step.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'edtCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_identifying_code, "field 'tvCode'", TextView.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_new_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'et_new_pwd2'", EditText.class);
    // The eye icons are both injected fields and click sources, so each is looked up once, cast,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_eye_new, "field 'iv_eye_new' and method 'onClick'");
    target.iv_eye_new = Utils.castView(view, R.id.iv_eye_new, "field 'iv_eye_new'", ImageView.class);
    view2131362633 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession before
    // forwarding to the dialog's single onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_new2, "field 'iv_eye_new2' and method 'onClick'");
    target.iv_eye_new2 = Utils.castView(view, R.id.iv_eye_new2, "field 'iv_eye_new2'", ImageView.class);
    view2131362634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel, code and confirm views only take clicks and have no field in the dialog.
    view = Utils.findRequiredView(source, R.id.tv_cancel_pay, "method 'onClick'");
    view2131363898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identifying_code, "method 'onClick'");
    view2131363471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131363961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdDialog target = this.target;
    // Clearing target first makes a second unbind fail at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.edtCode = null;
    target.tvCode = null;
    target.et_new_pwd = null;
    target.et_new_pwd2 = null;
    target.iv_eye_new = null;
    target.iv_eye_new2 = null;

    // Removing each listener drops the reference back to the dialog that the anonymous listener
    // holds.
    view2131362633.setOnClickListener(null);
    view2131362633 = null;
    view2131362634.setOnClickListener(null);
    view2131362634 = null;
    view2131363898.setOnClickListener(null);
    view2131363898 = null;
    view2131363471.setOnClickListener(null);
    view2131363471 = null;
    view2131363961.setOnClickListener(null);
    view2131363961 = null;
  }
}
