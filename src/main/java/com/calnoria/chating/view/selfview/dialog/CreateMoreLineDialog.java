/*
 * Bottom-sheet dialog for entering text into a multi-line layout, with a length counter shown as
 * "typed/cap". Callers create it through getInstance, which puts title, initial text, hint and cap
 * into the arguments. initData then configures the field, the counter and the commit routes.
 * Committing from the keyboard or the save button calls the optional listener with the text and
 * dismisses.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class CreateMoreLineDialog extends BaseBottomDialog {

    @BindView(R.id.edt_msg)
    EditText edtMsg;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_tips)
    View llTips;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;

    /**
     * Cap used by both the length filter and the counter. It is read once in initData.
     */
    int maxLength;

    /**
     * Receiver of the committed text. It may be null.
     */
    OnChangeCommitListener listener;


    public void setOnChangeCommitListener(final OnChangeCommitListener listener) {
        this.listener = listener;
    }


    /**
     * Builds the dialog without touching its views; the Bundle values are consumed by initData.
     * Passing 0 as maxLength gives a cap of 10.
     */
    public static CreateMoreLineDialog getInstance(String title, String initMsg, String hint, String tips, int maxLength) {
        CreateMoreLineDialog createMoneyDialog = new CreateMoreLineDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("initMsg", initMsg);
        bundle.putString("hintMsg", hint);
        bundle.putString("tips", tips);
        bundle.putInt("maxLength", maxLength);
        createMoneyDialog.setArguments(bundle);
        return createMoneyDialog;
    }

    /**
     * Example: 25 characters with a cap of 200 reads "25/200".
     */
    private void showInputNumView() {
        tvInputNum.setText(edtMsg.getText().length() + "/" + maxLength);
    }

    @Override
    public void initData() {
        maxLength = getArguments().getInt("maxLength");
        // A missing key also reads as 0, so both cases end with a cap of 10.
        if (maxLength == 0) {
            maxLength = 10;
        }

        MyLog.i("testEdit", "imp:" + edtMsg.getImeOptions());
        edtMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done and Send both commit whatever is in the field, including an empty string.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                    changeName(edtMsg.getText().toString());
                    return true;
                }
                return false;
            }
        });
        String initMsg = getArguments().getString("initMsg");
        // Initial text is placed with the cursor after its last character. The counter is updated
        // directly because the text watcher is attached later.
        if (!StringUtils.isEmpty(initMsg)) {
            edtMsg.setText(initMsg);
            edtMsg.setSelection(initMsg.length());
            showInputNumView();
        }
        edtMsg.setHint(getArguments().getString("hintMsg"));
        tvTips.setText(getArguments().getString("title"));
        // Applies to later input only; the initial text set above is not cut to the cap.
        edtMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        edtMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs after each edit, so the counter always matches the current length.
                showInputNumView();
            }
        });
        // Focuses the field and opens the keyboard 200 ms after initData, through the view's
        // message queue.
        edtMsg.postDelayed(new Runnable() {
            @Override
            public void run() {
                edtMsg.requestFocus();
                KeyBordUtils.openKeyBord(edtMsg);
            }
        }, 200);
    }

    /**
     * Both views are bound here by the binding class. An empty field makes save do nothing.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_save})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_save:
                if (TextUtils.isEmpty(edtMsg.getText())) {
                    return;
                }
                changeName(edtMsg.getText().toString());
                break;
        }
    }

    /**
     * Notifies the listener first, then closes the dialog whether or not a listener is set.
     */
    private void changeName(String name) {
        if (listener != null) {
            listener.changeCommit(name);
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_more_line;
    }


    public interface OnChangeCommitListener {

        void changeCommit(String msg);

    }

}
