// Stand-in for PRDownloader's DownloadRequest (com.mindorks.android:prdownloader, not served): one
// download, run on a worker thread with OkHttp into "<file>.part" and renamed to the file when
// complete. Pausing keeps the part file and resuming asks the server for the rest (Range header).
// Listeners are called on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "PRDownloader");
        thread.setDaemon(true);
        return thread;
    });
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final File dir;
    private final String fileName;
    private int downloadId;
    private volatile Status status = Status.UNKNOWN;
    private volatile boolean pauseAsked;
    private volatile boolean cancelAsked;
    private volatile Call call;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dir = new File(dirPath);
        this.fileName = fileName;
    }

    static DownloadRequest find(int downloadId) {
        return REQUESTS.get(downloadId);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // Each start takes the next number from a counter, so starting the same URL, folder and
        // file name again gives a new id here; PRDownloader instead derives the id from those
        // three values, so the same download keeps its id.
        downloadId = NEXT_ID.getAndIncrement();
        REQUESTS.put(downloadId, this);
        status = Status.RUNNING;
        EXECUTOR.execute(this::download);
        return downloadId;
    }

    Status getStatus() {
        return status;
    }

    synchronized void pause() {
        if (status == Status.RUNNING) {
            pauseAsked = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }
    }

    synchronized void resume() {
        if (status == Status.PAUSED) {
            pauseAsked = false;
            status = Status.RUNNING;
            EXECUTOR.execute(this::download);
        }
    }

    synchronized void cancel() {
        if (status == Status.PAUSED) {
            finishCancel();
        } else if (status == Status.RUNNING) {
            cancelAsked = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }
    }

    private File partFile() {
        return new File(dir, fileName + ".part");
    }

    private void download() {
        post(() -> {
            if (onStartOrResumeListener != null) {
                onStartOrResumeListener.onStartOrResume();
            }
        });
        File part = partFile();
        long done = part.exists() ? part.length() : 0;
        long total = -1;
        try {
            dir.mkdirs();
            Request.Builder builder = new Request.Builder().url(url);
            if (done > 0) {
                builder.header("Range", "bytes=" + done + "-");
            }
            call = CLIENT.newCall(builder.build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // Without a partial reply the server sends the whole file again.
                boolean append = done > 0 && response.code() == 206;
                if (!append) {
                    done = 0;
                }
                ResponseBody body = response.body();
                long length = body.contentLength();
                total = length < 0 ? -1 : done + length;
                long lastProgress = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                    int read;
                    while (!pauseAsked && !cancelAsked && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        long now = System.currentTimeMillis();
                        if (now - lastProgress >= PROGRESS_INTERVAL_MS) {
                            lastProgress = now;
                            postProgress(done, total);
                        }
                    }
                }
            }
        } catch (IOException e) {
            if (!pauseAsked && !cancelAsked) {
                fail();
                return;
            }
        }
        synchronized (this) {
            call = null;
            if (cancelAsked) {
                finishCancel();
                return;
            }
            if (pauseAsked) {
                status = Status.PAUSED;
                post(() -> {
                    if (onPauseListener != null) {
                        onPauseListener.onPause();
                    }
                });
                return;
            }
        }
        postProgress(done, total);
        File target = new File(dir, fileName);
        target.delete();
        if (!part.renameTo(target)) {
            fail();
            return;
        }
        REQUESTS.remove(downloadId);
        status = Status.UNKNOWN;
        post(() -> {
            if (onDownloadListener != null) {
                onDownloadListener.onDownloadComplete();
            }
        });
    }

    private void finishCancel() {
        REQUESTS.remove(downloadId);
        status = Status.UNKNOWN;
        partFile().delete();
        post(() -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        });
    }

    private void fail() {
        REQUESTS.remove(downloadId);
        status = Status.UNKNOWN;
        partFile().delete();
        post(() -> {
            if (onDownloadListener != null) {
                // This stub's Error carries no detail; PRDownloader's Error also tells whether the
                // server or the connection failed.
                onDownloadListener.onError(new Error());
            }
        });
    }

    private void postProgress(long done, long total) {
        // Only a known, non-empty size gives a meaningful share.
        if (onProgressListener == null || total <= 0) {
            return;
        }
        final Progress progress = new Progress(done, total);
        post(() -> onProgressListener.onProgress(progress));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
