/*
 * Gets one picture for the caller as a local file path. A captured photo arrives through
 * compileTake, and a picker choice through onActivityResult. Both reach asynPutObject, which puts
 * the path on the activity's launching intent under filePath and finishes with RESULT_OK.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.util.ArrayList;

/**
 * 获取图片
 */
public class GetOneLocalManage extends BaseCameraManage {

    private CameraNewCoreActivity activity;

    public GetOneLocalManage(Activity context) {
        this.activity = (CameraNewCoreActivity) context;
    }



    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrls, View v) {
        MyLog.i("test","compileTake");
        // Only the first entry is used, so the list must hold at least one file. get(0) on an
        // empty list throws IndexOutOfBoundsException.
        asynPutObject("", fileUrls.get(0).getFileUrl());
    }

    @Override
    public void onPicTake() {
        // Taking a photo only shows it; nothing is returned until compileTake runs.
        activity.showTakePic();
    }

    @Override
    public void onRecordTake() {
    }

    @Override
    public void switchVideoAndPic(boolean isVideo) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ArrayList<FileUrlsEntity> fileUrls) {
        if (resultCode==Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    String path = "";
                    ArrayList<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
                    // Each pass overwrites path, so with several selections only the last item's
                    // path survives. A cropped path takes precedence over the original.
                    for (MediaItem mediaItem :
                            mediaItemSelected
                            ) {
                        if (mediaItem.getUriCropped() == null) {
                            path = mediaItem.getPathOrigin(activity);
                        } else {
                            path  = mediaItem.getPathCropped(activity);
                        }
                    }
                    // The chosen picture is also put into the small list before the activity
                    // finishes.
                    activity.addPicIntoSmallList(null,path,null,false);
                    Log.i("test","bitmap 添加完成");
                    ArrayList<FileUrlsEntity> l = new ArrayList<>();
                    FileUrlsEntity e = new FileUrlsEntity(path,null,0,null);
                    l.add(e);
                    compileTake(l,null);
                    break;
                case 7:
                    activity.clearDataLast();
                    break;
            }
        }
    }

    @Override
    public void clearAllData() {

    }

    // Returns the local file path to the caller instead of uploading it
    private void asynPutObject(String fileName, final String filePath) {
        MyLog.i("test","开始上传文件：filepath:"+filePath);
        // The activity's own launching intent is reused as the result, so the extras the caller
        // sent come back along with filePath.
        Intent intent = activity.getIntent();
        intent.putExtra("filePath",filePath);
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();

    }

}
