/*
 * Runs a bottom-sheet password reset: the user requests an SMS code for a phone number, then
 * submits the code with a new password entered twice. All clicks arrive at onClick, which
 * dispatches by view id. Requesting a code stores the phone number in a field, sends a signed
 * request, and on success starts a countdown on the code button. Submitting validates the form
 * against that stored number, calls Utils.forgetPassword, and closes the dialog when the returned
 * state is 0. The eye icons switch each password field between masked and plain text.
 */
package com.calnoria.chating.view.setting.dialog;

import android.content.DialogInterface;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.RSAUtils;
import com.calnoria.chating.tools.SendMsgTimeCount;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.LoadingDialog;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 忘记密码
 */
public class ForgetPwdDialog extends BaseBottomDialog {

    /**
     * ForgetPwdDialog_ViewBinding injects these views, and unbind sets them back to null, so later
     * callbacks check tvCode for null before using it.
     */
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.et_identifying_code) EditText edtCode;
    @BindView(R.id.tv_identifying_code) TextView tvCode;
    @BindView(R.id.et_new_pwd) EditText et_new_pwd;
    @BindView(R.id.et_new_pwd2) EditText et_new_pwd2;
    @BindView(R.id.iv_eye_new) ImageView iv_eye_new;
    @BindView(R.id.iv_eye_new2) ImageView iv_eye_new2;

    /**
     * These flags record whether each new-password field shows plain text. Both start false to
     * match the masked input, and each eye click flips one of them.
     */
    private boolean pwdIsVisible = false;
    private boolean pwdIsVisible2 = false;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_forget_pwd;
    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves all five clickable views and dispatches on view id. The binding class
     * wires these same ids, so a new button needs both an entry in this list and a branch below.
     */
    @OnClick({R.id.tv_cancel_pay,R.id.rl_identifying_code,R.id.tv_confirm,R.id.iv_eye_new,R.id.iv_eye_new2})
    public void onClick(View v) {

        if (v.getId() == R.id.tv_cancel_pay) {
            dismiss();  //取消修改密码
        } else if (v.getId() == R.id.rl_identifying_code) {
            startGetVerfiyCode();
        } else if (v.getId() == R.id.tv_confirm) {
            forgetPassword();
        } else if (v.getId() == R.id.iv_eye_new) {
            pwdIsVisible();
        } else if (v.getId() == R.id.iv_eye_new2) {
            pwdIsVisible2();
        }
    }

    /**
     * Switches the first new-password field between masked and plain text and swaps the eye icon.
     * Afterwards it moves the caret to the end of the typed text.
     */
    private void pwdIsVisible() {
        if (pwdIsVisible) {
            pwdIsVisible = false;
            iv_eye_new.setBackgroundResource(R.mipmap.icon_according);
            et_new_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            et_new_pwd.setSelection(et_new_pwd.getText().length());
        } else {
            pwdIsVisible = true;
            iv_eye_new.setBackgroundResource(R.mipmap.icon_close);
            et_new_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            et_new_pwd.setSelection(et_new_pwd.getText().length());
        }
    }

    /**
     * Does the same switch for the confirmation field, using its own flag so the two fields toggle
     * independently.
     */
    private void pwdIsVisible2() {
        if (pwdIsVisible2) {
            pwdIsVisible2 = false;
            iv_eye_new2.setBackgroundResource(R.mipmap.icon_according);
            et_new_pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            et_new_pwd2.setSelection(et_new_pwd2.getText().length());
        } else {
            pwdIsVisible2 = true;
            iv_eye_new2.setBackgroundResource(R.mipmap.icon_close);
            et_new_pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            et_new_pwd2.setSelection(et_new_pwd2.getText().length());
        }
    }

    /**
     * These fields hold the latest form values. phone is written only by startGetVerfiyCode, never
     * by the submit path.
     */
    String password;
    String password2;
    String code;
    String phone;
    private void forgetPassword() {
        password = et_new_pwd.getText().toString();
        password2 = et_new_pwd2.getText().toString();
        code = edtCode.getText().toString();
        // phone is the number captured at the last code request, not the field's current text.
        // Submitting before any code request therefore stops here with the phone prompt.
        if (StringUtils.isEmpty(phone)) {
            showToastMessage("输入手机号码");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            showToastMessage("输入验证码");
            return;
        }
        if(StringUtils.isEmpty(password)){
            showToastMessage("输入新密码");
            return;
        }
        if(StringUtils.isEmpty(password2)){
            showToastMessage("再次输入新密码");
            return;
        }
        // The checks run in form order and stop at the first failure, so only one toast shows. The
        // match is exact and case-sensitive: for example, "abc" and "abc " fail.
        if(!password.equals(password2)){
            showToastMessage("两次输入的密码不一致");
            return;
        }
        String s = edtCode.getText().toString();
        // Sends the new password, the typed code and the captured phone. The dialog stays open
        // until the server answers.
        Utils.forgetPassword(password, s,phone, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The dialog may close before the answer arrives, so each UI update is guarded by
                // thisViewActive.
                if (thisViewActive()) {
                    showToastMessage("修改密码失败");
                }
            }

            @Override
            public void onResponse(String info) {
                if (!thisViewActive()) return;
                MyLog.i("applyPhone", "info:" + info);
                RestObjectModel result = Utils.getRestObjectFromString(info);
                // State 0 shows success and dismisses the dialog. Any other state shows the
                // server's message and keeps the form open for another try.
                if (result.getState() == 0) {
                    showToastMessage("修改密码成功");
                    dismiss();
                } else {
                    showToastMessage(result.getMessage());
                }
            }
        });

    }


    /**
     * Reads the phone, builds the signed request and sends it. An empty number is reported through
     * getVerfiyCodeEnd, so the button and flag reset the same way as after a network failure.
     */
    protected void startGetVerfiyCode() {
        phone = et_phone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            getVerfiyCodeEnd(false, "输入手机号码");
            return;
        }
        Map<String, String> myMap = new ArrayMap<>();
        myMap.put("phone", phone);
        // Every request carries the same fixed nation and useTo values.
        myMap.put("nation", "86");
        myMap.put("useTo", "0");
        // The same timestamp is both sent and signed together with the phone, so both must come
        // from this single call.
        String time = TimeUtils.getRSATimeFormat();
        myMap.put("timestamp", time);
        String sign = RSAUtils.getMySign(phone, time);
        myMap.put("sign", sign);

        Utils.GetDefaultMapJsonRequest(myMap, "/third-party/phoneCode/getuserage", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (thisViewActive()) {
                    getVerfiyCodeEnd(false, "获取验证码失败");
                }
                // The loading dialog is dismissed whether or not the view is still active. Nothing
                // happens if no dialog was shown.
                hindLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                if (thisViewActive()) {
                    RestObjectModel info = Utils.getRestObjectFromString(response);
                    if (info.isOk()) {
                        // Marks a code as sent before the countdown starts. The flag is cleared
                        // again on failure or when the countdown finishes.
                        hasSendVerfiyCode = true;
                        ToastUtils.showToast(AndroidApplication.getContext(), "已发送验证码");
                        getVerfiyCodeEnd(true, "");
                    } else {
                        getVerfiyCodeEnd(false, info.getMessage());
                    }
                }
                hindLoadingDialog();
            }
        });
    }


    /**
     * cartCount is the code button's countdown, created lazily and then reused. loadingDialog
     * holds the indicator created by showLoadingDialog.
     */
    SendMsgTimeCount cartCount;
    boolean hasSendVerfiyCode = false;
    LoadingDialog loadingDialog;

    /**
     * Common end point of a code request. Once the views are unbound it returns early. Otherwise
     * it re-enables the button, then either starts the countdown or clears the sent flag and shows
     * the message if it is non-empty.
     */
    public void getVerfiyCodeEnd(boolean success, String errorMessage) {
        if (tvCode == null) {
            return;
        }
        tvCode.setEnabled(true);
        if (success) {
            startCountTime();
        } else {
            hasSendVerfiyCode = false;
            if (!StringUtils.isEmpty(errorMessage)) {
                showToastMessage(errorMessage);
            }
        }
    }

    /**
     * Creates the timer only once, with 120, a 120000 ms span (60 * 2 * 1000) and a 1000 ms step.
     * Before every start it resets the remaining time to 120, so a second request restarts the
     * full wait.
     */
    private void startCountTime() {
        if (cartCount == null) {
            cartCount = new SendMsgTimeCount(120, tvCode, 60 * 2 * 1000, 1000, new SendMsgTimeCount.OnFinishListener() {
                @Override
                public void onFinish() {//倒计时结束后恢复获取验证码按钮
                    // The timer can finish after unbind has cleared tvCode, so the restore runs
                    // only while the view still exists.
                    if (tvCode != null) {
                        hasSendVerfiyCode = false;
                        tvCode.setEnabled(true);
                        tvCode.setText("获取验证码");
                    }
                }
            });
        }
        cartCount.setLeftTime(120);
        cartCount.start();
    }





    /**
     * Shows a loading indicator on the application context and stores it so that hindLoadingDialog
     * can dismiss it.
     */
    public void showLoadingDialog(String text, boolean cancelable, DialogInterface.OnDismissListener dismissListener) {
        loadingDialog = LoadingDialog.show(AndroidApplication.getContext(), text, cancelable, dismissListener);
    }

    public void hindLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Callback type that passes on a verification code string.
     */
    public interface VerifyMobileListener{
        void verify(String code);
    }

}
