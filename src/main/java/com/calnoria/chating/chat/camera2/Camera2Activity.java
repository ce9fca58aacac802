/*
 * Hands a photo request to the system camera, posts the saved file path over RxBus with the tag
 * CAMERA_DONE, then closes. onCreate picks a new file under the app's pictures folder and passes a
 * FileProvider URI for it to the camera. The path is saved in the instance state, so a recreated
 * activity can still find the file when the result arrives.
 */
package com.calnoria.chating.chat.camera2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.Base.rxbus.RxBus;
import com.calnoria.chating.utils.ToastUtils;

import java.io.File;

/**
 * 聊天中拍照：交给系统相机拍一张照片，拍好后以 RxBus 标签 "CAMERA_DONE" 发出文件路径。
 */
public class Camera2Activity extends BaseV4Activity {

    private static final int REQUEST_TAKE_PHOTO = 1;
    private File photoFile;

    public static void jumpActivity(Activity activity) {
        activity.startActivity(new Intent(activity, Camera2Activity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation only the file path is restored, and the camera is not launched a second
        // time.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("photoFile");
            photoFile = path == null ? null : new File(path);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showToast(this, "没有可用的相机");
            finish();
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp in the name gives each capture its own file.
        photoFile = new File(dir, "chat_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, "com.calnoria.chating.view.activity.fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the provider URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posts only when the camera reported success and the file exists. The activity finishes
        // in every case.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK && photoFile != null && photoFile.exists()) {
            RxBus.getDefault().post(photoFile.getAbsolutePath(), "CAMERA_DONE");
        }
        finish();
    }
}
