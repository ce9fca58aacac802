/*
 * Asks for a password in a dialog with confirm and cancel buttons. The constructors inflate the
 * layout and find the views, but the button handlers are attached only in the overridden create;
 * Builder.create calls it after setting the cancelable flag and the listener. Confirm passes the
 * typed text to onCompanyListner after checkData rejects an empty field with a toast. Cancel calls
 * onCancle, and neither button dismisses the dialog itself.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calnoria.chating.view.activity.R;

public class InputPwdDialog extends Dialog {

    private EditText editPwd;
    private TextView positiveButton;
    private TextView negativeButton;
    /**
     * Read when a button is clicked. While it is null, both buttons do nothing, including cancel.
     */
    private OnClickListener listener;

    public InputPwdDialog(Context context) {
        super(context);
        initView();
    }

    public InputPwdDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_pwd_input, null);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editPwd = view.findViewById(R.id.edit_pwd);
        positiveButton = view.findViewById(R.id.positiveButton);
        negativeButton = view.findViewById(R.id.negativeButton);
        setContentView(view);

    }

    private void init() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {//控件的监听里面，我是具体的实现类，但是具体干什么事情由最开始在Builder里面传参的时候来定义。
                    // checkData shows its own toast and returns false when the field is empty, so
                    // the listener only ever receives non-empty text.
                    if (InputPwdDialog.this.checkData()) {
                        if(!TextUtils.isEmpty(editPwd.getText())){
                        }
                        listener.onCompanyListner(InputPwdDialog.this, editPwd.getText().toString());
                    }
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancle(InputPwdDialog.this);
                }
            }
        });
    }

    private boolean checkData() {
        if(TextUtils.isEmpty(editPwd.getText())){
            Toast.makeText(getContext(),"请输入登录密码",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void create() {
        super.create();
        init();
    }

    public void setButtonClickListener(OnClickListener listener) {
        this.listener = listener;

    }

    /**
     * Sets the cancelable flag and the listener, then calls create, so the returned dialog already
     * has its button handlers attached.
     */
    public static class Builder {
        private Context context;
        private boolean isCancelable;
        private String country = "";
        private String province = "";
        private String city = "";
        private String detail = "";

        private OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }


        public Builder setButtonListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public InputPwdDialog create() {
            // Built with the MyDialogStyle theme through the two-argument constructor.
            final InputPwdDialog dialog = new InputPwdDialog(context, R.style.MyDialogStyle);
            dialog.setCancelable(isCancelable);
            dialog.setButtonClickListener(listener);
            dialog.create();
            return dialog;
        }


    }

    /**
     * Both callbacks receive the dialog itself, so the implementation decides whether to dismiss
     * it.
     */
    public interface OnClickListener {
        void onCancle(InputPwdDialog dialog);
        void onCompanyListner(InputPwdDialog dialog, String password);
    }
}
