/*
 * Downloads an installer package to the given path with a progress dialog, then opens the system
 * installer on it. The activity is held weakly; if it has been collected by the end, neither the
 * failure toast nor the install screen appears.
 */
package com.calnoria.chating.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.view.selfview.LoadingDialog;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 下载新版本安装包：execute(地址, 保存路径)，显示进度，完成后打开安装
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {
    /**
     * Must match the authority of a FileProvider registered by the app, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.calnoria.chating.view.activity.fileprovider";

    private WeakReference<Activity> activity;
    private LoadingDialog loadingDialog;
    private String savePath;

    public DownloadTask(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    protected void onPreExecute() {
        Activity a = activity.get();
        if (a != null && !a.isFinishing()) {
            loadingDialog = LoadingDialog.show(a, "下载中", false, null);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // Kept so install() can find the file after the download.
        savePath = params[1];
        return FileUtils.downFileToLocation(params[0], savePath, new FileUtils.OnDownProgressListener() {
            @Override
            public void onProgress(int percent) {
                publishProgress(percent);
            }
        });
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(values[0] + "%\n下载中");
        }
    }

    @Override
    protected void onPostExecute(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Activity a = activity.get();
        if (a == null) {
            return;
        }
        if (error != null) {
            Toast.makeText(a, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        install(a, new File(savePath));
    }

    private void install(Activity a, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(a, AUTHORITY, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the installer cannot be started the error is only logged, and the user sees no
        // message.
        try {
            a.startActivity(intent);
        } catch (Exception e) {
            MyLog.e("DownloadTask", "install:" + e.getMessage());
        }
    }
}
