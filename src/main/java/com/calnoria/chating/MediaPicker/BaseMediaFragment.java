/*
 * Base for media picker pages that holds the attached activity as context and a thumbnail loader;
 * subclasses report videos that are too large and error messages.
 */
package com.calnoria.chating.MediaPicker;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * 媒体选择页的基类：保存上下文和缩略图加载器。
 */
public abstract class BaseMediaFragment extends Fragment {
    protected Context mContext;
    protected MediaImageLoader mMediaImageLoader = new MediaImageLoader();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mContext stays null until the fragment is attached.
        mContext = activity;
    }

    /**
     * 选中的视频超过大小上限
     */
    public abstract void showMaxSizeListener();

    public abstract void errorMsg(String msg);
}
