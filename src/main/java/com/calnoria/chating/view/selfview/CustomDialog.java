/*
 * Builds a dialog with a title, a message and up to two buttons, all laid out in code on a rounded
 * white panel. The Builder stores text and listeners, and create() assembles the views in a fixed
 * order: title, message, a 1 px rule, then the button row. The title and message are hidden when
 * empty. A button appears only when its text is non-null, and the rule and the row are hidden when
 * neither button has text. A click calls the button's listener with the dialog and the button
 * constant; without a listener it only dismisses.
 */
package com.calnoria.chating.view.selfview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;

/**
 * 通用提示弹窗：标题、内容、取消/确定两个按钮
 * 按钮文字为 null 时不显示该按钮；点击按钮只回调监听，是否关闭由监听决定
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each setter returns the builder for chaining; nothing is built until create().
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        /**
         * Defaults to true, so back press and outside touch can close the dialog unless this is
         * turned off.
         */
        private boolean isCancelable = true;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            // The theme resource supplies the window styling; the content below is built by hand.
            final CustomDialog dialog = new CustomDialog(context, R.style.MyDialogStyle);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (20 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(10 * density);
            root.setBackground(bg);

            TextView tvTitle = new TextView(context);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTextSize(17);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(0xFF333333);
            tvTitle.setPadding(pad, pad, pad, 0);
            // TextUtils.isEmpty treats null and "" alike, so either value removes the title from
            // the layout.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvMessage = new TextView(context);
            tvMessage.setGravity(Gravity.CENTER);
            tvMessage.setTextSize(15);
            tvMessage.setTextColor(0xFF666666);
            tvMessage.setPadding(pad, pad, pad, pad);
            if (TextUtils.isEmpty(message)) {
                tvMessage.setVisibility(View.GONE);
            } else {
                tvMessage.setText(message);
            }
            root.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            // A one-pixel rule between the message and the buttons.
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (48 * density)));
            // The negative button is added first, so it sits on the left of the positive one.
            if (negativeButtonText != null) {
                addButton(buttons, dialog, negativeButtonText, 0xFF999999,
                        negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            }
            // The vertical divider is added only when both buttons exist, so a single button fills
            // the whole row.
            if (negativeButtonText != null && positiveButtonText != null) {
                View divider = new View(context);
                divider.setBackgroundColor(0xFFE5E5E5);
                buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (positiveButtonText != null) {
                addButton(buttons, dialog, positiveButtonText, 0xFFFF6A3C,
                        positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            }
            // With no buttons the rule and the row are also removed, leaving only the text.
            if (negativeButtonText == null && positiveButtonText == null) {
                line.setVisibility(View.GONE);
                buttons.setVisibility(View.GONE);
            }

            // Fixed at 280 dp wide; at density 3 this is 840 px, with 60 px padding around the
            // text.
            dialog.setContentView(root, new ViewGroup.LayoutParams((int) (280 * density),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(isCancelable);
            return dialog;
        }

        /**
         * which is DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE and is passed through to the
         * listener unchanged.
         */
        private void addButton(LinearLayout parent, final CustomDialog dialog, String text, int color,
                               final DialogInterface.OnClickListener listener, final int which) {
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(16);
            button.setTextColor(color);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener receives the dialog but is not followed by dismiss(), so it must
                    // close the dialog itself if needed.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Zero width with weight 1 gives each button an equal share of the row beside the 1 px
            // divider.
            parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
