// Stand-in for PRDownloader's OnProgressListener (com.mindorks.android:prdownloader, not served):
// told, on the main thread, how many bytes of a download have arrived.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
