/*
 * Downloads to the given path with a progress dialog fed by publishProgress, then reports the
 * outcome in a long toast that names the save path on success. The activity is held weakly.
 */
package com.calnoria.chating.utils.DownTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.view.selfview.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * 下载压缩包（餐桌码）：execute(地址, 保存路径)，显示进度，完成后提示保存位置
 */
public class DownloadZipTask extends AsyncTask<String, Integer, String> {
    private WeakReference<Activity> activity;
    private LoadingDialog loadingDialog;
    private String savePath;

    public DownloadZipTask(Activity activity) {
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
        // Stored here for the success message shown in onPostExecute.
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
        // Once the activity has been collected the outcome is not reported, though the dialog was
        // still dismissed above.
        if (a == null) {
            return;
        }
        Toast.makeText(a, error == null ? "已保存到 " + savePath : "下载失败", Toast.LENGTH_LONG).show();
    }
}
