/*
 * A dialog, inflated from dialog_normal_layout2, that shows a title, a message or a
 * caller-supplied content view, a second text line held in litterMessage, and up to two text
 * buttons. Views are cached at construction; setters keep values in fields and several write to
 * views at once. create() runs init(), which reads the fields once to settle visibility, attach
 * button handlers and choose between message and content view. The nested Builder copies its
 * values, including a dismiss listener, into a new dialog and then calls create().
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

/**
 * <pre>
 *     @desc   : 带附加说明的选择弹窗
 * </pre>
 */
public class CustomMoreMsgDialog extends Dialog{

    private String title;
    private String message;
    /**
     * Written to tvLitterMsg only when non-empty; unlike the main message, its view is never
     * hidden for null or empty text.
     */
    private String litterMessage;
    /**
     * Null hides the matching button in init(); empty text keeps it visible.
     */
    private String positiveButtonText;
    private String negativeButtonText;
    /**
     * Called with this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE; taps do not dismiss the
     * dialog, so the listener must do that if wanted.
     */
    private DialogInterface.OnClickListener positiveButtonClickListener;
    private DialogInterface.OnClickListener negativeButtonClickListener;
    private TextView tvTitle;
    private TextView tvPositive;
    private TextView tvNegative;
    private TextView tvMessage;
    private TextView tvLitterMsg;
    private LinearLayout llContent;
    /**
     * Stored by the overridden setContentView and placed in llContent by init() only when message
     * is null.
     */
    private View contentView;

    public CustomMoreMsgDialog(Context context) {
        super(context);
        this.initView();
    }

    public CustomMoreMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.initView();
    }


    /**
     * Inflates with a null parent and supplies width matching the window and height wrapping
     * content through addContentView, since setContentView here only stores a view.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_normal_layout2, null);
        addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTitle = layout.findViewById(R.id.title);
        tvPositive = layout.findViewById(R.id.positiveButton);
        tvNegative = layout.findViewById(R.id.negativeButton);
        tvMessage = layout.findViewById(R.id.message);
        tvLitterMsg = layout.findViewById(R.id.litter_message);
        llContent = layout.findViewById(R.id.content);
    }

    /**
     * Runs once from create(). Example: title empty, message null, a content view set and both
     * button texts given: the title keeps its layout text, the content view fills llContent, the
     * message view is hidden and both buttons show.
     */
    private void init() {
        // TextUtils.isEmpty is true for null and empty, so either leaves the title view's existing
        // text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (positiveButtonText != null) {
            tvPositive.setText(positiveButtonText);
            if (positiveButtonClickListener != null) {
                tvPositive
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(CustomMoreMsgDialog.this,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }
        } else {
            tvPositive.setVisibility(View.GONE);
        }
        if (negativeButtonText != null) {
            tvNegative.setText(negativeButtonText);
            if (negativeButtonClickListener != null) {
                tvNegative
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(CustomMoreMsgDialog.this,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
            }
        } else {
            tvNegative.setVisibility(View.GONE);
        }

        // A non-null message wins; a content view set alongside it is never added.
        if (message != null) {
            tvMessage.setText(message);
        } else if (contentView != null) {
            llContent.removeAllViews();
            llContent.addView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if(!StringUtils.isEmpty(litterMessage)){
            tvLitterMsg.setText(litterMessage);
        }

        // Covers both null and empty; e.g. message "" is set as empty text above and hidden here.
        if (message == null || message.equals("")) {
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void create() {
        // super.create() first, then init(); values changed afterwards are not re-read by init().
        super.create();
        init();
    }

    /**
     * An overload of Dialog.setTitle(CharSequence): a String argument picks this method, while a
     * CharSequence-typed one reaches Dialog's version and skips the field.
     */
    public void setTitle(String title) {
        this.title = title;
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * Call after create(): setOnClickListener in init() makes the view clickable again.
     */
    public void setPositiveButtonEnable(boolean flag) {
        tvPositive.setClickable(flag);
    }

    public void setNegativeButtonEnable(boolean flag) {
        tvNegative.setClickable(flag);
    }

    public void setMessage(String message) {
        this.message = message;
        tvMessage.setText(message);
    }

    /**
     * setText(null) clears the view, which is what happens when the Builder had no text for it.
     */
    public void setLitterMessage(String msg) {
        this.litterMessage = msg;
        tvLitterMsg.setText(msg);
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        tvPositive.setText(positiveButtonText);
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        tvNegative.setText(negativeButtonText);
    }

    @Override
    public void setContentView(View view) {
        // Keeps the view for init() rather than replacing the window content and with it the
        // inflated layout.
        contentView = view;
    }


    /**
     * init() adds a handler only if this is non-null then; the handler reads the field on each
     * tap, so a later replacement takes effect.
     */
    public void setPositiveButtonClickListener(DialogInterface.OnClickListener positiveButtonClickListener) {
        this.positiveButtonClickListener = positiveButtonClickListener;
    }

    public void setNegativeButtonClickListener(DialogInterface.OnClickListener negativeButtonClickListener) {

        this.negativeButtonClickListener = negativeButtonClickListener;
    }

    /**
     * Thin wrapper over setOnDismissListener; the listener fires on any dismissal, including
     * cancel when the dialog is cancelable.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        setOnDismissListener(dismissListener);
    }

    public static class Builder {
        /**
         * Defaults to false; with no close icon in this dialog, closing then depends on code
         * calling dismiss, for example in a button listener.
         */
        private boolean isCancelable;
        private String title;
        private String message;
        private String litterMsg;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        private Context context;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The resource must be plain text, since the CharSequence from getText is cast to String.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setLitterMessage(String message) {
            this.litterMsg = message;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Everything is set before dialog.create() applies it.
         */
        public CustomMoreMsgDialog create() {
            // Builds a new dialog themed with MyDialogStyle on each call; setters come first so
            // init() in create() sees every value.
            CustomMoreMsgDialog dialog = new CustomMoreMsgDialog(context, R.style.MyDialogStyle);
            dialog.setTitle(title);
            dialog.setContentView(contentView);
            dialog.setMessage(message);
            dialog.setLitterMessage(litterMsg);
            dialog.setCancelable(isCancelable);
            dialog.setNegativeButtonClickListener(negativeButtonClickListener);
            dialog.setPositiveButtonClickListener(positiveButtonClickListener);
            dialog.setDismissListener(dismissListener);
            dialog.setNegativeButtonText(negativeButtonText);
            dialog.setPositiveButtonText(positiveButtonText);
            dialog.create();
            return dialog;
        }

    }
}
