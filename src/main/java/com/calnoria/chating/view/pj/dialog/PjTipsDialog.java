/*
 * Builds a themed tip dialog with an optional title, up to two message lines and one confirm
 * button, configured through a chained Builder. Callers set fields on the Builder and then call
 * create(), which inflates the layout, hides each message view left null and hides the title when
 * it is null or empty. create() also applies the cancel setting and wires the button. The button
 * forwards to the supplied listener with BUTTON_POSITIVE, or just dismisses the dialog when no
 * listener was given. The dialog is returned without being shown.
 */
package com.calnoria.chating.view.pj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class PjTipsDialog extends Dialog {

    public PjTipsDialog(Context context) {
        super(context);
    }

    public PjTipsDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String titleText;
        private String messageText;
        private String messageText2;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        /**
         * Defaults to true, and create() applies it to both back-key cancelling and touch-outside
         * cancelling, so false leaves the button as the only way to close.
         */
        private boolean mOutsideCancle = true;
        /**
         * Zero means unset: create() keeps the layout's own text colour when this is 0.
         */
        private int positiveButtonTextColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            // getText returns a CharSequence, so this cast throws ClassCastException for a styled
            // string resource that is not a plain String.
            this.titleText = (String) context.getText(title);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean outsideCancle) {
            this.mOutsideCancle = outsideCancle;
            return this;
        }

        public Builder setPositiveButtonTextColor(int color) {
            this.positiveButtonTextColor = color;
            return this;
        }

        public Builder setTitle(String title) {
            this.titleText = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.messageText = message;
            return this;
        }

        public Builder setMessage2(String message) {
            this.messageText2 = message;
            return this;
        }

        public Builder setPositiveButton(int btnText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(btnText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveBtnText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveBtnText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Only replaces the label; a listener set by an earlier call is kept.
         */
        public Builder setPositiveButton(String positiveBtnText) {
            this.positiveButtonText = positiveBtnText;
            return this;
        }

        public PjTipsDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final PjTipsDialog dialog = new PjTipsDialog(context, R.style.Dialog);
            // The one flag drives both cancel modes.
            dialog.setCancelable(mOutsideCancle);
            dialog.setCanceledOnTouchOutside(mOutsideCancle);

            final View layout = inflater.inflate(R.layout.dialog_pj_tips, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView title = ((TextView) layout.findViewById(R.id.title));
            TextView message = ((TextView) layout.findViewById(R.id.message));
            TextView message2 = ((TextView) layout.findViewById(R.id.message2));
            TextView sureBtn = ((TextView) layout.findViewById(R.id.sureBtn));

            title.setText(titleText);
            if (messageText != null) {
                message.setVisibility(View.VISIBLE);
                message.setText(messageText);
            } else {
                message.setVisibility(View.GONE);
                // With no first message, the title's bottom padding is dropped to 0 while its
                // other sides are kept.
                title.setPadding(title.getPaddingLeft(), title.getPaddingTop(), title.getPaddingRight(), 0);
            }
            if (messageText2 != null) {
                message2.setVisibility(View.VISIBLE);
                message2.setText(messageText2);
            } else {
                message2.setVisibility(View.GONE);
            }
            // set the title
            if (!StringUtils.isEmpty(titleText)) {
                title.setVisibility(View.VISIBLE);
                title.setText(titleText);
            } else {
                title.setVisibility(View.GONE);
            }

            // set the confirm button
            if (positiveButtonText != null) {
                sureBtn.setText(positiveButtonText);
                // The colour is applied only together with a custom label; the default label below
                // keeps the layout's colour.
                if (positiveButtonTextColor != 0) {
                    sureBtn.setTextColor(positiveButtonTextColor);
                }
            } else {
                // Used when no label was set, for example when the Builder only received a
                // listener via setMessage calls and no setPositiveButton call.
                sureBtn.setText(R.string.confirmdialog_btntext);
            }
            sureBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (positiveButtonClickListener != null) {
                        // With a listener present the dialog is not dismissed here, so the
                        // listener must call dismiss itself if it should close.
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
