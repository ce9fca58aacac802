/*
 * Abstract activity that drives a GPU camera view for filtered photos and multi-segment video.
 * initCreateView takes the view from the subclass, requests permissions, sets camera facing and
 * recording size, and once the camera exists applies the default filter and full-screen sizing.
 * takePicture saves the filtered frame as a JPEG and hands its path to onPictureTake on the main
 * thread. Recording collects segment paths in videolist: startRecorder resets it, reStartRecorder
 * adds to it, and stopRecorder either returns the single file or merges all of them with EpEditor.
 * mFilePath, videolist, canTaken and isMerge are shared between these calls and their callbacks,
 * so initCreateView must run first and startRecorder must come before reStartRecorder.
 */
package com.calnoria.chating.view.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ConstantFilters;
import com.calnoria.chating.utils.MediaRecorderEngine;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.selfview.dialog.CustomMoreDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * Subclasses provide the view through getSurfaceView and override onPictureTake to receive saved
 * photos; onAutoFocus only logs.
 */
public abstract class CameraBaseGPUActivity extends BaseV4Activity implements Camera.AutoFocusCallback {


    /**
     * Request codes for results arriving in onActivityResult; this class does not branch on them,
     * and any result only hides system UI again and re-enables capture.
     */
    public static final int INTENT_RESULT_IMG = 2;
    public static final int INTENT_CROP_IMG = 3;
    public static final int INTENT_SELECT_IMG = 4;
    public static final int INTENT_SELECT_VIDEO = 5;
    public static final int INTENT_ADD_DESC = 6;
    public static final int INTENT_RESULT_PREVIEW = 7;
    public static final int INTENT_PREVIEW = 8;
    private static final String TAG = "testBaseCamera";

    /**权限**/

    public static final String[] PERMISSIONS_RECORD_CAMERA_AUDIO = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Set in onRequestPermissionsResult: 1 for camera, 2 for record audio, 3 for write storage.
     * Read storage is requested but has no flag.
     */
    private boolean mHasPermission1;
    private boolean mHasPermission2;
    private boolean mHasPermission3;

    public static final int INTENT_SELECT_IMGFORVIDEO = 11;

    /**
     * Assigned once in initCreateView; every other camera method dereferences it, so
     * initCreateView must run before them.
     */
    private CameraRecordGLSurfaceView mSurfaceView;
    /**
     * Segment paths in recording order. startRecorder resets it to one entry, reStartRecorder
     * appends, cancelRecorder deletes the files, and stopRecorder merges when there is more than
     * one.
     */
    private List<String> videolist; //当需要拼接视频的时候
    private long singleMax = 1024 * 1024L;//视频的最大值
    /**
     * Preview layout size in pixels, written by setCameraSizeMode; the width is also carried
     * through the saved state bundle.
     */
    private int cameraPerViewWidth = 0;
    private int cameraPerViewHeight = 0;
    /**
     * True when the front camera is active: set for the registration scene, toggled by
     * switchCamrea, and restored from saved state.
     */
    private boolean isFron = false;
    /**
     * Makes a second stopRecorder during an ongoing merge return without starting another merge;
     * both merge callbacks clear it.
     */
    private boolean isMerge = false; //是否是在拼接
    /**
     * Cleared at the start of takePicture and set again on every exit path, and also in
     * onActivityResult.
     */
    private boolean canTaken = true;  //是否可以拍摄，防止重复点击拍摄
    private boolean mTakePicEnable = true;  //是否能够拍照，承接防重复
    private boolean mRecordEnable;
    /**
     * Filter config passed to takePicture so the saved photo carries the preview's filter; set by
     * initEffect and setEffectBeauty.
     */
    private String mCurrentFilter;

    /**
     * Real screen size in pixels, read in initCreateView and used for the layout in
     * setCameraSizeMode.
     */
    private int scarenHeight;
    private int scarenWidth;
    /**
     * Values accepted by setCameraSizeMode; any other value is stored as the mode but changes no
     * sizes.
     */
    public final int Mode_4_3 = 0x0;
    public final int Mode_16_9 = 0x1;
    /**
     * The one request code used for every permission request here; onRequestPermissionsResult acts
     * only on this code.
     */
    private final int RequestCode_Power = 2305;
    /**
     * Path of the latest photo, current segment or merged video. The capture and recording
     * callbacks share it, so each new photo or segment replaces it.
     */
    private String mFilePath;
    public int maxDuration;
    private CameraBaseActivity.ScollPointListener scollPointListener;

    private MediaRecorderEngine.RecorderInfoListener recorderInfoListener;
    private MediaRecorderEngine.RecorderPauseListener recorderPauseListener;
    private MediaRecorderEngine.RecorderCompleteListener recorderCompleteListener;
    private MediaRecorderEngine.RecorderErrorListener recorderErrorListener;

    private CameraRecordGLSurfaceView.StartRecordingCallback mStartRecordingFilterCallback;

    /**
     * Called by the subclass with its saved state. The permission request only starts here, and
     * its answer arrives later in onRequestPermissionsResult while setup carries on.
     */
    public void initCreateView(Bundle varsate) {
        mSurfaceView = getSurfaceView();
        //权限请求
        if(!PremissionNewUtils.permissionCheck(this,PERMISSIONS_RECORD_CAMERA_AUDIO)){
            PremissionNewUtils.getPermissinoPower(this,PERMISSIONS_RECORD_CAMERA_AUDIO,RequestCode_Power);
        }
        // presetCameraForward receives the inverse of isFron, as in retSetData, so false here goes
        // with the front camera for the registration scene.
        if(isRegistVideoSix()) {
            isFron = true;
            mSurfaceView.presetCameraForward(false);
        }else{
            mSurfaceView.presetCameraForward(true);
        }
        // Recording output is fixed at 720 by 1280 whatever preview mode is chosen later.
        mSurfaceView.presetRecordingSize(720, 1280);


        mSurfaceView.setFitFullView(true);
        // The filter and size mode wait for camera creation. The size change is posted to the view
        // so the layout update runs on the UI thread.
        mSurfaceView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {
                initEffect();
                if(mSurfaceView.cameraInstance().getParams()!=null) {
                    MyLog.i("test", "设置 闪动");
                }else{
                    MyLog.i("test", "设置 闪动 is null");
                }
                mSurfaceView.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "onCreateCallBack");
                        if (isInitVideo) {
                            setCameraSizeMode(Mode_16_9);
                        } else {
                            setCameraSizeMode(Mode_16_9);
                        }
                    }
                });
            }
        });
        // vib must be set before takePicture, which vibrates without a null check.
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        scarenHeight = getScreenRealHeight();
        scarenWidth = getScreenRealWidth();
        Log.i("test", "scarenHeight:" + scarenHeight + "  scarenWidth:" + scarenWidth);
        // Saved state is applied after the scene preset above, so a restored isFron overrides the
        // facing chosen from the intent.
        retSetData(varsate);
        hideSystemUI();
    }


    boolean isInitVideo;

    public void setInitTakeVideo(boolean isInitVideo) {
        this.isInitVideo = isInitVideo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * True only when the intent's scene extra equals registGetVideo. A missing extra gives null,
     * which equals treats as false.
     */
    public boolean isRegistVideoSix() {
        Intent intent = getIntent();
        String str = "registGetVideo";
        if(str.equals(intent.getStringExtra("scene"))){
            return true;
        }else {
            return false;
        }
    }

    public void setScollPointListener(CameraBaseActivity.ScollPointListener scollPointListener) {
        this.scollPointListener = scollPointListener;
    }

    float oldx = 0;
    float newx = 0;
    float oldy = 0;
    float newy = 0;
    float detx = 0;
    float dety = 0;
    public static final int MODE_PIC = 0x2;
    public static final int MODE_VIDEO = 0x7;
    /**
     * Starts at -1, which matches neither mode, so the first setCameraSizeMode call always
     * applies.
     */
    public int currentModeSize = -1;


    /**
     * Restores the width, facing and the two enable flags only when a bundle exists; Bundle
     * returns 0 or false for absent keys.
     */
    private void retSetData(Bundle savstate) {
        if (savstate != null) {
            Log.i("test", "inState no null");
            cameraPerViewWidth = savstate.getInt("cameraPerViewWidth");
            isFron = savstate.getBoolean("isFron");
            mSurfaceView.presetCameraForward(!isFron);
            Log.i("test", "isFron:" + isFron);
            mRecordEnable = savstate.getBoolean("mRecordEnable");
            mTakePicEnable = savstate.getBoolean("mTakePicEnable");
        }
    }

    /**
     * Forgets segment paths without deleting their files, unlike cancelRecorder.
     */
    public void cleanVideoList() {
        if (videolist != null) {
            videolist.clear();
        }
    }



    /**
     * Resumes the preview only when all four permissions are held and otherwise asks again;
     * onResume still calls resumePreview afterwards in the lifecycle.
     */
    @Override
    protected void onRestart() {
        // 相机权限
        if(PremissionNewUtils.permissionCheck(this,PERMISSIONS_RECORD_CAMERA_AUDIO)){
            mSurfaceView.resumePreview();
        }else{
            PremissionNewUtils.getPermissinoPower(this,PERMISSIONS_RECORD_CAMERA_AUDIO,RequestCode_Power);
        }


        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("test", "onResume");
        mSurfaceView.resumePreview();
    }

    /**
     * Maps display rotation to degrees, so ROTATION_270 gives 270; ROTATION_0 and unmatched values
     * keep 0.
     */
    public int getScreenOriatation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int orientation = 0;
        switch (rotation) {

            case Surface.ROTATION_90:
                orientation = 90;
                break;
            case Surface.ROTATION_180:
                orientation = 180;
                break;
            case Surface.ROTATION_270:
                orientation = 270;
                break;
        }

        return orientation;
    }


    /**
     * Lays content out behind the status bar without hiding it, and on API 21+ makes the bar
     * transparent. It is called again after activity results and after full permission grants.
     */
    public void hideSystemUI() {
        //设置全屏
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //状态栏透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The preview stops here and resumes in onResume; the view is released only in onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        mSurfaceView.stopPreview();
    }

    @Override
    protected void onDestroy() {
        mSurfaceView.release(null);
        super.onDestroy();
    }




    /**
     * 结果返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideSystemUI();
        // Any returning result re-enables capture, so a photo flow that left canTaken false is
        // unblocked.
        canTaken = true;
    }

    /**
     * 保存宽度和高度
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i("test", "base OnSaveInstanceState");
        // The mode is saved as the constant 0, not the live currentModeSize.
        outState.putInt("currentModeSize", 0);
        outState.putInt("cameraPerViewWidth", cameraPerViewWidth);
        outState.putBoolean("isFron", 1 == mSurfaceView.cameraInstance().getFacing()); //1 为前置摄像头
        outState.putBoolean("mTakePicEnable", mTakePicEnable);
        outState.putBoolean("mRecordEnable", mRecordEnable);
    }

    /**
     * 返回权限申请结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final int REQUEST_CODE_POWER = requestCode;

        switch (REQUEST_CODE_POWER) {
            case RequestCode_Power:

                // All flags start true and only explicit denials clear them. An empty result,
                // which the platform gives for an interrupted request, counts as all denied.
                mHasPermission3 = true;
                mHasPermission2 = true;
                mHasPermission1 = true;

                if (permissions.length <= 0) {

                    mHasPermission3 = false;
                    mHasPermission2 = false;
                    mHasPermission1 = false;
                } else {
                    // grantResults is indexed in step with permissions. A read-storage denial
                    // matches no branch, so it never blocks.
                    for (int i = 0; i < permissions.length; i++) {
                        /**
                         * 判断哪个权限没有通过
                         * */

                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            if (Manifest.permission.CAMERA.equals(permissions[i])) {
                                mHasPermission1 = false;
                            } else if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])) {
                                mHasPermission2 = false;
                            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                                mHasPermission3 = false;
                            }
                        }
                    }


                }

                /**相机权限判断*/
                if (!mHasPermission1 || !mHasPermission2) {
                    // Camera is reported first, then audio, and storage only when both of those
                    // are granted, so at most one dialog appears per result. The rationale flag of
                    // that permission decides what the dialog's positive button does.
                    if (!mHasPermission1) {
                        showPowerDialog(PremissionNewUtils.shouldShowRequestPermissionRationale(CameraBaseGPUActivity.this, PERMISSIONS_RECORD_CAMERA_AUDIO[0]), "番外食需摄像头和麦克风");
                    } else if (!mHasPermission2) {
                        showPowerDialog(PremissionNewUtils.shouldShowRequestPermissionRationale(CameraBaseGPUActivity.this, PERMISSIONS_RECORD_CAMERA_AUDIO[1]), "番外食需摄像头和麦克风");
                    }
                } else if (!mHasPermission3) {
                    /**储存权限判断*/
                    showPowerDialog(PremissionNewUtils.shouldShowRequestPermissionRationale(CameraBaseGPUActivity.this, PERMISSIONS_RECORD_CAMERA_AUDIO[2]), "番外食需访问您设备上的照片 媒体内容和文件 以便分享发布");
                }
                /** 三个权限都通过 */
                if (mHasPermission1 && mHasPermission2 && mHasPermission3) {
                    hideSystemUI();
                    // Asset files are copied only once camera, audio and storage write are all
                    // granted.
                    checkWater();
                }
            default:
                break;
        }

    }

    /**
     * 显示添加权限的dialog
     */
    private void showPowerDialog(boolean isFalse, String typeForalert) {
        // When isFalse is true the positive button asks the system again; when false it opens the
        // app settings page for a manual grant. The negative button closes the dialog and finishes
        // the activity.
        new CustomMoreDialog.Builder(this)
                .setMessage(typeForalert)
                .setNegativeButton("忽 略", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setPositiveButton("去开启应用权限", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //询问开通权限,需要询问的权限
                        if (isFalse) {
                            PremissionNewUtils.getPermissinoPower(CameraBaseGPUActivity.this, PERMISSIONS_RECORD_CAMERA_AUDIO, RequestCode_Power);
                        } else {
                            PremissionNewUtils.StartSettingPage(CameraBaseGPUActivity.this);
                        }
                        dialog.dismiss();
                    }
                })
                .create().show();


    }

    /**
     * 检查水印gif和字体文件是否存在
     */
    private void checkWater() {
        // Copies the watermark gif and the font from assets only when each target file is missing,
        // so repeat calls copy nothing.
        String midGif = Constants.SAVED_FILE_PATH_GIF;
        boolean isExistsH = FileUtils.fileIsExists(midGif);
        if (!isExistsH) {
            FileUtils.copyFilesAassets(getApplicationContext(), "water2.gif", Constants.SAVED_FILE_PATH_VIDEO, midGif);
        }
        String midTtf = Constants.SAVE_FILE_PATH_TTF;
        boolean flagTtf = FileUtils.fileIsExists(midTtf);
        if (!flagTtf) {
            FileUtils.copyFilesAassets(getApplicationContext(), "song.otf", Constants.SAVED_FILE_PATH_VIDEO, midTtf);
        }
    }



    /**
     * Asking again for the current mode returns at once. Otherwise the view layout, the picture
     * size and the preferred preview size are all derived from the screen size.
     */
    public void setCameraSizeMode(int mode) {
        Log.i("test", "mode:" + mode);
        if (currentModeSize == mode) {
            return;
        }
        currentModeSize = mode;
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        switch (currentModeSize) {
            case Mode_4_3:
                Log.i(TAG, "setCameraSizeMode 4:3");
                // Integer math: a screen width of 1080 gives a height of 1080 * 4 / 3 = 1440.
                layoutParams.height = scarenWidth * 4 / 3;
                layoutParams.width = scarenWidth;
                mSurfaceView.setLayoutParams(layoutParams);
                cameraPerViewHeight = layoutParams.height;
                cameraPerViewWidth = layoutParams.width;
                Log.i(TAG, "setCameraSizeMode预览宽：" + cameraPerViewWidth + "  h:" + cameraPerViewHeight);
                // With a 1080 by 1440 view, 540 * 1440 / 1080 = 720, so photos are 540 by 720.
                int pictureHeight2 = 540 * cameraPerViewHeight / cameraPerViewWidth; //其实就是 4:3
                mSurfaceView.setPictureSize(540, pictureHeight2, false);
                mSurfaceView.cameraInstance().setPreferPreviewSize(cameraPerViewWidth, cameraPerViewHeight);
                Log.i(TAG, "setCameraSizeMode拍照宽：" + mSurfaceView.cameraInstance().pictureWidth() + "  h:" + mSurfaceView.cameraInstance().pictureHeight());
                break;
            case Mode_16_9:
                //这个就是默认16:9
                Log.i(TAG, "setCameraSizeMode 16:9");
                layoutParams.height = scarenHeight;
                layoutParams.width = scarenWidth;
                mSurfaceView.setLayoutParams(layoutParams);
                cameraPerViewHeight = layoutParams.height;
                cameraPerViewWidth = layoutParams.width;
                Log.i(TAG, "setCameraSizeMode预览宽：" + cameraPerViewWidth + "  h:" + cameraPerViewHeight);
                // On a 1080 by 2340 screen, 720 * 2340 / 1080 = 1560; integer division drops any
                // fraction, so the photo keeps the view's aspect at width 720.
                int pictureHeight = 720 * cameraPerViewHeight / cameraPerViewWidth;
                Log.i(TAG, "setCameraSizeMode设置宽：" + 720 + "  h:" + pictureHeight);
                mSurfaceView.setPictureSize(720, pictureHeight, false);
                mSurfaceView.cameraInstance().setPreferPreviewSize(cameraPerViewWidth, cameraPerViewHeight);
                Log.i(TAG, "setCameraSizeMode拍照宽：" + mSurfaceView.cameraInstance().pictureWidth() + "  h:" + mSurfaceView.cameraInstance().pictureHeight());
                break;
            default:
                break;
        }

    }



    /**
     * Only logs; the view is released in onDestroy instead.
     */
    protected void releaseCamera() {
        Log.i(TAG, "camera is null");
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Log.e(TAG, "onAutoFocus: ");
    }


    public final static int MODE_UNDEFIND = 0;
    public boolean isFron() {
        return isFron;
    }

    /*视频和拍照方法**/
    Vibrator vib;

    /**
     * 拍摄图片
     */
    Handler handler = new Handler();
    /**
     * Posted to the handler made at field setup, so onPictureTake runs on the activity's main
     * thread. It reads mFilePath when it runs, not when it is posted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            onPictureTake(mFilePath, new File(mFilePath));
        }
    };
    /**
     * canTaken blocks a second capture until this one finishes or fails, and each early return
     * resets it.
     */
    public void takePicture() {
        if (!canTaken) {
            return;
        }
        canTaken = false;
        /**
         * 点击震动
         */
        vib.vibrate(100);
        MyLog.i("testTakePic", "1.startTake");
        //拍摄并保存图片
        if (mSurfaceView == null) {
            canTaken = true;
            MyLog.e("testTakePic", "surface null");
            return;
        }
        // mCurrentFilter is passed so the saved bitmap carries the same filter as the preview.
        mSurfaceView.takePicture(new CameraGLSurfaceView.TakePictureCallback() {
            @Override
            public void takePictureOK(Bitmap bmp) {

                if (bmp == null) {
                    canTaken = true;
                    MyLog.e("testTakePic", "bitmap null");
                    return;
                }

                // Each photo gets a new timestamped path and replaces mFilePath, which the posted
                // runnable reads.
                mFilePath = getPicSavePath();
                File file = new File(mFilePath);
                BufferedOutputStream writeFile = null;
                try {
                    writeFile = new BufferedOutputStream(new FileOutputStream(file));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // If the file cannot be opened, the bitmap is freed and capture re-enabled without
                // calling onPictureTake.
                if (writeFile == null) {
                    bmp.recycle();
                    canTaken = true;
                    return;
                }
                // Quality drops as the bitmap's size grows; see getQuality for the thresholds.
                bmp.compress(Bitmap.CompressFormat.JPEG, getQuality(Utils.getBitmapSize(bmp)), writeFile);
                try {
                    writeFile.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        writeFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                bmp.recycle();
                System.gc();
                MyLog.i("testTakePic", "3.takepic file get");
                handler.post(runnable);
                // Reset after posting, so a new capture may start before onPictureTake has run.
                canTaken = true;
            }

        }, null, mCurrentFilter, 1.0f, true);

    }


    /**
     * Supplied by the subclass and read once in initCreateView.
     */
    protected abstract CameraRecordGLSurfaceView getSurfaceView();


    /**
     * 获取视频存储地址
     */
    private String getVideoSavePath() {
        // Creates the video folder on demand; each call builds a new millisecond-stamped mp4 name,
        // used both for segments and for merged output.
        File file = new File(Constants.SAVED_FILE_PATH_VIDEO);
        if (!file.exists()) {
            file.mkdirs();
        }
        return Constants.SAVED_FILE_PATH_VIDEO + File.separator + "calnoria_video_" + System.currentTimeMillis() + ".mp4";
    }

    /**
     * 获取图片存储地址
     */
    private String getPicSavePath() {
        // Creates the photo folder on demand and returns a new millisecond-stamped jpg path.
        File file = new File(Constants.SAVED_FILE_PATH_TAKE);
        if (!file.exists()) {
            file.mkdirs();
        }
        return Constants.SAVED_FILE_PATH_TAKE + File.separator + "calnoria_pic_" + System.currentTimeMillis() + ".jpg";
    }

    /*****开始实现录制的方法**/
    public void setRecorderInfoListener(MediaRecorderEngine.RecorderInfoListener infoListener) {
        recorderInfoListener = infoListener;
    }

    public void setRecorderPauseListener(MediaRecorderEngine.RecorderPauseListener pauseListener) {
        recorderPauseListener = pauseListener;
    }

    public void setRecorderCompleteListener(MediaRecorderEngine.RecorderCompleteListener completeListener) {
        recorderCompleteListener = completeListener;
    }

    public void setRecorderErrorListener(MediaRecorderEngine.RecorderErrorListener errorListener) {
        recorderErrorListener = errorListener;
    }

    public void unBindListener() {
        recorderCompleteListener = null;
        recorderErrorListener = null;
        recorderInfoListener = null;
        recorderPauseListener = null;
    }

    /**
     * isFron is toggled locally rather than read back from the camera after the switch.
     */
    public void switchCamrea() {
        mSurfaceView.switchCamera();
        isFron = !isFron();
        Log.i(TAG, "isfront:" + isFron);
    }

    /**
     * Begins a fresh take: the list is reset and the first segment's path is added right after
     * recording is requested. Files from an earlier take are not deleted here.
     */
    public void startRecorder() {
        if (videolist == null) {
            videolist = new ArrayList<>();
        } else {
            videolist.clear();
        }
        mFilePath = getVideoSavePath();
        mSurfaceView.startRecording(mFilePath, mStartRecordingFilterCallback);
        videolist.add(mFilePath);
        Log.e(TAG, "startRecorder: 要录制视频请调用setRecorderEnable(true)");
    }

    /**
     * Starts the next segment after pauseRecorder; it appends to the list that startRecorder
     * created.
     */
    public void reStartRecorder() {
        mFilePath = getVideoSavePath();
        mSurfaceView.startRecording(mFilePath, mStartRecordingFilterCallback);
        videolist.add(mFilePath);
    }

    /**
     * Ends the current segment and gives its path and uri to the pause listener on the UI thread.
     * The segment stays in videolist for stopRecorder.
     */
    public void pauseRecorder() {
        mSurfaceView.endRecording(new CameraRecordGLSurfaceView.EndRecordingCallback() {
            @Override
            public void endRecordingOK() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (recorderPauseListener != null) {

                            Uri mUri = FileUtils.getFileUri(getBaseContext(), mFilePath);

                            recorderPauseListener.onRecorederPausse(mFilePath, mUri, false);

                        }
                    }
                });
            }
        });
    }

    public void cancelRecorder() {

        // 结束录制并删除已录制的视频片段
        mSurfaceView.endRecording(new CameraRecordGLSurfaceView.EndRecordingCallback() {
            @Override
            public void endRecordingOK() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs once the encoder has ended the current segment, so that file is
                        // complete before it is deleted; emptying the list afterwards keeps
                        // deleted paths away from a later stop.
                        if (videolist != null && videolist.size() > 0) {
                            for (int i = 0; i < videolist.size(); i++) {
                                FileUtils.deleteFile(videolist.get(i));
                            }
                        }
                        if (videolist != null) {
                            videolist.clear();
                        }
                    }
                });
            }


        });
    }



    /**
     * Ends the current segment, then reports the result after the encoder finishes; the log below
     * runs at once, before that callback.
     */
    public void stopRecorder() {
        mSurfaceView.endRecording(new CameraRecordGLSurfaceView.EndRecordingCallback() {
            @Override
            public void endRecordingOK() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A single take goes straight to the complete listener. Start, pause and
                        // restart give two paths, which takes the merge branch instead.
                        if (videolist.size() == 1) {
                            Uri mUri = FileUtils.getFileUri(getBaseContext(), mFilePath);
                            recorderCompleteListener.onRecorederComplete(mFilePath, mUri, false);
                        } else {

                            if (isMerge) {
                                return;
                            }

                            //拼接并返回拼接地址
                            String mPath = getVideoSavePath();
                            // mFilePath moves to the merged output path before merging starts, so
                            // the success callback reports the merged file.
                            mFilePath = mPath;
                            ArrayList<EpVideo> epVideos = new ArrayList<>();
                            for (int i = 0; i < videolist.size(); i++) {
                                epVideos.add(new EpVideo(videolist.get(i)));
                            }
                            // Set before the asynchronous merge and cleared in both outcomes, so a
                            // stop during the merge returns early.
                            isMerge = true;
                            EpEditor.mergeByLc(getBaseContext(), epVideos, new EpEditor.OutputOption(mFilePath), new OnEditorListener() {
                                @Override
                                public void onSuccess() {
                                    isMerge = false;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (recorderCompleteListener != null) {
                                                Uri mUri = FileUtils.getFileUri(CameraBaseGPUActivity.this, mFilePath);
                                                recorderCompleteListener.onRecorederComplete(mFilePath, mUri, false);
                                            }
                                        }

                                    });
                                }

                                @Override
                                public void onFailure() {
                                    // Failure reports MEDIA_RECORDER_ERROR_UNKNOWN with a null
                                    // recorder; the segment files are left in place.
                                    isMerge = false;
                                    MyLog.i(TAG, "拼接视频失败");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (recorderErrorListener != null) {
                                                recorderErrorListener.onRecorederError(null, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(float v) {
                                }
                            });

                        }

                    }
                });
            }
        });
        Log.e(TAG, "stopRecorder: " + "要录制视频请调用setRecorderEnable(true)");
    }


    /**
     * Torch mode keeps the light on continuously, which suits video; the return value is whatever
     * the view reports for the mode change.
     */
    public boolean startFlash() {
        return mSurfaceView.setFlashLightMode("torch");
    }

    public boolean closeFlash() {
        return mSurfaceView.setFlashLightMode("off");
    }

    /**
     * Stored and carried through saved instance state.
     */
    public void setRecorderEnable(boolean enable) {
        mRecordEnable = enable;
    }

    public boolean getRecorderEnable() {
        return mRecordEnable;
    }

    public void setmTakePicEnable(boolean enable) {
        mTakePicEnable = enable;
    }

    public boolean getTakePicEnable() {
        return mTakePicEnable;
    }

    public void setRecorderMaxDuration(int max) {

        maxDuration = max;

    }

    public int getRecorderMaxDuration() {
        return maxDuration;
    }


    /******************************添加滤镜（美妆）*********************************/

    public void switchBeauty() {
    }

    public int selectFilterPoint;


    /**
     * Resets to the first entry of ConstantFilters.FILTERS and applies it; the create callback
     * calls it, so each new camera starts on that filter.
     */
    public void initEffect() {
        selectFilterPoint = 0; //默认滤镜
        mCurrentFilter = ConstantFilters.FILTERS[selectFilterPoint];
        mSurfaceView.setFilterWithConfig(mCurrentFilter);
    }

    /**
     * Applies the config to the preview and keeps it for later photo captures.
     */
    public void setEffectBeauty(String effect) {
            mSurfaceView.setFilterWithConfig(effect);
            mCurrentFilter = effect;
    }


    public  int getCameraSizeMode(){
        return 0;
    }

    /**
     * 根据图片大小返回压缩质量
     * @param length
     * @return
     */
    public int getQuality(long length) {
        int quality = 90;
        if (length > 20000000L) {
            quality = 50;
        } else if (length > 10000000L) {
            quality = 70;
        } else if (length > 5000000L) {
            quality = 80;
        }
        return quality;
    }
    /**
     * Empty hook run on the main thread after a photo is saved, with its path and file; subclasses
     * override it.
     */
    public void onPictureTake(String path,File file) {

    }
    public interface ScollPointListener {

        void scollLeft();

        void scollRight();
    }

}
