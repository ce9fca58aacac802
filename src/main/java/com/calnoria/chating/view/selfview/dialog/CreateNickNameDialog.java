/*
 * Bottom-sheet dialog for entering one line of text, with a label that is shown only while the
 * field holds text. getInstance stores title, initial text, hint, length cap and an optional
 * input-type code in the arguments. initData applies them, installs the filters and the watcher,
 * and focuses the field. The keyboard's Done action is the only commit path: it passes the text to
 * the listener, runs the keyboard helper and dismisses.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.editText.EmptyInputFilter;

import org.apache.commons.lang.StringUtils;

public class CreateNickNameDialog extends BaseBottomDialog {

    @BindView(R.id.edt_msg)
    EditText edtMsg;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Optional; when it is null, Done only closes the dialog.
     */
    OnChangeCommitListener listener;


    public void setOnChangeCommitListener(final OnChangeCommitListener listener) {
        this.listener = listener;
    }


    /**
     * No inputType is stored, so initData reads 0 and keeps the layout's input type.
     */
    public static CreateNickNameDialog getInstance(String title, String initMsg, String hint, String tips, int maxLength) {
        CreateNickNameDialog createNickNameDialog = new CreateNickNameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("initMsg", initMsg);
        bundle.putString("hintMsg", hint);
        bundle.putString("tips", tips);
        bundle.putInt("maxLength", maxLength);
        createNickNameDialog.setArguments(bundle);
        return createNickNameDialog;
    }

    /**
     * inputType codes read by initData are 1 for phone, 2 for an email address and 3 for a number.
     * Any other value keeps the layout's type.
     */
    public static CreateNickNameDialog getInstance(String title, String initMsg, String hint, String tips, int maxLength, int inputType) {
        CreateNickNameDialog createNickNameDialog = new CreateNickNameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("initMsg", initMsg);
        bundle.putString("hintMsg", hint);
        bundle.putString("tips", tips);
        bundle.putInt("maxLength", maxLength);
        bundle.putInt("inputType", inputType);
        createNickNameDialog.setArguments(bundle);
        return createNickNameDialog;
    }

    @Override
    public void initData() {


        edtMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only Done commits, and no empty check is made. Other actions return false and
                // get the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    MyLog.i("test", "action done:" + edtMsg.getText().toString());
                    changeName(edtMsg.getText().toString());
                    return true;
                }
                return false;
            }
        });
        edtMsg.setText(getArguments().getString("initMsg"));
        edtMsg.setHint(getArguments().getString("hintMsg"));
        // The hint text also serves as the label that appears while the field has content.
        tvHint.setText(getArguments().getString("hintMsg"));

        // Initial label visibility follows whether initial text exists. INVISIBLE keeps the
        // label's space in the layout.
        if (!StringUtils.isEmpty(getArguments().getString("initMsg"))) {
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.INVISIBLE);
        }
        // maxLength is used as passed; this dialog has no fallback when it is 0.
        edtMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getArguments().getInt("maxLength")), new EmptyInputFilter()});

        int inputType = getArguments().getInt("inputType");
        if (inputType == 1) {
            edtMsg.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (inputType == 2) {
            edtMsg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        } else if (inputType == 3) {
            edtMsg.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // The same cap and EmptyInputFilter are set again after the input type is chosen.
        edtMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getArguments().getInt("maxLength")), new EmptyInputFilter()});

        edtMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The label follows emptiness on every edit; for example, deleting the last
                // character hides it.
                if (editable.length() > 0) {
                    tvHint.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Posted without delay, so focus and keyboard are requested after initData returns.
        edtMsg.post(new Runnable() {
            @Override
            public void run() {
                edtMsg.requestFocus();
                KeyBordUtils.openKeyBord(edtMsg);
            }
        });
    }


    /**
     * The listener is notified first, then the keyboard helper runs with the dialog's context,
     * then the dialog closes.
     */
    private void changeName(String name) {
        if (listener != null) {
            listener.changeCommit(name);
        }

        KeyBordUtils.switchKeyBord(getContext());

        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_create_name;
    }


    public interface OnChangeCommitListener {

        void changeCommit(String msg);

    }

}
