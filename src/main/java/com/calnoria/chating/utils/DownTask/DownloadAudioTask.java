/*
 * Downloads one file on a background thread and relays percent progress through publishProgress to
 * an optional loading dialog on the main thread. The listener then gets success or the error text.
 * The activity is held weakly and is only needed to show the dialog before the download starts.
 */
package com.calnoria.chating.utils.DownTask;

import android.app.Activity;
import android.os.AsyncTask;

import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.view.selfview.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * 下载音频（背景音乐）到本地：execute(地址, 保存路径)；showLoading 为 true 时显示下载进度
 */
public class DownloadAudioTask extends AsyncTask<String, Integer, String> {

    public interface onDownFileListener {
        void onDownEndListener();

        void onDownFail(String msg);
    }

    private WeakReference<Activity> activity;
    private boolean showLoading;
    private LoadingDialog loadingDialog;
    private onDownFileListener listener;

    public DownloadAudioTask(Activity activity, boolean showLoading) {
        this.activity = new WeakReference<>(activity);
        this.showLoading = showLoading;
    }

    public void setDownFileListener(onDownFileListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        Activity a = activity.get();
        // No dialog is created when loading is off or the activity is gone or finishing; the later
        // steps skip the dialog while it is null.
        if (showLoading && a != null && !a.isFinishing()) {
            loadingDialog = LoadingDialog.show(a, "下载中", false, null);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return FileUtils.downFileToLocation(params[0], params[1], new FileUtils.OnDownProgressListener() {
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
        // Without a listener the outcome is dropped once the dialog is closed.
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.onDownEndListener();
        } else {
            listener.onDownFail(error);
        }
    }
}
