// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): starts downloads of a
// URL into a folder and file name, and pauses, resumes or cancels them by id. The downloads are
// done for real by DownloadRequest over OkHttp.
package com.downloader;

public class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    public static void pause(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) {
            request.resume();
        }
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) {
            request.cancel();
        }
    }
}
