/*
 * Downloads without progress. On success it asks the media scanner to index the saved file, then
 * calls whichever listeners are set, both if both are. On failure it logs the error and calls the
 * success/fail listener, falling back to a toast when none is set.
 */
package com.calnoria.chating.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.calnoria.chating.tools.FileUtils;

import java.io.File;

/**
 * 下载一个文件：execute(地址, 保存路径)；完成后通知相册，再回调监听
 */
public class DownloadFileTask extends AsyncTask<String, Integer, String> {

    /*下载完成*/
    public interface onDownFileListener {
        void onDownEndListener();
    }

    /*下载成功或失败*/
    public interface downFileListener {
        void onSuccess();

        void onFail();
    }

    private Context context;
    private onDownFileListener onDownFileListener;
    private downFileListener downFileListener;
    private String savePath;

    public DownloadFileTask(Context context) {
        // Keeping only the application context means the task holds no screen, and toasts and
        // broadcasts still work after the screen closes.
        this.context = context.getApplicationContext();
    }

    public void setDownFileListener(onDownFileListener listener) {
        this.onDownFileListener = listener;
    }

    /**
     * The two setters take different listener types and fill separate fields, so both kinds can be
     * registered on one task.
     */
    public void setDownFileListener(downFileListener listener) {
        this.downFileListener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        savePath = params[1];
        return FileUtils.downFileToLocation(params[0], savePath);
    }

    @Override
    protected void onPostExecute(String error) {
        if (error == null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savePath))));
            if (onDownFileListener != null) {
                onDownFileListener.onDownEndListener();
            }
            if (downFileListener != null) {
                downFileListener.onSuccess();
            }
        } else {
            MyLog.e("DownloadFileTask", "download error:" + error);
            if (downFileListener != null) {
                downFileListener.onFail();
            } else {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
