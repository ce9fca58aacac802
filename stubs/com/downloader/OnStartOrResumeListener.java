// Stand-in for PRDownloader's OnStartOrResumeListener (com.mindorks.android:prdownloader, not served): called when a download starts or resumes.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
