/*
 * Shows a bottom sheet of actions for a media item: share, unpin, delete, download and back.
 * Before showing it, the caller passes a listener, the owner's user id and flags through
 * setListener or setListener2, and can also call setCanDownLoad. initData then compares the owner
 * id with the current user's id to choose between the delete and unpin rows, and shows download
 * only when it is allowed. Each action row calls its matching listener method if a listener is set
 * and then dismisses, while back only dismisses.
 */
package com.calnoria.chating.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class MediaMoreDialog extends BaseBottomDialog {

    @BindView(R.id.ll_unpinned)
    LinearLayout unpinnedLayout;
    @BindView(R.id.ll_delete)
    LinearLayout deleteLayout;
    @BindView(R.id.ll_download)
    LinearLayout ll_download;

    private MoreListener listener;
    private String userId;
    /**
     * Only consulted when the item belongs to the current user.
     */
    private boolean isShowDel;
    /**
     * When true, it wins over isShowDel for the current user's own item.
     */
    private boolean isOnlyView;
    /**
     * Defaults to false, so the download row stays hidden unless setCanDownLoad(true) is called
     * before initData.
     */
    private boolean canDownLoad;
    private boolean isOpenDanmu;//弹幕开关
    private boolean isShowReward;//打赏

    public void setListener(MoreListener listener, String userId, boolean isShowDel,
                            boolean isOnlyView) {
        this.listener = listener;
        this.userId = userId;
        this.isShowDel = isShowDel;
        this.isOnlyView = isOnlyView;
    }

    /**
     * setListener plus the barrage state (onDanmu reports the switched value) and whether the
     * reward row shows.
     */
    public void setListener2(MoreListener listener, String userId, boolean isShowDel,
                             boolean isOnlyView, boolean isOpenDanmu, boolean isShowReward) {
        setListener(listener, userId, isShowDel, isOnlyView);
        this.isOpenDanmu = isOpenDanmu;
        this.isShowReward = isShowReward;
    }

    public void setCanDownLoad(boolean canDownLoad) {
        this.canDownLoad = canDownLoad;
    }

    @Override
    public void initData() {
        // StringUtils.equals treats two nulls as equal and a null against a value as unequal, so a
        // null userId matches only a null current id.
        if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) {
            unpinnedLayout.setVisibility(View.GONE);
            // For the current user's item: isShowDel true with isOnlyView false shows delete and
            // hides unpin, while isShowDel false or isOnlyView true shows unpin and hides delete.
            if (isShowDel) {
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.GONE);
                unpinnedLayout.setVisibility(View.VISIBLE);
            }
            if (isOnlyView) {
                deleteLayout.setVisibility(View.GONE);
                unpinnedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Other users' items always get unpin and never delete, whatever the flags say.
            unpinnedLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
        }

        if (canDownLoad) {
            ll_download.setVisibility(View.VISIBLE);
        } else {
            ll_download.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_more_back, R.id.ll_share, R.id.ll_unpinned, R.id.ll_delete, R.id.ll_download})
    public void onClick(View view) {
        // Branches by view id because one handler serves all five rows.
        if (view.getId() == R.id.ll_share) {
            if (listener != null) listener.onShare();
            dismiss();

        } else if (view.getId() == R.id.ll_unpinned) {
            if (listener != null) listener.onUnpinned();
            dismiss();

        } else if (view.getId() == R.id.ll_delete) {
            if (listener != null) listener.onDelete();
            dismiss();

        } else if (view.getId() == R.id.iv_more_back) {
            dismiss();
        } else if (view.getId() == R.id.ll_download) {
            if (listener != null) listener.onDownLoad();
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_media_more;
    }

    public interface MoreListener {
        void onShare();

        void onUnpinned();

        void onDelete();

        void onDownLoad();

        /** only the media pages with a barrage and a reward row answer these two */
        default void onDanmu(boolean isOpenDanmu) {
        }

        default void onReward() {
        }
    }
}
