// Stand-in for GPUImage-plus (org.wysaid): the camera that a camera view drives. No camera device
// is opened here, so it only keeps the facing and the sizes it is given.
package org.wysaid.camera;

import android.hardware.Camera;

public class CameraInstance {
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int pictureWidth = 720;
    private int pictureHeight = 1280;

    public Camera.Parameters getParams() {
        return null;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setPreferPreviewSize(int width, int height) {
    }

    public void setPictureSize(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
    }

    public int pictureWidth() {
        return pictureWidth;
    }

    public int pictureHeight() {
        return pictureHeight;
    }
}
