package com.calnoria.chating.view.activity.msgdetail;

import com.calnoria.chating.utils.DownloadFileTask;

/**
 * Download callback that shows a toast on the activity when the download ends. It holds the activity, so
 * the activity stays reachable for as long as this listener is referenced.
 */
class DownloadSavedToastListener implements DownloadFileTask.onDownFileListener {
    final  MediaScollMixLandActivity activity;

    DownloadSavedToastListener(MediaScollMixLandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownEndListener() {
        activity.showToastMessage("保存成功");
    }
}
