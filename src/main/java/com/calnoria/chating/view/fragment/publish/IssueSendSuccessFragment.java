/*
 * Centered success dialog using layout dialog_issue_success that the user cannot close with back
 * or by tapping outside it. getInstance stores msg in the arguments under "msg".
 */
package com.calnoria.chating.view.fragment.publish;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.view.activity.R;

public class IssueSendSuccessFragment extends BaseCenterDialog {

    public static IssueSendSuccessFragment getInstance(String msg) {
        IssueSendSuccessFragment fragment = new IssueSendSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // getDialog() must be non-null by the time initData runs.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // A key listener runs before the dialog's own key handling; returning true swallows back
        // presses, and returning false lets other keys through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_issue_success;
    }
}
