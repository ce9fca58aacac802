/*
 * Dialog that requests an SMS code for the entered phone number and, on confirm, submits the code
 * with that number, handing the number to the listener only when the server answer reports
 * success. getCodeClick records in codePhone the number it requested a code for, and confirmClick
 * refuses to submit unless the field still holds that same number. Replies are parsed into
 * RestObjectModel, and failures or errors only show a toast and leave the dialog open.
 */
package com.calnoria.chating.view.eatPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;

/**
 * 验证手机号：输入手机号并获取短信验证码，填好验证码后确定；服务端核对验证码通过后回调 onCheck(手机号)。
 */
public class VerifyMobileDialog extends BaseCenterDialog {
    private EditText phone;
    private EditText code;

    public interface CheckMobileListener {
        void onCheck(String mobile);
    }

    private CheckMobileListener listener;
    /**
     * The number the last code was requested for; null until the first request.
     */
    private String codePhone;

    public void setData(CheckMobileListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_verify_mobile;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phone = view.findViewById(R.id.et_phone);
        code = view.findViewById(R.id.et_code);
        // The handlers use fields set here, so they rely on onViewCreated having run.
        view.findViewById(R.id.tv_get_code).setOnClickListener(v -> getCodeClick());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirmClick());
    }

    private void getCodeClick() {
        String mobile = phone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(getContext(), "请输入手机号");
            return;
        }
        // Set before the request is sent, so it stays set even when sending fails or errors.
        codePhone = mobile;
        Utils.getPhoneCode("86", mobile, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                RestObjectModel rm = Utils.getRestObjectFromString(response);
                // The reply can arrive after the dialog has lost its context; then no toast is
                // shown.
                if (getContext() != null) {
                    ToastUtils.showToast(getContext(), rm.isOk() ? "验证码已发送" : rm.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                if (getContext() != null) {
                    ToastUtils.showToast(getContext(), "验证码发送失败，请重试");
                }
            }
        });
    }

    private void confirmClick() {
        String mobile = phone.getText().toString().trim();
        // A code requested for one number followed by an edit to another number fails here and
        // nothing is sent; an empty code also fails, though the code is not trimmed for this
        // check.
        if (codePhone == null || !codePhone.equals(mobile) || TextUtils.isEmpty(code.getText())) {
            ToastUtils.showToast(getContext(), "请先获取并填写验证码");
            return;
        }
        Utils.checkEmailCode(code.getText().toString().trim(), mobile, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                RestObjectModel rm = Utils.getRestObjectFromString(response);
                if (getContext() == null) {
                    return;
                }
                if (!rm.isOk()) {
                    ToastUtils.showToast(getContext(), rm.getMessage());
                    return;
                }
                if (listener != null) {
                    // mobile is the trimmed value checked before the request, not read again after
                    // the reply.
                    listener.onCheck(mobile);
                }
                // Dismissed only on success; a failed check keeps the dialog open for another try.
                dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                if (getContext() != null) {
                    ToastUtils.showToast(getContext(), "验证失败，请重试");
                }
            }
        });
    }
}
