/*
 * Shows a bottom dialog for editing a single piece of text and passes the submitted text to a
 * listener. The static factory packs title, initial text, hint, tips and maximum length into the
 * fragment arguments. initData reads them back once the views are bound, prefills the field, and
 * keeps a character counter updated as the user types. Both the save button and the keyboard's
 * done or send action call changeName, which notifies the listener and then dismisses the dialog.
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

public class CreateTextDialog extends BaseBottomDialog {
    @BindView(R.id.edt_msg)
    EditText edtMsg;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_tips)
    View llTips;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    OnChangeCommitListener listener;
    public void setOnChangeCommitListener(OnChangeCommitListener listener){
        this.listener = listener;
    }

    /**
     * A maxLegth of 0 is replaced by 10 in initData, so callers can pass 0 to get that default.
     */
    public static CreateTextDialog getInstance(String title, String init, String hint, String tips, int maxLegth){
        CreateTextDialog nickNameDialog = new CreateTextDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("initMsg", init);
        bundle.putString("hintMsg", hint);
        bundle.putString("tips", tips);
        bundle.putInt("maxLength",maxLegth);
        nickNameDialog.setArguments(bundle);
        return nickNameDialog;
    }

    int maxLength;
    boolean showInputNum = false;
    /**
     * The flag is only read in initData, so it must be set before the dialog is shown to affect
     * the counter and the length filter.
     */
    public void setShowInputNum(boolean showNum){
        showInputNum = showNum;
    }
    private void showInputNumView(){
        // With three characters typed and maxLength 10 this shows "3/10"; it is updated even when
        // the counter view is hidden.
        tvInputNum.setText(edtMsg.getText().length()+"/"+maxLength);
    }
    @Override
    public void initData() {
        maxLength = getArguments().getInt("maxLength");
        // getInt also returns 0 when the key is missing, so a missing length falls back to 10 too.
        if(maxLength==0)
            maxLength=10;
        if(showInputNum)
            tvInputNum.setVisibility(View.VISIBLE);
        else
            tvInputNum.setVisibility(View.GONE);
        MyLog.i("testEdit","imp:"+ edtMsg.getImeOptions());
        edtMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes the action; any other action returns false and gets the
                // default editor handling.
                if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                    changeName(edtMsg.getText().toString());
                    return true;
                }
                return false;
            }
        });
        String initMsg = getArguments().getString("initMsg");
        if(!StringUtils.isEmpty(initMsg)){
            edtMsg.setText(initMsg);
            // Puts the cursor after the prefilled text.
            edtMsg.setSelection(initMsg.length());

        }
        showInputNumView();
        edtMsg.setHint(getArguments().getString("hintMsg"));
        tvTips.setText(getArguments().getString("title"));
        // The length cap is applied only together with the visible counter; with the counter
        // hidden, input is not limited to maxLength.
        if(showInputNum)
            edtMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        edtMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showInputNumView();
            }
        });
        // Focus and keyboard are requested 200 ms later instead of directly inside initData.
        edtMsg.postDelayed(new Runnable() {
            @Override
            public void run() {
                edtMsg.requestFocus();
                KeyBordUtils.openKeyBord(edtMsg);
            }
        },200);
    }

    @OnClick({R.id.tv_save})
    void itemClick(View v){
        switch (v.getId()){
            case R.id.tv_save:
                // Empty text is ignored here, but the keyboard action path has no such check and
                // can commit an empty string.
                if(TextUtils.isEmpty(edtMsg.getText()))
                    return;
                changeName(edtMsg.getText().toString());
                KeyBordUtils.closeKeyBord(getContext());
                break;
        }
    }
    /**
     * The listener is called before dismiss; if no listener is set, the dialog only closes.
     */
    private void changeName(String s){
        if(listener!=null)
            listener.changeCommit(s);
        dismiss();
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_text_string;
    }
    public interface  OnChangeCommitListener{
        void changeCommit(String str);
    }
}
