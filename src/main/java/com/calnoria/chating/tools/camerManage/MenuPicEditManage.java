/*
 * Puts picked or edited images and videos into the camera activity, then either hands the list
 * back to the caller or uploads it to object storage as one batch. Picker results (request 4) add
 * images, or thumbnails made from videos, to the activity's small list. The editor's result
 * (request 9) either starts the batch upload or, when cancelled, replaces the shown list.
 * onUploadFile first counts the local files into allLoadCount and then starts one asynchronous
 * upload for each of them. Each success callback increments the shared uploadedCount and reports
 * progress to the activity, while failures go back to the upload helper for a retry with the same
 * listener.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.issue.IssueHouseClose;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class MenuPicEditManage extends BaseCameraManage {
    private CameraNewCoreActivity activity;
    private OSSUpLoadUtils ossUpLoadUtils;

    /**
     * Success count for the current batch, compared against allLoadCount; onUploadFile swaps in a
     * new instance for every batch.
     */
    AtomicInteger uploadedCount = new AtomicInteger(0);
    /**
     * Number of local (non-network) files in the current batch, which is the total that
     * uploadedCount must reach.
     */
    int allLoadCount = 0;
    int errorCount = 0;

    /**
     * Object-key prefix built once from the current user id; for example, user 42 gives
     * "issue/pic/42".
     */
    String mImageKeyPre = "";

    /**
     * Type tag passed through asynPutObject so that the success callback counts only image
     * uploads.
     */
    private final int UPLOAD_TYPE_IMAGE = 2;



    public MenuPicEditManage(Activity activity) {
        this.activity = (CameraNewCoreActivity) activity;
        mImageKeyPre = "issue/pic/" + this.activity.getCurrentUserId();
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
    }

    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrls, View mLlCameraEdit) {
        // An empty selection leaves the activity open; otherwise the list goes back to the caller
        // in the launching intent under "filePaths".
        if(fileUrls.size() == 0) {
            return;
        }

        Intent intent = activity.getIntent();
        intent.putExtra("filePaths", fileUrls);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void switchVideoAndPic(boolean isCheck) {

    }

    public void onUploadFile(ArrayList<FileUrlsEntity> fileUrls) {
        // The activity is told that an upload is starting, and an IssueHouseClose event is posted,
        // before any file is sent.
        this.activity.onUploadFile();
        EventBus.getDefault().post(new IssueHouseClose());

        // A new counter per batch restarts progress at zero. allLoadCount counts only the local
        // files, which are the ones uploaded.
        uploadedCount = new AtomicInteger(0);
        allLoadCount = 0;
        for (FileUrlsEntity entity : fileUrls) {
            if (entity.isNetworkFile() == false) {
                allLoadCount++;
            }
        }

        // Keys use the list index rather than a count of local files only, so network entries
        // leave gaps; for example, [network, local, local] uploads as ..._1.png and ..._2.png.
        for(int i = 0; i < fileUrls.size(); i++) {
            FileUrlsEntity data = fileUrls.get(i);
            HashMap<String, String> map = new HashMap<>();
            // The time is read separately for each item, and together with the index it keeps keys
            // in one batch distinct even when two items read the same millisecond.
            long date = new Date().getTime();
            if(data.isNetworkFile() == false) {
                String imagePath = data.getFileUrl();
                StringBuilder key = new StringBuilder(mImageKeyPre);
                key.append("/app_image_").append(date).append("_").append(i).append(".png");

                map.put("fileUrl", key.toString());
                map.put("saveType", "0");
                map.put("sequence", i + "");
                // Network files are neither counted nor uploaded.
                asynPutObject(key.toString(), imagePath, UPLOAD_TYPE_IMAGE);
            }
        }
    }

    @Override
    public void onPicTake() {
    }

    @Override
    public void onRecordTake() {
        activity.videoIsOver();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ArrayList<FileUrlsEntity> filePaths) {
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {

            String path = null;
            switch (requestCode) {
                // picked from the media picker
                case 4:
                    List<MediaItem> mediaItemList = MediaPickerActivity.getMediaItemSelected(data);
                    for (MediaItem item : mediaItemList) {
                        // When the picker produced a crop, the cropped path is used instead of the
                        // original.
                        if(item.getUriCropped() == null) {
                            path = item.getPathOrigin(activity);
                        } else {
                            path = item.getPathCropped(activity);
                        }

                        // Videos are not added directly: Glide loads a drawable from the video's
                        // URI, and only a bitmap drawable is saved as a thumbnail and added with
                        // the original video path. Because Glide delivers the drawable through a
                        // callback, the video can be added later than the images from the same
                        // selection.
                        if(item.isVideo()) {
                            final String[] strings = item.getPathOrigin(activity).split(File.separator);
                            final MediaItem mediaItem = item;
                            Glide.with(activity).load(item.getUriOrigin()).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if(drawable instanceof GlideBitmapDrawable) {
                                        // The thumbnail is named from the last path segment with
                                        // "calnoria_video_" and ".mp4" removed. For example,
                                        // "calnoria_video_123.mp4" gives "123".
                                        String videoPath = strings[strings.length -  1].replace("calnoria_video_","").replace(".mp4","");
                                        String lastFrameName = FileUtils.saveThumbnailFile(videoPath, ((GlideBitmapDrawable)drawable).getBitmap());
                                        activity.addPicIntoSmallList(lastFrameName, mediaItem.getPathOrigin(activity), null ,false);
                                    }else {
                                        activity.showToastMessage("视频文件异常");
                                    }

                                }
                            });

                            // Skips the image add below, because the video's entry is added from
                            // the Glide callback.
                            continue;
                        }

                        activity.addPicIntoSmallList(null, path, null ,false);
                    }
                    break;
                // crop result
                case 7:
                    // A crop result only calls clearDataLast on the activity.
                    activity.clearDataLast();

                    break;
                // returned from editing the selected files
                case 9:
                    // The editor returns its possibly changed list under "data": a non-empty list
                    // starts the upload, and an empty or missing one clears the activity's data.
                    filePaths = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
                    if(filePaths != null && filePaths.size() > 0) {
                        onUploadFile(filePaths);
                    } else {
                        activity.clearData();
                    }
                    break;
                default:
                    break;
            }

        } else if(resultCode == Activity.RESULT_CANCELED) {
            // A cancelled editor's list replaces the shown list without uploading.
            switch(requestCode) {

                case 9:
                    filePaths = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
                    if(filePaths != null && filePaths.size() > 0) {
                        activity.reSetList(filePaths);
                    } else {
                        activity.clearData();
                    }

                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void clearAllData() {
        // Reset puts the activity back into picture mode, with recording disabled and taking
        // pictures enabled, before calling selectPic.
        activity.setRecorderEnable(false);
        activity.setmTakePicEnable(true);
        activity.selectPic();
    }


    //异步上传
    private void asynPutObject(String filePathAndName, String uploadFilePath, final int type){
        // Percent updates are ignored here; progress is reported per finished file instead.
        ossUpLoadUtils.asynPutObject(activity, filePathAndName, uploadFilePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float percent) {}

            @Override
            public void onSuccess(String fileUrl) {
                Log.i("testPath", "type:"+type+"上传成功objectKey:"+fileUrl);
                if(type == UPLOAD_TYPE_IMAGE) {
                    MyLog.i("test", "count:" + uploadedCount + " all:" + allLoadCount);
                    // With three local files, the third success makes the count equal
                    // allLoadCount, which sets isover, and the activity then receives (3, 3).
                    if (uploadedCount.incrementAndGet() == allLoadCount && isover == false) {
                        isover = true;
                    }
                    // The activity receives a finished count and a total, not a percentage.
                    activity.onUploadProgress(uploadedCount.get(), allLoadCount);
                }
            }

            @Override
            public void onFail(final PutObjectRequest request) {
                // The retry reuses this listener, so a retried file is counted only when it
                // finally succeeds.
                ossUpLoadUtils.reUpLoadingFile(request, this );

                MyLog.e("test", "上传失败，正重新上传");
            }
        });
    }

    /**
     * Completion flag for the upload batch, set by the success callback.
     */
    boolean isover = false;
}
