// Stand-in for PRDownloader's OnCancelListener (com.mindorks.android:prdownloader, not served): called when a download has been cancelled and its partial file removed.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
