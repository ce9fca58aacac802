/*
 * Provides shared camera-screen state and hooks for subclasses, which supply the GLSurfaceView
 * through getSurfaceView. onCreate takes that view's SurfaceHolder, registers this activity as its
 * callback, checks camera and audio permissions and restores the aspect mode, front-camera flag
 * and capture switches written by onSaveInstanceState. Video capture is tracked as a list of
 * segment file paths: startRecorder resets it with a fresh path, reStartRecorder appends the
 * current path, and stopRecorder either reports a single segment or merges several with EpEditor
 * before calling the complete listener. takePicture is gated by canTaken, which it clears and
 * onActivityResult sets again.
 */
package com.calnoria.chating.view.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.utils.MediaRecorderEngine;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionUtils;
import com.calnoria.chating.view.selfview.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class CameraBaseActivity extends BaseV4Activity implements SurfaceHolder.Callback, Camera.AutoFocusCallback {

    private static final String TAG = "testBaseCamera";

    Vibrator vib;           //震动手机 System services类，顾名思义就是获取系统的一个服务,这里是震动

    /**
     * Request codes exposed to subclasses; onActivityResult here treats every code the same way.
     */
    public static final int INTENT_RESULT_IMG = 2;
    public static final int INTENT_CROP_IMG = 3;
    public static final int INTENT_SELECT_IMG = 4;
    public static final int INTENT_SELECT_VIDEO = 5;
    public static final int INTENT_ADD_DESC = 6;
    public static final int INTENT_RESULT_PREVIEW = 7;
    public static final int INTENT_PREVIEW = 8;

    public static final int MODE_UNDEFIND = 0x00;
    public static final int MODE_PIC = 0x02;
    public static final int MODE_VIDEO = 0x07;


    //是否具有相应权限
    private boolean mHasPermission;
    //动态权限检查对应的请求码
    private static final int PERMISSION_REQUEST_CODE = 1;
    private SurfaceHolder mSurfaceHolder;
    private GLSurfaceView mSurfaceView;

    //录制视频完毕后视频的保存地址
    private String mFilePath;
    // 观察是否正在拼接视频
    private boolean isMerge;
    // 已录制好的视频路径的集合
    private List<String> videolist;
    //是否可进入录像模式
    private boolean mRecordEnable;
    //是否可进入拍照模式
    private boolean mTakePicEnable = true;

    private int scarenHeight, scarenWidth;

    private ScollPointListener scollPointListener;

    /**
     * Aspect modes stored in currentModeSize, which survives recreation under the
     * "currentModeSize" key and defaults to Mode_4_3 when that key is missing.
     */
    public final int Mode_4_3 = 0;
    public final int Mode_16_9 = 1;
    public final int Mode_9_16 = 2;
    public int currentModeSize = 0;

    public final int filterNull = 0;
    public final int filterType1 = 1;
    public final int filterType2 = 2;
    public final int filterType3 = 3;
    public final int filterType4 = 4;
    public final int filterType5 = 5;
    public final int filterType6 = 6;
    public final int filterType7 = 7;
    public final int filterType8 = 8;

    private boolean mFilterEnable;

    /**
     * Zero means no preview size has been recorded, and surfaceChanged re-applies the size mode
     * only in that case; only the width is saved and restored.
     */
    private int cameraPerViewWidth = 0;
    private int cameraPerViewHeight = 0;

    //是否是前置摄像头
    private boolean isFron = true;
    /**
     * Gate against overlapping shots: takePicture clears it and only onActivityResult sets it
     * back, so later calls return early until some activity result arrives.
     */
    private boolean canTaken = true;
    /**
     * Set through the setRecorder*Listener methods; the pause and error paths skip a null
     * listener.
     */
    private MediaRecorderEngine.RecorderErrorListener recorderErrorListener;
    private MediaRecorderEngine.RecorderCompleteListener recorderCompleteListener;
    private MediaRecorderEngine.RecorderPauseListener recorderPauseListener;
    private MediaRecorderEngine.RecorderInfoListener recorderInfoListener;

    //单段视频的最大录制时长
    public int maxDuration;

    float oldx = 0.0f;
    float newx = 0.0f;
    float oldy = 0.0f;
    float newy = 0.0f;
    float detx = 0.0f;
    float dety = 0.0f;

    /**
     * runnable reads mFilePath when it runs, not when it is posted, so a post through handler
     * reports whatever path is current at that moment.
     */
    Handler handler = new Handler();
    // 以当前保存路径回调拍照结果
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // onPictureTake is an empty hook here; subclasses override it to receive the file.
            onPictureTake(mFilePath, new File(mFilePath));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate, so a subclass must be able to return its surface view
        // at this point; a null return fails at getHolder.
        mSurfaceView = getSurfaceView();

        //申请动态权限
        mHasPermission = PremissionUtils.permissionCheck(this, PremissionUtils.PERMISSIONS_RECORD_CAMERA_AUDIO);

        // Registering this activity as the holder's callback routes surfaceCreated, surfaceChanged
        // and surfaceDestroyed here.
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
        //保持屏幕常亮
        mSurfaceHolder.setKeepScreenOn(true);
        //默认打开美颜
        mFilterEnable = true;

        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);                //震动手机 System services类的声明

        scarenHeight = getScreenHeight();
        scarenWidth = getScreenWidth();

        Log.i("test", "scarenHeight:" + scarenHeight + "  scarenWidth:" + scarenWidth);
        // Restore must come after mSurfaceView is assigned, because setCameraSizeMode reads its
        // layout params.
        retSetData(savedInstanceState);
    }

    /**
     * Must return a non-null view, possibly before the subclass's own onCreate code has run.
     */
    protected abstract GLSurfaceView getSurfaceView();

    public void setScollPointListener(ScollPointListener scollPointListener) {
        this.scollPointListener = scollPointListener;
    }

    public interface ScollPointListener {
        public void scollLeft();

        public void scollRight();
    }

    //旋转屏幕后 或者锁屏后解锁会，用来恢复之前的状态
    private void retSetData(Bundle savedInstanceState) {
        // Null on a first launch, so the field defaults remain: Mode_4_3, front camera, video off,
        // pictures on.
        if (null != savedInstanceState) {
            Log.i("test", "inState no null");
            currentModeSize = savedInstanceState.getInt("currentModeSize", Mode_4_3);
            Log.i("test", "currentModeSize:" + currentModeSize);
            // Restored before setCameraSizeMode; a missing key gives 0, which surfaceChanged reads
            // as "no size yet".
            cameraPerViewWidth = savedInstanceState.getInt("cameraPerViewWidth");
            setCameraSizeMode(currentModeSize);

            // getBoolean returns false for a missing key, so a bundle lacking these keys turns off
            // the front camera and picture mode, unlike the field defaults.
            isFron = savedInstanceState.getBoolean("isFron");
            Log.i("test", "isFron:" + isFron);
            mRecordEnable = savedInstanceState.getBoolean("mRecordEnable");
            mTakePicEnable = savedInstanceState.getBoolean("mTakePicEnable");

        }
    }

    //检查权限，如果没有弹出授权对话框
    private void checkPremissionDialog() {
        // Shown only while permission is missing and cannot be cancelled: Cancel dismisses it and
        // finishes the activity, while Settings opens the action from PremissionUtils.
        if (!mHasPermission) {
            Dialog dialog = new CustomDialog.Builder(this)
                    .setTitle("没有权限")
                    .setMessage("请给予摄影头和麦克风权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            CameraBaseActivity.this.finish();
                        }
                    })
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(PremissionUtils.getDefaultAppSettingAction(CameraBaseActivity.this));
                            startActivity(intent);
                        }
                    }).create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Permission is checked again before super.onRestart, so coming back from the settings screen
     * picks up a newly granted permission.
     */
    @Override
    protected void onRestart() {
        //申请动态权限
        mHasPermission = PremissionUtils.permissionCheck(this, PremissionUtils.PERMISSIONS_RECORD_CAMERA_AUDIO);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // System bars are hidden again on every resume because the system can reset these
        // visibility flags while the activity is away.
        super.onResume();
        hideSystemUI();
        Log.i("test", "onResume");
    }

    //获取屏幕旋转角度
    public int getScreenOriatation() {
        // Maps the rotation constant to degrees, for example Surface.ROTATION_90 gives 90; any
        // other value leaves 0.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break; // Natural orientation
            case Surface.ROTATION_90:
                degrees = 90;
                break; // Landscape left
            case Surface.ROTATION_180:
                degrees = 180;
                break;// Upside down
            case Surface.ROTATION_270:
                degrees = 270;
                break;// Landscape right
        }

        return degrees;
    }

    //隐藏屏幕虚拟按键
    public void hideSystemUI() {
        //for new api versions.
        View decorView = mSurfaceView;
        // The flags are set on the surface view; IMMERSIVE_STICKY lets a swipe show the bars
        // briefly before they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(uiOptions);
    }

    public boolean isFilterEnable() {
        return mFilterEnable;
    }


    public void setEffectBeauty(int position) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("testBaseCamera", "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any result, whatever its request code, re-enables takePicture and hides the system bars
     * again, since the returning activity may have shown them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideSystemUI();
        canTaken = true;
    }

    /**
     * These keys are the ones retSetData reads, so renaming one here breaks restoring after
     * rotation or process death.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i("test", "base OnSaveInstanceState");
        outState.putInt("currentModeSize", currentModeSize);
        outState.putInt("cameraPerViewWidth", cameraPerViewWidth);
        outState.putBoolean("mTakePicEnable", mTakePicEnable);
        outState.putBoolean("mRecordEnable", mRecordEnable);
        outState.putBoolean("isFron", isFron);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PremissionUtils derives the outcome from the results, and the dialog appears only when
        // it reports missing permission.
        mHasPermission = PremissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        checkPremissionDialog();
    }


    /**
     * Empty hook called by runnable; override it to handle a saved picture.
     */
    public void onPictureTake(String path, File pictureFile) {
    }

    public int getCameraSizeMode() {
        return currentModeSize;
    }

    public void setCameraSizeMode(int mode) {
        Log.i("test", "mode:" + mode);
        // Stores the mode that onSaveInstanceState writes and getCameraSizeMode returns.
        currentModeSize = mode;
        mSurfaceView.getLayoutParams();
        getScreenOriatation();
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Re-applies the size mode only while no preview width has been recorded.
        if (cameraPerViewWidth == 0) {
            setCameraSizeMode(currentModeSize);

        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("testBaseCamera", "surfaceDestroyed");
    }

    protected void releaseCamera() {
        Log.i("testBaseCamera", "camera is null");
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Log.e("testBaseCamera", "onAutoFocus: ");
    }

    public boolean startFlash() {
        return true;
    }

    public boolean closeFlash() {
        return false;
    }

    public boolean isFron() {
        return isFron;
    }

    /**
     * Returns this activity, which onCreate already registered on the holder.
     */
    public SurfaceHolder.Callback getSurfaceHolderCallBack() {
        return this;
    }

    public void takePicture() {
        // Repeat calls stop here until onActivityResult sets canTaken back to true.
        if (!canTaken) {
            return;
        }
        canTaken = false;
        vib.vibrate(100);            //震动100毫秒

    }


    private String getVideoSavePath() {
        File dir = new File(Constants.SAVED_FILE_PATH_VIDEO);
        // If mkdirs fails, no error is raised and the path into the directory is returned anyway.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Produces SAVED_FILE_PATH_VIDEO + "/calnoria_video_<millis>.mp4". The directory is created
        // first if it does not exist.
        return Constants.SAVED_FILE_PATH_VIDEO + File.separator + "calnoria_video_" + System.currentTimeMillis() + ".mp4";
    }

    /**
     * Same pattern as getVideoSavePath with the picture directory and a .jpg name, e.g.
     * calnoria_pic_<millis>.jpg; two calls in the same millisecond give the same name.
     */
    private String getPicSavePath() {
        File dir = new File(Constants.SAVED_FILE_PATH_PIC);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return Constants.SAVED_FILE_PATH_PIC + File.separator+ "calnoria_pic_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 录制信息监听回调
     */
    public void setRecorderInfoListener(MediaRecorderEngine.RecorderInfoListener listener) {
        this.recorderInfoListener = listener;
    }

    /**
     * 录制暂停监听回调
     */
    public void setRecorderPauseListener(MediaRecorderEngine.RecorderPauseListener listener) {
        this.recorderPauseListener = listener;
    }

    /**
     * 录制完成监听回调
     */
    public void setRecorderCompleteListener(MediaRecorderEngine.RecorderCompleteListener listener) {
        this.recorderCompleteListener = listener;
    }

    /**
     * 录制发生错误监听回调
     */
    public void setRecorderErrorListener(MediaRecorderEngine.RecorderErrorListener listener) {
        this.recorderErrorListener = listener;
    }

    /**
     * 切换前后置摄像头
     */
    public void switchCamrea() {
        // Only flips the flag; it is saved with the instance state and restored after recreation.
        isFron = !isFron();
        Log.i("test", "isfront:" + isFron);
    }

    /**
     * 开始录制
     */
    public void startRecorder() {
        // 执行保存初始化的
        if (videolist == null) {
            // Created on the first recording; later starts clear it, so each session begins with
            // exactly one segment.
            videolist = new ArrayList<>();
        } else {
            videolist.clear();
        }
        // A fresh timestamped path becomes both the current file and the first segment.
        mFilePath = getVideoSavePath();
        videolist.add(mFilePath);
        Log.e("testBaseCamera", "startRecorder: 要录制视频请调用setRecorderEnable(true)");
    }

    /**
     * 重新开始录制
     */
    public void reStartRecorder() {
        // Requires startRecorder first, since videolist is created there; the appended path is
        // whatever mFilePath currently holds.
        videolist.add(mFilePath);
    }

    /**
     * 暂停录制
     */
    public void pauseRecorder() {
        // Reports the current path and its Uri only when a pause listener is set; no recording
        // state changes here.
        if (recorderPauseListener != null){
            Uri mUri = FileUtils.getFileUri(this, mFilePath);
            recorderPauseListener.onRecorederPausse(mFilePath,mUri,false);
        }
    }

    /**
     * 取消录制
     * 删除已录制的视频文件
     */
    public void cancelRecorder() {
        // Deletes every recorded segment file and then empties the list; before any recording,
        // nothing happens.
        if (videolist != null && videolist.size() > 0) {
            for (int i = 0; i < videolist.size(); i++) {
                FileUtils.deleteFile(videolist.get(i));
            }
        }
        if (videolist != null) {
            videolist.clear();
        }

    }

    /**
     * 保存视频
     * 只有一段时直接回调，多段时先合并，合并结果通过监听回调
     */
    public void stopRecorder() {
        // Requires startRecorder first so that videolist exists. One segment is reported directly
        // and needs recorderCompleteListener set; an empty list reports nothing.
        if (videolist.size() == 1) {
            Uri mUri = FileUtils.getFileUri(this, mFilePath);
            recorderCompleteListener.onRecorederComplete(mFilePath,mUri,false);
        } else if (videolist.size() > 1) {
            // isMerge blocks a second merge while one runs; both onSuccess and onFailure reset it.
            if (isMerge) {
                return;
            }
            // The merge writes to a new path, so segments A, B and C produce a fourth file and
            // mFilePath now names it; the segment files are not deleted here.
            mFilePath = getVideoSavePath();
            ArrayList<EpVideo> epVideos = new ArrayList<>();

            for (int i = 0; i < videolist.size(); i++) {
                epVideos.add(new EpVideo(videolist.get(i)));
            }
            isMerge = true;
            // The result comes back through the listener, and the complete listener receives the
            // merged file only on success.
            EpEditor.mergeByLc(this, epVideos, new EpEditor.OutputOption(mFilePath), new OnEditorListener() {
                @Override
                public void onSuccess() {
                    isMerge = false;
                    if (recorderCompleteListener != null) {
                        Uri mUri = FileUtils.getFileUri(CameraBaseActivity.this, mFilePath);
                        recorderCompleteListener.onRecorederComplete(mFilePath,mUri,false);
                    }
                }

                @Override
                public void onFailure() {
                    // A failed merge tells the error listener; the segment files stay in place.
                    isMerge = false;
                    MyLog.i(TAG, "拼接视频失败");
                    if (recorderErrorListener != null) {
                        recorderErrorListener.onRecorederError(null, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
                    }
                }

                @Override
                public void onProgress(float progress) {
                }
            });
        }

        Log.e("testBaseCamera", "stopRecorder: 要录制视频请调用setRecorderEnable(true)");
    }

    /**
     * 是否可进入录像模式
     * @param enable
     */
    public void setRecorderEnable(boolean enable) {
        // Only stores the flag, which is saved with the instance state.
        this.mRecordEnable = enable;
    }

    public boolean getRecorderEnable(){
        return mRecordEnable;
    }

    /**
     * 是否可进入照相模式
     * @param enable
     */
    public void setmTakePicEnable(boolean enable) {
        this.mTakePicEnable = enable;
    }

    public boolean getTakePicEnable(){
        return mTakePicEnable;
    }

    /**
     * 设置单段视频的录制时间
     * @param time
     */
    public void setRecorderMaxDuration(int time) {
        maxDuration = time;
    }

    public int getRecorderMaxDuration(){
        return maxDuration;
    }

    /**
     * 切换美颜并提示当前状态
     */
    public void switchBeauty() {
        switchBeauty(true);
    }

    /**
     * @param tip 是否提示美颜的开关状态
     */
    public void switchBeauty(boolean tip) {
        // The message is picked from the state before the toggle, so it describes the new state:
        // when beauty is on, it shows the "off" message and then turns it off.
        if (tip) {
            showToastMessage(mFilterEnable ? "美颜已关闭" : "美颜已打开");
        }
        mFilterEnable = !mFilterEnable;

    }
}
