/*
 * Turns either a list of still images or the start of a video into an animated WebP file using
 * WebpBitmapEncoder. Both paths write to a file under Constants.SAVED_FILE_PATH_TAKE named by the
 * current millisecond time, with no extension. The image path runs on the caller's thread and
 * returns the output path. The video path samples frames on a background thread and reports
 * through a MuxListener. The static picThread field, used under the class lock, holds the running
 * video job so stopMuex can interrupt it, and the job clears the field itself when it ends.
 */
package com.calnoria.chating.utils.muxer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.muxer.graphics.WebpBitmapEncoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MyWebpMuxerUtil {

    private static final String TAG = "testMuxer";

    /**
     * Callbacks are called on the worker thread; muxFail gets an empty message when the job was
     * interrupted.
     */
    public interface MuxListener {
        void muxSuccess(String filePath, String coverUrl);

        void muxFail(String message);
    }

    /**
     * Returns "" for a null or empty list or on failure. On success the source image files are
     * deleted.
     */
    public static String muexPng2Webp(Context context, List<String> faces) {
        String fileSavePath = "";
        if (faces == null || faces.size() == 0) {
            return fileSavePath;
        }
        fileSavePath = Constants.SAVED_FILE_PATH_TAKE + File.separator + System.currentTimeMillis() + "";
        // Absolute paths are taken before encoding so the same files can be deleted afterwards.
        List<String> faceList = new ArrayList<>();
        for (int i = 0; i < faces.size(); i++) {
            faceList.add(new File(faces.get(i)).getAbsolutePath());
        }
        WebpBitmapEncoder encoder = null;
        try {
            encoder = new WebpBitmapEncoder(new File(fileSavePath));
            encoder.setLoops(0);
            encoder.setDuration(200);
            for (int i = 0; i < faces.size(); i++) {
                Uri imageUri = FileUtils.getFileUri(context, faces.get(i));
                Bitmap bitmap = FileUtils.getBitmapFromUri(imageUri, context);
                encoder.writeFrame(bitmap, 90);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // nothing usable was made: an empty path, and the source images stay
            fileSavePath = "";
        } finally {
            try {
                if (encoder != null) {
                    encoder.close();
                }
                // If close throws, this loop is skipped and the path is cleared, so the sources
                // are kept whenever the output may be incomplete.
                for (int i = 0; !fileSavePath.isEmpty() && i < faceList.size(); i++) {
                    FileUtils.deleteFile(faceList.get(i));
                }
            } catch (IOException e) {
                Log.e(TAG, "Can not close encoder.", e);
                fileSavePath = "";
            }
        }
        return fileSavePath;
    }

    /**
     * Holds the thread of the most recently started video job; it is read and written only under
     * the class lock.
     */
    public static Thread picThread = null;

    /**
     * Returns at once; the result arrives later through the listener. A new call replaces
     * picThread without stopping an older job.
     */
    public static synchronized void muexVideo2Webp(final String videoUrl, final MuxListener listener) {
        if (StringUtils.isEmpty(videoUrl)) {
            if (null != listener) {
                listener.muxFail("文件地址为空");
            }
            return;
        }
        coverUrl_Static = "";
        MyLog.i(TAG, "开始获取封面:" + videoUrl);
        picThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String fileSavePath = Constants.SAVED_FILE_PATH_TAKE + File.separator + System.currentTimeMillis() + "";
                // 获取视频时长(毫秒)
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                WebpBitmapEncoder encoder = null;
                try {
                    mediaMetadataRetriever.setDataSource(videoUrl);
                    String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    int duration = Integer.parseInt(durationStr);
                    MyLog.i(TAG, "" + duration);
                    encoder = new WebpBitmapEncoder(new File(fileSavePath));
                    encoder.setLoops(0);
                    encoder.setDuration(200);
                    // The value is in milliseconds, so it is multiplied by 1000 for
                    // getFrameAtTime's microseconds. Frames are taken at 10, 210, 410, 610 and 810
                    // ms, so at most five. For a 500 ms video, 410+100 is not below 500, so only
                    // two frames are taken.
                    int second = 10;
                    while (second + 100 < duration && second < 900) {
                        MyLog.i("testFileUtils", "" + second);
                        // Checked between frames so that stopMuex's interrupt ends the job early.
                        // The finally block still closes the encoder and releases the retriever.
                        if (Thread.currentThread().isInterrupted()) {
                            MyLog.e(TAG, "RETURN" + second);
                            if (null != listener) {
                                listener.muxFail("");
                            }
                            return;
                        }
                        Bitmap myBitmap = mediaMetadataRetriever.getFrameAtTime(second * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                        encoder.writeFrame(Utils.resizeImage(myBitmap, 450, 450), 90);
                        second += 200;
                    }
                    if (null != listener) {
                        listener.muxSuccess(fileSavePath, coverUrl_Static);
                    }
                } catch (IOException e) {
                    Log.e(TAG, "error:", e);
                    e.printStackTrace();
                    // 动图生成失败时退回到单帧缩略图
                    if (null != listener) {
                        // The fallback takes the frame at 10000 µs (10 ms), named by the current
                        // time. Its path goes where the WebP path would.
                        String coverUrl = FileUtils.saveThumbnailFile(TimeUtils.getCurrentTime(new Date()), Utils.resizeImage(mediaMetadataRetriever.getFrameAtTime(10000, MediaMetadataRetriever.OPTION_CLOSEST), 450, 450));
                        listener.muxSuccess(coverUrl, coverUrl_Static);
                    }
                } catch (RuntimeException e) {
                    // A video that can't be opened or has no length gets no cover.
                    Log.e(TAG, "error:", e);
                    if (null != listener) {
                        listener.muxFail("视频读取失败");
                    }
                } finally {
                    try {
                        if (encoder != null) {
                            encoder.close();
                        }
                    } catch (IOException e) {
                        Log.e(TAG, "Can not close encoder.", e);
                    }
                    try {
                        mediaMetadataRetriever.release();
                    } catch (IOException e) {
                        Log.e(TAG, "Can not release retriever.", e);
                    }
                    // Only this job's own thread is let go; a job started since keeps running.
                    synchronized (MyWebpMuxerUtil.class) {
                        // The job's own thread is still alive here, so stopMuex interrupts it and
                        // clears the field.
                        if (picThread == Thread.currentThread()) {
                            stopMuex();
                        }
                    }
                }
            }
        });
        picThread.start();
    }

    /**
     * Cleared to "" at the start of each video job and passed to the listener as the cover value.
     */
    public static String coverUrl_Static;

    public static synchronized void stopMuex() {
        if (picThread != null && picThread.isAlive()) {
            picThread.interrupt();
            picThread = null;
        }
    }
}
