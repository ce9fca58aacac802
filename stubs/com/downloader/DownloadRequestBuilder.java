// Stand-in for PRDownloader's DownloadRequestBuilder (com.mindorks.android:prdownloader, not
// served): what PRDownloader.download() returns; build() makes the request.
package com.downloader;

public class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
