package com.calnoria.chating.view.activity.msgdetail;

import com.calnoria.chating.utils.DownloadFileTask;

/**
 * Download callback that shows a toast on the activity when the download ends. It holds this$0, so
 * the activity stays reachable for as long as this listener is referenced.
 */
class MediaScollMixLandActivity$27 implements DownloadFileTask.onDownFileListener {
    final  MediaScollMixLandActivity this$0;

    MediaScollMixLandActivity$27(MediaScollMixLandActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onDownEndListener() {
        this$0.showToastMessage("保存成功");
    }
}
