/*
 * Bottom dialog for entering a short text of up to 8 characters, using layout dialog_input_text.
 * The title and default text travel through the fragment arguments from newInstance to initData.
 * initData fills the field, hides top_title and raises the keyboard. The IME done action hands the
 * text to mListener through onChange, then hides the keyboard and dismisses. Any later teardown of
 * the view sends onCancel, so the listener must be set before the user acts.
 */
package com.calnoria.chating.view.fragment.publish;

import android.os.Bundle;
import android.text.InputFilter;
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
import com.calnoria.chating.view.adapter.publishItem.SmallCheckAdapter;
import com.calnoria.chating.view.selfview.editText.EmptyInputFilter;

import org.apache.commons.lang.StringUtils;

public class InputTextDialogFragment extends BaseBottomDialog {
    @BindView(R.id.tv_title_msg)
    TextView tvTitleMsg;
    @BindView(R.id.top_title)
    View topTitle;
    @BindView(R.id.edt_job)
    EditText edtJob;

    /**
     * Null until setListener is called; every use checks for null.
     */
    private SmallCheckAdapter.OnItemCheckedChangeListener mListener;

    public void setListener(SmallCheckAdapter.OnItemCheckedChangeListener listener) {
        mListener = listener;
    }

    /**
     * Read from "maxSelect", which newInstance never sets, so it ends up as 0.
     */
    int maxSelect = 0;

    @Override
    public void initData() {
        // Requires arguments; without newInstance, bundle is null and the getString call throws.
        Bundle bundle = getArguments();
        String minTitle = bundle.getString("minTitle");
        String defaultString = bundle.getString("selectDefault");
        int countLine = bundle.getInt("countLine");
        maxSelect = bundle.getInt("maxSelect");
        MyLog.i("test", "defaultString" + defaultString);
        if (!StringUtils.isEmpty(minTitle))
            tvTitleMsg.setText(minTitle);
        // Keeps at most 8 characters; EmptyInputFilter then runs on what LengthFilter allows
        // through.
        edtJob.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new EmptyInputFilter()});
        edtJob.setOnEditorActionListener(mEditorInterator);
        // A default of "-1", null or "" leaves the field empty; any other value, such as "abc", is
        // shown.
        if (!"-1".equals(defaultString) && !StringUtils.isEmpty(defaultString)) {
            edtJob.setText(defaultString);
            // the filters may shorten the text, so place the cursor at the end of what was kept
            edtJob.setSelection(edtJob.getText().length());
        }

        topTitle.setVisibility(View.GONE);
        // The keyboard is opened from a posted runnable so the request runs after the field is
        // attached and focusable.
        edtJob.post(new Runnable() {
            @Override
            public void run() {
                KeyBordUtils.openKeyBord(edtJob);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_text;
    }


    /**
     * Stores title as "minTitle" and defalultText as "selectDefault"; a null value is treated as
     * missing by initData.
     */
    public static InputTextDialogFragment newInstance(String title, String defalultText) {
        InputTextDialogFragment fragment = new InputTextDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("minTitle", title);
        bundle.putString("selectDefault", defalultText);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true whatever the action, so actions other than IME_ACTION_DONE are swallowed with
     * no effect.
     */
    TextView.OnEditorActionListener mEditorInterator = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (mListener != null) {
                    // Passes the filtered text first, with true and two nulls as the remaining
                    // arguments.
                    mListener.onChange(edtJob.getText().toString(), null, true, null);
                }
                KeyBordUtils.closeKeyBord(getContext());
                dismiss();
            }
            return true;
        }
    };

    @Override
    public void onDestroyView() {
        // Cleared before the superclass call, while edtJob is still the live view.
        edtJob.setOnEditorActionListener(null);
        super.onDestroyView();
        // Fires on every teardown, including right after a done dismissal, so onCancel also
        // follows a successful onChange.
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    /**
     * Close button and root frame both just dismiss; no text is delivered, and only onCancel
     * reaches the listener.
     */
    @OnClick({R.id.dialog_publish_itemtype_imgbtn_close, R.id.dialog_publish_itemtype_fl_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_publish_itemtype_fl_root:
            case R.id.dialog_publish_itemtype_imgbtn_close:
                dismiss();
                break;
        }
    }
}
