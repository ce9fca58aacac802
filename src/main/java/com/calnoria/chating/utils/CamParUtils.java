/*
 * Helpers for the android.hardware.Camera API. One computes the rotation to apply for the current
 * display. Others pick a supported preview, video or picture size that matches a target
 * width-to-height ratio, or list and log what the camera supports. The single instance is created
 * lazily, and the results depend only on the arguments passed in.
 */
package com.calnoria.chating.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.util.Log;
import android.view.Surface;

import java.util.Comparator;
import java.util.List;

public class CamParUtils {
	private static final String TAG = "test";
	private CameraSizeComparator sizeComparator = new CameraSizeComparator();
	private static CamParUtils myCamPara = null;

	private CamParUtils() {
	}

	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static CamParUtils getInstance() {
		if (myCamPara == null) {
			myCamPara = new CamParUtils();
			return myCamPara;
		} else {
			return myCamPara;
		}
	}

	/**
	 * Returns degrees for the caller to apply and does not change the camera itself. Example: a
	 * back camera with orientation 90 on a display at ROTATION_90 gives (90-90+360)%360 = 0. A
	 * front camera with orientation 270 at ROTATION_0 gives 270, then (360-270)%360 = 90 after the
	 * mirror step.
	 */
	public int setCameraDisplayOrientation(Activity activity, int cameraId) {
		int rotation = 0;
		
		Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
		android.hardware.Camera.getCameraInfo(cameraId, info);
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_0:
			rotation = 0;
			break;
		case Surface.ROTATION_90:
			rotation = 90;
			break;
		case Surface.ROTATION_180:
			rotation = 180;
			break;
		case Surface.ROTATION_270:
			rotation = 270;
			break;
		default:
			break;
		}
		int result = 0;
		if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
		{
			result = (info.orientation+rotation)%360;
			// 前置摄像头镜像补偿
			result = (360-result)%360;
		}else{
			
			result = (info.orientation-rotation+360)%360;
		}
		Log.i(TAG, "camera应该旋转角度:"+result);

		return result;
	}

	/**
	 * Picks the widest size that is under 2000 px wide, at least minWidth wide, and within 0.01 of
	 * ratio th; among equal widths the later entry wins. With th 1.7778, the entries 2560x1440,
	 * 1920x1080 and 1280x720 yield 1920x1080. If nothing matches it falls back to the first entry,
	 * so the list must not be empty.
	 */
	public Size getPropPreviewSize(List<Size> list, float th, int minWidth) {
		Size ff = list.get(0);
		Log.i(TAG, "length:"+list.size());
		
		int maxWidth = 0;
		for(int i = 0; i<list.size(); i++){
			Size s = list.get(i);
			Log.i(TAG, "list:w "+ s.width + " h:"+ s.height);
			if((s.width >= minWidth) && equalRate(s,th)){
				if(s.width >= maxWidth){
					if(s.width <2000){
						Log.i(TAG, "PreviewSize:w = "+ s.width + "h = "+ s.height);
						maxWidth = s.width;
						ff = s;
					}
				}
			}
		}
		if(maxWidth == 0){
			ff = list.get(0);
		}
		return ff;
	}
	/**
	 * Same selection as getPropPreviewSize, including the 2000 px cap, applied to video sizes.
	 */
	public Size getVideoSize(List<Size> list, float th, int minWidth) {
		Size ff = list.get(0);
		Log.i(TAG, "length:"+list.size());
		
		int maxWidth = 0;
		for(int i = 0; i<list.size(); i++){
			Size s = list.get(i);
			Log.i(TAG, "list:w "+ s.width + " h:"+ s.height);
			if((s.width >= minWidth) && equalRate(s,th)){
				if(s.width >= maxWidth){
					if(s.width <2000){
						Log.i(TAG, "VideoSize:w = "+ s.width + "h = "+ s.height);
						maxWidth = s.width;
						ff = s;
					}
				}
			}
		}
		if(maxWidth == 0){
			ff = list.get(0);
		}
		return ff;
	}

	/**
	 * Same as getPropPreviewSize but without the 2000 px width cap, so 2560x1440 would win in the
	 * example there.
	 */
	public Size getPropPictureSize(List<Size> list, float th, int minWidth) {
		Size ff = list.get(0);
		Log.i(TAG, "length:"+list.size());
		
		int maxWidth = 0;
		for(int i = 0; i<list.size(); i++){
			Size s = list.get(i);
			Log.i(TAG, "list:w "+ s.width + " h:"+ s.height);
			if((s.width >= minWidth) && equalRate(s,th)){
				if(s.width >= maxWidth){
						Log.i(TAG, "PictureSize:w = "+ s.width + "h = "+ s.height);
						maxWidth = s.width;
						ff = s;
					
				}
			}
		}
		if(maxWidth == 0){
			ff = list.get(0);
		}
		return ff;
	}

	/**
	 * Uses an absolute tolerance of 0.01 on width/height: 1280x720 gives 1.7778 and matches 16/9,
	 * while 640x480 gives 1.3333 and does not.
	 */
	public boolean equalRate(Size s, float rate) {
		float r = (float) (s.width) / (float) (s.height);
		Log.i(TAG, " w:"+s.width+" h:"+s.height+"r:"+r+"  rate:"+rate);
		if (Math.abs(r - rate) <= 0.01) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Orders sizes by width alone, ascending; sizes of equal width compare as equal whatever their
	 * height.
	 */
	public class CameraSizeComparator implements Comparator<Size> {

		@Override
		public int compare(Size lhs, Size rhs) {
			if (lhs.width == rhs.width) {
				return 0;
			} else if (lhs.width > rhs.width) {
				return 1;
			} else {
				return -1;
			}
		}

	}

	/**
	 * Returns the platform list as is, after logging each entry.
	 */
	public List<Size> getSupportPreviewSize(Camera.Parameters parameters) {
		List<Size> previewSizes = parameters.getSupportedPreviewSizes();
		Log.i(TAG, "length:"+previewSizes.size());
		for (int i = 0; i < previewSizes.size(); i++) {

			Size size = previewSizes.get(i);
			
			Log.i(TAG, "previewSizes:width = "+size.width + " height = "+size.height);

		}
		return previewSizes;
	}
	public List<Size> getSupportVideoSize(Camera.Parameters parameters) {
		List<Size> previewSizes = parameters.getSupportedVideoSizes();
		Log.i(TAG, "length:"+previewSizes.size());
		for (int i = 0; i < previewSizes.size(); i++) {

			Size size = previewSizes.get(i);
			
			Log.i(TAG, "previewSizes:width = "+size.width + " height = "+size.height);

		}
		return previewSizes;
	}

	
	public List<Size> getSupportPictureSize(Camera.Parameters parameters) {
		List<Size> pictureSizes = parameters.getSupportedPictureSizes();
		for (int i = 0; i < pictureSizes.size(); i++) {
			Size size = pictureSizes.get(i);
			
			Log.i(TAG, "pictureSizes:width = "+size.width + " height = "+size.height);
			
		}
		return pictureSizes;
	}

	public void printSupportFocusMode(Camera.Parameters parameters) {
		List<String> focusModes = parameters.getSupportedFocusModes();
		for(String mode : focusModes) {
			Log.i(TAG, "focusModes--" + mode);
		}
	}
}
