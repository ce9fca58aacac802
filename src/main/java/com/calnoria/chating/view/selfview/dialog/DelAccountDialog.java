/*
 * A bottom dialog built on BaseBottomDialog with its layout from dialog_del_account, offering one
 * delete action and two cancel actions. All three tappable views route to itemClick: the cancel
 * views just dismiss, while the delete view first notifies the optional OnSelectListener and then
 * dismisses.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.view.activity.R;

/**
 * <pre>
 *     @desc   : 删除账号dialog
 * </pre>
 */
public class DelAccountDialog extends BaseBottomDialog{

    @BindView(R.id.img_head)
    RoundedImageView imgHead;

    OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_del_account;
    }

    @OnClick({R.id.tv_del, R.id.tv_cancel, R.id.iv_cancel_del})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel_del:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_del:
                // The listener is optional and the dialog closes either way; its arguments are
                // fixed, so it learns only that delete was tapped.
                if (listener != null)
                    listener.onSelect(0, "");
                dismiss();
                break;
        }
    }

    @Override
    public void initData() {
    }

}
