// Stand-in for PRDownloader's Status (com.mindorks.android:prdownloader, not served): the state of
// a download id; UNKNOWN for an id that is not (or no longer) downloading or paused.
package com.downloader;

public enum Status {
    RUNNING,
    PAUSED,
    UNKNOWN
}
