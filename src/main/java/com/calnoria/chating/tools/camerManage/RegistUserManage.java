/*
 * Uploads one chosen image as a default head picture and returns its storage key to the caller.
 * Picker results (request 4) add each selected image to the activity's list, and compileTake then
 * uploads the first list entry under a timestamped key. On success the key goes into the launching
 * intent as "fileKey", the result is set to OK and the activity finishes. Failures are retried
 * with the same listener.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RegistUserManage extends BaseCameraManage {
    private CameraNewCoreActivity activity;
    private OSSUpLoadUtils ossUpLoadUtils;

    public RegistUserManage (Activity activity) {
        this.activity = (CameraNewCoreActivity) activity;
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
    }


    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrls, View mLlCameraEdit) {
        String pre = "user/head/default";
        MyLog.i("test","compileTake pre:"+pre);
        // For example, time 1700 gives user/head/default/img_1700.png. fileUrls must be non-empty,
        // because get(0) is read without a check.
        String fileName = pre+"/img_"+new Date().getTime()+".png";
        asynPutObject(fileName, fileUrls.get(0).getFileUrl());
    }


    @Override
    public void switchVideoAndPic(boolean isCheck) {

    }

    @Override
    public void onPicTake() {
    }

    @Override
    public void onRecordTake() {
    }

    @Override
    public void clearAllData() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ArrayList<FileUrlsEntity> filePaths) {
        if (resultCode == Activity.RESULT_OK) {
            String path = "";
            List<MediaItem> mediaItemList;

            switch (requestCode) {
                // crop result
                case 7:
                    activity.clearDataLast();
                    break;
                //跳转到picker
                case 4:
                    mediaItemList = MediaPickerActivity.getMediaItemSelected(data);
                    for (MediaItem item : mediaItemList) {
                        // Uses the cropped path when a crop exists, and the original path
                        // otherwise.
                        if(item.getUriCropped() == null) {
                            path = item.getPathOrigin(activity);
                        } else {
                            path = item.getPathCropped(activity);
                        }

                        // Every selected item is added, but compileTake later uploads only the
                        // first entry of the list it is given.
                        activity.addPicIntoSmallList(null, path, null ,false);
                    }
                    break;
            }
        }
    }

    private void asynPutObject( String filePathAndName, String uploadFilePath){
        MyLog.i("test","开始上传文件：filepath:"+uploadFilePath);
        ossUpLoadUtils.asynPutObject(activity, filePathAndName, uploadFilePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float percent) {
                // The upload percent is passed straight to the activity.
                activity.onUploadProgress(percent);
            }

            @Override
            public void onSuccess(final String fileUrl) {
                MyLog.i("testgetPic","上传成功filePath:"+fileUrl);
                // The key returned by the upload helper is placed on the activity's own launching
                // intent, not on a new one.
                Intent intent = activity.getIntent();
                intent.putExtra("fileKey", fileUrl);
                activity.setResult(Activity.RESULT_OK, intent);

                activity.finish();

            }

            @Override
            public void onFail(final PutObjectRequest request) {
                // The retry keeps this listener, so a later success still sets the result and
                // finishes the activity.
                ossUpLoadUtils.reUpLoadingFile(request, this );
                MyLog.e("test", "上传失败，正重新上传");
            }
        });
    }
}
