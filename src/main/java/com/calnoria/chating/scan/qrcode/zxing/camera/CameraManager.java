/*
 * Holds at most one open camera and a previewing flag, guarding both with the object lock so the
 * main and decode threads see one state. openDriver must run first and then startPreview.
 * requestPreviewFrame and focusing do nothing unless both hold, and closeDriver stops the preview
 * before releasing the camera.
 */
package com.calnoria.chating.scan.qrcode.zxing.camera;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 扫码用的相机：打开与关闭、预览、对焦，以及把预览帧交给解码线程。
 * cameraType 1 为前置摄像头，其余为后置。
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    private final Activity activity;
    private Camera camera;
    private boolean previewing;

    public CameraManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 扫描框：屏幕宽度的 5/8 的正方形，水平居中，位于屏幕高度的 1/4 处。
     */
    public static Rect initFocusingRect(Point screen) {
        // For a 1080x1920 screen the size is 675, left is 202 and top is 480, which gives
        // Rect(202, 480, 877, 1155); integer division drops the half pixel.
        int size = screen.x * 5 / 8;
        int left = (screen.x - size) / 2;
        int top = screen.y / 4;
        return new Rect(left, top, left + size, top + size);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder, int cameraType) throws IOException {
        if (camera != null) {
            return;
        }
        int facing = cameraType == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // Falls back to camera 0 when no camera faces the requested way, so a front request on a
        // device without one opens camera 0.
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        Camera theCamera = Camera.open(id);
        if (theCamera == null) {
            throw new IOException("camera " + id + " not available");
        }
        theCamera.setPreviewDisplay(holder);
        // Rotates the on-screen preview by 90 degrees for portrait; the frame bytes delivered to
        // preview callbacks are not rotated by this.
        theCamera.setDisplayOrientation(90);
        camera = theCamera;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the pending one-shot callback stops a frame from reaching the decode
            // handler after the preview ends.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized boolean isFrontAutoFocusable() {
        if (camera == null) {
            return false;
        }
        List<String> modes = camera.getParameters().getSupportedFocusModes();
        return modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    public synchronized void focusing() {
        if (camera != null && previewing) {
            try {
                // Passing null asks for focus with no completion callback. Failures are ignored so
                // a tap never aborts scanning.
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // focusing is best effort
            }
        }
    }

    /**
     * 下一帧预览数据以 message.what = what、obj = 帧数据、arg1/arg2 = 宽/高 发给 handler。
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            // Only the next frame is delivered, so each consumer must request again to get more
            // frames.
            camera.setOneShotPreviewCallback((data, theCamera) -> {
                Camera.Size size = theCamera.getParameters().getPreviewSize();
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            });
        }
    }

    public Activity getActivity() {
        return activity;
    }
}
