/*
 * Bottom menu for a labelled picture that offers add, delete and set-as-head actions. Each action
 * is passed to a MoreListener and then closes the menu; the back icon only closes it. setListener
 * must run before initData, since initData reads canDelete to show or hide the delete row. Without
 * that call canDelete stays false and the row is hidden.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;

public class LabelPictureMoreDialog extends BaseBottomDialog {

    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;

    private MoreListener listener;
    private String userId;
    private boolean canDelete;//true 可删除 false不可删除


    public LabelPictureMoreDialog() {

    }


    public void setListener(MoreListener listener, String userId,boolean canDelete) {
        this.listener = listener;
        this.userId = userId;
        this.canDelete=canDelete;
    }


    @Override
    public void initData() {
        if (canDelete) {
            ll_delete.setVisibility(View.VISIBLE);
        } else {
            ll_delete.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_label_picture;
    }


    @OnClick({R.id.ll_add, R.id.ll_delete, R.id.ll_set_head, R.id.iv_more_back})
    public void onClick(View view) {
        // A null listener is allowed: the action is skipped, but the menu still closes.
        if (view.getId() == R.id.ll_add) {
            if (listener != null) {
                listener.onAdd();
            }
            dismiss();
        } else if (view.getId() == R.id.ll_delete) {
            if (listener != null) {
                listener.onDelete();
            }
            dismiss();
        } else if (view.getId() == R.id.ll_set_head) {
            if (listener != null) {
                listener.onSetHead();
            }
            dismiss();
        } else if (view.getId() == R.id.iv_more_back) {
            dismiss();
        }
    }


    /**
     * Callbacks run from onClick just before the dialog dismisses itself.
     */
    public interface MoreListener {

        void onAdd();

        void onDelete();

        void onSetHead();
    }

}
