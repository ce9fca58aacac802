/*
 * Turns the last captured or picked photo into the user's avatar in three steps. It uploads the
 * file under a per-user, time-stamped object key, sends that key to the server as the account
 * icon, then stores the full image address locally, posts it on EventBus and returns it to the
 * caller before closing. The screen's upload hooks bracket the work: onUploadFile before the
 * upload, onUploadProgress during it, and onUploadFinished once the server replies, with or
 * without an error.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 更换头像：上传最后一张照片，保存为用户头像，把完整地址作为 file_url 交回
 */
public class ChangeAvatarManage extends BaseCameraManage {
    /**
     * Passed through ApiPaths.host and joined with the object key to build the address that is
     * stored, posted and returned.
     */
    private static final String MEDIA_HOST = "https://media-bucket.example/";

    private CameraNewCoreActivity activity;
    private OSSUpLoadUtils ossUpLoadUtils;

    public ChangeAvatarManage(Activity context) {
        this.activity = (CameraNewCoreActivity) context;
        ossUpLoadUtils = OSSUpLoadUtils.getInstance();
    }

    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrls, View v) {
        if (fileUrls == null || fileUrls.size() == 0) {
            return;
        }
        // Only the last entry counts; earlier items in the list are ignored.
        String filePath = fileUrls.get(fileUrls.size() - 1).getFileUrl();
        String userId = SPManager.getCurrentUserId(activity);
        // The millisecond time keeps each upload's key distinct, e.g.
        // user/head/42/img_<millis>.png for user 42.
        String key = "user/head/" + userId + "/img_" + new Date().getTime() + ".png";
        activity.onUploadFile();
        ossUpLoadUtils.asynPutObject(activity, key, filePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float progress) {
                activity.onUploadProgress(progress);
            }

            @Override
            public void onSuccess(String objectKey) {
                saveHead(objectKey);
            }

            @Override
            public void onFail(PutObjectRequest request) {
                // A failed put goes back to the uploader with this same listener, so a retry
                // reports progress and success through the same callbacks.
                ossUpLoadUtils.reUpLoadingFile(request, this);
            }
        });
    }

    /**
     * 保存头像，成功后通知（changeType 1）并交回 file_url
     */
    private void saveHead(String objectKey) {
        Map<String, String> map = new HashMap<>();
        // The server receives the bare object key, not the full address built later.
        map.put("iconUrl", objectKey);
        map.put("id", SPManager.getCurrentUserId(activity));
        Utils.updateTourise(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                activity.onUploadFinished();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "change avatar:" + response);
                activity.onUploadFinished();
                RestObjectModel model = Utils.getRestObjectFromString(response);
                // A non-zero state means the server refused: its message is shown, the screen
                // stays open and nothing is stored locally.
                if (model.getState() != 0) {
                    activity.WarinTipsDialog(model.getMessage());
                    return;
                }
                // Local storage, the change event and the returned extra all use this one address,
                // so every consumer sees the same value.
                String headUrl = ApiPaths.host(MEDIA_HOST) + objectKey;
                SPManager.setCurrentUserImg(activity, headUrl);
                SomethingChangEvent event = new SomethingChangEvent();
                event.changeType = 1;
                event.changeValue = headUrl;
                EventBus.getDefault().post(event);
                Intent intent = new Intent();
                intent.putExtra("file_url", headUrl);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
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
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 4:
                String path = "";
                for (MediaItem mediaItem : MediaPickerActivity.getMediaItemSelected(data)) {
                    // Only the last selected item's path survives the loop and is added to the
                    // strip.
                    path = mediaItem.getUriCropped() == null ? mediaItem.getPathOrigin(activity) : mediaItem.getPathCropped(activity);
                }
                activity.addPicIntoSmallList(null, path, null, false);
                break;
            case 7:
                activity.clearDataLast();
                break;
        }
    }

    @Override
    public void clearAllData() {

    }
}
