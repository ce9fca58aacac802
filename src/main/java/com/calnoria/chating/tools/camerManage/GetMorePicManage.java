/*
 * Collects several pictures for the caller. Photos taken in the camera activity, or chosen in the
 * media picker, are returned together as one serializable list under the key urls. Every picker
 * result goes straight through compileTake, so it ends the activity as soon as the selection
 * arrives.
 */
package com.calnoria.chating.tools.camerManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;

import java.util.ArrayList;

public class GetMorePicManage extends BaseCameraManage {

    private CameraNewCoreActivity activity;

    public GetMorePicManage(Activity context) {
        this.activity = (CameraNewCoreActivity) context;
    }



    @Override
    public void compileTake(ArrayList<FileUrlsEntity> fileUrls, View v) {
        // The result is set before onBackPressed, so the caller receives it as the activity
        // closes. A null or empty list leaves the activity open.
        if (fileUrls!=null&&fileUrls.size()!=0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("urls", fileUrls);
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.onBackPressed();
        }
    }

    @Override
    public void clearAllData() {

    }

    @Override
    public void onPicTake() {
        // Only when takeMaxPic is 1 is the single photo shown straight away. With any other limit
        // this callback does nothing.
        if(activity.takePicConfig.takeMaxPic==1){
               activity.showTakePic();
        }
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
                    ArrayList<FileUrlsEntity> l = new ArrayList<>();
                    // Each selected item is added to the activity's list and to the list returned.
                    for (MediaItem mediaItem :
                            mediaItemSelected
                            ) {
                        // When the picker produced a crop, the cropped path is used instead of the
                        // original.
                        if (mediaItem.getUriCropped() == null) {
                            path = mediaItem.getPathOrigin(activity);
                        } else {
                            path  = mediaItem.getPathCropped(activity);
                        }
                        activity.addPicIntoSmallList(null,path,null,false);
                        // Each entry carries only its path; its other fields are null or 0.
                        FileUrlsEntity e = new FileUrlsEntity(path,null,0,null);
                        l.add(e);
                    }
                    Log.i("test","bitmap 添加完成");
                    // If the picker returned no items, compileTake gets an empty list and the
                    // activity stays open.
                    compileTake(l,null);
                    break;
                case 7:
                    activity.clearDataLast();
                    break;
            }
        }
    }
}
