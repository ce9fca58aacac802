package com.calnoria.chating.view.eatPay;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.CodeViews;

/**
 * 验证手机号：输入手机号并获取短信验证码，填好验证码后确定，回调 onCheck(手机号)。
 */
public class VerifyMobileDialog extends AppCompatDialogFragment {

    public interface CheckMobileListener {
        void onCheck(String mobile);
    }

    private CheckMobileListener listener;
    private String codePhone;

    public void setData(CheckMobileListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = CodeViews.column(requireContext());
        EditText phone = CodeViews.add(root, EditText.class, View.NO_ID);
        phone.setHint("请输入手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        TextView getCode = CodeViews.add(root, TextView.class, View.NO_ID, "获取验证码");
        EditText code = CodeViews.add(root, EditText.class, View.NO_ID);
        code.setHint("请输入验证码");
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        getCode.setOnClickListener(v -> {
            String mobile = phone.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showToast(getContext(), "请输入手机号");
                return;
            }
            codePhone = mobile;
            Utils.getPhoneCode("86", mobile, new ResultCallback<String>() {
                @Override
                public void onResponse(String response) {
                    RestObjectModel rm = Utils.getRestObjectFromString(response);
                    if (getContext() != null) {
                        ToastUtils.showToast(getContext(), rm.isOk() ? "验证码已发送" : rm.getMessage());
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                }
            });
        });
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("验证手机号")
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String mobile = phone.getText().toString().trim();
            if (codePhone == null || !codePhone.equals(mobile) || TextUtils.isEmpty(code.getText())) {
                ToastUtils.showToast(getContext(), "请先获取并填写验证码");
                return;
            }
            if (listener != null) {
                listener.onCheck(mobile);
            }
            dismiss();
        }));
        return dialog;
    }
}
