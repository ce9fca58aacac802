/*
 * A bottom dialog of live-room actions. It shows one of two layouts depending on isMaster, and for
 * the master it shows the beauty row only when liveMode is 0. Each tap forwards to the matching
 * MoreListener callback, if a listener is set, and then dismisses the dialog. setListener must
 * supply its values before initData reads them.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;

public class LiveMoreDialog extends BaseBottomDialog {
    @BindView(R.id.layout_user)
    LinearLayout layout_user;
    @BindView(R.id.layout_master)
    LinearLayout layout_master;
    @BindView(R.id.ll_beauty)
    LinearLayout ll_beauty;

    private String userId;
    private boolean isMaster;
    /**
     * The default of 2 means the beauty row stays hidden if setListener is never called.
     */
    private int liveMode = 2;

    private MoreListener listener;

    /**
     * These values only shape the layout if they are set before initData runs, because initData
     * reads them once.
     */
    public void setListener(MoreListener listener, String userId, boolean isMaster, int liveMode) {
        this.listener = listener;
        this.userId = userId;
        this.isMaster = isMaster;
        this.liveMode = liveMode;

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_more;
    }

    @Override
    public void initData() {

        // Example: isMaster true with liveMode 0 shows the master layout with beauty visible,
        // while liveMode 2 shows it with beauty hidden. With isMaster false, only the user layout
        // shows.
        if (isMaster) {
            layout_master.setVisibility(View.VISIBLE);
            layout_user.setVisibility(View.GONE);
            if (liveMode == 0) {
                ll_beauty.setVisibility(View.VISIBLE);
            } else {
                ll_beauty.setVisibility(View.GONE);
            }
        } else {
            layout_master.setVisibility(View.GONE);
            layout_user.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Every handled id dismisses the dialog, even when no listener is set. Callbacks run before
     * dismiss.
     */
    @OnClick({R.id.ll_beauty, R.id.ll_share, R.id.iv_more_back, R.id.ll_clear_master, R.id.ll_unpinned, R.id.ll_bg, R.id.ll_clear, R.id.ll_change_model, R.id.ll_link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more_back:
                dismiss();
                break;
            case R.id.ll_beauty:
                if (listener != null) {
                    listener.onBeauty();
                }
                dismiss();
                break;
            case R.id.ll_share:
                if (listener != null) {
                    listener.onShare();
                }
                dismiss();
                break;
            case R.id.ll_unpinned:
                if (listener != null) {
                    listener.onUnpinned();
                }
                dismiss();
                break;
            case R.id.ll_bg:
                if (listener != null) {
                    listener.onBg();
                }
                dismiss();
                break;
            case R.id.ll_change_model:
                if (listener != null) {
                    listener.onChangeModel();
                }
                dismiss();
                break;
            // The clear rows of the master and user layouts both map to the same onClearScreen
            // callback.
            case R.id.ll_clear_master:
            case R.id.ll_clear:
                if (listener != null) {
                    listener.onClearScreen();
                }
                dismiss();
                break;
            // This row only shows a fixed toast and notifies no listener.
            case R.id.ll_link:
                showToastMessage("功能开发中");
                dismiss();
                break;
        }
    }


    /**
     * One callback per action row. Back and the link row have no callback.
     */
    public interface MoreListener {
        void onBeauty();

        void onShare();

        void onUnpinned();

        void onBg();

        void onChangeModel();

        void onClearScreen();
    }
}
