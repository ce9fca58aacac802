/*
 * Handles a single cover-and-video pair: both files are uploaded under keys that share one
 * timestamp, and once both uploads succeed the two keys are returned to the caller. compileTake
 * builds the keys and starts both uploads. Each success callback sets its own flag and then checks
 * the other, so whichever upload finishes second sets the result and leaves the activity on the UI
 * thread. A picker result (request 4) is turned into a one-entry list and passed straight to
 * compileTake, and failed uploads are retried with the same listener.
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
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RegistOneVideoManage extends BaseCameraManage {
    private CameraNewCoreActivity activity;

    /**
     * Completion flags for the two uploads; both must be true before the result is returned.
     */
    private boolean isUpPic = false;
    private boolean isUpVideo = false;
    private final int UPLOAD_TYPE_COVER = 0;
    private final int UPLOAD_TYPE_VIDEO = 1;
    OSSUpLoadUtils ossUpLoadUtils;

    /**
     * Storage keys of the current pair, reused in the result intent.
     */
    String mVideoKey;
    String mImagKey;


    public RegistOneVideoManage (Activity activity) {
        this.activity = (CameraNewCoreActivity) activity;
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
    }


    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrls, View mLlCameraEdit) {
        MyLog.i("test","compileTake");

        // One timestamp for both keys keeps cover and video paired; for example, time 1700 gives
        // img_1700.png and video_1700.mp4.
        long date = new Date().getTime();
        mImagKey = "user/regist/pic/img_"+date+".png";
        mVideoKey = "user/regist/video/video_"+date+".mp4";
        MyLog.i("test","coverUrl:"+fileUrls.get(0).getCoverUrl()+ "  videoUrl:"+fileUrls.get(0).getFileUrl());
        // fileUrls must hold at least one entry, because get(0) is read without a check. Uploads
        // start only when the first entry has both a cover path and a file path; otherwise nothing
        // happens and the activity stays open.
        if(!StringUtils.isEmpty(fileUrls.get(0).getCoverUrl()) && !StringUtils.isEmpty(fileUrls.get(0).getFileUrl())){
            activity.onUploadFile();
            asynPutObject(mImagKey, fileUrls.get(0).getCoverUrl(), UPLOAD_TYPE_COVER);
            asynPutObject(mVideoKey, fileUrls.get(0).getFileUrl(), UPLOAD_TYPE_VIDEO);

            //上传封面与视频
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
        activity.showTakeVideoPlay();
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
                    // Each item overwrites path, so only the last selected item is added and
                    // uploaded.
                    for (MediaItem item : mediaItemList) {
                        if(item.getUriCropped() == null) {
                            path = item.getPathOrigin(activity);
                        } else {
                            path = item.getPathCropped(activity);
                        }
                    }
                    activity.addPicIntoSmallList(null, path, null ,false);
                    Log.i("test","bitmap 添加完成");
                    // The incoming filePaths argument is replaced by a one-entry list built from
                    // the chosen path before compileTake runs.
                    filePaths = new ArrayList<>();
                    filePaths.add(new FileUrlsEntity(path, null, 0, null));
                    compileTake(filePaths, null);
                    break;
            }

        }
    }



    //异步上传文件
    private void asynPutObject(final String filePathAndName, String uploadFilePath, final int type){
        MyLog.i("test","开始上传文件：filepath:"+uploadFilePath);
        ossUpLoadUtils.asynPutObject(activity, filePathAndName, uploadFilePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float percent) {
                // The activity shows the percent of whichever of the two uploads reported last;
                // the two values are not combined.
                activity.onUploadProgress(percent);
            }

            @Override
            public void onSuccess(final String fileUrl) {

                // finish once both cover and video are uploaded
                switch(type) {
                    case UPLOAD_TYPE_COVER:
                        isUpPic = true;
                        if(isUpVideo) {
                            // Setting the result and onBackPressed are posted to the UI thread
                            // rather than run inside the upload callback.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyLog.i("testgetPic","video"+isUpVideo+"ispic"+isUpPic);

                                    Intent intent = activity.getIntent();
                                    // The caller receives storage keys, not local paths:
                                    // "filePath" holds the video key and "imgPath" the cover key.
                                    intent.putExtra("filePath", mVideoKey);
                                    intent.putExtra("imgPath", mImagKey);
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.onBackPressed();

                                }
                            });

                        }
                        break;
                    case UPLOAD_TYPE_VIDEO:

                        isUpVideo = true;
                        if(isUpPic) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyLog.i("testgetPic","video"+isUpVideo+"ispic"+isUpPic);
                                    Intent intent = activity.getIntent();
                                    intent.putExtra("filePath", mVideoKey);
                                    intent.putExtra("imgPath", mImagKey);
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.onBackPressed();

                                }
                            });

                        }
                }

            }

            @Override
            public void onFail(final PutObjectRequest request) {
                // The retry keeps this listener, so a retried upload still sets its flag when it
                // succeeds.
                ossUpLoadUtils.reUpLoadingFile(request, this );
            }
        });
    }
}
