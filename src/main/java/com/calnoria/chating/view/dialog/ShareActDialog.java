/*
 * Shows a top dialog with a share image and a close button; tapping share calls the listener's
 * onShare if one is set and then dismisses, while close only dismisses.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.calnoria.chating.Base.BaseTopDialog;
import com.calnoria.chating.view.activity.R;

public class ShareActDialog extends BaseTopDialog {

    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Read when the click happens rather than in initData, so it can be set at any time before a
     * tap.
     */
    private ShareListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_act;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses even when no listener is set, so the tap always closes the dialog.
                if (listener != null) listener.onShare();
                dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface ShareListener {
        void onShare();
    }
}
