/*
 * Connects a RegisterMemberSimpleFragment to its inflated layout. The constructor looks up eleven
 * views by id, stores them in the fragment's fields and attaches click handlers to four of them,
 * and unbind reverses this. The four clickable views are also kept in this object's own fields, so
 * unbind can still remove their listeners after the fragment's fields are nulled. The constructor
 * must run before the fragment reads any of these fields, and unbind may run only once.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class RegisterMemberSimpleFragment_ViewBinding implements Unbinder {
  private RegisterMemberSimpleFragment target;

  /**
   * These view fields exist so that unbind can detach the click listeners after it has already
   * cleared the matching fields on the fragment.
   */
  private View tvCodeView;

  private View tvRegisterView;

  private View llProView;

  private View imgHintPwdView;

  /**
   * Each required lookup throws if source has no view with that id, and each cast throws if the
   * view has a different type. A layout change that drops or retypes one of these views therefore
   * fails here at bind time, not later with a null.
   */
  public RegisterMemberSimpleFragment_ViewBinding(final RegisterMemberSimpleFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'itemClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The code, register and ll_pro views all forward to the same itemClick, so that method has to
    // tell them apart by the clicked view. The debouncing wrapper ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'edtPwd2'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'edtCode'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, androidx.appcompat.R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegister' and method 'itemClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_regist, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pro, "field 'llPro' and method 'itemClick'");
    // llPro is stored as a plain View with no cast, so a view of any type at this id is accepted.
    target.llPro = view;
    llProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hint_password, "field 'imgHintPwd' and method 'swithcHintPassWord'");
    target.imgHintPwd = Utils.castView(view, R.id.img_hint_password, "field 'imgHintPwd'", ImageView.class);
    imgHintPwdView = view;
    // Unlike the other three handlers, this one calls swithcHintPassWord and passes no view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swithcHintPassWord();
      }
    });
    target.agreementText = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'agreementText'", TextView.class);
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterMemberSimpleFragment target = this.target;
    // A second unbind call fails here rather than reaching the view fields below, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.tvCode = null;
    target.edtPwd = null;
    target.edtPwd2 = null;
    target.edtCode = null;
    target.checkBox = null;
    target.tvRegister = null;
    target.llPro = null;
    target.imgHintPwd = null;
    target.agreementText = null;
    target.edtNickName = null;

    // The listeners are removed because each one holds the fragment; left in place, they would
    // keep calling into it after unbind.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llProView.setOnClickListener(null);
    llProView = null;
    imgHintPwdView.setOnClickListener(null);
    imgHintPwdView = null;
  }
}
