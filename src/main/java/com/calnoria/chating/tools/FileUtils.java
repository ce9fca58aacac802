/*
 * Static helpers for local files and media: creating and emptying directories, copying streams to
 * paths, downloading a URL to a file with percent progress, and reading image and media metadata.
 * Local copies share one chunked copy loop that first creates the target's parent directories, and
 * the download repeats that loop over an HTTP response body. Media editing joins ADTS audio files
 * byte by byte, trims an MP3 by scaling byte offsets to the requested time span, and remuxes one
 * video track with one audio track into an MP4 capped at the video's last timestamp. Many helpers
 * catch their own errors and answer with null, 0, a default or a fallback instead of throwing.
 */
package com.calnoria.chating.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Environment;

import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.model.FileUrlsEntity;
import com.fernandocejas.android10.sample.data.net.okhttp.OkHttpClientManager;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 本地文件：保存、复制、删除、下载，图片/音视频的信息和简单的裁剪合成
 */
public class FileUtils {

    // ------------------------------------------------------------------ 文件

    public static void creatFileDown(String dir) {
        File file = new File(dir);
        // mkdirs also builds missing parents; its result is ignored, so a failure only shows up
        // later when something is written into dir.
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            File file = new File(path);
            // A directory is emptied first because File.delete removes only empty directories; a
            // null path does nothing.
            if (file.isDirectory()) {
                deleteAllFiles(file);
            }
            file.delete();
        }
    }

    /** 删除下载和拍摄的临时文件 */
    public static void deleteFile() {
        // Only the contents are removed; the download and take directories themselves remain.
        deleteAllFiles(new File(Constants.SAVED_FILE_DownFile));
        deleteAllFiles(new File(Constants.SAVED_FILE_PATH_TAKE));
    }

    /** 删除目录下的所有文件（目录本身保留） */
    public static void deleteAllFiles(File root) {
        // A null root, a plain file or an unreadable directory gives a null listing, and the call
        // returns without deleting anything.
        File[] files = root == null ? null : root.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Recursion empties subdirectories bottom-up so each one can then be deleted.
            if (file.isDirectory()) {
                deleteAllFiles(file);
            }
            file.delete();
        }
    }

    public static void delCatchFile(Context context) {
        deleteAllFiles(context.getCacheDir());
    }

    public static void copyFile(File source, String newPath) {
        // Errors are printed and swallowed, so a failed copy can leave a partial or missing file
        // with nothing reported to the caller.
        try (InputStream in = new FileInputStream(source)) {
            writeStream(in, newPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 把 assets 里的文件复制到 dir 下的 path（不存在时） */
    public static void copyFilesAassets(Context context, String assetName, String dir, String path) {
        creatFileDown(dir);
        // The asset is copied on every call, replacing any file already at path; writeStream also
        // creates path's own parent directory.
        try (InputStream in = context.getAssets().open(assetName)) {
            writeStream(in, path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the parent directories, then copies in 8 KB chunks until end of input;
     * FileOutputStream truncates an existing file, and the caller owns and closes in.
     */
    private static void writeStream(InputStream in, String path) throws IOException {
        File target = new File(path);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /** 下载进度（百分比） */
    public interface OnDownProgressListener {
        void onProgress(int percent);
    }

    /** 下载到 savePath，成功返回 null，失败返回错误信息 */
    public static String downFileToLocation(String url, String savePath) {
        return downFileToLocation(url, savePath, null);
    }

    /** 下载到 savePath，listener 收到进度（在下载线程）；成功返回 null，失败返回错误信息 */
    public static String downFileToLocation(String url, String savePath, OnDownProgressListener listener) {
        try {
            // execute runs the request synchronously on the calling thread, so this must be called
            // off the main thread.
            Response response = OkHttpClientManager.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                // A non-2xx reply closes the body to free the connection and returns the status,
                // such as HTTP 404, without creating savePath.
                response.body().close();
                return "HTTP " + response.code();
            }
            // contentLength is -1 when the server sends no length; every percent is then 0, so the
            // listener hears 0 only once.
            long total = response.body().contentLength();
            File target = new File(savePath);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Progress fires only when the whole percent changes: with total 2000 and
                    // reads of 500 bytes the listener gets 25, 50, 75 and 100.
                    if (listener != null && percent != last) {
                        last = percent;
                        listener.onProgress(percent);
                    }
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf turns a null message into the text null, so every failure returns
            // non-null and null still means success.
            return String.valueOf(e.getMessage());
        }
    }

    /** 把多个 aac(ADTS) 文件首尾相接 */
    public static void appendAacList(List<String> paths, String outPath) throws IOException {
        // Plain concatenation works because each ADTS frame carries its own header; outPath is
        // overwritten, and a missing input stops the join with the files copied so far.
        try (OutputStream out = new FileOutputStream(outPath)) {
            byte[] buffer = new byte[8192];
            for (String path : paths) {
                try (InputStream in = new FileInputStream(path)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }

    /** 截取 mp3 的 startMs 到 endMs 段（按码率比例截取字节） */
    public static void cropMp3(String path, int startMs, int endMs, String outPath) throws IOException {
        // Duration comes from media metadata and is 0 when it can't be read; then, or when path
        // doesn't exist, the whole file is copied instead of trimmed.
        long duration = getDuration(path);
        File file = new File(path);
        if (duration <= 0 || !file.exists()) {
            copyFile(file, outPath);
            return;
        }
        long length = file.length();
        // Offsets scale linearly with time, which assumes a constant bit rate: a 1,000,000-byte,
        // 200,000 ms file cut from 30,000 to 60,000 ms copies bytes 150,000 to 300,000; if start
        // lands past end, nothing is written.
        long start = Math.max(0, length * startMs / duration);
        long end = Math.min(length, length * endMs / duration);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = new FileOutputStream(outPath)) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            long left = end - start;
            int len;
            // Each read is capped at the bytes left so the copy stops exactly at end, or earlier
            // if the file runs out.
            while (left > 0 && (len = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                out.write(buffer, 0, len);
                left -= len;
            }
        }
    }

    /** 视频轨取自 videoPath，音频轨取自 audioPath，合成 outPath */
    public static void muxM4AMp4(String audioPath, String videoPath, String outPath) throws IOException {
        MediaMuxer muxer = null;
        // Set only after both tracks are written, so a failing stop is rethrown only for an
        // otherwise complete mux; after an earlier failure the original exception propagates.
        boolean written = false;
        MediaExtractor video = new MediaExtractor();
        MediaExtractor audio = new MediaExtractor();
        try {
            video.setDataSource(videoPath);
            audio.setDataSource(audioPath);
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Both tracks must be added before start; a missing track yields -1, which writeTrack
            // then skips.
            int videoTrack = selectTrack(video, "video/", muxer);
            int audioTrack = selectTrack(audio, "audio/", muxer);
            muxer.start();
            // The video is copied in full and its last timestamp caps the audio, so longer audio
            // is cut at the last video frame; with no video track the cap is 0.
            long videoEnd = writeTrack(video, videoTrack, muxer, Long.MAX_VALUE);
            writeTrack(audio, audioTrack, muxer, videoEnd);
            written = true;
        } finally {
            // Extractors are released whatever happened, and release runs in an inner finally so
            // the muxer is freed even when stop throws.
            video.release();
            audio.release();
            if (muxer != null) {
                try {
                    muxer.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (written) {
                        throw new IOException(e);
                    }
                } finally {
                    muxer.release();
                }
            }
        }
    }

    /**
     * Takes the first track whose MIME starts with the prefix, selects it so the extractor returns
     * only its samples, and returns the muxer's track index, not the extractor's.
     */
    private static int selectTrack(MediaExtractor extractor, String mimePrefix, MediaMuxer muxer) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                extractor.selectTrack(i);
                return muxer.addTrack(format);
            }
        }
        return -1;
    }

    /** 写入到 maxTimeUs 为止，返回最后的时间 */
    private static long writeTrack(MediaExtractor extractor, int track, MediaMuxer muxer, long maxTimeUs) {
        // A negative index means the track is absent, so nothing is written and 0 is returned.
        if (track < 0) {
            return 0;
        }
        // Every sample is read into this one reused 1 MB buffer, so each sample must fit in it.
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long last = 0;
        while (true) {
            int size = extractor.readSampleData(buffer, 0);
            // Stops at end of stream (negative size) or at the first sample past maxTimeUs, which
            // is not written; a sample exactly at the cap is kept.
            if (size < 0 || extractor.getSampleTime() > maxTimeUs) {
                return last;
            }
            info.offset = 0;
            info.size = size;
            info.presentationTimeUs = extractor.getSampleTime();
            // The extractor's sync flag becomes the muxer's key-frame flag so keyframes stay
            // marked in the output.
            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            muxer.writeSampleData(track, buffer, info);
            // Last written timestamp in microseconds, still 0 if no sample was written.
            last = info.presentationTimeUs;
            extractor.advance();
        }
    }

    // ------------------------------------------------------------------ 路径、名称

    public static Uri getFileUri(Context context, String path) {
        // Builds a file scheme URI straight from the path.
        return Uri.fromFile(new File(path));
    }

    public static String getPath(Context context, Uri uri) {
        return Utils.getImageAbsolutePath(context, uri);
    }

    private static String time() {
        // Timestamp down to milliseconds, so names made within the same millisecond are identical.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /** "/时间.jpg"，接在目录后面 */
    public static String getTimeFileName() {
        // The leading slash lets callers append it to a directory path that has no trailing
        // separator.
        return "/" + time() + ".jpg";
    }

    public static String getTimeVideoFileName() {
        return "/" + time() + ".mp4";
    }

    /** 相册目录，以 / 结尾 */
    public static String getLocalCameraPath() {
        // Creates the camera folder if missing; the trailing slash lets callers append a bare file
        // name.
        String dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        creatFileDown(dir);
        return dir;
    }

    /** 文件真实的图片格式（扩展名）：png, gif, webp 或 jpg */
    public static String getContentType(String path) {
        // Twelve bytes cover the PNG, GIF and RIFF/WEBP signatures tested below.
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(path)) {
            // A read of fewer than 12 bytes is reported as jpg without checking any signature.
            if (in.read(head) < 12) {
                return "jpg";
            }
        } catch (IOException | NullPointerException e) {
            // An unreadable file or a null path falls back to the extension, with jpg as the
            // default.
            String lower = path == null ? "" : path.toLowerCase(Locale.ROOT);
            return lower.endsWith(".png") ? "png" : lower.endsWith(".gif") ? "gif" : lower.endsWith(".webp") ? "webp" : "jpg";
        }
        if (head[0] == (byte) 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "png";
        } else if (head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return "gif";
        } else if (head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F' && head[8] == 'W' && head[9] == 'E') {
            return "webp";
        }
        // Anything unrecognised, JPEG included, is reported as jpg.
        return "jpg";
    }

    public static boolean isWebp(String path) {
        return "webp".equals(getContentType(path));
    }

    public static ArrayList<FileUrlsEntity> MediaItem2FielUrlEntity(Context context, ArrayList<MediaItem> items) {
        // A null list gives an empty result; each item becomes a local-file entity.
        ArrayList<FileUrlsEntity> list = new ArrayList<>();
        if (items == null) {
            return list;
        }
        for (MediaItem item : items) {
            FileUrlsEntity entity = new FileUrlsEntity();
            entity.fileUrl = item.getPathOrigin(context);
            entity.isLocalFile = true;
            // Type codes: 1 video, 2 audio, 0 for photos and anything else.
            entity.fileType = item.isVideo() ? "1" : item.isAudio() ? "2" : "0";
            // Only photos get decoded bounds; other items keep the entity's default width and
            // height.
            if (item.isPhoto()) {
                int[] size = getImageWidthHeight(entity.fileUrl);
                entity.width = size[0];
                entity.height = size[1];
            }
            list.add(entity);
        }
        return list;
    }

    // ------------------------------------------------------------------ 图片

    /** 保存到 Constants.SAVED_FILE_DownFile_PIC/name.jpg（type 0）或 .png，返回路径 */
    public static String saveBitmapToLocal(String name, Bitmap bitmap, int type) throws IOException {
        creatFileDown(Constants.SAVED_FILE_DownFile_PIC);
        // type 0 selects JPEG and any other value PNG; an existing file with the same name is
        // overwritten.
        String path = Constants.SAVED_FILE_DownFile_PIC + File.separator + name + (type == 0 ? ".jpg" : ".png");
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(type == 0 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
        }
        return path;
    }

    /** 保存缩略图到 Constants.SAVED_FILE_PATH_PIC，返回路径 */
    public static String saveThumbnailFile(String name, Bitmap bitmap) {
        creatFileDown(Constants.SAVED_FILE_PATH_PIC);
        // Only the last segment of name is kept, so a full source path becomes its file name plus
        // _thumb.jpg in this folder.
        String path = Constants.SAVED_FILE_PATH_PIC + File.separator + new File(name).getName() + "_thumb.jpg";
        return saveBitmap(path, bitmap, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Returns null for a null bitmap or a write error; quality 90 matters only for lossy formats
     * such as JPEG.
     */
    private static String saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(format, 90, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** {宽, 高} */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so no pixels are allocated; an undecodable file leaves both
        // values at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /** 照片的旋转角度 */
    public static int getBitmapDegree(String path) {
        try {
            // Maps the EXIF orientation to clockwise degrees; flipped or transposed orientations,
            // a missing tag and read errors all give 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        // Decodes at full size; any failure, including a URI that can't be opened, prints and
        // returns null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 不大于 maxWidth x maxHeight 的图片 */
    public static Bitmap getLocalFileBitmap(Uri uri, Context context, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass reads only the dimensions, and a second stream is opened later because
            // decoding consumes this one.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample size until both sides fit: 4000x3000 within 1080x1080 tries 1 and
            // 2, then stops at 4, about 1000x750.
            while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The fresh stream decodes the real pixels at the chosen sample size.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ------------------------------------------------------------------ 音视频

    private static long getDuration(String path) {
        // Returns the duration in milliseconds, or 0 when the source can't be opened or the value
        // is missing or not a number; release errors are ignored so they can't replace the result.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int getMetadataInt(String path, int key, int defaultValue) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A missing key gives null, which parseInt rejects, so defaultValue is returned.
            return Integer.parseInt(retriever.extractMetadata(key));
        } catch (Exception e) {
            return defaultValue;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** 时长（毫秒） */
    public static int getAudioFileTime(Context context, String path) {
        // Narrowed to int milliseconds; 0 when the duration can't be read.
        return (int) getDuration(path);
    }

    public static int getVideoFileWidth(String path, int defaultValue) {
        // defaultValue comes back when the file has no readable video width.
        return getMetadataInt(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, defaultValue);
    }

    public static int getVideoFileHight(String path, int defaultValue) {
        // defaultValue comes back when the file has no readable video height.
        return getMetadataInt(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, defaultValue);
    }

    /** 文件大小（字节），文件不存在时为 0 */
    public static long getVideoFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }
}
