/*
 * Builds an informational dialog with a title, an optional message and a single OK button. Builder
 * stores the text, button colour, listener and cancel flag. create() inflates dialog_confirm into
 * a dialog themed with R.style.Dialog, fills in or hides the views from those values, and wires
 * the button. It returns the dialog without showing it.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String titleText;
        private String messageText;
        private String positiveButtonText;
        private int positiveButtonTextColor;
        private OnClickListener positiveButtonClickListener;
        /**
         * Defaults to true. The one flag drives both setCancelable and setCanceledOnTouchOutside,
         * so false also blocks cancelling with the back key and leaves the button as the only way
         * to close the dialog.
         */
        private boolean mOutsideCancle = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The cast needs a plain string resource: a styled one yields a non-String CharSequence,
         * and the cast throws ClassCastException.
         */
        public Builder setTitle(int title) {
            this.titleText = (String) context.getText(title);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean outsideCancle) {
            this.mOutsideCancle = outsideCancle;
            return this;
        }

        public Builder setPositiveButtonTextColor(int color) {
            positiveButtonTextColor = color;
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

        /**
         * Sets only the text and keeps any listener given earlier. With no listener at all, the
         * button just dismisses.
         */
        public Builder setPositiveButton(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public ConfirmDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ConfirmDialog dialog = new ConfirmDialog(context, R.style.Dialog);
            dialog.setCancelable(mOutsideCancle);
            dialog.setCanceledOnTouchOutside(mOutsideCancle);
            View layout = inflater.inflate(R.layout.dialog_confirm, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            TextView dh_title = layout.findViewById(R.id.title);
            TextView dh_msg = layout.findViewById(R.id.message);
            TextView btnOK = layout.findViewById(R.id.sureBtn);
            //set the dialog text
            dh_title.setText(titleText);
            // set the message
            if (messageText != null) {
                dh_msg.setVisibility(View.VISIBLE);
                dh_msg.setText(messageText);
            } else {
                // With no message, the title's bottom padding is set to zero so no gap is left
                // where the message would be.
                dh_msg.setVisibility(View.GONE);
                dh_title.setPadding(dh_title.getPaddingLeft(),
                        dh_title.getPaddingTop(), dh_title.getPaddingRight(), 0);
            }
            // Visibility is decided after the text was set above: a null or empty titleText hides
            // the title entirely.
            if (!StringUtils.isEmpty(titleText)) {
                dh_title.setVisibility(View.VISIBLE);
                dh_title.setText(titleText);
            } else {
                dh_title.setVisibility(View.GONE);
            }
            // A null text falls back to the confirmdialog_btntext resource, and in that case any
            // colour set is not applied.
            if (positiveButtonText != null) {
                btnOK.setText(positiveButtonText);
                // 0 means no color was set; opaque color ints are negative
                if (positiveButtonTextColor != 0) {
                    btnOK.setTextColor(positiveButtonTextColor);
                }
            } else {
                btnOK.setText(R.string.confirmdialog_btntext);
            }

            // With a listener, the listener receives the dialog and BUTTON_POSITIVE and must
            // dismiss the dialog itself; without one, the click just dismisses.
            btnOK.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (positiveButtonClickListener != null) {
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
