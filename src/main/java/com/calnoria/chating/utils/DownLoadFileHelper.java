/*
 * Starts a DownloadFileTask for one image. The file is saved in the camera folder under a
 * millisecond-time .jpg name, and a toast reports success or failure.
 */
package com.calnoria.chating.utils;

import android.app.Activity;
import android.widget.Toast;

import com.calnoria.chating.tools.FileUtils;

/**
 * 把图片下载到相册
 */
public class DownLoadFileHelper {

    public static void downloadImage(final Activity activity, String url) {
        // A null or empty address starts no task and shows no toast.
        if (url == null || url.isEmpty()) {
            return;
        }
        DownloadFileTask task = new DownloadFileTask(activity);
        task.setDownFileListener(new DownloadFileTask.downFileListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(activity, "已保存到相册", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail() {
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
        // The toasts use the activity passed in, which the listener keeps until the task finishes.
        task.execute(url, FileUtils.getLocalCameraPath() + System.currentTimeMillis() + ".jpg");
    }
}
