/*
 * Records microphone audio or camera video to a new timestamped file with Android's MediaRecorder,
 * and reports the finished file through listener callbacks. An engine is built by the nested
 * Bulider, which copies its settings into the engine through the public setters. startRecorder
 * creates and prepares a new MediaRecorder on each call and then starts it. stopRecorder stops and
 * releases it, locks the camera again and asks the media scanner to index the file; the scan
 * result reaches the complete listener through the handler, on the thread that created the engine.
 * mState records whether the current recorder is prepared, recording or released, and keeps stop()
 * and release() from running twice.
 */
package com.calnoria.chating.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.IntDef;
import android.util.Log;
import android.view.Surface;

import com.calnoria.chating.tools.Constants;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MediaRecorderEngine {


    /**
     * The numeric order matters: startRecorder treats any value below STATE_PREPARED, or at or
     * above STATE_RELEASED, as not ready to start.
     */
    public final int STATE_PREPARED=1;//准备状态
    public final int STATE_RECORDING=2;//录制状态
    public final int STATE_RELEASED=3;//释放状态同时也是不录制状态
    /**
     * Starts at 0, below every named state, until the first prepare or release sets it.
     */
    private int mState;
    private int mRecorderMode;

    private boolean isCameraFront;
    private String mFilePath;
    private Surface surface;
    private Camera camera;
    private Context context;
    /**
     * Passed to MediaRecorder.setMaxDuration in milliseconds; zero or a negative value means no
     * limit, because prepareRecorder applies it only when it is above 0.
     */
    private int maxDuration;





    private  final int HANDLER_SCANCOMPLETED = 1;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==HANDLER_SCANCOMPLETED){
                String path = msg.getData().getString("path");
                String uriString = msg.getData().getString("uri");
                // The scanner may report no Uri, and the listener then gets null.
                Uri uri = uriString == null ? null : Uri.parse(uriString);
                if(recorderCompleteListener!=null){
                    recorderCompleteListener.onRecorederComplete(path,uri,false);
                }
            }
        }
    };



    public interface RecorderCompleteListener{

        /**
         * The only call here, from the scan handler, passes false for needCompress.
         */
        void onRecorederComplete(String path,Uri uri,boolean needCompress);

    }
    public interface RecorderPauseListener{

        void onRecorederPausse(String path,Uri uri,boolean needCompress);

    }
    public interface RecorderErrorListener{

        void onRecorederError(MediaRecorder mr, int what, int extra);
    }
    public interface RecorderInfoListener{

        void onInfo(MediaRecorder mr, int what, int extra);
    }


    private RecorderCompleteListener recorderCompleteListener;
    private RecorderErrorListener recorderErrorListener;
    private RecorderInfoListener recorderInfoListener;
    private RecorderPauseListener recorderPauseListener;

    public void setRecorderCompleteListener(RecorderCompleteListener recorderCompleteListener) {
        this.recorderCompleteListener = recorderCompleteListener;
    }

    public void setRecorderErrorListener(RecorderErrorListener recorderErrorListener) {
        this.recorderErrorListener = recorderErrorListener;
    }

    public void setRecorderInfoListener(RecorderInfoListener recorderInfoListener) {
        this.recorderInfoListener = recorderInfoListener;
    }

    public final String TAG = "MediaRecorderEngine";

    /**
     * Private, so engines come only from Bulider.Bulid.
     */
    private MediaRecorderEngine(@Bulider.MODE int mRecorderMode, Context context) throws IOException {
        this.mRecorderMode = mRecorderMode;
        this.context = context;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setCameraFront(boolean cameraFront) {
        isCameraFront = cameraFront;
    }



    private MediaRecorder mMediaRecorder;


    /**
     * The MediaRecorder calls must keep this order, or the recorder throws IllegalStateException:
     * camera, then sources, then output format or profile, then encoder, output file and preview,
     * and prepare last.
     */
    public void prepareRecorder() {
        mMediaRecorder = new MediaRecorder();
        if(camera!=null){
            // The camera must be unlocked before the recorder can take it; stopRecorder and
            // onPause lock it again for the app.
            camera.unlock();
            mMediaRecorder.setCamera(camera);
        }
        mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                if (recorderInfoListener != null) {
                    recorderInfoListener.onInfo(mr, what, extra);
                }
                // Reaching the limit goes through the normal stop path, so the file is still
                // scanned and the complete listener still fires.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    Log.e(TAG, "onInfo: MAX!!!!!!!!!!!!!!!!!!!!!!!!");
                    stopRecorder();
                }
            }
        });
        mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                // Setting PREPARED makes releaseRecorder reset and release this recorder, because
                // it skips one already marked RELEASED. Without an error listener, a new recorder
                // is prepared but not started.
                mState = STATE_PREPARED;
                if (recorderErrorListener != null) {
                    recorderErrorListener.onRecorederError(mr, what, extra);
                }else{
                    releaseRecorder();
                    prepareRecorder();
                }
            }
        });
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        switch (mRecorderMode){
            case MODE_AUDIO:
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mFilePath = getAudioSavePath();
                mMediaRecorder.setOutputFile(mFilePath);
                break;
            case MODE_VIDEO:
                mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                // The profile sets the output format, the encoders and the frame size together, so
                // video mode makes no separate setOutputFormat call; it needs both sources set
                // first.
                mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
                mFilePath = getVideoSavePath();
                mMediaRecorder.setOutputFile(mFilePath);
                mMediaRecorder.setPreviewDisplay(surface);
                break;
        }
        if (maxDuration > 0) {
            mMediaRecorder.setMaxDuration(maxDuration);
        }
        try {
            mMediaRecorder.prepare();
            mState = STATE_PREPARED;
        }  catch (IOException e) {
            e.printStackTrace();
            // A failed prepare leaves mState at STATE_RELEASED, and startRecorder checks for that.
            releaseRecorder();
        }
    }


    public void startRecorder() {
        try{
            prepareRecorder();
            // Example: a successful prepare leaves 1, which passes and starts the recorder; an
            // IOException in prepare leaves 3, so nothing is started.
            if (mState < STATE_PREPARED || mState >= STATE_RELEASED) {
                releaseRecorder();
            } else {
                mMediaRecorder.start();
                mState = STATE_RECORDING;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The scan is queued after stop() and release. Its result reaches the complete listener through the
     * handler with the path and the content Uri.
     */
    public void stopRecorder() {
        // stop() is called only while recording. It throws a RuntimeException when no valid media
        // was captured, for example when it follows start() too quickly; that exception is logged
        // and the release still happens.
        if(mState==STATE_RECORDING) {

            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
        // Moving RECORDING to PREPARED lets releaseRecorder free the recorder; a state already
        // RELEASED stays so, to avoid a second release.
        if (mState != STATE_RELEASED) {
            mState = STATE_PREPARED;
        }
        releaseRecorder();
        if(camera!=null){
            try {
                camera.lock();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // The scan is requested even when stop() failed, so the listener can be told about a file
        // with no valid media.
        MediaScannerConnection.scanFile(context,new String[]{mFilePath},null,new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Message message = new Message();
                message.what = HANDLER_SCANCOMPLETED;
                Bundle bundle = new Bundle();
                bundle.putString("path",path);
                bundle.putString("uri",uri == null ? null : uri.toString());
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
    }



    /**
     * Releases the recorder without a scan, so no complete callback follows a pause.
     */
    public void onPause(){
        releaseRecorder();
        if(camera!=null){
            try {
                camera.lock();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Safe to call repeatedly: the field is not cleared, so the state check alone prevents a
     * second reset and release. The call always ends in the RELEASED state.
     */
    public void releaseRecorder() {
        if (mMediaRecorder != null&&mState!=MediaRecorderEngine.this.STATE_RELEASED) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
        }
        mState = MediaRecorderEngine.this.STATE_RELEASED;
    }

    private String getVideoSavePath() {
        File file = new File(Constants.SAVED_FILE_PATH_VIDEO);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Example: a time of 12345 ms gives SAVED_FILE_PATH_VIDEO/calnoria_video_12345.mp4; the
        // directory is created first if it is missing.
        return Constants.SAVED_FILE_PATH_VIDEO +  File.separator + "calnoria_video_"  + System.currentTimeMillis() + ".mp4";
    }

    private String getAudioSavePath() {
        File file = new File(Constants.SAVED_FILE_PATH_AUDIO);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Same scheme with the audio directory and an .aac extension.
        return Constants.SAVED_FILE_PATH_AUDIO +  File.separator + "calnoria_audio_"  + System.currentTimeMillis() + ".aac";
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Collects mode, surface, camera, front-camera flag and time limit, and hands them to a new
     * engine in Bulid.
     */
    public static class Bulider {

        private boolean isCameraFront;
        private int mMaxDuration;
        private Surface surface;
        private Camera camera;
        private int mRecorderMode;
        public Bulider(@MODE int mRecorderMode) {
            this.mRecorderMode = mRecorderMode;
        }

        public Bulider setSurface(Surface surface) {
            this.surface = surface;
            return this;
        }

        public Bulider setCameraFront(boolean cameraFront) {
            isCameraFront = cameraFront;
            return this;
        }

        public Bulider setCamera(Camera camera) {
            this.camera = camera;
            return this;
        }

        public Bulider setMaxDuration(int maxDuration) {
            this.mMaxDuration = maxDuration;
            return this;
        }

        /**
         * Returns null only if the engine constructor throws an IOException.
         */
        public MediaRecorderEngine Bulid(Context context) {
            try {
                MediaRecorderEngine e = new MediaRecorderEngine(mRecorderMode, context);
                e.setCameraFront(isCameraFront);
                e.setMaxDuration(mMaxDuration);
                e.setCamera(camera);
                e.setSurface(surface);
                return e;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Checked by lint at compile time only; nothing is kept at runtime.
         */
        @IntDef({MODE_AUDIO, MODE_VIDEO})
        @Retention(RetentionPolicy.SOURCE)
        public @interface MODE {

        }

    }

    public static final int MODE_AUDIO = 0;
    public static final int MODE_VIDEO = 1;
}
