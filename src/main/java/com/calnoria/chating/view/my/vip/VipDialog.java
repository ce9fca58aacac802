/*
 * Centered dialog built from the dialog_vip layout, where tapping the close image dismisses it; a
 * ShareListener callback can also be stored on it through setListener.
 */
package com.calnoria.chating.view.my.vip;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.view.activity.R;

public class VipDialog extends BaseCenterDialog {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private ShareListener listener;
    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * Requires iv_close to be bound already, because it registers the click handler directly on
     * that view.
     */
    @Override
    public void initData() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vip;
    }
    public interface ShareListener{
        public void onShare();
    }
}
