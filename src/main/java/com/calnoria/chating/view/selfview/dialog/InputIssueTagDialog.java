/*
 * A plain dialog that collects a short tag. An input filter and a 10-character limit restrict what
 * can be typed, and the confirm button passes the text to an `OnClickListener` after a non-empty
 * check. The `Builder` builds it with the edit style, sets cancelable, listener and title, then
 * calls `create()`. The override of `create()` is where the buttons and title get wired, so
 * listener and title must be set before it runs.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.view.activity.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * 提问编辑dialog
 */
public class InputIssueTagDialog extends Dialog {

    private TextView tvTitle, positiveButton, negativeButton;
    private EditText editTag;
    private String title;
    private OnClickListener listener;
    private Context context;

    //只允许字母、数字、汉字和下划线
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The whole `source` is scanned. If it holds even one disallowed character, the whole
            // inserted chunk is dropped by returning "", while null keeps it as typed. For
            // example, pasting "ab-c" inserts nothing.
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                return "";
            }

        }
    };

    /**
     * `onCompanyListner` receives the confirmed tag text, and `onCancle` is called from the cancel
     * button.
     */
    public interface OnClickListener {
        void onCompanyListner(String tag);

        void onCancle();
    }

    /**
     * Read only in `init()`, so it must be set before `create()`.
     */
    public void setMyTitle(String title) {
        this.title = title;
    }

    public InputIssueTagDialog(Context context) {
        super(context);
        initView();
    }

    public InputIssueTagDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    /**
     * The character filter runs before the 10-character length filter.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_input_issuetag, null);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        editTag = view.findViewById(R.id.edit_tag);
        tvTitle = view.findViewById(R.id.tv_title);
        positiveButton = view.findViewById(R.id.positiveButton);
        negativeButton = view.findViewById(R.id.negativeButton);
        editTag.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(10)});
        setContentView(view);
        KeyBordUtils.openKeyBord(editTag);
    }

    private void init() {
        // Confirm acts only when a listener is set and the text is non-empty. It then passes the
        // text, closes the keyboard and dismisses.
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (checkData()) {
                        listener.onCompanyListner(editTag.getText().toString());
                        KeyBordUtils.closeKeyBord(getContext());
                        dismiss();
                    }
                }
            }
        });
        // Cancel closes the keyboard and dismisses whether or not a listener is set.
        negativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancle();
                }
                KeyBordUtils.closeKeyBord(getContext());
                dismiss();
            }
        });

        // An empty title keeps whatever text the layout provides.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    private boolean checkData() {

        if (TextUtils.isEmpty(editTag.getText())) {
            Toast.makeText(getContext(), "请输入", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void create() {
        super.create();
        init();
    }

    /**
     * 直接创建dialog的类
     */
    public static class Builder {

        private String title;

        private OnClickListener listener;
        private boolean isCancelable;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setButtonListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Cancelable, listener and title are applied before `dialog.create()`, so `init()` sees
         * them when it wires the buttons.
         */
        public InputIssueTagDialog create() {
            InputIssueTagDialog dialog = new InputIssueTagDialog(context,
                    R.style.MyEditDialogStyle);
            dialog.setCancelable(isCancelable);
            dialog.setButtonClickListener(listener);
            dialog.setMyTitle(title);
            dialog.create();
            return dialog;
        }

    }

    public void setButtonClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
