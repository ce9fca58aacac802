/*
 * Returns one picture's local path to the caller. It holds the camera activity only weakly and
 * keeps the shared OSS upload helper. A taken photo is first shown by the activity. compileTake,
 * or a media-picker result, then writes the first file's path under filePath on the launching
 * intent and finishes with RESULT_OK.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 获取图片
 */
public class GetOnePicManage extends BaseCameraManage {

    /**
     * A weak reference does not keep the activity alive, so every use calls get() again rather
     * than caching the activity.
     */
    private WeakReference<CameraNewCoreActivity> activity ;
    private OSSUpLoadUtils ossUpLoadUtils ;

    public GetOnePicManage(Activity context) {
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        this.activity = new WeakReference<CameraNewCoreActivity>((CameraNewCoreActivity) context);
    }



    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrls, View v) {
        MyLog.i("test", "compileTake");
        // Only the first entry's path is used. It is written onto the activity's own launching
        // intent, so the caller's original extras return with it.
        Intent intent = activity.get().getIntent();
        intent.putExtra("filePath", fileUrls.get(0).getFileUrl());
        activity.get().setResult(Activity.RESULT_OK, intent);
        activity.get().finish();

    }

    @Override
    public void onPicTake() {
        // Taking a photo only shows it; the result is set later, when compileTake runs.
        activity.get().showTakePic();
    }

    @Override
    public void onRecordTake() {
    }

    @Override
    public void switchVideoAndPic(boolean isVideo) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ArrayList<FileUrlsEntity> fileUrls) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    String path = "";
                    ArrayList<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
                    // Each pass overwrites path, so only the last selected item is returned. A
                    // cropped path takes precedence over the original.
                    for (MediaItem mediaItem :
                            mediaItemSelected
                            ) {
                        if (mediaItem.getUriCropped() == null) {
                            path = mediaItem.getPathOrigin(activity.get());
                        } else {
                            path = mediaItem.getPathCropped(activity.get());
                        }
                    }
                    // The picture goes into the small list, is wrapped as a single entry, and is
                    // returned at once through compileTake, which finishes the activity.
                    activity.get().addPicIntoSmallList(null, path, null, false);
                    Log.i("test", "bitmap 添加完成");
                    ArrayList<FileUrlsEntity> l = new ArrayList<>();
                    FileUrlsEntity e = new FileUrlsEntity(path, null, 0, null);
                    l.add(e);
                    compileTake(l, null);
                    break;
                case 7:
                    activity.get().clearDataLast();
                    break;
            }
        }
    }

    @Override
    public void clearAllData() {

    }

    private void asynPutObject(String fileName, final String filePath) {
        MyLog.i("test", "开始上传文件：filepath:" + filePath);
        ossUpLoadUtils.asynPutObject(activity.get(), fileName, filePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float progress) {
                activity.get().onUploadProgress(progress);
            }

            @Override
            public void onSuccess(String objectKey) {
                MyLog.i("testgetPic", "上传成功filePath:https://media-bucket.example/" + objectKey);
                Intent intent = activity.get().getIntent();
                intent.putExtra("filePath", ApiPaths.host("https://media-bucket.example/") + objectKey);
                activity.get().setResult(Activity.RESULT_OK, intent);
                activity.get().finish();
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                ossUpLoadUtils.reUpLoadingFile(putObjectRequest,this);
            }
        });

    }

}
