/*
 * Keeps a blog capture session to photos only or videos only: taking, recording or picking either
 * kind disables the other capture control, and clearAllData turns both back on. On commit the
 * collected list goes back to the caller as this screen's result and the screen closes. The first
 * file decides the mode extra.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.util.ArrayList;

/**
 * 分享（blog）拍摄：type 1 图片和视频，type 0 视频和文件。
 * 完成时把文件列表交回：data 文件列表，mode 2 图片 / 7 视频
 */
public class BlogCameraManage extends BaseCameraManage {

    private CameraNewCoreActivity activity;
    /**
     * Sent back unchanged as the "type" extra; the add subclass passes 1.
     */
    private int type;

    public BlogCameraManage(Activity context, int type) {
        this.activity = (CameraNewCoreActivity) context;
        this.type = type;
    }

    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrls, View v) {
        // With nothing captured the commit is ignored and the screen stays open.
        if (fileUrls == null || fileUrls.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", fileUrls);
        intent.putExtra("desc", "");
        // Only the first entry is checked, since the session holds one media kind; a list starting
        // with a video gives mode 7, otherwise 2.
        intent.putExtra("mode", fileUrls.get(0).isVideo() ? 7 : 2);
        intent.putExtra("type", type);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onPicTake() {
        // 拍了照片就不能再录像
        activity.setRecorderEnable(false);
    }

    @Override
    public void onRecordTake() {
        // 录了视频就不能再拍照
        activity.setmTakePicEnable(false);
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
                ArrayList<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
                for (MediaItem mediaItem : mediaItemSelected) {
                    // Each picked item uses its cropped path when a crop exists and its original
                    // path otherwise. The screen is switched to that item's mode before the item
                    // is added to the strip.
                    String path = mediaItem.getUriCropped() == null ? mediaItem.getPathOrigin(activity) : mediaItem.getPathCropped(activity);
                    if (mediaItem.isVideo()) {
                        activity.selectVideo();
                        activity.setmTakePicEnable(false);
                    } else {
                        activity.selectPic();
                        activity.setRecorderEnable(false);
                    }
                    activity.addPicIntoSmallList(null, path, null, false);
                }
                break;
            case 7:
                activity.clearDataLast();
                break;
        }
    }

    @Override
    public void clearAllData() {
        activity.setmTakePicEnable(true);
        activity.setRecorderEnable(true);
    }
}
