/*
 * A dialog, inflated from dialog_more_layout, that shows a message or a caller-supplied content
 * view, up to two text buttons and a close icon. The layout is inflated and its views cached at
 * construction, so setters can write to them; most setters also keep the value in a field.
 * create() then runs init(), which reads those fields once to hide unused buttons, attach click
 * handlers and choose between message and content view. The nested Builder copies its values into
 * a fresh dialog and calls create(), so init() sees every value.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;

/**
 * <pre>
 *     @desc   : 选择弹窗
 * </pre>
 */
public class CustomMoreDialog extends Dialog {

    private String title;
    private String message;
    /**
     * Null hides the button in init(); any non-null text, even empty, keeps it visible.
     */
    private String positiveButtonText;
    private String negativeButtonText;
    /**
     * Called with this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE; a button tap does not
     * dismiss the dialog, so a listener that wants it closed must dismiss it.
     */
    private DialogInterface.OnClickListener positiveButtonClickListener;
    private DialogInterface.OnClickListener negativeButtonClickListener;
    private Typeface titleTypeFace;
    private Typeface contentTypeFace;
    private TextView tvTitle;
    private TextView tvPositive;
    private TextView tvNegative;
    private TextView tvMessage;
    private LinearLayout llContent;
    /**
     * Held here rather than set as window content, because setContentView is overridden to store
     * it; init() puts it inside llContent only when message is null.
     */
    private View contentView;
    private ImageView imgClose;

    public CustomMoreDialog(Context context) {
        super(context);
        this.initView();
    }

    public CustomMoreDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means the layout root's own attributes are not applied; the LayoutParams
        // below supply width matching the window and height wrapping content.
        View layout = inflater.inflate(R.layout.dialog_more_layout, null);
        addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTitle = layout.findViewById(R.id.title);
        tvPositive = layout.findViewById(R.id.positiveButton);
        tvNegative = layout.findViewById(R.id.negativeButton);
        tvMessage = layout.findViewById(R.id.message);
        llContent = layout.findViewById(R.id.content);
        imgClose = layout.findViewById(R.id.img_close);
    }

    /**
     * Turns the stored fields into view state and is meant to run once, from create(). Example:
     * positive text OK, negative text null, message Sure: the negative button is gone, the
     * positive one reads OK and forwards taps to its listener, and the message shows.
     */
    private void init() {
        // The close icon dismisses whenever it is visible; isShowClose only toggles its
        // visibility.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomMoreDialog.this.dismiss();
            }
        });
        if (positiveButtonText != null) {
            tvPositive.setText(positiveButtonText);
            tvPositive.setTypeface(contentTypeFace);
            // Without a listener the button still shows its text but gets no click handler here.
            if (positiveButtonClickListener != null) {
                tvPositive
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(CustomMoreDialog.this,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }
        } else {
            tvPositive.setVisibility(View.GONE);
        }
        if (negativeButtonText != null) {
            tvNegative.setText(negativeButtonText);
            tvNegative.setTypeface(contentTypeFace);
            if (negativeButtonClickListener != null) {
                tvNegative
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(CustomMoreDialog.this,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
            }
        } else {
            tvNegative.setVisibility(View.GONE);
        }

        // A non-null message takes precedence: when both a message and a content view are set, the
        // content view is never added.
        if (message != null) {
            tvMessage.setText(message);
            tvMessage.setTypeface(contentTypeFace);
        } else if (contentView != null) {
            llContent.removeAllViews();
            llContent.addView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Null and empty messages both end hidden; e.g. message "" passes the first branch with
        // empty text and is then hidden here.
        if (message == null || message.equals("")) {
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void create() {
        // super.create() runs first so the dialog exists before init() adjusts its views; fields
        // changed after this are not re-read.
        super.create();
        init();
    }

    /**
     * Changes clickability only, not appearance. Call it after create(): init() attaches the click
     * listener through setOnClickListener, which makes the view clickable again.
     */
    public void setPositiveButtonEnable(boolean flag) {
        tvPositive.setClickable(flag);
    }

    public void setNegativeButtonEnable(boolean flag) {
        tvNegative.setClickable(flag);
    }

    public void setTitle(String title) {
    }

    /**
     * Updates the text at once, but visibility is decided only in init(), so text set after
     * create() does not reshow a message view hidden there.
     */
    public void setMessage(String message) {
        this.message = message;
        tvMessage.setText(message);
    }

    public void isShowClose(boolean isShow){
        imgClose.setVisibility(isShow?View.VISIBLE:View.GONE);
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
     * Stores the view for init() instead of replacing the window content, which would drop the
     * layout inflated in initView().
     */
    @Override
    public void setContentView(View view) {
        contentView = view;
    }

    public void setTitleTypeFace(Typeface typeface) {
        this.titleTypeFace = typeface;
    }

    public void setContentTypeFace(Typeface typeface) {
        this.contentTypeFace = typeface;
    }

    /**
     * init() attaches a button handler only if this is non-null at that time; the handler reads
     * the field on each tap, so a later replacement still takes effect.
     */
    public void setPositiveButtonClickListener(DialogInterface.OnClickListener positiveButtonClickListener) {
        this.positiveButtonClickListener = positiveButtonClickListener;
    }

    public void setNegativeButtonClickListener(DialogInterface.OnClickListener negativeButtonClickListener) {

        this.negativeButtonClickListener = negativeButtonClickListener;
    }

    /**
     * Holds settings without touching any view; create() copies them into a new dialog themed with
     * MyDialogStyle.
     */
    public static class Builder {
        /**
         * Defaults to false, so unless setCancelable(true) is called the dialog cannot be
         * cancelled and its close icon is hidden.
         */
        private boolean isCancelable;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private Typeface titleTypeFace;
        private Typeface contentTypeFace;
        private View contentView;
        private Context context;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The string resource must be plain text: getText returns a CharSequence, which is cast to
         * String.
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

        public void setTitleTypeFace(Typeface typeface) {
            this.titleTypeFace = typeface;
        }

        public void setContentTypeFace(Typeface typeface) {
            this.contentTypeFace = typeface;
        }

        /**
         * All fields must be set before dialog.create() applies them.
         */
        public CustomMoreDialog create() {
            CustomMoreDialog dialog = new CustomMoreDialog(context, R.style.MyDialogStyle);
            dialog.setTitle(title);
            dialog.setContentView(contentView);
            dialog.setContentTypeFace(titleTypeFace);

            dialog.setMessage(message);
            dialog.setCancelable(isCancelable);
            // The close icon is visible exactly when the dialog is cancelable, so both ways out
            // follow one flag.
            dialog.isShowClose(isCancelable);
            dialog.setNegativeButtonClickListener(negativeButtonClickListener);
            dialog.setPositiveButtonClickListener(positiveButtonClickListener);
            dialog.setNegativeButtonText(negativeButtonText);
            dialog.setPositiveButtonText(positiveButtonText);
            dialog.setTitleTypeFace(titleTypeFace);
            dialog.setContentTypeFace(contentTypeFace);
            dialog.create();
            return dialog;
        }

    }
}
