/*
 * Uploads every file in the list and returns their addresses joined by commas. compileTake sets
 * totalSize and starts one asynchronous upload for each entry. Each success callback increments
 * successNum and appends the host-prefixed key to filePathAnd. When successNum reaches totalSize,
 * the joined string goes into a new result intent and the activity finishes. Picker results
 * (request 4) and system album picks (request 2) add images to the activity's list before that,
 * and failures are retried with the same listener, so a file counts only once it succeeds.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpdateUserManage extends BaseCameraManage {
    /**
     * successNum, totalSize and filePathAnd hold the state of one batch and are shared by all
     * upload callbacks.
     */
    private int successNum = 0; //上传成功数
    private int totalSize = 0; //总上传数
    private StringBuilder filePathAnd = new StringBuilder();
    private OSSUpLoadUtils ossUpLoadUtils;
    private CameraNewCoreActivity activity;

    public UpdateUserManage(Activity activity) {
        this.activity = (CameraNewCoreActivity) activity;
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
    }


    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrls, View mLlCameraEdit) {
        Log.i("test", "开始上传认证照片");
        activity.onUploadFile();
        // With an empty list no upload starts, so no result is set and the activity stays open.
        totalSize = fileUrls.size();
        for(int i=0; i< fileUrls.size(); i++){
            String filePath = fileUrls.get(i).fileUrl;
            // The key is "register/reg_" followed by the index, the formatted current time and the
            // extension from the last dot of the path; for example, index 1 of photo.jpg gives
            // register/reg_1<time>.jpg. A path without a dot makes substring throw.
            String fileName = "register/reg_"+i+ TimeUtils.getCurrentTime(new Date())+filePath.substring(filePath.lastIndexOf("."));
            Log.w("test", "upLoadFile: "+fileName );
            asynPutObject(fileName,filePath);
        }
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
                        if(item.getUriCropped() == null) {
                            path = item.getPathOrigin(activity);
                        } else {
                            path = item.getPathCropped(activity);
                        }
                        activity.addPicIntoSmallList(null, path, null ,false);
                    }
                    break;
                // picked from the system album
                case 2:
                    // The album returns a content Uri, which is resolved to an absolute image path
                    // before being added.
                    Uri uri = data.getData();
                    String type = Utils.getImageAbsolutePath(activity, uri);
                    activity.addPicIntoSmallList(null, type, null ,false);
                    break;
            }
        }
    }


    private void asynPutObject(String filePathAndName, String uploadFilePath){
        ossUpLoadUtils.asynPutObject(activity, filePathAndName, uploadFilePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float percent) {
                // The activity shows the percent of whichever file reported last; the files are
                // not combined into one value.
                activity.onUploadProgress(percent);
            }

            @Override
            public void onSuccess(final String fileUrl) {
                Log.i("test", "uploadOk "+ fileUrl);
                successNum ++;
                // Keys are joined in the order the uploads finish, not in list order. The first
                // success adds no comma and later ones add a leading comma, so two files give
                // prefix+keyA,prefix+keyB.
                if(successNum == 1){
                    filePathAnd.append(ApiPaths.host("https://uploads.oss.example/")).append(fileUrl);
                }else{
                    filePathAnd.append(",").append(ApiPaths.host("https://uploads.oss.example/")).append(fileUrl);
                }
                // The check runs after every success, so the result is set exactly when the last
                // file finishes.
                if(successNum == totalSize){
                    //都上传完成
                    Intent intent = new Intent();
                    intent.putExtra("filePath", filePathAnd.toString());
                    activity.setResult(Activity.RESULT_OK,intent);
                    activity.finish();
                }
            }

            @Override
            public void onFail(final PutObjectRequest request) {
                // The retry keeps this listener, so a retried file still counts toward totalSize
                // when it succeeds.
                ossUpLoadUtils.reUpLoadingFile(request, this );
            }
        });
    }
}
