/*
 * Wires the login screen's views into a LoginActivity for ButterKnife. The constructor looks up
 * each view by id inside a source view, stores it in the activity's fields, and attaches debounced
 * click listeners that forward to the activity's ViewClick or itemClcik. Every click target is
 * also kept in a field of this binding so that unbind can later detach its listener. unbind
 * reverses the constructor and may run only once; afterwards the activity's view fields are null
 * and the views no longer call back into it.
 */
package com.calnoria.chating.view.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released, which makes a second unbind throw.
   */
  private LoginActivity target;

  /**
   * Each of these ClickView fields keeps a view that received a listener, including views the
   * activity has no field for, so unbind can reach all 13 of them.
   */
  private View llProClickView;

  private View tvForgetPasswordClickView;

  private View tvSwitchTypeClickView;

  private View imgHintPwdClickView;

  private View tvCodeClickView;

  private View tvLoginClickView;

  private View llLoginWxClickView;

  private View imgQqClickView;

  private View tvRegisterClickView;

  private View topPlaneClickView;

  private View llBgClickView;

  private View imgWeiboClickView;

  private View llLoginPhoneClickView;

  /**
   * Binds against the whole window, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the missing field or method when the
   * id is absent from source, so construction either binds every view or fails part way with an
   * exception. The local variable view is reused for each click target before its listener is set.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // llPro and tvForgetPassWord are assigned without a cast, so those activity fields are typed
    // as a plain View.
    view = Utils.findRequiredView(source, R.id.ll_pro, "field 'llPro' and method 'ViewClick'");
    target.llPro = view;
    llProClickView = view;
    // The listener captures target, which is why unbind must remove it to stop the view from
    // holding on to the activity; DebouncingOnClickListener drops clicks that arrive too soon
    // after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassWord' and method 'ViewClick'");
    target.tvForgetPassWord = view;
    tvForgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // tv_switch_type and img_hint_password are the only views routed to itemClcik; the other
    // eleven click targets all go to ViewClick, which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_switch_type, "field 'tvSwitchType' and method 'itemClcik'");
    // castView checks the already found view against TextView and throws with the field
    // description if it is another type.
    target.tvSwitchType = Utils.castView(view, R.id.tv_switch_type, "field 'tvSwitchType'", TextView.class);
    tvSwitchTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClcik(p0);
      }
    });
    // The llPhone field is filled from the rl_login id, and that view must be a RelativeLayout.
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'llPhone'", RelativeLayout.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'passwordLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_hint_password, "field 'imgHintPwd' and method 'itemClcik'");
    target.imgHintPwd = Utils.castView(view, R.id.img_hint_password, "field 'imgHintPwd'", ImageView.class);
    imgHintPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'ViewClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.agreementText = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'agreementText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'ViewClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.ll_login_start = Utils.findRequiredViewAsType(source, R.id.ll_login_start, "field 'll_login_start'", LinearLayout.class);
    target.ll_login_input = Utils.findRequiredViewAsType(source, R.id.ll_login_input, "field 'll_login_input'", LinearLayout.class);
    target.layout_pass_login = Utils.findRequiredViewAsType(source, R.id.layout_pass_login, "field 'layout_pass_login'", LinearLayout.class);
    // From here on the click targets have no activity field; the binding's own field is the only
    // reference kept for unbinding them.
    view = Utils.findRequiredView(source, R.id.ll_login_wx, "method 'ViewClick'");
    llLoginWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'ViewClick'");
    imgQqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'ViewClick'");
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'ViewClick'");
    topPlaneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'ViewClick'");
    llBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weibo, "method 'ViewClick'");
    imgWeiboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_phone, "method 'ViewClick'");
    llLoginPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling this.target right after this check means a repeat call fails here instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.edtPhone = null;
    target.edtPassword = null;
    target.checkBox = null;
    target.llPro = null;
    target.tvForgetPassWord = null;
    target.tvSwitchType = null;
    target.llPhone = null;
    target.edtCode = null;
    target.passwordLayout = null;
    target.imgHintPwd = null;
    target.tvCode = null;
    target.agreementText = null;
    target.tv_login = null;
    target.ll_login_start = null;
    target.ll_login_input = null;
    target.layout_pass_login = null;

    // None of the click views can be null here, since the constructor only completes after every
    // required lookup succeeded; removing each listener breaks the reference from the view back to
    // the activity.
    llProClickView.setOnClickListener(null);
    llProClickView = null;
    tvForgetPasswordClickView.setOnClickListener(null);
    tvForgetPasswordClickView = null;
    tvSwitchTypeClickView.setOnClickListener(null);
    tvSwitchTypeClickView = null;
    imgHintPwdClickView.setOnClickListener(null);
    imgHintPwdClickView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    llLoginWxClickView.setOnClickListener(null);
    llLoginWxClickView = null;
    imgQqClickView.setOnClickListener(null);
    imgQqClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    topPlaneClickView.setOnClickListener(null);
    topPlaneClickView = null;
    llBgClickView.setOnClickListener(null);
    llBgClickView = null;
    imgWeiboClickView.setOnClickListener(null);
    imgWeiboClickView = null;
    llLoginPhoneClickView.setOnClickListener(null);
    llLoginPhoneClickView = null;
  }
}
