/*
 * Downloads one file per received intent on the IntentService worker thread: onHandleIntent reads
 * the remote address from the "fileUrl" extra and the destination path from the "localUrl" extra
 * and hands both to FileUtils.downFileToLocation.
 */
package com.calnoria.chating.view.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.calnoria.chating.tools.FileUtils;

public class LoadFileService extends IntentService {

    private String fileUrl;
    private String saveUrl;

    public LoadFileService() {
        super("LoadFileService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i("testService","loadfile Service start");
        fileUrl = intent.getStringExtra("fileUrl");
        saveUrl = intent.getStringExtra("localUrl");
        FileUtils.downFileToLocation(fileUrl,saveUrl);
    }

    @Override
    public void onDestroy() {
        Log.i("test Service","下载完成");
        super.onDestroy();
    }
}
