// Stand-in for PRDownloader's Progress (com.mindorks.android:prdownloader, not served): bytes of a
// download received so far, out of its whole size.
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
