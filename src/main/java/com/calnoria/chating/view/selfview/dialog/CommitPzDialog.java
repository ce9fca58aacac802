/*
 * Shows a custom-layout dialog with a title, either a message or a caller-supplied content view,
 * and up to two buttons whose clicks go to DialogInterface.OnClickListener callbacks. The
 * constructors inflate dialog_commit_pz and cache its views. The setters then mostly store values;
 * the text setters also write the TextViews at once. create() applies everything through init().
 * Builder collects the values, replays them through those setters and calls create(). Listeners,
 * typefaces or a content view changed later reach the screen only if create() runs again.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;

public class CommitPzDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvNegative;
    private TextView tvPositive;
    private TextView tvMessage;
    private LinearLayout llContent;

    private String title;
    private String negativeButtonText;
    private String positiveButtonText;
    private String message;
    private View contentView;
    private Typeface titleTypeFace;
    private Typeface contentTypeFace;

    private OnClickListener positiveButtonClickListener, negativeButtonClickListener;

    public CommitPzDialog(Context context) {
        super(context);
        initView();
    }

    public CommitPzDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * Both constructors run this, so the view fields are set before any setter can use them. The
     * layout is attached with addContentView, which leaves the overridden setContentView free to
     * only store a view.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewCommit = inflater.inflate(R.layout.dialog_commit_pz, null);
        addContentView(viewCommit, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvTitle = viewCommit.findViewById(R.id.title);
        tvPositive = viewCommit.findViewById(R.id.positiveButton);
        tvNegative = viewCommit.findViewById(R.id.negativeButton);
        tvMessage = viewCommit.findViewById(R.id.message);
        llContent = viewCommit.findViewById(R.id.content);
    }

    /**
     * Applies the stored fields in order: typefaces, then buttons, then body. A button whose text
     * is null is hidden. A button that has text but no listener stays visible and gets no click
     * handler here.
     */
    private void init() {
        //set title tv content
        tvTitle.setTypeface(titleTypeFace);
        tvMessage.setTypeface(contentTypeFace);
        //set the confirm button
        if (positiveButtonText != null) {
            tvPositive.setText(positiveButtonText);
            if (positiveButtonClickListener != null) {
                tvPositive.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Wraps the view click so the listener receives this dialog and
                        // BUTTON_POSITIVE; closing the dialog is left to the listener.
                        positiveButtonClickListener.onClick(CommitPzDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
        } else {
            tvPositive.setVisibility(View.GONE);
        }
        //set the cancel button
        if (negativeButtonText != null) {
            tvNegative.setText(negativeButtonText);
            if (negativeButtonClickListener != null) {
                tvNegative.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(CommitPzDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
        } else {
            tvNegative.setVisibility(View.GONE);
        }
        // A message takes priority, and the content view replaces llContent's children only when
        // message is null. For example, message "" with a content view shows neither: the content
        // view is skipped, and the check below hides the empty TextView.
        if (message != null) {
            tvMessage.setText(message);
        } else if (contentView != null) {
            llContent.removeAllViews();
            llContent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Hides the message view for both null and empty text, so it is hidden whenever the
        // content view is used.
        if (message == null || message.equals("")) {
            tvMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Builder.create() calls this after all the setters. init() runs on every call and re-applies
     * the current fields.
     */
    @Override
    public void create() {
        super.create();
        init();
    }

    /**
     * Only toggles clickability. View.setOnClickListener makes a view clickable again, so calling
     * this before create() is undone when init() attaches the listeners.
     */
    public void setPositiveButtonEnable(boolean enable) {
        tvPositive.setClickable(enable);
    }

    public void setNegativeButtonEnable(boolean enable) {
        tvNegative.setClickable(enable);
    }

    public void setTitle(String title) {
    }

    public void setContentTypeFace(Typeface contentTypeFace) {
        this.contentTypeFace = contentTypeFace;
    }

    public void setMessage(String message) {
        this.message = message;
        tvMessage.setText(message);
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        tvPositive.setText(positiveButtonText);
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        tvNegative.setText(negativeButtonText);
    }

    /**
     * Only stores the view. init() later places it inside llContent rather than replacing the
     * whole dialog layout, and only when no message is set.
     */
    @Override
    public void setContentView(View view) {
        this.contentView = view;
    }

    public void setTitleTypeFace(Typeface titleTypeFace) {
        this.titleTypeFace = titleTypeFace;
    }

    public void setPositiveButtonClickListener(OnClickListener positiveButtonClickListener) {
        this.positiveButtonClickListener = positiveButtonClickListener;
    }

    public void setNegativeButtonClickListener(OnClickListener negativeButtonClickListener) {
        this.negativeButtonClickListener = negativeButtonClickListener;
    }

    public void setDismissListener(OnDismissListener onDismissListener) {
        setOnDismissListener(onDismissListener);
    }

    /**
     * Fields left unset stay null or false. An unset button text therefore hides that button, and
     * the dialog is not cancelable unless setCancelable(true) is called.
     */
    public static class Builder {
        private String title;
        private String negativeButtonText;
        private String positiveButtonText;
        private String message;
        private View contentView;
        private Context context;
        private OnClickListener positiveButtonClickListener, negativeButtonClickListener;
        private Typeface titleTypeFace;
        private Typeface contentTypeFace;
        private OnDismissListener dismissListener;
        private boolean isCancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The int overloads read a string resource, and the cast needs plain text: a styled
         * resource yields a CharSequence that is not a String, and the cast throws
         * ClassCastException.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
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

        public Builder setPositiveButton(int positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setDismissListener(OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Unlike the other setters, these two return void, so they cannot be chained.
         */
        public void setTitleTypeFace(Typeface titleTypeFace) {
            this.titleTypeFace = titleTypeFace;
        }

        public void setContentTypeFace(Typeface contentTypeFace) {
            this.contentTypeFace = contentTypeFace;
        }

        /**
         * Uses the MyDialogStyle theme. Listeners and visibility are applied only by init() inside
         * dialog.create(), so the order of the setter calls matters only for the two
         * content-typeface calls, where the later one wins.
         */
        public CommitPzDialog create() {
            CommitPzDialog dialog = new CommitPzDialog(context, R.style.MyDialogStyle);
            dialog.setTitle(title);
            dialog.setContentView(contentView);
            dialog.setContentTypeFace(titleTypeFace);   //错误代码
            dialog.setMessage(message);
            dialog.setCancelable(isCancelable);

            dialog.setNegativeButtonClickListener(negativeButtonClickListener);
            dialog.setPositiveButtonClickListener(positiveButtonClickListener);
            dialog.setDismissListener(dismissListener);

            dialog.setNegativeButtonText(negativeButtonText);
            dialog.setPositiveButtonText(positiveButtonText);
            dialog.setTitleTypeFace(titleTypeFace);
            dialog.setContentTypeFace(contentTypeFace);
            // Must come last because init() reads everything set above. The returned dialog is
            // created but not shown.
            dialog.create();
            return dialog;
        }
    }
}
