// Stand-in for PRDownloader's Error (com.mindorks.android:prdownloader, not served): handed to
// OnDownloadListener.onError when a download fails (bad HTTP reply, lost connection, file error).
package com.downloader;

public class Error {
}
