// Stand-in for GPUImage-plus (org.wysaid): the camera preview view. No camera or GL filter runs
// here: the view reports itself created once attached, keeps the camera settings, and a picture
// is a plain grey frame of the picture size, handed back on the main thread.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import org.wysaid.camera.CameraInstance;

public class CameraGLSurfaceView extends GLSurfaceView {
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CameraInstance camera = new CameraInstance();
    private OnCreateCallback onCreateCallback;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraInstance cameraInstance() {
        return camera;
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        this.onCreateCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Here createOver runs on the main thread once the view is attached. GPUImage-plus calls
        // it from onSurfaceCreated on the GL thread.
        post(new Runnable() {
            @Override
            public void run() {
                if (onCreateCallback != null) onCreateCallback.createOver();
            }
        });
    }

    public void presetCameraForward(boolean front) {
        camera.setFacing(front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public void switchCamera() {
        presetCameraForward(camera.getFacing() == Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public void setPictureSize(int width, int height, boolean isBigger) {
        camera.setPictureSize(width, height);
    }

    public void setFitFullView(boolean fit) {
    }

    public boolean setFlashLightMode(String mode) {
        // This always answers false. The library answers true once the camera accepts the mode.
        return false;
    }

    public void setFilterWithConfig(String config) {
    }

    public void resumePreview() {
    }

    public void stopPreview() {
    }

    public void release(ReleaseOKCallback callback) {
        if (callback != null) callback.releaseOK();
    }

    public void takePicture(final TakePictureCallback callback, Camera.ShutterCallback shutterCallback, String config, float intensity, boolean isFrontMirror) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = Bitmap.createBitmap(camera.pictureWidth(), camera.pictureHeight(), Bitmap.Config.ARGB_8888);
                bmp.eraseColor(Color.GRAY);
                callback.takePictureOK(bmp);
            }
        });
    }

    public interface OnCreateCallback {
        void createOver();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }
}
