/*
 * Shows a full-screen translucent text-input dialog that is built and given its layout by the
 * nested Builder, and is closed either by a tap on the container or by the container's height
 * change. The Builder sets the content view and wires the send button before the dialog is shown.
 * onCreate then finds the same container to add the two dismissal listeners, so the layout must
 * already be set when the dialog is first created. A send press hands the edit text's text to the
 * OnSendListener and then empties the field.
 */
package com.calnoria.chating.view.selfview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.calnoria.chating.view.activity.R;

/**
 * 输入弹出框
 */
public class InputNormalDialog extends Dialog {
    private static final String TAG = "test InputDialog";
    private Button publicBtn;
    private ProgressBar publicPro;
    /**
     * Largest pre-change container height seen so far. It starts at 0 and only grows.
     */
    private int maxHeight;

    public InputNormalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Works only because Builder.create() set the content view before the dialog was first
        // shown. Otherwise findViewById returns null here.
        findViewById(R.id.id_live_input_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps a tap that lands while the dialog is already closing from
                // calling dismiss again.
                if (InputNormalDialog.this.isShowing())
                    InputNormalDialog.this.dismiss();
            }
        });
        findViewById(R.id.id_live_input_container).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int oldHeight = oldBottom - oldTop;
                // The max is raised from the old height before the test below, so the height just
                // left counts toward the limit the new height is checked against.
                if (oldHeight > maxHeight) {
                    maxHeight = oldHeight;
                }
                int newHeiht = bottom - top;
                Log.e(TAG, "onLayoutChange: OLD: " + oldHeight + " new: " + newHeiht);
                // Dismisses when the height grew by more than 50 px and is at most the max.
                // Example: max 1800, old 1000, new 1100 or new 1800 gives dismiss.
                // oldHeight > 0 skips the first layout, whose old bounds are all zero.
                if (oldHeight > 0 && newHeiht - oldHeight > 50 && newHeiht <= maxHeight) {
                    //代表软键盘被缩小
                    InputNormalDialog.this.dismiss();
                }
            }
        });
        publicBtn = findViewById(R.id.id_live_input_public);
        publicPro = findViewById(R.id.id_live_input_public_progress);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * content is the typed text. The Builder's send button always passes false for isPrivate.
     */
    public interface OnSendListener {
        void OnSend(String content, boolean isPrivate);
    }

    public static class Builder {

        private boolean isCancelable = true;
        private boolean isSecretEnable = true;
        private int contentViewId = R.layout.text_input;
        /**
         * The default only logs, so without setSendListener a send press clears the field and
         * nothing else happens.
         */
        private OnSendListener onSendListener = new OnSendListener() {
            @Override
            public void OnSend(String content, boolean isPrivate) {
                Log.i(TAG, "没有设置点击事件");
            }
        };

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setSecretEnable(boolean isSecretEnable) {
            this.isSecretEnable = isSecretEnable;
            return this;
        }

        public Builder setSendListener(OnSendListener listener) {
            this.onSendListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog. It sets the layout and cancelable flag before returning,
         * and leaves showing to the caller.
         */
        public InputNormalDialog create() {
            final InputNormalDialog inputDialog = new InputNormalDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            inputDialog.setContentView(contentViewId);
            inputDialog.setCancelable(isCancelable);

            // Captured by the click listener below and read at click time, so it always sends the
            // field's current text.
            EditText topEdit = inputDialog.findViewById(R.id.id_live_input_edit);
            /* public点击事件 */
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.id_live_input_public) {
                        onSendListener.OnSend(topEdit.getText().toString(), false);
                        // Cleared only after OnSend returns, so the listener receives the text
                        // before it is erased.
                        topEdit.setText("");
                    }
                }
            };

            inputDialog.findViewById(R.id.id_live_input_public).setOnClickListener(clickListener);
            return inputDialog;
        }
    }

}
