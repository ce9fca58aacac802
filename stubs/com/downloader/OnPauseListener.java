// Stand-in for PRDownloader's OnPauseListener (com.mindorks.android:prdownloader, not served): called when a download has paused.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
