/*
 * Uploads the collected pictures to OSS and returns their remote URLs. compileTake names each file
 * under issue/pic/ plus the user id, records its future URL in input order, and starts one
 * asynchronous put per file. The shared listener counts successes. When the count reaches
 * allLoadCount, it puts the URL list on the launching intent under filePaths and finishes with
 * RESULT_OK, and isover allows that finish only once. Picker results here only add pictures to the
 * activity's list.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 获取图片
 */
public class GetWrittingPicManage extends BaseCameraManage {

    private CameraNewCoreActivity activity ;
    private OSSUpLoadUtils ossUpLoadUtils ;
    /**
     * The number of successful uploads, compared with allLoadCount in onSuccess.
     */
    AtomicInteger uploadedCount = new AtomicInteger(0);
    int allLoadCount = 0;
    boolean isover = false;
    /**
     * URLs are built before any upload finishes, so their order follows fileUrls, not the order in
     * which uploads complete.
     */
    private ArrayList<String> filePathResults;
    public GetWrittingPicManage(Activity context) {
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        this.activity = (CameraNewCoreActivity) context;
    }



    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrls, View v) {
        MyLog.i("test", "compileTake");
        String prefixPath = "issue/pic/" + activity.getCurrentUserId();
        MyLog.i("test", "compileTake pre:" + prefixPath);
        filePathResults = new ArrayList<>();
        activity.onUploadFile();
        long l = new Date().getTime();
        // With an empty list nothing is uploaded, so the activity is finished here.
        allLoadCount = fileUrls.size();
        if (allLoadCount == 0) {
            isover = true;
            Intent intent = activity.getIntent();
            intent.putStringArrayListExtra("filePaths",filePathResults);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        for (int i = 0; i < fileUrls.size(); i++) {
            // The index and the time value are concatenated directly. With index 2 and an l of
            // 500, the name ends in img_2500.png.
            String filename = prefixPath+"/img_"+i+l+".png";
            filePathResults.add(ApiPaths.host("https://media-bucket.example/") + filename);
            asynPutObject(filename, fileUrls.get(i).getFileUrl());
        }
    }

    @Override
    public void clearAllData() {

    }

    @Override
    public void onPicTake() {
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
                    ArrayList<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
                    for (MediaItem mediaItem :
                            mediaItemSelected
                            ) {
                        String path = "";
                        if (mediaItem.getUriCropped() == null) {
                            path = mediaItem.getPathOrigin(activity);
                        } else {
                            path  = mediaItem.getPathCropped(activity);
                        }
                        // Picked pictures are only added to the small list here; uploading waits
                        // for compileTake.
                        activity.addPicIntoSmallList(null,path,null,false);
                    }
                    break;
                case 7:
                    activity.clearDataLast();
                    break;
            }
        }
    }



    private void asynPutObject(String fileName, final String filePath) {
        MyLog.i("test", "开始上传文件：filepath:" + filePath);
        ossUpLoadUtils.asynPutObject(activity, fileName, filePath, onLoadingListener);

    }

    // Finishes the activity with all remote paths once every upload has succeeded
    OSSUpLoadUtils.OnLoadingListener onLoadingListener = new OSSUpLoadUtils.OnLoadingListener() {
        @Override
        public void onProgress(float progress) {
        }

        @Override
        public void onSuccess(String objectKey) {
            MyLog.i("test","count:"+uploadedCount + allLoadCount);
            // incrementAndGet counts each success exactly once. With 3 files, the third success
            // sees 3 equal allLoadCount and finishes the activity.
            if (uploadedCount.incrementAndGet()==allLoadCount&&!isover) {
                isover = true;
                Intent intent = activity.getIntent();
                intent.putStringArrayListExtra("filePaths",filePathResults);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
            // Progress is reported as completed count over total after every success, including
            // the final one.
            activity.onUploadProgress(uploadedCount.get(),allLoadCount);
        }

        @Override
        public void onFail(PutObjectRequest putObjectRequest) {
            // A failed put is retried through the helper with this same listener, so its later
            // success lands on the same counter.
            ossUpLoadUtils.reUpLoadingFile(putObjectRequest,this);
        }
    };

}
