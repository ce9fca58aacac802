/*
 * Uploads the photos chosen for an issue to object storage and, once every local image has
 * uploaded, stores the list of uploaded keys as JSON under "urls" in the request parameters. The
 * constructor copies the parameters from the activity's "map" extra and fixes a per-user key
 * prefix. onUploadFile resets the per-batch state, adds one item map per local file and starts one
 * upload for each. The upload listener counts successes and calls saveItem when the count reaches
 * the number of local files. onActivityResult sends picker results (code 4), preview results (code
 * 9) and code 7 back to the activity or into onUploadFile.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.SerializableMap;
import com.calnoria.chating.model.issue.IssueDetailData;
import com.calnoria.chating.model.issue.IssueHouseClose;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class IssuePhotoManage extends BaseCameraManage {

    private CameraNewCoreActivity activity;
    /**
     * Incremented with incrementAndGet in the upload success callback, so each success gets its
     * own count even if callbacks overlap.
     */
    AtomicInteger uploadedCount = new AtomicInteger(0);
    /**
     * Number of non-network files in the current batch; this is the success count that triggers
     * saveItem.
     */
    int allLoadCount = 0;
    int errorCount = 0;
    /**
     * Set in the constructor to "issue/pic/" plus the current user id; every image key starts with
     * it.
     */
    String mImageKeyPre = "";
    /**
     * Filled from the launching intent's "map" extra; saveItem adds the "urls" entry to it.
     */
    Map param = new HashMap();
    private OSSUpLoadUtils ossUpLoadUtils;
    IssueDetailData issueDetailData;
    /**
     * The success handler counts only uploads tagged with this type.
     */
    private final int UPLOAD_TYPE_IMAGE = 2;
    /**
     * Holds one map per local file of the current batch; saveItem serializes the list as it
     * stands.
     */
    private ArrayList<Map> itemDatas = new ArrayList<>();

    public IssuePhotoManage(Activity activity) {
        this.activity = (CameraNewCoreActivity) activity;
        mImageKeyPre = "issue/pic/" + this.activity.getCurrentUserId();
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        // The intent must carry extras with a "map" entry; if the bundle or the entry is missing,
        // this line or the next throws.
        SerializableMap serializableMap = (SerializableMap) activity.getIntent().getExtras().get("map");
        param.putAll(serializableMap.getMap());
    }


    //拍照或开始录制完毕后点击确认按钮
    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrlsList, View view) {
        // An empty list returns here, before the activity is notified or the close event is
        // posted.
        if (fileUrlsList.size() == 0)
            return;
        onUploadFile(fileUrlsList);
    }


    //上传文件
    public void onUploadFile(ArrayList<FileUrlsEntity> fileUrlsList) {
        activity.onUploadFile();
        //异步发送关闭销毁首页房源界面
        EventBus.getDefault().post(new IssueHouseClose());
        // Each batch gets a fresh counter and item list, so successes and entries from an earlier
        // batch do not count toward this one.
        uploadedCount = new AtomicInteger(0);
        // Clearing the flag lets saveItem run again for this batch.
        isover = false;
        itemDatas.clear();
        allLoadCount = 0;
        // Network files already have remote URLs, so they are not uploaded. For example, 3 local
        // and 2 network files give allLoadCount 3.
        for (FileUrlsEntity entity : fileUrlsList) {
            if (!entity.isNetworkFile()) allLoadCount++;
        }
        HashMap<String, String> item = null;
        FileUrlsEntity fileUrls = null;
        for (int i = 0; i < fileUrlsList.size(); i++) {
            fileUrls = fileUrlsList.get(i);
            item = new HashMap<>();
            // The timestamp is read on each pass; with the index i in the key, keys stay distinct
            // even when two passes fall in the same millisecond.
            long date = new Date().getTime();
            if (!fileUrls.isNetworkFile()) {
                String fileUrl = fileUrls.getFileUrl();
                StringBuilder filePath = new StringBuilder(mImageKeyPre);
                // For i = 2 the key is "issue/pic/<userId>/leoel_image_<millis>_2.png". The
                // extension is always .png, whatever the source file.
                filePath.append("/leoel_image_").append(date).append("_").append(i).append(".png");
                item.put("fileUrl", filePath.toString());
                item.put("saveType", "0");
                // The sequence is the index in the full list, network files included. For example,
                // the list [network, local] gives one item with sequence "1".
                item.put("sequence", i + "");
                itemDatas.add(item);
                asynPutObject(filePath.toString(), fileUrl, UPLOAD_TYPE_IMAGE);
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

    //回调的setResult
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ArrayList<FileUrlsEntity> fileUrlsList) {
        if (resultCode == Activity.RESULT_OK) {
            // Code 4 is a picker result. For each selected item the cropped path is used when a
            // cropped Uri exists; otherwise the origin path is used.
            if (requestCode == 4) {
                List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                String path = "";
                for (int i = 0; i < mediaItems.size(); i++) {
                    final MediaItem mediaItem = mediaItems.get(i);
                    if (mediaItem.getUriCropped() == null) {
                        path = mediaItem.getPathOrigin(activity);
                    } else {
                        path = mediaItem.getPathCropped(activity);
                    }
                    if (mediaItem.isVideo()) {
                        // The thumbnail name is the origin file's last path segment with
                        // "calnoria_video_" and ".mp4" removed, e.g. ".../calnoria_video_abc.mp4" gives
                        // "abc".
                        final String[] strings = mediaItem.getPathOrigin(activity).split(File.separator);
                        // Glide loads the video frame asynchronously, so a video's entry is added
                        // only when the frame is ready, which can be after pictures from the same
                        // selection.
                        Glide.with(activity).load(mediaItem.getUriOrigin()).into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                // Only a bitmap-backed drawable can be saved as a thumbnail. Any
                                // other drawable shows an error toast, and that video is not
                                // added.
                                if (resource instanceof GlideBitmapDrawable) {
                                    String thumbPath = FileUtils.saveThumbnailFile(strings[strings.length - 1].replace("calnoria_video_", "").replace(".mp4", ""), ((GlideBitmapDrawable) resource).getBitmap());
                                    activity.addPicIntoSmallList(thumbPath, mediaItem.getPathOrigin(activity), null, false);
                                } else {
                                    activity.showToastMessage("视频文件异常");
                                }
                            }
                        });
                    } else {
                        activity.addPicIntoSmallList(null, path, null, false);
                    }
                }
            } else if (requestCode == 9) {
                // Code 9 needs a non-null data intent. A non-empty "data" list is uploaded; a
                // missing or empty list clears the activity's data.
                ArrayList<FileUrlsEntity> fileUrlsEntities_res = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
                if (fileUrlsEntities_res != null && fileUrlsEntities_res.size() > 0) {
                    //提交发布
                    onUploadFile(fileUrlsEntities_res);
                } else {
                    activity.clearData();
                }
            } else if (requestCode == 7) {
                activity.clearDataLast();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // When code 9 is cancelled, a non-empty returned list is shown again in place of the
            // current one.
            if (requestCode == 9) {
                ArrayList<FileUrlsEntity> fileUrlsEntities_res = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
                if (fileUrlsEntities_res != null && fileUrlsEntities_res.size() > 0) {
                    //显示上一次结果
                    activity.reSetList(fileUrlsEntities_res);
                } else {
                    activity.clearData();
                }
            }
        }
    }

    @Override
    public void clearAllData() {
        // Switches to picture mode: recording off, picture capture on, then the picture selector
        // opens.
        activity.setRecorderEnable(false);
        activity.setmTakePicEnable(true);
        activity.selectPic();
    }

    private void saveItem() {
        // Serializes the items as a JSON array of maps holding fileUrl, saveType "0" and sequence.
        String json = JSON.toJSON(itemDatas).toString();
        param.put("urls", json);
        Log.i("test", "saveItem: " + param.toString());
    }


    private void asynPutObject(final String ObjectKey, String filePath, final int type) {
        ossUpLoadUtils.asynPutObject(activity, ObjectKey, filePath, new OSSUpLoadUtils.OnLoadingListener() {

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onSuccess(String objectKey) {
                Log.i("testPath", "type:" + type + "上传成功objectKey:" + objectKey);
                if (type == UPLOAD_TYPE_IMAGE) {
                    MyLog.i("test", "count:" + uploadedCount + " all:" + allLoadCount);

                    // With allLoadCount 3, the third success brings the count to 3, so saveItem
                    // runs and isover becomes true. The isover check keeps saveItem from running
                    // twice in one batch.
                    if (uploadedCount.incrementAndGet() == allLoadCount && !isover) {
                        //当所有图片视视频都传完了才会进发
                        saveItem();
                        isover = true;
                    }
                    // Progress is reported as a count of finished files, for example (2, 3), after
                    // every image success.
                    activity.onUploadProgress(uploadedCount.get(), allLoadCount);
                }
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                // The retry reuses this listener, so a retried upload's success is counted through
                // the same onSuccess path.
                ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                MyLog.e("test", "上传失败，正重新上传");
            }
        });
    }


    @Override
    public void switchVideoAndPic(boolean isVideo) {

    }

    /**
     * Set once saveItem has run for the current batch; onUploadFile clears it.
     */
    boolean isover = false;

    //发布接口的回调
    private ResultCallback pubItemCb = new ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            Log.e("test", "onError: ", e);
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "发布接口返回数据:" + response);
            RestObjectModel resMsg = Utils.getRestObjectFromString(response);
            if (resMsg.getState() == 0) {
                Map gotoLine = (Map) resMsg.getData();
                showBackDialog(gotoLine.get("line_id") + "");

            } else if (resMsg.getState() == 500) {
                Log.e("test", "onResponse: " + response);
                activity.showToastMessage(resMsg.getMessage());
                activity.setResult(Activity.RESULT_CANCELED, new Intent("fail"));
                activity.finish();
            } else {
                Log.e("test", "onResponse: " + response);
            }
        }
    };


    void showBackDialog(String line_id) {
        if (activity != null && !activity.isFinishing() && activity.isDestroyed()) {
        }
    }
}
