/*
 * Drives the camera activity in chat mode, where a recorded or picked video goes through a cutting
 * step before it is sent. The activity passed in must be a CameraNewCoreActivity, and the
 * callbacks act on it directly. Capture callbacks switch off the other kind of capture. Picker and
 * cut results feed files back into the activity's list. compileTake or a finished cut ends the
 * activity with the files, a description and a mode as its result.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.TakePicConfig;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * 带有剪辑视频的相机处理
 */
public class ChatCameraManage extends BaseCameraManage {

    private CameraNewCoreActivity activity;

    public ChatCameraManage(Activity context) {
        // The cast throws ClassCastException for any other Activity, so this manager only works
        // inside the camera activity.
        this.activity = (CameraNewCoreActivity) context;
    }



    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrls, View v) {
        // A null or empty list returns without setting a result, so the activity stays open. Only
        // the first entry picks the mode: 2 for a photo, 7 for a video. The description is always
        // empty here.
        if (fileUrls!=null&&fileUrls.size()!=0) {
            if (!fileUrls.get(0).isVideo()) {
                Intent intent = new Intent();
                intent.putExtra("data", fileUrls);
                intent.putExtra("desc", "");
                intent.putExtra("mode", 2);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", fileUrls);
                intent.putExtra("desc", "");
                intent.putExtra("mode", 7);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }


    }

    @Override
    public String videoCommitBtn() {
        return "下一步";
    }

    @Override
    public String picCommitBtn() {
        return "发 送";
    }

    @Override
    public void onPicTake() {
        // Taking a photo turns recording off, so the rest of this session collects photos only.
        activity.setRecorderEnable(false);
    }

    @Override
    public void onRecordTake() {
        // Recording blocks further photos and hands the clip to the activity's cutting step.
        activity.setCamerRecordBtnClick(true);
        activity.setmTakePicEnable(false);
        activity.goToCut();
    }

    @Override
    public void switchVideoAndPic(boolean isVideo) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ArrayList<FileUrlsEntity> fileUrls) {
        // Only RESULT_OK results are routed by request code. A cancelled cut (request 6) is
        // handled below, and any other cancelled request is ignored.
        if (resultCode==Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:// 相册
                    // Request 2 carries one gallery image URI, which is resolved to a file path
                    // before it joins the small list.
                    Uri uri = data.getData();
                    String filePath = Utils.getImageAbsolutePath(activity, uri);
                    activity.addPicIntoSmallList(null, filePath, null, false);
                    break;
                case 6://相册选择 剪辑完成
                    if (data == null) {
                        return;
                    }

                    ArrayList<FileUrlsEntity> d = (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
                    String desc = data.getStringExtra("desc");
                    // The cut screen's data, description and mode are passed straight through as
                    // this activity's result. The mode falls back to 2 when it is absent.
                    int mode = data.getIntExtra("mode", 2);
                    String price = data.getStringExtra("price");
                    String reserve = data.getStringExtra("reserve");
                    Intent i = new Intent();
                    // Price and reserve are forwarded only as a pair, when both are non-empty.
                    if (!StringUtils.isEmpty(price) && !StringUtils.isEmpty(reserve)) {
                        i.putExtra("price", price);
                        i.putExtra("reserve", reserve);
                    }
                    i.putExtra("data", d);
                    i.putExtra("desc", desc);
                    i.putExtra("mode", mode);
                    activity.setResult(Activity.RESULT_OK, i);
                    activity.finish();
                    break;
                case 4:
                    // Request 4 comes from the media picker. This first pass only checks videos
                    // against the current config. A video larger than videoMaxSize shows a dialog
                    // and aborts the whole selection before anything is added. One larger than
                    // WarningSize only warns and goes on. With no config, both checks are skipped.
                    ArrayList<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
                    for (MediaItem mediaItem :
                            mediaItemSelected) {
                        if (mediaItem.isVideo()) {
                            TakePicConfig currentConfing = activity.getCurrentConfing();
                            if (null!=currentConfing) {
                                if (mediaItem.getSize()>currentConfing.videoMaxSize) {
                                    MyLog.i("test","chat select is too large");
                                    activity.WarinTipsDialog("视频文件超过300M 不支持上传.");
                                    return;
                                }else if (mediaItem.getSize()>currentConfing.WarningSize) {
                                    activity.WarinTipsDialog("检测发现视频超过"+currentConfing.WarningSize+"M，可能出现上传失败");
                                }
                            }
                        }
                    }
                    // The second pass adds each item. A video goes to the cutting step with its
                    // original path and blocks photos. A photo uses its cropped path when one
                    // exists, blocks recording and joins the small list.
                    for (MediaItem mediaItem :
                            mediaItemSelected) {
                        String path = "";

                        if (mediaItem.getUriCropped() == null) {
                            path = mediaItem.getPathOrigin(activity);
                        } else {
                            path = mediaItem.getPathCropped(activity);
                        }
                        if (mediaItem.isVideo()) {
                            activity.selectVideo();
                            activity.setmTakePicEnable(false);
                            activity.goToCut(mediaItem.getPathOrigin(activity), null);
                        } else {
                            activity.selectPic();
                            activity.setRecorderEnable(false);
                            activity.addPicIntoSmallList(null, path, null, false);
                        }
                    }
                    break;
                case 7:
                    activity.clearDataLast();
                    break;
            }
        } else if (resultCode==Activity.RESULT_CANCELED&&requestCode==6){
            ArrayList<FileUrlsEntity> d = data == null ? null
                    : (ArrayList<FileUrlsEntity>) data.getSerializableExtra("data");
            if (null!=d&&d.size()>0) {
                activity.reSetList(d);
            }
            else {
                activity.clearData();
            }
        }
    }

    @Override
    public void clearAllData() {
        // Re-enables photo capture, recording and the record button, undoing what onPicTake and
        // onRecordTake switched off.
        activity.setmTakePicEnable(true);
        activity.setRecorderEnable(true);
        activity.setCamerRecordBtnClick(true);
    }
}
