/*
 * Works in two stages: doInBackground downloads to a temporary file in the download folder, then
 * onPostExecute hands that file to the video editor, which overlays the text and writes the result
 * to the save path. Every outcome ends in over(), which asks the media scanner to index the saved
 * file if it exists and then calls downOverDo.
 */
package com.calnoria.chating.utils.DownTask;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.utils.MyLog;

import java.io.File;

import VideoHandle.EpEditor;
import VideoHandle.EpText;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

/**
 * 下载视频并加上文字水印：execute(地址, 保存路径)。
 * 先下载到临时文件（progress 报告下载进度，在下载线程），再加水印写到保存路径；
 * 加水印失败时保存原视频。完成后 downOverDo（可能不在主线程）
 */
public class DownFileAndWaterTask extends AsyncTask<String, Integer, String> {

    public interface downOverListener {
        void progress(int progress);

        void downOverDo();
    }

    private Activity activity;
    private String waterText;
    private downOverListener listener;
    private String savePath;
    private String tempPath;

    public DownFileAndWaterTask(Activity activity, String waterText, downOverListener listener) {
        this.activity = activity;
        this.waterText = waterText;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        savePath = params[1];
        // The temporary name carries the current millisecond, so tasks started at different times
        // do not share a file.
        tempPath = Constants.SAVED_FILE_DownFile + "/tmp_" + System.currentTimeMillis() + ".mp4";
        return FileUtils.downFileToLocation(params[0], tempPath, new FileUtils.OnDownProgressListener() {
            @Override
            public void onProgress(int percent) {
                if (listener != null) {
                    listener.progress(percent);
                }
            }
        });
    }

    @Override
    protected void onPostExecute(String error) {
        // A non-null return is the download error: the partial temporary file is removed and no
        // watermark is attempted.
        if (error != null) {
            MyLog.e("DownFileAndWaterTask", "download error:" + error);
            FileUtils.deleteFile(tempPath);
            over();
            return;
        }
        EpVideo epVideo = new EpVideo(tempPath);
        // Places the text at a fixed position and size, using the font file path from Constants.
        epVideo.addText(new EpText(20, 40, 14.0F, EpText.Color.MYColor, Constants.SAVE_FILE_PATH_TTF, waterText, null));
        EpEditor.exec(epVideo, new EpEditor.OutputOption(savePath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                FileUtils.deleteFile(tempPath);
                over();
            }

            @Override
            public void onFailure() {
                MyLog.i("DownFileAndWaterTask", "加载水印失败，保存原视频");
                // Moving the unmarked download into place still leaves a video at savePath for the
                // caller.
                new File(tempPath).renameTo(new File(savePath));
                over();
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }

    private void over() {
        // Skips the scanner when nothing was written, as after a failed download.
        if (new File(savePath).exists()) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savePath))));
        }
        if (listener != null) {
            listener.downOverDo();
        }
    }
}
